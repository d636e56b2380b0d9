/*
 * Connects nine EditAnswerActivity view fields to layout views by id, and routes clicks on the
 * back, send and nickname-edit views to the activity's onClick. Those three clickable views are
 * also kept in fields so unbind can remove their listeners after it has nulled every target field.
 * Unbind may run only once.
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

public class EditAnswerActivity_ViewBinding implements Unbinder {
  private EditAnswerActivity target;

  /**
   * Kept separately from the target's fields because unbind nulls those fields before it clears
   * these listeners.
   */
  private View backClickView;
  private View sendClickView;
  private View nickClickView;

  @UiThread
  public EditAnswerActivity_ViewBinding(EditAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAnswerActivity_ViewBinding(final EditAnswerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // click method bound to it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout before assigning it.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks; it passes the clicked view, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendAnswer, "field 'sendAnswer' and method 'onClick'");
    target.sendAnswer = Utils.castView(view, R.id.sendAnswer, "field 'sendAnswer'", TextView.class);
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", TextView.class);
    target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'etAnswer'", EditText.class);
    target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.modifyNickName, "field 'modifyNickName' and method 'onClick'");
    target.modifyNickName = Utils.castView(view, R.id.modifyNickName, "field 'modifyNickName'", ImageView.class);
    nickClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.nickNameLayout, "field 'nickNameLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAnswerActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.sendAnswer = null;
    target.questionTitle = null;
    target.etAnswer = null;
    target.inputNumber = null;
    target.modifyNickName = null;
    target.nickName = null;
    target.title = null;
    target.nickNameLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    nickClickView.setOnClickListener(null);
    nickClickView = null;
  }
}
