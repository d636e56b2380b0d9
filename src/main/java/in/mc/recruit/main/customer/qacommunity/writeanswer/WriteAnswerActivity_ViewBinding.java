/*
 * Connects the write-answer screen's layout to WriteAnswerActivity and later releases those links.
 * The constructor finds each required view in the source view and stores it on the activity. For
 * the three clickable views (back, sendAnswer, modifyNickName) it also keeps a private reference
 * and attaches a debouncing listener that forwards to the activity's onClick. unbind reverses both
 * steps and may run only once per binding.
 */
package in.mc.recruit.main.customer.qacommunity.writeanswer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class WriteAnswerActivity_ViewBinding implements Unbinder {
  private WriteAnswerActivity target;

  /**
   * Private copies of the clickable views, kept so unbind can still detach their listeners after
   * the activity's own fields are nulled.
   */
  private View backView;

  private View sendAnswerView;

  private View modifyNickNameView;

  @UiThread
  public WriteAnswerActivity_ViewBinding(WriteAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteAnswerActivity_ViewBinding(final WriteAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Every clickable view forwards to the same target.onClick, so the activity must tell the
    // views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAnswer, "field 'sendAnswer' and method 'onClick'");
    target.sendAnswer = Utils.castView(view, R.id.sendAnswer, "field 'sendAnswer'", TextView.class);
    sendAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'etAnswer'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyNickName, "field 'modifyNickName' and method 'onClick'");
    target.modifyNickName = Utils.castView(view, R.id.modifyNickName, "field 'modifyNickName'", ImageView.class);
    modifyNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.nickNameLayout, "field 'nickNameLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteAnswerActivity target = this.target;
    // A second unbind finds target already null and throws, so cleanup cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.sendAnswer = null;
    target.questionTitle = null;
    target.etAnswer = null;
    target.inputNumber = null;
    target.modifyNickName = null;
    target.nickName = null;
    target.nickNameLayout = null;

    // Removing the listener drops the anonymous class that captures the activity, so the view no
    // longer references it.
    backView.setOnClickListener(null);
    backView = null;
    sendAnswerView.setOnClickListener(null);
    sendAnswerView = null;
    modifyNickNameView.setOnClickListener(null);
    modifyNickNameView = null;
  }
}
