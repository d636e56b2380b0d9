/*
 * Binds the set-meal fragment's views from a given root view into the fragment's fields and sends
 * clicks on three of them to the fragment's single onClick handler. The constructor looks up every
 * view by id and fails if one is missing or has the wrong type. It keeps the three clickable views
 * so that unbind can later detach their listeners. unbind may run only once; after it, every bound
 * view field on the fragment is null.
 */
package in.mc.recruit.main.business.setmeal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taobao.library.VerticalBannerView;

import in.mc.recruit.R;

public class SetMealFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null value also marks the
   * binding as already cleared.
   */
  private SetMealFragment target;

  /**
   * Only views that got a click listener are kept here, solely so unbind can remove those
   * listeners.
   */
  private View mySetMealView;
  private View bottomLayoutView;
  private View bannerView;

  @UiThread
  public SetMealFragment_ViewBinding(final SetMealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.mySetMeal, "field 'mySetMeal' and method 'onClick'");
    target.mySetMeal = Utils.castView(view, R.id.mySetMeal, "field 'mySetMeal'", TextView.class);
    mySetMealView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it has
    // just passed on, so a double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views get no listener, so findRequiredViewAsType does the lookup and the type check in
    // one call.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalprice = Utils.findRequiredViewAsType(source, R.id.originalprice, "field 'originalprice'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.period = Utils.findRequiredViewAsType(source, R.id.period, "field 'period'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.banner, "field 'banner' and method 'onClick'");
    target.banner = Utils.castView(view, R.id.banner, "field 'banner'", ImageView.class);
    bannerView = view;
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
    SetMealFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySetMeal = null;
    target.price = null;
    target.originalprice = null;
    target.lineView = null;
    target.bottomLayout = null;
    target.mRecyclerView = null;
    target.period = null;
    target.radioGroup = null;
    target.banner = null;
    target.verticalBanner = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which capture
    // the fragment.
    mySetMealView.setOnClickListener(null);
    mySetMealView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
  }
}
