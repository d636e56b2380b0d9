/*
 * Connects an IndexFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view by id inside source, casts it to the type of the
 * matching fragment field and assigns it. For eight of those views it also installs a debounced
 * click listener that forwards to the fragment's onClick. Those eight views are kept in this
 * object's own fields because unbind needs them to detach the listeners after it has already
 * nulled the fragment's fields. unbind succeeds once per binding and throws on a second call.
 */
package in.mc.recruit.main.customer.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.DisableScrollViewPager;
import com.taobao.library.VerticalBannerView;
import com.youth.banner.Banner;

import in.mc.recruit.R;
import in.mc.recruit.weiget.EnhanceTabLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value is how unbind recognises
   * that the bindings were already released.
   */
  private IndexFragment target;

  /**
   * Each of these eight fields holds a view whose click listener was installed, so unbind can
   * remove it; they are read nowhere else.
   */
  private View cityView;
  private View dynamicView;
  private View headhunterView;
  private View welfareView;
  private View banner1View;
  private View banner2View;
  private View banner3View;
  private View searchLayoutView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception whose message includes this description when the id
    // is missing from source, so a layout without this view breaks at bind time rather than at
    // first use.
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onClick'");
    // castView checks that the found view really is a TextView before assigning it, so a widget
    // type change in the layout surfaces here with the field name in the message.
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    // The debouncing wrapper filters rapid repeat clicks and then hands the clicked view to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick with the clicked view,
        // so the fragment has to tell the sources apart itself, for example by the view id.
        target.onClick(v);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no extra reference in this class.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", DisableScrollViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", EnhanceTabLayout.class);
    target.abLayout = Utils.findRequiredViewAsType(source, R.id.ab_layout, "field 'abLayout'", AppBarLayout.class);
    target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.ivDynamic, "field 'ivDynamic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = Utils.castView(view, R.id.dynamic, "field 'dynamic'", RelativeLayout.class);
    dynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.headhunterLayout, "field 'headhunterLayout' and method 'onClick'");
    // headhunterLayout here and WelfareLayout below are cast to ImageView; the cast follows the
    // fragment field's declared type, whatever the names suggest.
    target.headhunterLayout = Utils.castView(view, R.id.headhunterLayout, "field 'headhunterLayout'", ImageView.class);
    headhunterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.WelfareLayout, "field 'WelfareLayout' and method 'onClick'");
    target.WelfareLayout = Utils.castView(view, R.id.WelfareLayout, "field 'WelfareLayout'", ImageView.class);
    welfareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.arrowDown = Utils.findRequiredViewAsType(source, R.id.arrowDown, "field 'arrowDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.banner1, "field 'banner1' and method 'onClick'");
    target.banner1 = Utils.castView(view, R.id.banner1, "field 'banner1'", ImageView.class);
    banner1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner2, "field 'banner2' and method 'onClick'");
    target.banner2 = Utils.castView(view, R.id.banner2, "field 'banner2'", ImageView.class);
    banner2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.banner3, "field 'banner3' and method 'onClick'");
    target.banner3 = Utils.castView(view, R.id.banner3, "field 'banner3'", ImageView.class);
    banner3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.Anchor = Utils.findRequiredViewAsType(source, R.id.Anchor, "field 'Anchor'", LinearLayout.class);
    target.twoBanner = Utils.findRequiredViewAsType(source, R.id.twoBanner, "field 'twoBanner'", LinearLayout.class);
    target.threeBanner = Utils.findRequiredViewAsType(source, R.id.threeBanner, "field 'threeBanner'", LinearLayout.class);
    // The view for the searchView field is stored as searchLayoutView, and unbind uses that field
    // name, not searchView.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", LinearLayout.class);
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.verticalBanner = Utils.findRequiredViewAsType(source, R.id.verticalBanner, "field 'verticalBanner'", VerticalBannerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local first, so the field can be nulled at once and the fragment's
    // fields can still be cleared below.
    IndexFragment target = this.target;
    // Guards against a second unbind, since this.target is null only after a previous call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree, so the tree
    // can be freed while the fragment object stays alive.
    target.city = null;
    target.viewpager = null;
    target.banner = null;
    target.toolbarLayout = null;
    target.tab = null;
    target.abLayout = null;
    target.ivDynamic = null;
    target.dynamic = null;
    target.headhunterLayout = null;
    target.WelfareLayout = null;
    target.titleLayout = null;
    target.arrowDown = null;
    target.banner1 = null;
    target.banner2 = null;
    target.banner3 = null;
    target.Anchor = null;
    target.twoBanner = null;
    target.threeBanner = null;
    target.searchView = null;
    target.verticalBanner = null;

    // The anonymous listeners capture the fragment, so removing them from the views breaks the
    // view-to-fragment link; the stored views are non-null here because the constructor set all
    // eight before returning.
    cityView.setOnClickListener(null);
    cityView = null;
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    headhunterView.setOnClickListener(null);
    headhunterView = null;
    welfareView.setOnClickListener(null);
    welfareView = null;
    banner1View.setOnClickListener(null);
    banner1View = null;
    banner2View.setOnClickListener(null);
    banner2View = null;
    banner3View.setOnClickListener(null);
    banner3View = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
