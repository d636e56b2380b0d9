/*
 * Connects MyInvitationActivity's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The constructor finds each required view by id, assigns it to the
 * activity's public fields, then attaches debouncing listeners that call onClick for link and
 * onBtnToInvita for toInvitation. unbind clears those fields and both listeners, and it may run
 * only once per binding.
 */
package in.mc.recruit.main.customer.myinvitation;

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

public class MyInvitationActivity_ViewBinding implements Unbinder {
  private MyInvitationActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewLink;

  private View viewToInvitation;

  @UiThread
  public MyInvitationActivity_ViewBinding(MyInvitationActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInvitationActivity_ViewBinding(final MyInvitationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or holds a
    // view of another type, so layout mismatches fail at bind time.
    target.myInvitationRecyclerView = Utils.findRequiredViewAsType(source, R.id.myInvitationRecyclerView, "field 'myInvitationRecyclerView'", RecyclerView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.totalPerson = Utils.findRequiredViewAsType(source, R.id.totalPerson, "field 'totalPerson'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", SmartRefreshLayout.class);
    // link is both a field and a click target, so it is found once, cast to TextView, and then
    // given its listener.
    View view = Utils.findRequiredView(source, R.id.link, "field 'link' and method 'onClick'");
    target.link = Utils.castView(view, R.id.link, "field 'link'", TextView.class);
    viewLink = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not start the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.toInvitation, "method 'onBtnToInvita'");
    viewToInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnToInvita();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInvitationActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myInvitationRecyclerView = null;
    target.mobile = null;
    target.totalPerson = null;
    target.emptyLayout = null;
    target.refreshView = null;
    target.link = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    viewLink.setOnClickListener(null);
    viewLink = null;
    viewToInvitation.setOnClickListener(null);
    viewToInvitation = null;
  }
}
