/*
 * Wires UserResumeActivity's views for Butter Knife: the constructor looks each id up under the
 * source view, stores it in the activity's field and hooks four clickable views to the activity's
 * single onClick. Those four views are also kept here, so that unbind can remove their listeners
 * after nulling every activity field and the target reference. Required lookups throw an exception
 * when a view id is missing or the view has the wrong type.
 */
package in.mc.recruit.main.business.userresume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class UserResumeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also marks that the bindings are cleared.
   */
  private UserResumeActivity target;

  /**
   * These four references are kept only so unbind can detach the click listeners from these views.
   */
  private View downLoadResumeView;
  private View invitationFaceView;
  private View signStateView;
  private View oneKeyPhoneView;

  @UiThread
  public UserResumeActivity_ViewBinding(UserResumeActivity target) {
    // Without an explicit source, the whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserResumeActivity_ViewBinding(final UserResumeActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and cast, so the same instance serves as the field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.downLoadResume, "field 'downLoadResume' and method 'onClick'");
    target.downLoadResume = Utils.castView(view, R.id.downLoadResume, "field 'downLoadResume'", Button.class);
    downLoadResumeView = view;
    // DebouncingOnClickListener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a burst of taps reaches onClick once; the handler then switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // bottomLayout has no click handler, so it is bound directly with findRequiredViewAsType.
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
    target.oneKeyPhone = Utils.castView(view, R.id.oneKeyPhone, "field 'oneKeyPhone'", Button.class);
    oneKeyPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are plain lookups with no listeners.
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
    target.jobRecyclerView = Utils.findRequiredViewAsType(source, R.id.jobRecyclerView, "field 'jobRecyclerView'", RecyclerView.class);
    target.workExperienceRv = Utils.findRequiredViewAsType(source, R.id.workExperienceRv, "field 'workExperienceRv'", RecyclerView.class);
    target.personalResume = Utils.findRequiredViewAsType(source, R.id.personalResume, "field 'personalResume'", TextView.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.signstr = Utils.findRequiredViewAsType(source, R.id.signstr, "field 'signstr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResumeActivity target = this.target;
    // Calling unbind twice throws, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.signstr = null;

    // Listeners are cleared after the fields, so these views no longer hold handlers that capture
    // the activity.
    downLoadResumeView.setOnClickListener(null);
    downLoadResumeView = null;
    invitationFaceView.setOnClickListener(null);
    invitationFaceView = null;
    signStateView.setOnClickListener(null);
    signStateView = null;
    oneKeyPhoneView.setOnClickListener(null);
    oneKeyPhoneView = null;
  }
}
