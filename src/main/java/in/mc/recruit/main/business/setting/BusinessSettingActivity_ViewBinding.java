/*
 * Binds the settings activity's views into its fields and sends clicks on its nine clickable rows
 * to the activity's onClick. The one-argument constructor uses the window's decor view as the
 * root, and the two-argument one accepts any root. Each constructor looks views up by id and fails
 * on a view that is missing or of the wrong type. Clickable views are kept in fields so unbind can
 * strip their listeners; unbind may be called once, and it nulls every bound field on the
 * activity.
 */
package in.mc.recruit.main.business.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class BusinessSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null value marks the
   * binding as cleared.
   */
  private BusinessSettingActivity target;

  /**
   * One reference per view that has a listener, read only by unbind.
   */
  private View personalInformationView;
  private View systemInfoView;
  private View scoreView;
  private View cleanCacheView;
  private View logoutView;
  private View openResumeView;
  private View aboutUsView;
  private View checkUpdateView;
  private View privacyPolicyView;

  @UiThread
  public BusinessSettingActivity_ViewBinding(BusinessSettingActivity target) {
    // The decor view is the window's root, so any id in the activity's content can be found under
    // it, provided the content view is already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessSettingActivity_ViewBinding(final BusinessSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an error about a missing view
    // identifies this binding.
    view = Utils.findRequiredView(source, R.id.PersonalInformation, "field 'PersonalInformation' and method 'onClick'");
    target.PersonalInformation = Utils.castView(view, R.id.PersonalInformation, "field 'PersonalInformation'", RelativeLayout.class);
    personalInformationView = view;
    // Debounced so that clicks in quick succession reach onClick only once; each of the nine
    // listeners forwards to the same onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.systemInfo, "field 'systemInfo' and method 'onClick'");
    target.systemInfo = Utils.castView(view, R.id.systemInfo, "field 'systemInfo'", RelativeLayout.class);
    systemInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // cacheSize and tvVersion get no listener, so only the typed lookup is needed for them.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Score, "field 'Score' and method 'onClick'");
    target.Score = Utils.castView(view, R.id.Score, "field 'Score'", RelativeLayout.class);
    scoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCache, "field 'cleanCache' and method 'onClick'");
    target.cleanCache = Utils.castView(view, R.id.cleanCache, "field 'cleanCache'", RelativeLayout.class);
    cleanCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(view, R.id.btnLogout, "field 'btnLogout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.openResume, "field 'openResume' and method 'onClick'");
    target.openResume = Utils.castView(view, R.id.openResume, "field 'openResume'", ImageView.class);
    openResumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field is named tvVersion but is looked up by the id tv_version.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onClick'");
    target.checkUpdate = Utils.castView(view, R.id.checkUpdate, "field 'checkUpdate'", RelativeLayout.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.PrivacyPolicy, "field 'PrivacyPolicy' and method 'onClick'");
    target.PrivacyPolicy = Utils.castView(view, R.id.PrivacyPolicy, "field 'PrivacyPolicy'", RelativeLayout.class);
    privacyPolicyView = view;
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
    BusinessSettingActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PersonalInformation = null;
    target.systemInfo = null;
    target.cacheSize = null;
    target.Score = null;
    target.cleanCache = null;
    target.btnLogout = null;
    target.openResume = null;
    target.aboutUs = null;
    target.tvVersion = null;
    target.checkUpdate = null;
    target.PrivacyPolicy = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    personalInformationView.setOnClickListener(null);
    personalInformationView = null;
    systemInfoView.setOnClickListener(null);
    systemInfoView = null;
    scoreView.setOnClickListener(null);
    scoreView = null;
    cleanCacheView.setOnClickListener(null);
    cleanCacheView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    openResumeView.setOnClickListener(null);
    openResumeView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
