/*
 * Connects ResumeDetailTwoActivity to its layout. The constructors look up each view id under a
 * root view, cast it to the expected widget class and store it in the matching activity field.
 * Thirteen of those views also get a debouncing click listener that forwards to the activity's
 * single onClick, and each of them is kept in a private field of this class. unbind reverses the
 * work: it nulls every activity field, then removes the listeners through the kept views. Binding
 * must run after the layout is in place, and unbind may run only once per binding.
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

public class ResumeDetailTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private ResumeDetailTwoActivity target;

  /**
   * Each of these holds a clickable view found during binding. unbind needs them to remove the
   * listeners, because by then the activity's matching fields have already been set to null.
   */
  private View downLoadResumeView;
  private View InvitationFaceView;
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

  @UiThread
  public ResumeDetailTwoActivity_ViewBinding(ResumeDetailTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise no id is found and binding fails on the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeDetailTwoActivity_ViewBinding(final ResumeDetailTwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.downLoadResume, "field 'downLoadResume' and method 'onClick'");
    target.downLoadResume = Utils.castView(view, R.id.downLoadResume, "field 'downLoadResume'", LinearLayout.class);
    downLoadResumeView = view;
    // Every listener passes the clicked view to the same target.onClick, so the activity must tell
    // the thirteen views apart by the view's id. The debouncing base class ignores a further click
    // that arrives before it re-enables itself on the main thread, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.InvitationFace, "field 'InvitationFace' and method 'onClick'");
    target.InvitationFace = Utils.castView(view, R.id.InvitationFace, "field 'InvitationFace'", LinearLayout.class);
    InvitationFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType only fill a field. They get no listener and no kept
    // reference, so unbind just nulls the activity field for them.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.signState, "field 'signState' and method 'onClick'");
    target.signState = Utils.castView(view, R.id.signState, "field 'signState'", LinearLayout.class);
    signStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oneKeyPhone, "field 'oneKeyPhone' and method 'onClick'");
    target.oneKeyPhone = Utils.castView(view, R.id.oneKeyPhone, "field 'oneKeyPhone'", LinearLayout.class);
    oneKeyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cast target is CircleImageView from the hdodenhof library, so the layout must declare
    // that class for this id or the cast fails during binding.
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
    // The four RecyclerView fields (jobRecyclerView, workExperienceRv, photoRv, workHistoryRv) are
    // only located here; this class attaches no adapter or layout manager to them.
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
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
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
    // forceShare and btnSure are cast to Button, while the other clickable views are cast to
    // LinearLayout. Changing either widget type in the layout breaks this cast at bind time.
    target.forceShare = Utils.castView(view, R.id.forceShare, "field 'forceShare'", Button.class);
    forceShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frozenLayout = Utils.findRequiredViewAsType(source, R.id.frozenLayout, "field 'frozenLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.sendSMS, "field 'sendSMS' and method 'onClick'");
    target.sendSMS = Utils.castView(view, R.id.sendSMS, "field 'sendSMS'", LinearLayout.class);
    sendSMSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.signIv = Utils.findRequiredViewAsType(source, R.id.signIv, "field 'signIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sendIM, "field 'sendIM' and method 'onClick'");
    target.sendIM = Utils.castView(view, R.id.sendIM, "field 'sendIM'", LinearLayout.class);
    sendIMView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendIMTwo, "field 'sendIMTwo' and method 'onClick'");
    target.sendIMTwo = Utils.castView(view, R.id.sendIMTwo, "field 'sendIMTwo'", LinearLayout.class);
    sendIMTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.downLoadLayout = Utils.findRequiredViewAsType(source, R.id.downLoadLayout, "field 'downLoadLayout'", LinearLayout.class);
    target.tvSendImOne = Utils.findRequiredViewAsType(source, R.id.tvSendImOne, "field 'tvSendImOne'", TextView.class);
    target.tvSendImTwo = Utils.findRequiredViewAsType(source, R.id.tvSendImTwo, "field 'tvSendImTwo'", TextView.class);
    target.ivCollectOne = Utils.findRequiredViewAsType(source, R.id.ivCollectOne, "field 'ivCollectOne'", ImageView.class);
    target.tvCollectOne = Utils.findRequiredViewAsType(source, R.id.tvCollectOne, "field 'tvCollectOne'", TextView.class);
    // The activity field is spelled collcetLayoutOne while the id and the kept view use
    // collectLayoutOne. A rename must change the field here, in its castView call and in unbind
    // together.
    view = Utils.findRequiredView(source, R.id.collectLayoutOne, "field 'collcetLayoutOne' and method 'onClick'");
    target.collcetLayoutOne = Utils.castView(view, R.id.collectLayoutOne, "field 'collcetLayoutOne'", LinearLayout.class);
    collectLayoutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCollectTwo = Utils.findRequiredViewAsType(source, R.id.ivCollectTwo, "field 'ivCollectTwo'", ImageView.class);
    target.tvCollectTwo = Utils.findRequiredViewAsType(source, R.id.tvCollectTwo, "field 'tvCollectTwo'", TextView.class);
    // Last clickable binding. Its kept view, collectLayoutTwoView, is the final one unbind clears.
    view = Utils.findRequiredView(source, R.id.collectLayoutTwo, "field 'collectLayoutTwo' and method 'onClick'");
    target.collectLayoutTwo = Utils.castView(view, R.id.collectLayoutTwo, "field 'collectLayoutTwo'", LinearLayout.class);
    collectLayoutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run after the constructor has finished. Each kept view field is dereferenced without a
   * null check, so a partly built binding would throw at the first missing one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing. A second call then
    // sees null and throws at once instead of touching views a second time.
    ResumeDetailTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A field added to the constructor must
    // also be added to this list, or the activity keeps a reference to the old view hierarchy
    // after unbinding.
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
    target.collcetLayoutOne = null;
    target.ivCollectTwo = null;
    target.tvCollectTwo = null;
    target.collectLayoutTwo = null;

    // Listeners are removed through the kept views, since the activity fields are already null.
    // Removing them also drops the anonymous listeners that capture target, so the views no longer
    // reach the activity.
    downLoadResumeView.setOnClickListener(null);
    downLoadResumeView = null;
    InvitationFaceView.setOnClickListener(null);
    InvitationFaceView = null;
    signStateView.setOnClickListener(null);
    signStateView = null;
    oneKeyPhoneView.setOnClickListener(null);
    oneKeyPhoneView = null;
    applyLayoutView.setOnClickListener(null);
    applyLayoutView = null;
    faceInfoView.setOnClickListener(null);
    faceInfoView = null;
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
    collectLayoutTwoView.setOnClickListener(null);
    collectLayoutTwoView = null;
  }
}
