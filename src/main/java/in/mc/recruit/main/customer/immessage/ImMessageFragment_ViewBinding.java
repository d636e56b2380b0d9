/*
 * Connects ImMessageFragment's annotated fields to views in an inflated layout and routes clicks
 * on the two fixed rows to the fragment's onClick. Each required lookup throws if the id is
 * missing or the view has the wrong type. unbind reverses everything and can run only once.
 */
package in.mc.recruit.main.customer.immessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class ImMessageFragment_ViewBinding implements Unbinder {
  private ImMessageFragment target;

  /**
   * Holds the two clickable rows itself, so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View systemMessageLayoutView;

  private View hotTalkLayoutView;

  @UiThread
  public ImMessageFragment_ViewBinding(final ImMessageFragment target, View source) {
    this.target = target;

    View view;
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TextView.class);
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.conversationIcon = Utils.findRequiredViewAsType(source, R.id.conversation_icon, "field 'conversationIcon'", CircleImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // The system message row is both stored as a field and given a click listener, hence the
    // combined description used in lookup errors.
    view = Utils.findRequiredView(source, R.id.systemMessageLayout, "field 'systemMessageLayout' and method 'onClick'");
    target.systemMessageLayout = Utils.castView(view, R.id.systemMessageLayout, "field 'systemMessageLayout'", LinearLayout.class);
    systemMessageLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.unReadCount = Utils.findRequiredViewAsType(source, R.id.unReadCount, "field 'unReadCount'", TextView.class);
    target.hotTalkIcon = Utils.findRequiredViewAsType(source, R.id.hotTalk_icon, "field 'hotTalkIcon'", CircleImageView.class);
    target.hotTalkunReadCount = Utils.findRequiredViewAsType(source, R.id.hotTalkunReadCount, "field 'hotTalkunReadCount'", TextView.class);
    target.hotTalkcontent = Utils.findRequiredViewAsType(source, R.id.hotTalkcontent, "field 'hotTalkcontent'", TextView.class);
    // The hot talk row is wired in the same way as the system message row.
    view = Utils.findRequiredView(source, R.id.hotTalkLayout, "field 'hotTalkLayout' and method 'onClick'");
    target.hotTalkLayout = Utils.castView(view, R.id.hotTalkLayout, "field 'hotTalkLayout'", LinearLayout.class);
    hotTalkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImMessageFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.conversationLayout = null;
    target.emptyLayout = null;
    target.conversationIcon = null;
    target.time = null;
    target.content = null;
    target.systemMessageLayout = null;
    target.unReadCount = null;
    target.hotTalkIcon = null;
    target.hotTalkunReadCount = null;
    target.hotTalkcontent = null;
    target.hotTalkLayout = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // fragment through their click callbacks.
    systemMessageLayoutView.setOnClickListener(null);
    systemMessageLayoutView = null;
    hotTalkLayoutView.setOnClickListener(null);
    hotTalkLayoutView = null;
  }
}
