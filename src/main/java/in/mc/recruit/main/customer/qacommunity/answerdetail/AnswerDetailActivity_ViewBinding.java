/*
 * Wires an AnswerDetailActivity to its layout: it finds fourteen views by id, assigns them to the
 * activity's fields, and routes clicks on six of them to the activity's single onClick method.
 * That method must tell the six apart by the view it receives. The clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners after it has cleared the
 * activity's fields. Construction needs the activity's content view already set, and unbind may be
 * called only once.
 */
package in.mc.recruit.main.customer.qacommunity.answerdetail;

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

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class AnswerDetailActivity_ViewBinding implements Unbinder {
  private AnswerDetailActivity target;

  /**
   * Kept separately from the activity's field so unbind can still reach this view to remove its
   * click listener after the activity's copy is nulled.
   */
  private View focusQuestionView;

  private View inviteAnswerView;

  private View addAnswerView;

  private View linkCompanyView;

  private View userAvatarView;

  private View addAnswerTwoView;

  @UiThread
  public AnswerDetailActivity_ViewBinding(AnswerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerDetailActivity_ViewBinding(final AnswerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The lookup is split into findRequiredView and castView so the untyped View can be kept for
    // unbind while the typed LinearLayout goes to the activity.
    view = Utils.findRequiredView(source, R.id.focusQuestion, "field 'focusQuestion' and method 'onClick'");
    target.focusQuestion = Utils.castView(view, R.id.focusQuestion, "field 'focusQuestion'", LinearLayout.class);
    focusQuestionView = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous one is still being
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteAnswer, "field 'inviteAnswer' and method 'onClick'");
    target.inviteAnswer = Utils.castView(view, R.id.inviteAnswer, "field 'inviteAnswer'", LinearLayout.class);
    inviteAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAnswer, "field 'addAnswer' and method 'onClick'");
    target.addAnswer = Utils.castView(view, R.id.addAnswer, "field 'addAnswer'", LinearLayout.class);
    addAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linkCompany, "field 'linkCompany' and method 'onClick'");
    target.linkCompany = Utils.castView(view, R.id.linkCompany, "field 'linkCompany'", LinearLayout.class);
    linkCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAvatar, "field 'userAvatar' and method 'onClick'");
    // The avatar must be a CircleImageView; any other widget type under this id throws during
    // construction.
    target.userAvatar = Utils.castView(view, R.id.userAvatar, "field 'userAvatar'", CircleImageView.class);
    userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.ivFocus, "field 'ivFocus'", ImageView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tvFocus, "field 'tvFocus'", TextView.class);
    target.answerYN = Utils.findRequiredViewAsType(source, R.id.answerYN, "field 'answerYN'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addAnswerTwo, "field 'addAnswerTwo' and method 'onClick'");
    target.addAnswerTwo = Utils.castView(view, R.id.addAnswerTwo, "field 'addAnswerTwo'", LinearLayout.class);
    addAnswerTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated unbind throws at the check above
    // rather than running twice.
    this.target = null;

    target.mRecyclerView = null;
    target.focusQuestion = null;
    target.inviteAnswer = null;
    target.addAnswer = null;
    target.questionTitle = null;
    target.companyName = null;
    target.linkCompany = null;
    target.userAvatar = null;
    target.userName = null;
    target.ivFocus = null;
    target.tvFocus = null;
    target.answerYN = null;
    target.addAnswerTwo = null;
    target.emptyLayout = null;

    // Each listener captures the activity, so removing it stops taps on these views from calling
    // onClick once the bindings are gone.
    focusQuestionView.setOnClickListener(null);
    focusQuestionView = null;
    inviteAnswerView.setOnClickListener(null);
    inviteAnswerView = null;
    addAnswerView.setOnClickListener(null);
    addAnswerView = null;
    linkCompanyView.setOnClickListener(null);
    linkCompanyView = null;
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    addAnswerTwoView.setOnClickListener(null);
    addAnswerTwoView = null;
  }
}
