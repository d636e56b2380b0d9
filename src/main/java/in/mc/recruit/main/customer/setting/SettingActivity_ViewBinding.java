/*
 * Connects a settings screen's layout to its activity. The constructor looks up ten views by id
 * and stores them in the activity's fields. Seven of those views are wired to the activity's
 * single onClick handler through debouncing listeners, so rapid repeat taps are dropped. The same
 * seven views are also kept in this object so that unbind can detach their listeners and drop
 * every reference. Binding needs the activity's content layout to be in place already, and unbind
 * may run only once.
 */
package in.mc.recruit.main.customer.setting;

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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as already released.
   */
  private SettingActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the same view instance it was
   * attached to.
   */
  private View viewScore;

  private View viewPersonalInformation;

  private View viewCleanCache;

  private View viewLogout;

  private View viewAboutUs;

  private View viewCheckUpdate;

  private View viewPrivacyPolicy;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    // A clickable view takes two steps: the raw view is found first, then cast for the activity's
    // field, and the uncast view is kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.Score, "field 'Score' and method 'onClick'");
    target.Score = Utils.castView(view, R.id.Score, "field 'Score'", RelativeLayout.class);
    viewScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same onClick, which has to tell the sources apart by the
        // view it is given.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.PersonalInformation, "field 'PersonalInformation' and method 'onClick'");
    target.PersonalInformation = Utils.castView(view, R.id.PersonalInformation, "field 'PersonalInformation'", RelativeLayout.class);
    viewPersonalInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanCache, "field 'cleanCache' and method 'onClick'");
    target.cleanCache = Utils.castView(view, R.id.cleanCache, "field 'cleanCache'", RelativeLayout.class);
    viewCleanCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // openResume, like cacheSize and tvVersion, is bound only as a field and gets no listener.
    target.openResume = Utils.findRequiredViewAsType(source, R.id.openResume, "field 'openResume'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aboutUs, "field 'aboutUs' and method 'onClick'");
    target.aboutUs = Utils.castView(view, R.id.aboutUs, "field 'aboutUs'", RelativeLayout.class);
    viewAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onClick'");
    target.checkUpdate = Utils.castView(view, R.id.checkUpdate, "field 'checkUpdate'", RelativeLayout.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.PrivacyPolicy, "field 'PrivacyPolicy' and method 'onClick'");
    target.PrivacyPolicy = Utils.castView(view, R.id.PrivacyPolicy, "field 'PrivacyPolicy'", RelativeLayout.class);
    viewPrivacyPolicy = view;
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
    SettingActivity target = this.target;
    // A second call fails here instead of running into the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so this object stops holding the activity even if a later
    // step throws.
    this.target = null;

    // Nulls each of the ten bound fields on the activity.
    target.cacheSize = null;
    target.Score = null;
    target.PersonalInformation = null;
    target.cleanCache = null;
    target.logout = null;
    target.openResume = null;
    target.aboutUs = null;
    target.tvVersion = null;
    target.checkUpdate = null;
    target.PrivacyPolicy = null;

    // Removing each listener drops the anonymous object that holds the activity, and then the
    // stored view reference is cleared.
    viewScore.setOnClickListener(null);
    viewScore = null;
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
    viewCleanCache.setOnClickListener(null);
    viewCleanCache = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewAboutUs.setOnClickListener(null);
    viewAboutUs = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
  }
}
