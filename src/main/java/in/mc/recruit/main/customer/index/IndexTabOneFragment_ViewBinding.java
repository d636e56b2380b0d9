/*
 * Connects an IndexTabOneFragment to fourteen views of its layout and releases them again. The
 * constructor assigns each found and type-checked view to its fragment field. The three filter
 * rows (city, job, more) also get a debounced listener that forwards clicks to the fragment's
 * onClick. Those three views are stored here so unbind can detach the listeners. unbind clears the
 * fragment's fields first, then the listeners, and throws if called a second time.
 */
package in.mc.recruit.main.customer.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class IndexTabOneFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind.
   */
  private IndexTabOneFragment target;

  /**
   * Held only so unbind can remove the click listeners installed on these three views.
   */
  private View cityFilterView;
  private View jobFilterView;
  private View moreFilterView;

  @UiThread
  public IndexTabOneFragment_ViewBinding(final IndexTabOneFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // The field mContentLayout is filled from the view with id friendMainLayout; field name and id
    // differ, so a layout rename must follow the id.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", NestedScrollView.class);
    target.cityArrow = Utils.findRequiredViewAsType(source, R.id.cityArrow, "field 'cityArrow'", ImageView.class);
    // findRequiredView throws, naming this field and method, if the layout has no cityFilter view.
    view = Utils.findRequiredView(source, R.id.cityFilter, "field 'cityFilter' and method 'onClick'");
    target.cityFilter = Utils.castView(view, R.id.cityFilter, "field 'cityFilter'", LinearLayout.class);
    cityFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three filter listeners call the same onClick with the clicked view.
        target.onClick(v);
      }
    });
    target.jobArrow = Utils.findRequiredViewAsType(source, R.id.jobArrow, "field 'jobArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jobFilter, "field 'jobFilter' and method 'onClick'");
    target.jobFilter = Utils.castView(view, R.id.jobFilter, "field 'jobFilter'", LinearLayout.class);
    jobFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.moreArrow = Utils.findRequiredViewAsType(source, R.id.moreArrow, "field 'moreArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.moreFilter, "field 'moreFilter' and method 'onClick'");
    target.moreFilter = Utils.castView(view, R.id.moreFilter, "field 'moreFilter'", LinearLayout.class);
    moreFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views carry no listener and leave no reference in this class.
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be nulled before the fragment fields are cleared.
    IndexTabOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the destroyed view tree.
    target.mRecyclerView = null;
    target.refreshView = null;
    target.mContentLayout = null;
    target.emptyLayout = null;
    target.cityArrow = null;
    target.cityFilter = null;
    target.jobArrow = null;
    target.jobFilter = null;
    target.moreArrow = null;
    target.moreFilter = null;
    target.filterLayout = null;
    target.scrollView = null;
    target.tvCity = null;
    target.tvMore = null;

    // Listeners are removed through the stored views because the fragment fields were already
    // nulled above.
    cityFilterView.setOnClickListener(null);
    cityFilterView = null;
    jobFilterView.setOnClickListener(null);
    jobFilterView = null;
    moreFilterView.setOnClickListener(null);
    moreFilterView = null;
  }
}
