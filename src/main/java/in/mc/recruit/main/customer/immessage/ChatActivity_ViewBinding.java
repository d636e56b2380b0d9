/*
 * Looks up ChatActivity's views by id, stores them in its fields and routes clicks on the report
 * view to ChatActivity.onClick; unbind reverses all of it. The one-argument constructor uses the
 * window's decor view as the search root, so it must run after the activity's content view is set.
 * Every lookup is required, so a missing id or wrong view type fails with the quoted field
 * description.
 */
package in.mc.recruit.main.customer.immessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import in.mc.recruit.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View reportView;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.chatLayout = Utils.findRequiredViewAsType(source, R.id.chat_layout, "field 'chatLayout'", ChatLayout.class);
    target.userNameCompany = Utils.findRequiredViewAsType(source, R.id.userName_Company, "field 'userNameCompany'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tvIdentity, "field 'tvIdentity'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.companyInfoLayout = Utils.findRequiredViewAsType(source, R.id.companyInfoLayout, "field 'companyInfoLayout'", LinearLayout.class);
    // Only report gets a click handler. Its view is kept in reportView because the listener must
    // be removed in unbind after target.report is nulled.
    view = Utils.findRequiredView(source, R.id.report, "field 'report' and method 'onClick'");
    target.report = Utils.castView(view, R.id.report, "field 'report'", TextView.class);
    reportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the check above and throw.
    this.target = null;

    target.chatLayout = null;
    target.userNameCompany = null;
    target.tvIdentity = null;
    target.companyName = null;
    target.userName = null;
    target.back = null;
    target.companyInfoLayout = null;
    target.report = null;

    // Removing the listener drops the view's reference back to target held by the anonymous
    // listener.
    reportView.setOnClickListener(null);
    reportView = null;
  }
}
