/*
 * Fills BImMessageFragment's view fields from the inflated layout and wires the system-message
 * row's click to the fragment's onClick. The constructor looks up each required view by id and
 * type, and fails with the quoted field name if a view is missing. unbind nulls the same fields
 * and removes the click listener, and it may run only once.
 */
package in.mc.recruit.main.business.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

import in.mc.recruit.R;

public class BImMessageFragment_ViewBinding implements Unbinder {
  private BImMessageFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View systemMessageView;

  @UiThread
  public BImMessageFragment_ViewBinding(final BImMessageFragment target, View source) {
    this.target = target;

    View view;
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", TextView.class);
    target.conversationIcon = Utils.findRequiredViewAsType(source, R.id.conversation_icon, "field 'conversationIcon'", HasRoundImageView.class);
    target.unReadCount = Utils.findRequiredViewAsType(source, R.id.unReadCount, "field 'unReadCount'", TextView.class);
    target.conversationTitle = Utils.findRequiredViewAsType(source, R.id.conversation_title, "field 'conversationTitle'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // Fetched once as a plain view and then cast, because one view serves both as the field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.systemMessageLayout, "field 'systemMessageLayout' and method 'onClick'");
    target.systemMessageLayout = Utils.castView(view, R.id.systemMessageLayout, "field 'systemMessageLayout'", LinearLayout.class);
    systemMessageView = view;
    // The debouncing listener ignores repeat clicks that come before it re-enables itself, so a
    // quick double tap opens the message list once.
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
    BImMessageFragment target = this.target;
    // A second unbind throws instead of running again against cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.conversationLayout = null;
    target.emptyLayout = null;
    target.titleLayout = null;
    target.conversationIcon = null;
    target.unReadCount = null;
    target.conversationTitle = null;
    target.time = null;
    target.content = null;
    target.systemMessageLayout = null;

    // Removing the listener drops the listener's reference to the fragment.
    systemMessageView.setOnClickListener(null);
    systemMessageView = null;
  }
}
