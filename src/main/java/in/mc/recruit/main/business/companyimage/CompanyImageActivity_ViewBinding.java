/*
 * Looks up the activity's grid, back button, edit toggle and delete button by view id, stores them
 * in its fields and routes clicks on the last three to the activity's onClick. The ButterKnife
 * debouncing listeners drop a click that follows another too closely. unbind clears every field
 * and listener and may run only once.
 */
package in.mc.recruit.main.business.companyimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class CompanyImageActivity_ViewBinding implements Unbinder {
  private CompanyImageActivity target;

  private View ivBackView;

  private View chageStateView;

  private View deleteView;

  @UiThread
  public CompanyImageActivity_ViewBinding(CompanyImageActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyImageActivity_ViewBinding(final CompanyImageActivity target, View source) {
    this.target = target;

    View view;
    target.companyImageRv = Utils.findRequiredViewAsType(source, R.id.companyImageRv, "field 'companyImageRv'", RecyclerView.class);
    // Each required lookup fails with the quoted description if the layout lacks that view.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chageState, "field 'chageState' and method 'onClick'");
    target.chageState = Utils.castView(view, R.id.chageState, "field 'chageState'", TextView.class);
    chageStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later call throw at the check above.
    this.target = null;

    target.companyImageRv = null;
    target.ivBack = null;
    target.chageState = null;
    target.delete = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    chageStateView.setOnClickListener(null);
    chageStateView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
