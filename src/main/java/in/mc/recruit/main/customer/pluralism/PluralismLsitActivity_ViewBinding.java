/*
 * Binds the job list activity's five views, in its decor view or a given root, to its public
 * fields. It also wires the city row to the activity's onClick through a debouncing listener. The
 * city row is kept in cityLayoutView so that unbind can remove that listener. unbind also nulls
 * every bound field and clears target, so a second call throws IllegalStateException.
 */
package in.mc.recruit.main.customer.pluralism;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class PluralismLsitActivity_ViewBinding implements Unbinder {
  private PluralismLsitActivity target;

  /**
   * Kept only so that unbind can clear the click listener after the activity's own field has been
   * nulled.
   */
  private View cityLayoutView;

  @UiThread
  public PluralismLsitActivity_ViewBinding(PluralismLsitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PluralismLsitActivity_ViewBinding(final PluralismLsitActivity target, View source) {
    this.target = target;

    View view;
    target.postRv = Utils.findRequiredViewAsType(source, R.id.postRv, "field 'postRv'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    // Looked up once with findRequiredView because the same view is both cast into the field and
    // given the click listener. The description names both in case the id is missing.
    view = Utils.findRequiredView(source, R.id.cityLayout, "field 'cityLayout' and method 'onClick'");
    target.cityLayout = Utils.castView(view, R.id.cityLayout, "field 'cityLayout'", LinearLayout.class);
    cityLayoutView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap opens the city picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PluralismLsitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postRv = null;
    target.refreshView = null;
    target.cityName = null;
    target.cityLayout = null;
    target.emptyLayout = null;

    // Removing the listener drops its reference to the activity held through target.
    cityLayoutView.setOnClickListener(null);
    cityLayoutView = null;
  }
}
