/*
 * Wires the resume-detail fragment to its layout: the constructor finds each view by resource id
 * in a root view, checks its type and stores it in the matching field of the fragment, and for
 * thirteen of them also installs a click listener that forwards to the fragment's single onClick
 * method. Every clickable view is additionally kept in a field of this object, so unbind can still
 * reach it after the fragment's own field has been cleared. The expected order is one
 * construction, with the fragment's views in place, followed by at most one unbind; a second
 * unbind throws.
 */
package in.mc.recruit.main.business.userresumedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

/**
 * Holds the bound fragment plus one private reference per click-wired view, and implements
 * Unbinder so the fragment can release everything through a single call.
 */
public class ResumeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect that bindings
   * were already cleared.
   */
  private ResumeDetailFragment target;

  /**
   * These thirteen references exist only so unbind can detach listeners; the fragment's matching
   * fields are nulled before the listeners are removed, so those fields cannot be used for this.
   */
  private View downLoadResumeView;
  private View invitationFaceView;
  private View signStateView;
  private View oneKeyPhoneView;
  private View applyLayoutView;
  private View faceInfoView;
  private View forceShareView;
  private View btnSureView;
  private View sendSMSView;
  private View sendIMView;
  private View sendIMTwoView;
  private View collectLayoutOneView;
  private View collectLayoutTwoView;

  /**
   * Must run on the main thread. Lookups happen in source order, and a missing id or wrong type
   * throws, leaving the fields assigned before that point set and the rest null, with no listener
   * on later views.
   */
  @UiThread
  public ResumeDetailFragment_ViewBinding(final ResumeDetailFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every click-wired view; it is copied into the private
    // field right after each lookup, before being overwritten by the next one.
    View view;
    // The description string only feeds the exception message when the id is absent from source;
    // it has no effect on a successful lookup.
    view = Utils.findRequiredView(source, R.id.downLoadResume, "field 'downLoadResume' and method 'onClick'");
    // castView checks the view against LinearLayout and throws with the given description if the
    // layout declares a different class under this id.
    target.downLoadResume = Utils.castView(view, R.id.downLoadResume, "field 'downLoadResume'", LinearLayout.class);
    downLoadResumeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, and that guard is shared across all such listeners, so
    // two quick taps on different buttons yield one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so the fragment's onClick has to tell the
        // thirteen sources apart, for example by the view's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.InvitationFace, "field 'InvitationFace' and method 'onClick'");
    target.InvitationFace = Utils.castView(view, R.id.InvitationFace, "field 'InvitationFace'", LinearLayout.class);
    invitationFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and type check in one step; views bound this way get
    // no listener, so no extra reference is kept for them.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.signState, "field 'signState' and method 'onClick'");
    target.signState = Utils.castView(view, R.id.signState, "field 'signState'", LinearLayout.class);
    signStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneKeyPhone, "field 'oneKeyPhone' and method 'onClick'");
    target.oneKeyPhone = Utils.castView(view, R.id.oneKeyPhone, "field 'oneKeyPhone'", LinearLayout.class);
    oneKeyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Requested as CircleImageView, so the layout must declare this id with that class or the cast
    // fails at bind time.
    target.mUserFace = Utils.findRequiredViewAsType(source, R.id.mUserFace, "field 'mUserFace'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.degree = Utils.findRequiredViewAsType(source, R.id.degree, "field 'degree'", TextView.class);
    target.expr = Utils.findRequiredViewAsType(source, R.id.expr, "field 'expr'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
    target.wantSalary = Utils.findRequiredViewAsType(source, R.id.wantSalary, "field 'wantSalary'", TextView.class);
    target.wantCitys = Utils.findRequiredViewAsType(source, R.id.wantCitys, "field 'wantCitys'", TextView.class);
    // Only the RecyclerView instances are bound here; adapters and layout managers, if any, have
    // to be attached elsewhere after this constructor returns.
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobRecyclerView, "field 'jobRecyclerView'", RecyclerView.class);
    target.workExperienceRv = Utils.findRequiredViewAsType(source, R.id.workExperienceRv, "field 'workExperienceRv'", RecyclerView.class);
    target.personalResume = Utils.findRequiredViewAsType(source, R.id.personalResume, "field 'personalResume'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.ApplyPost = Utils.findRequiredViewAsType(source, R.id.ApplyPost, "field 'ApplyPost'", TextView.class);
    view = Utils.findRequiredView(source, R.id.applyLayout, "field 'applyLayout' and method 'onClick'");
    target.applyLayout = Utils.castView(view, R.id.applyLayout, "field 'applyLayout'", LinearLayout.class);
    applyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.facePost = Utils.findRequiredViewAsType(source, R.id.facePost, "field 'facePost'", TextView.class);
    target.faceTime = Utils.findRequiredViewAsType(source, R.id.faceTime, "field 'faceTime'", TextView.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", TextView.class);
    target.faceAddress = Utils.findRequiredViewAsType(source, R.id.faceAddress, "field 'faceAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceInfo, "field 'faceInfo' and method 'onClick'");
    target.faceInfo = Utils.castView(view, R.id.faceInfo, "field 'faceInfo'", LinearLayout.class);
    faceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signstr = Utils.findRequiredViewAsType(source, R.id.signstr, "field 'signstr'", TextView.class);
    target.faceStatus = Utils.findRequiredViewAsType(source, R.id.faceStatus, "field 'faceStatus'", TextView.class);
    target.faceStatusIv = Utils.findRequiredViewAsType(source, R.id.faceStatusIv, "field 'faceStatusIv'", ImageView.class);
    target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.inviteLayout, "field 'inviteLayout'", LinearLayout.class);
    target.personalResumeLayout = Utils.findRequiredViewAsType(source, R.id.personalResumeLayout, "field 'personalResumeLayout'", LinearLayout.class);
    target.workExperienceEmpty = Utils.findRequiredViewAsType(source, R.id.workExperienceEmpty, "field 'workExperienceEmpty'", TextView.class);
    target.photoEmpty = Utils.findRequiredViewAsType(source, R.id.photoEmpty, "field 'photoEmpty'", TextView.class);
    target.homecity = Utils.findRequiredViewAsType(source, R.id.homecity, "field 'homecity'", TextView.class);
    target.workExperienceLayout = Utils.findRequiredViewAsType(source, R.id.workExperienceLayout, "field 'workExperienceLayout'", LinearLayout.class);
    target.homecityStr = Utils.findRequiredViewAsType(source, R.id.homecityStr, "field 'homecityStr'", TextView.class);
    target.workState = Utils.findRequiredViewAsType(source, R.id.workState, "field 'workState'", TextView.class);
    target.workStateLayout = Utils.findRequiredViewAsType(source, R.id.workStateLayout, "field 'workStateLayout'", LinearLayout.class);
    target.workHistoryRv = Utils.findRequiredViewAsType(source, R.id.workHistoryRv, "field 'workHistoryRv'", RecyclerView.class);
    target.workHistoryLayout = Utils.findRequiredViewAsType(source, R.id.workHistoryLayout, "field 'workHistoryLayout'", LinearLayout.class);
    target.forceLayout = Utils.findRequiredViewAsType(source, R.id.forceLayout, "field 'forceLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.forceShare, "field 'forceShare' and method 'onClick'");
    // Unlike most click targets in this class, forceShare and btnSure are checked as Button rather
    // than LinearLayout, so changing their layout type means changing the class passed here too.
    target.forceShare = Utils.castView(view, R.id.forceShare, "field 'forceShare'", Button.class);
    forceShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.frozenLayout = Utils.findRequiredViewAsType(source, R.id.frozenLayout, "field 'frozenLayout'", RelativeLayout.class);
    // The lookup uses the id contentLayout while the field is named mContentLayout; renaming
    // either one means keeping this pairing in step.
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'mContentLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.sendSMS, "field 'sendSMS' and method 'onClick'");
    target.sendSMS = Utils.castView(view, R.id.sendSMS, "field 'sendSMS'", LinearLayout.class);
    sendSMSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signIv = Utils.findRequiredViewAsType(source, R.id.signIv, "field 'signIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sendIM, "field 'sendIM' and method 'onClick'");
    target.sendIM = Utils.castView(view, R.id.sendIM, "field 'sendIM'", LinearLayout.class);
    sendIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendIMTwo, "field 'sendIMTwo' and method 'onClick'");
    target.sendIMTwo = Utils.castView(view, R.id.sendIMTwo, "field 'sendIMTwo'", LinearLayout.class);
    sendIMTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.downLoadLayout = Utils.findRequiredViewAsType(source, R.id.downLoadLayout, "field 'downLoadLayout'", LinearLayout.class);
    target.tvSendImOne = Utils.findRequiredViewAsType(source, R.id.tvSendImOne, "field 'tvSendImOne'", TextView.class);
    target.tvSendImTwo = Utils.findRequiredViewAsType(source, R.id.tvSendImTwo, "field 'tvSendImTwo'", TextView.class);
    target.ivCollectOne = Utils.findRequiredViewAsType(source, R.id.ivCollectOne, "field 'ivCollectOne'", ImageView.class);
    target.tvCollectOne = Utils.findRequiredViewAsType(source, R.id.tvCollectOne, "field 'tvCollectOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectLayoutOne, "field 'collectLayoutOne' and method 'onClick'");
    target.collectLayoutOne = Utils.castView(view, R.id.collectLayoutOne, "field 'collectLayoutOne'", LinearLayout.class);
    collectLayoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivCollectTwo = Utils.findRequiredViewAsType(source, R.id.ivCollectTwo, "field 'ivCollectTwo'", ImageView.class);
    target.tvCollectTwo = Utils.findRequiredViewAsType(source, R.id.tvCollectTwo, "field 'tvCollectTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collectLayoutTwo, "field 'collectLayoutTwo' and method 'onClick'");
    target.collectLayoutTwo = Utils.castView(view, R.id.collectLayoutTwo, "field 'collectLayoutTwo'", LinearLayout.class);
    collectLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be nulled immediately while the fields of the
    // old target are still being cleared through the local reference.
    ResumeDetailFragment target = this.target;
    // Makes a second call fail loudly instead of dereferencing null fields; the check is not
    // synchronized, which fits the main-thread use implied by @UiThread.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so a call that throws partway through still counts as
    // unbound and will not be retried.
    this.target = null;

    // Clearing every bound field stops the fragment from holding views of a destroyed hierarchy;
    // code in the fragment that runs afterwards must expect these fields to be null.
    target.downLoadResume = null;
    target.InvitationFace = null;
    target.bottomLayout = null;
    target.signState = null;
    target.oneKeyPhone = null;
    target.mUserFace = null;
    target.nickName = null;
    target.sex = null;
    target.age = null;
    target.degree = null;
    target.expr = null;
    target.mobile = null;
    target.city = null;
    target.wantSalary = null;
    target.wantCitys = null;
    target.jobRecyclerView = null;
    target.workExperienceRv = null;
    target.personalResume = null;
    target.photoRv = null;
    target.ApplyPost = null;
    target.applyLayout = null;
    target.facePost = null;
    target.faceTime = null;
    target.contact = null;
    target.faceAddress = null;
    target.faceInfo = null;
    target.signstr = null;
    target.faceStatus = null;
    target.faceStatusIv = null;
    target.inviteLayout = null;
    target.personalResumeLayout = null;
    target.workExperienceEmpty = null;
    target.photoEmpty = null;
    target.homecity = null;
    target.workExperienceLayout = null;
    target.homecityStr = null;
    target.workState = null;
    target.workStateLayout = null;
    target.workHistoryRv = null;
    target.workHistoryLayout = null;
    target.forceLayout = null;
    target.forceShare = null;
    target.btnSure = null;
    target.frozenLayout = null;
    target.mContentLayout = null;
    target.scrollView = null;
    target.sendSMS = null;
    target.signIv = null;
    target.sendIM = null;
    target.sendIMTwo = null;
    target.downLoadLayout = null;
    target.tvSendImOne = null;
    target.tvSendImTwo = null;
    target.ivCollectOne = null;
    target.tvCollectOne = null;
    target.collectLayoutOne = null;
    target.ivCollectTwo = null;
    target.tvCollectTwo = null;
    target.collectLayoutTwo = null;

    // Each anonymous listener captures the fragment as target, so removing it breaks the reference
    // from the view back to the fragment; the field is then nulled so this binder keeps no view
    // either.
    downLoadResumeView.setOnClickListener(null);
    downLoadResumeView = null;
    invitationFaceView.setOnClickListener(null);
    invitationFaceView = null;
    signStateView.setOnClickListener(null);
    signStateView = null;
    oneKeyPhoneView.setOnClickListener(null);
    oneKeyPhoneView = null;
    applyLayoutView.setOnClickListener(null);
    applyLayoutView = null;
    faceInfoView.setOnClickListener(null);
    faceInfoView = null;
    // The two Button targets are detached the same way as the layouts; setOnClickListener is
    // defined on View, so the stored type needs no cast.
    forceShareView.setOnClickListener(null);
    forceShareView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    sendSMSView.setOnClickListener(null);
    sendSMSView = null;
    sendIMView.setOnClickListener(null);
    sendIMView = null;
    sendIMTwoView.setOnClickListener(null);
    sendIMTwoView = null;
    collectLayoutOneView.setOnClickListener(null);
    collectLayoutOneView = null;
    // Last of the thirteen; after this line neither the fragment nor this binder holds any bound
    // view, and only the fragment's onClick method remains untouched.
    collectLayoutTwoView.setOnClickListener(null);
    collectLayoutTwoView = null;
  }
}
