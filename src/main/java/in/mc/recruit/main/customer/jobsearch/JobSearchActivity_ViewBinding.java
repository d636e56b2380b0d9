/*
 * Connects JobSearchActivity's view fields to the views with matching ids under a source view, and
 * sends clicks on nine of those views to the activity's single onClick. Each required lookup fails
 * with an exception naming the field when its id is absent, and a cast fails when the view is of a
 * different type. The nine clickable views are also kept in this object's own fields, because
 * unbind needs them to remove their listeners after the activity's fields have been set to null.
 * Binding happens in the constructor, and unbind may run only once; a second call throws
 * IllegalStateException.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

public class JobSearchActivity_ViewBinding implements Unbinder {
  private JobSearchActivity target;

  /**
   * Each of these holds one clickable view only so that unbind can detach its listener.
   */
  private View ivBackView;
  private View searchView;
  private View clearView;
  private View cityFilterView;
  private View jobFilterView;
  private View moreFilterView;
  private View deleteHistoryView;
  private View currentCityView;
  private View ivCurrentCityView;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: it is looked up once, cast into the activity field,
    // stored here and given its listener.
    View view;
    target.searchResultRv = Utils.findRequiredViewAsType(source, R.id.searchResultRv, "field 'searchResultRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", RelativeLayout.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, and every clickable view calls the same
    // target.onClick, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler need only the typed lookup and are not kept here.
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.historyRv, "field 'historyRv'", RecyclerView.class);
    target.historyView = Utils.findRequiredViewAsType(source, R.id.historyView, "field 'historyView'", LinearLayout.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hotRv, "field 'hotRv'", RecyclerView.class);
    target.hotView = Utils.findRequiredViewAsType(source, R.id.hotView, "field 'hotView'", LinearLayout.class);
    target.content01 = Utils.findRequiredViewAsType(source, R.id.content_01, "field 'content01'", LinearLayout.class);
    target.cityArrow = Utils.findRequiredViewAsType(source, R.id.cityArrow, "field 'cityArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cityFilter, "field 'cityFilter' and method 'onClick'");
    target.cityFilter = Utils.castView(view, R.id.cityFilter, "field 'cityFilter'", LinearLayout.class);
    cityFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.content03 = Utils.findRequiredViewAsType(source, R.id.content_03, "field 'content03'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deleteHistory, "field 'deleteHistory' and method 'onClick'");
    target.deleteHistory = Utils.castView(view, R.id.deleteHistory, "field 'deleteHistory'", ImageView.class);
    deleteHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.currentCity, "field 'currentCity' and method 'onClick'");
    target.currentCity = Utils.castView(view, R.id.currentCity, "field 'currentCity'", TextView.class);
    currentCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    target.keyWordsRv = Utils.findRequiredViewAsType(source, R.id.keyWordsRv, "field 'keyWordsRv'", RecyclerView.class);
    target.content02 = Utils.findRequiredViewAsType(source, R.id.content_02, "field 'content02'", LinearLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivCurrentCity, "field 'ivCurrentCity' and method 'onClick'");
    target.ivCurrentCity = Utils.castView(view, R.id.ivCurrentCity, "field 'ivCurrentCity'", ImageView.class);
    ivCurrentCityView = view;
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
    JobSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the null check above.
    this.target = null;

    // All 25 activity view fields are set to null so the activity no longer holds its views after
    // unbinding.
    target.searchResultRv = null;
    target.ivBack = null;
    target.search = null;
    target.clear = null;
    target.historyRv = null;
    target.historyView = null;
    target.hotRv = null;
    target.hotView = null;
    target.content01 = null;
    target.cityArrow = null;
    target.cityFilter = null;
    target.jobArrow = null;
    target.jobFilter = null;
    target.moreArrow = null;
    target.moreFilter = null;
    target.filterLayout = null;
    target.content03 = null;
    target.etSearch = null;
    target.deleteHistory = null;
    target.currentCity = null;
    target.refreshView = null;
    target.keyWordsRv = null;
    target.content02 = null;
    target.topLayout = null;
    target.ivCurrentCity = null;

    // The listeners are removed because each one refers to the activity; the stored views are then
    // released as well.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    cityFilterView.setOnClickListener(null);
    cityFilterView = null;
    jobFilterView.setOnClickListener(null);
    jobFilterView = null;
    moreFilterView.setOnClickListener(null);
    moreFilterView = null;
    deleteHistoryView.setOnClickListener(null);
    deleteHistoryView = null;
    currentCityView.setOnClickListener(null);
    currentCityView = null;
    ivCurrentCityView.setOnClickListener(null);
    ivCurrentCityView = null;
  }
}
