/*
 * Binds nine views of CompanyAuthenActivity into its fields and sends clicks on four of them
 * (addLayout, pay, zhiZhaoLayout and reCommit) to the activity's one onClick method. The
 * constructor looks up each view under the given root, casts it and stores it in the activity.
 * unbind undoes that work by nulling the activity's fields and removing the four listeners. The
 * fields can be used only after construction, and unbind may run only once.
 */
package in.mc.recruit.main.business.renzheng;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

public class CompanyAuthenActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the activity's fields. It is set to null after unbind, which
   * marks the bindings as cleared.
   */
  private CompanyAuthenActivity target;

  /**
   * This field and the three View fields below keep the clickable views, so unbind can still
   * remove their listeners after the activity's own fields are set to null.
   */
  private View addLayoutView;

  private View payView;

  private View zhiZhaoLayoutView;

  private View reCommitView;

  @UiThread
  public CompanyAuthenActivity_ViewBinding(CompanyAuthenActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be found
    // by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenActivity_ViewBinding(final CompanyAuthenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string goes into
    // that error message.
    view = Utils.findRequiredView(source, R.id.addLayout, "field 'addLayout' and method 'onClick'");
    target.addLayout = Utils.castView(view, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    addLayoutView = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too quickly, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view with no click handler is looked up and cast in a single call, and no extra reference
    // is kept for it.
    target.imageZhiZhao = Utils.findRequiredViewAsType(source, R.id.imageZhiZhao, "field 'imageZhiZhao'", HasRoundImageView.class);
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", Button.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shenHeStatus = Utils.findRequiredViewAsType(source, R.id.shenHeStatus, "field 'shenHeStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.zhiZhaoLayout, "field 'zhiZhaoLayout' and method 'onClick'");
    target.zhiZhaoLayout = Utils.castView(view, R.id.zhiZhaoLayout, "field 'zhiZhaoLayout'", RelativeLayout.class);
    zhiZhaoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.commitLayout = Utils.findRequiredViewAsType(source, R.id.commitLayout, "field 'commitLayout'", LinearLayout.class);
    target.auditing = Utils.findRequiredViewAsType(source, R.id.auditing, "field 'auditing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.reCommit, "field 'reCommit' and method 'onClick'");
    target.reCommit = Utils.castView(view, R.id.reCommit, "field 'reCommit'", Button.class);
    reCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.authenFailed = Utils.findRequiredViewAsType(source, R.id.authenFailed, "field 'authenFailed'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAuthenActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
    target.imageZhiZhao = null;
    target.pay = null;
    target.shenHeStatus = null;
    target.zhiZhaoLayout = null;
    target.commitLayout = null;
    target.auditing = null;
    target.reCommit = null;
    target.authenFailed = null;

    // Each anonymous listener holds the activity. Removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    addLayoutView.setOnClickListener(null);
    addLayoutView = null;
    payView.setOnClickListener(null);
    payView = null;
    zhiZhaoLayoutView.setOnClickListener(null);
    zhiZhaoLayoutView = null;
    reCommitView.setOnClickListener(null);
    reCommitView = null;
  }
}
