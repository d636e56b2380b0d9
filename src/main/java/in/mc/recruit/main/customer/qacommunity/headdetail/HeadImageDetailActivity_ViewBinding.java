/*
 * Connects the activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id under the given root, assigns the fields and routes taps on the
 * avatar and the send button to the activity's onClick. unbind reverses all of this and may run
 * only once.
 */
package in.mc.recruit.main.customer.qacommunity.headdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class HeadImageDetailActivity_ViewBinding implements Unbinder {
  private HeadImageDetailActivity target;

  private View avatarView;

  private View sendSmsView;

  @UiThread
  public HeadImageDetailActivity_ViewBinding(HeadImageDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadImageDetailActivity_ViewBinding(final HeadImageDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the message names the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    // The raw view is kept so unbind can remove its listener.
    avatarView = view;
    // The debouncing listener drops further clicks until the main thread has handled the pending
    // reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.cityName = Utils.findRequiredViewAsType(source, R.id.cityName, "field 'cityName'", TextView.class);
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.userInfoLayout, "field 'userInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sendSMS, "field 'sendSMS' and method 'onClick'");
    target.sendSMS = Utils.castView(view, R.id.sendSMS, "field 'sendSMS'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadImageDetailActivity target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.userName = null;
    target.ivSex = null;
    target.age = null;
    target.cityName = null;
    target.userInfoLayout = null;
    target.sendSMS = null;

    avatarView.setOnClickListener(null);
    avatarView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
  }
}
