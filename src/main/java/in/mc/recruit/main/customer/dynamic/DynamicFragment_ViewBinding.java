/*
 * Looks up the views of a DynamicFragment's layout by resource ID, stores them in the fragment's
 * fields, and sends clicks on five of them to the fragment's onClick(View). The constructor fills
 * every field, and a missing view or one of the wrong class makes the lookup throw. Call unbind
 * once when the view goes away: it nulls the fragment's fields and removes the five click
 * listeners. A second call throws.
 */
package in.mc.recruit.main.customer.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class DynamicFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DynamicFragment target;

  /**
   * The five clickable views are also kept in this binding's own fields. unbind can then remove
   * their listeners after the fragment's fields are cleared.
   */
  private View dynamicView;

  private View copyView;

  private View inviteFriendView;

  private View bottomLayoutView;

  private View understandView;

  /**
   * Runs on the UI thread. When an ID is missing or the view has the wrong class, the description
   * string passed to each lookup goes into the exception message.
   */
  @UiThread
  public DynamicFragment_ViewBinding(final DynamicFragment target, View source) {
    this.target = target;

    View view;
    target.dynamicRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicRecyclerView, "field 'dynamicRecyclerView'", RecyclerView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.friendMainLayout, "field 'mContentLayout'", RelativeLayout.class);
    target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.ivDynamic, "field 'ivDynamic'", ImageView.class);
    // A view that is also clickable is first fetched as a plain View and then cast. One reference
    // then serves both the typed field and the listener registration.
    view = Utils.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = Utils.castView(view, R.id.dynamic, "field 'dynamic'", RelativeLayout.class);
    dynamicView = view;
    // The debouncing listener suppresses rapid repeat clicks and forwards the clicked view. All
    // five views share onClick, so the fragment has to tell them apart by the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.LayoutOne = Utils.findRequiredViewAsType(source, R.id.LayoutOne, "field 'LayoutOne'", RelativeLayout.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.LayoutTwo = Utils.findRequiredViewAsType(source, R.id.LayoutTwo, "field 'LayoutTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.inviteFriend, "field 'inviteFriend' and method 'onClick'");
    target.inviteFriend = Utils.castView(view, R.id.inviteFriend, "field 'inviteFriend'", TextView.class);
    inviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.originalprice = Utils.findRequiredViewAsType(source, R.id.originalprice, "field 'originalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onClick'");
    target.bottomLayout = Utils.castView(view, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.understand, "field 'understand' and method 'onClick'");
    target.understand = Utils.castView(view, R.id.understand, "field 'understand'", TextView.class);
    understandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", LinearLayout.class);
    // line is bound as a plain View, with no class check, unlike the other fields.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Field titleLayout is bound to R.id.topLayout, so the field name and the ID differ.
    // mContentLayout and R.id.friendMainLayout differ in the same way.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'titleLayout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local first, so the null check can catch a second unbind and throw
    // before anything is cleared again.
    DynamicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the fragment outlive its view without holding on to it.
    target.dynamicRecyclerView = null;
    target.mContentLayout = null;
    target.ivDynamic = null;
    target.dynamic = null;
    target.LayoutOne = null;
    target.inviteCode = null;
    target.copy = null;
    target.tab = null;
    target.viewpager = null;
    target.LayoutTwo = null;
    target.inviteFriend = null;
    target.price = null;
    target.originalprice = null;
    target.bottomLayout = null;
    target.title = null;
    target.lineView = null;
    target.understand = null;
    target.state = null;
    target.line = null;
    target.titleLayout = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the fragment, so this stops the views from keeping it reachable.
    dynamicView.setOnClickListener(null);
    dynamicView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    inviteFriendView.setOnClickListener(null);
    inviteFriendView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;
    understandView.setOnClickListener(null);
    understandView = null;
  }
}
