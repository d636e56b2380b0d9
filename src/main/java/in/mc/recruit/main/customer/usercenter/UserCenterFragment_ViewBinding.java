/*
 * Binds the user-center fragment's views and click handlers from an already inflated view tree,
 * and later releases them. The constructor looks up each required id under `source`, casts it to
 * the field's type and writes it into the fragment. Clickable views also get a debounced listener
 * that forwards to the fragment and are remembered in this class. `unbind` reverses this: it nulls
 * the fragment's view fields, detaches every remembered listener and drops the stored references.
 * It may run only once after construction.
 */
package in.mc.recruit.main.customer.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until `unbind`; `unbind` uses null here as its marker
   * that bindings were already cleared.
   */
  private UserCenterFragment target;

  /**
   * Each `...View` field keeps a view that received a click listener so `unbind` can detach it;
   * views bound only as fields, with no listener, are not kept.
   */
  private View settingView;

  private View invitationView;

  private View layoutMyMeetView;

  private View resumeView;

  private View hopeJobView;

  private View userFaceView;

  private View suggestionView;

  private View moneyCardView;

  private View coinLayoutView;

  private View balanceLayoutView;

  private View collectJobView;

  private View questionAnswerView;

  private View phoneNumberView;

  private View autoDeliveryView;

  /**
   * This field and the next two hold views that have a click handler but no matching field on the
   * fragment, so these references are the only way `unbind` can reach their listeners.
   */
  private View btnToBView;

  private View layoutDeliveryRecordsView;

  private View layoutSeeMeView;

  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: find it, cast and assign it to the fragment,
    // remember it, then attach a listener. The anonymous listener captures the constructor's final
    // `target` parameter, not `this.target`, so it keeps calling the fragment until the listener
    // itself is removed.
    view = Utils.findRequiredView(source, R.id.mSetting, "field 'mSetting' and method 'onClick'");
    target.mSetting = Utils.castView(view, R.id.mSetting, "field 'mSetting'", RelativeLayout.class);
    settingView = view;
    // `DebouncingOnClickListener` ignores further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Fourteen views share `target.onClick`, so the fragment must tell them apart by
        // `v.getId()`; adding a view here means adding a branch there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mInvitation, "field 'mInvitation' and method 'onClick'");
    target.mInvitation = Utils.castView(view, R.id.mInvitation, "field 'mInvitation'", RelativeLayout.class);
    invitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutMyMeet, "field 'mLayoutMyMeet' and method 'onClick'");
    target.mLayoutMyMeet = Utils.castView(view, R.id.mLayoutMyMeet, "field 'mLayoutMyMeet'", RelativeLayout.class);
    layoutMyMeetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mResume, "field 'mResume' and method 'onClick'");
    target.mResume = Utils.castView(view, R.id.mResume, "field 'mResume'", RelativeLayout.class);
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHopeJob, "field 'mHopeJob' and method 'onClick'");
    target.mHopeJob = Utils.castView(view, R.id.mHopeJob, "field 'mHopeJob'", RelativeLayout.class);
    hopeJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mUserFace, "field 'mUserFace' and method 'onClick'");
    // The avatar must be declared in the layout as a `CircleImageView` (or a subclass), otherwise
    // the cast fails during binding.
    target.mUserFace = Utils.castView(view, R.id.mUserFace, "field 'mUserFace'", CircleImageView.class);
    userFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in one call, and no reference is kept here,
    // since `unbind` has no listener of theirs to remove.
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
    target.dot1 = Utils.findRequiredViewAsType(source, R.id.dot1, "field 'dot1'", ImageView.class);
    target.seeMeDot = Utils.findRequiredViewAsType(source, R.id.seeMeDot, "field 'seeMeDot'", TextView.class);
    target.myMeetDot = Utils.findRequiredViewAsType(source, R.id.myMeetDot, "field 'myMeetDot'", TextView.class);
    target.dot4 = Utils.findRequiredViewAsType(source, R.id.dot4, "field 'dot4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mSuggestion, "field 'mSuggestion' and method 'onClick'");
    target.mSuggestion = Utils.castView(view, R.id.mSuggestion, "field 'mSuggestion'", RelativeLayout.class);
    suggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
    target.coincontent = Utils.findRequiredViewAsType(source, R.id.coincontent, "field 'coincontent'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.balancecontent = Utils.findRequiredViewAsType(source, R.id.balancecontent, "field 'balancecontent'", TextView.class);
    target.ivTag3 = Utils.findRequiredViewAsType(source, R.id.ivTag3, "field 'ivTag3'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.moneyCard, "field 'moneyCard' and method 'onClick'");
    target.moneyCard = Utils.castView(view, R.id.moneyCard, "field 'moneyCard'", RelativeLayout.class);
    moneyCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coinLayout, "field 'coinLayout' and method 'onClick'");
    target.coinLayout = Utils.castView(view, R.id.coinLayout, "field 'coinLayout'", RelativeLayout.class);
    coinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLayout, "field 'balanceLayout' and method 'onClick'");
    target.balanceLayout = Utils.castView(view, R.id.balanceLayout, "field 'balanceLayout'", RelativeLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mCollectJob, "field 'mCollectJob' and method 'onClick'");
    target.mCollectJob = Utils.castView(view, R.id.mCollectJob, "field 'mCollectJob'", RelativeLayout.class);
    collectJobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mQuestionAnswer, "field 'mQuestionAnswer' and method 'onClick'");
    target.mQuestionAnswer = Utils.castView(view, R.id.mQuestionAnswer, "field 'mQuestionAnswer'", RelativeLayout.class);
    questionAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber' and method 'onClick'");
    // The phone number is a plain `TextView` that still takes clicks; it is routed through the
    // same shared `onClick`.
    target.phoneNumber = Utils.castView(view, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    phoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mAutoDelivery, "field 'mAutoDelivery' and method 'onClick'");
    target.mAutoDelivery = Utils.castView(view, R.id.mAutoDelivery, "field 'mAutoDelivery'", RelativeLayout.class);
    autoDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.suggestionOpen = Utils.findRequiredViewAsType(source, R.id.suggestionOpen, "field 'suggestionOpen'", TextView.class);
    // From here on, the views are bound only for their clicks: the description names just a
    // method, no fragment field is written, and each handler takes no argument, so no id check is
    // needed.
    view = Utils.findRequiredView(source, R.id.mBtnToB, "method 'onBtnToBClick'");
    btnToBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnToBClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutDeliveryRecords, "method 'onLayoutDeliveryRecordClick'");
    layoutDeliveryRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutDeliveryRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mLayoutSeeMe, "method 'onLayoutSeeMeClick'");
    layoutSeeMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutSeeMeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading `target` into a local and nulling the field before anything else makes a second
    // `unbind` throw `IllegalStateException` without touching any view.
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, every view field of the fragment is null, so fragment code running after
    // `unbind` must not read them.
    target.mSetting = null;
    target.mInvitation = null;
    target.mLayoutMyMeet = null;
    target.mResume = null;
    target.mHopeJob = null;
    target.mUserFace = null;
    target.mUserName = null;
    target.dot1 = null;
    target.seeMeDot = null;
    target.myMeetDot = null;
    target.dot4 = null;
    target.mSuggestion = null;
    target.coin = null;
    target.coincontent = null;
    target.balance = null;
    target.balancecontent = null;
    target.ivTag3 = null;
    target.moneyCard = null;
    target.coinLayout = null;
    target.balanceLayout = null;
    target.titleLayout = null;
    target.mCollectJob = null;
    target.mQuestionAnswer = null;
    target.phoneNumber = null;
    target.mAutoDelivery = null;
    target.suggestionOpen = null;

    // Removing the listeners breaks the link from each view to the captured fragment; nulling the
    // stored views then frees this object's own references.
    settingView.setOnClickListener(null);
    settingView = null;
    invitationView.setOnClickListener(null);
    invitationView = null;
    layoutMyMeetView.setOnClickListener(null);
    layoutMyMeetView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    hopeJobView.setOnClickListener(null);
    hopeJobView = null;
    userFaceView.setOnClickListener(null);
    userFaceView = null;
    suggestionView.setOnClickListener(null);
    suggestionView = null;
    moneyCardView.setOnClickListener(null);
    moneyCardView = null;
    coinLayoutView.setOnClickListener(null);
    coinLayoutView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    collectJobView.setOnClickListener(null);
    collectJobView = null;
    questionAnswerView.setOnClickListener(null);
    questionAnswerView = null;
    phoneNumberView.setOnClickListener(null);
    phoneNumberView = null;
    autoDeliveryView.setOnClickListener(null);
    autoDeliveryView = null;
    btnToBView.setOnClickListener(null);
    btnToBView = null;
    layoutDeliveryRecordsView.setOnClickListener(null);
    layoutDeliveryRecordsView = null;
    layoutSeeMeView.setOnClickListener(null);
    layoutSeeMeView = null;
  }
}
