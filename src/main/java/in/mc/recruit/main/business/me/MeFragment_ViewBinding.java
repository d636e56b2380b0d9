/*
 * Wires MeFragment's view fields and click handling to an inflated layout, and later undoes that.
 * ButterKnife.bind in MeFragment.onCreateView creates this object and hands it back as the
 * Unbinder. The constructor finds each required view by id in source, casts it to the field's type
 * and stores it on the fragment; for 13 of the 21 views it also installs a listener that forwards
 * to MeFragment.onClick. unbind, called from onDestroyView, clears all 21 fields and those 13
 * listeners, and may run only once.
 */
package in.mc.recruit.main.business.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private MeFragment target;

    /**
     * Private copies of the 13 clickable views, kept so that unbind can still remove their
     * listeners after the fragment's fields are nulled.
     */
    private View jobWantedView;
    private View authenticationView;
    private View companyInfoView;
    private View companyImageView;
    private View suggestionView;
    private View settingView;
    private View headLayoutView;
    private View invoiceView;
    private View resumePointLayoutView;
    private View jobPointLayoutView;
    private View flexibleLayoutView;
    private View phoneNumberView;
    private View collectResumeView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing from source, so a layout without any of these ids fails at bind time rather than
        // on first use.
        view = Utils.findRequiredView(source, R.id.JobWanted, "field 'JobWanted' and method 'onClick'");
        // castView throws when the found view is not a TextView, which matches the declared type
        // of MeFragment.JobWanted.
        target.JobWanted = Utils.castView(view, R.id.JobWanted, "field 'JobWanted'", TextView.class);
        jobWantedView = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // a double tap does not show the dialog and call changeType twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps reach the mAuthentication case, which picks its target screen from isFirstAuth and
        // the cached verify status.
        view = Utils.findRequiredView(source, R.id.mAuthentication, "field 'mAuthentication' and method 'onClick'");
        target.mAuthentication = Utils.castView(view, R.id.mAuthentication, "field 'mAuthentication'", RelativeLayout.class);
        authenticationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps reach the mCompanyInfo case, which opens CompanyInfoActivity.
        view = Utils.findRequiredView(source, R.id.mCompanyInfo, "field 'mCompanyInfo' and method 'onClick'");
        target.mCompanyInfo = Utils.castView(view, R.id.mCompanyInfo, "field 'mCompanyInfo'", RelativeLayout.class);
        companyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps reach the companyImage case, which hands off to ActivityNavigator.openCompanyImage.
        view = Utils.findRequiredView(source, R.id.companyImage, "field 'companyImage' and method 'onClick'");
        target.companyImage = Utils.castView(view, R.id.companyImage, "field 'companyImage'", RelativeLayout.class);
        companyImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps open the feedback page in WebH5Activity.
        view = Utils.findRequiredView(source, R.id.mSuggestion, "field 'mSuggestion' and method 'onClick'");
        target.mSuggestion = Utils.castView(view, R.id.mSuggestion, "field 'mSuggestion'", RelativeLayout.class);
        suggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps open BusinessSettingActivity.
        view = Utils.findRequiredView(source, R.id.mSetting, "field 'mSetting' and method 'onClick'");
        target.mSetting = Utils.castView(view, R.id.mSetting, "field 'mSetting'", RelativeLayout.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These four views only display data, so each is found and cast in one step and gets no
        // listener and no private copy.
        target.mUserName = Utils.findRequiredViewAsType(source, R.id.mUserName, "field 'mUserName'", TextView.class);
        target.simpleName = Utils.findRequiredViewAsType(source, R.id.simpleName, "field 'simpleName'", TextView.class);
        target.verifystatus = Utils.findRequiredViewAsType(source, R.id.verifystatus, "field 'verifystatus'", TextView.class);
        target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", HasRoundImageView.class);

        // The header tap opens the business personal-information screen through ActivityNavigator.
        view = Utils.findRequiredView(source, R.id.headLayout, "field 'headLayout' and method 'onClick'");
        target.headLayout = Utils.castView(view, R.id.headLayout, "field 'headLayout'", RelativeLayout.class);
        headLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps open the invoice page in WebH5Activity.
        view = Utils.findRequiredView(source, R.id.invoice, "field 'invoice' and method 'onClick'");
        target.invoice = Utils.castView(view, R.id.invoice, "field 'invoice'", RelativeLayout.class);
        invoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The two hint labels that updateUserInfoViews shows or hides have no click handling.
        target.companyInfoState = Utils.findRequiredViewAsType(source, R.id.companyInfoState, "field 'companyInfoState'", TextView.class);
        target.companyPhotoState = Utils.findRequiredViewAsType(source, R.id.companyPhotoState, "field 'companyPhotoState'", TextView.class);

        // Taps open MyResumePointActivity.
        view = Utils.findRequiredView(source, R.id.resumePointLayout, "field 'resumePointLayout' and method 'onClick'");
        target.resumePointLayout = Utils.castView(view, R.id.resumePointLayout, "field 'resumePointLayout'", RelativeLayout.class);
        resumePointLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps open MyJobPointActivity.
        view = Utils.findRequiredView(source, R.id.jobPointLayout, "field 'jobPointLayout' and method 'onClick'");
        target.jobPointLayout = Utils.castView(view, R.id.jobPointLayout, "field 'jobPointLayout'", RelativeLayout.class);
        jobPointLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Display-only counters that showAccountInfo fills.
        target.resumePointCount = Utils.findRequiredViewAsType(source, R.id.resumePointCount, "field 'resumePointCount'", TextView.class);
        target.jobPointCount = Utils.findRequiredViewAsType(source, R.id.jobPointCount, "field 'jobPointCount'", TextView.class);

        // Taps open the flexible-work page in WebH5Activity.
        view = Utils.findRequiredView(source, R.id.flexibleLayout, "field 'flexibleLayout' and method 'onClick'");
        target.flexibleLayout = Utils.castView(view, R.id.flexibleLayout, "field 'flexibleLayout'", RelativeLayout.class);
        flexibleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // phoneNumber is both a display field and a click target: updateUserInfoViews sets its
        // text, and a tap calls the cached service number.
        view = Utils.findRequiredView(source, R.id.phoneNumber, "field 'phoneNumber' and method 'onClick'");
        target.phoneNumber = Utils.castView(view, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
        phoneNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Taps reach the mCollectResume case, which opens CollectResumeActivity.
        view = Utils.findRequiredView(source, R.id.mCollectResume, "field 'mCollectResume' and method 'onClick'");
        target.mCollectResume = Utils.castView(view, R.id.mCollectResume, "field 'mCollectResume'", RelativeLayout.class);
        collectResumeView = view;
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
        MeFragment target = this.target;
        // A second call finds target null and throws, so each bind must be matched by exactly one
        // unbind; MeFragment.onDestroyView makes that call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a failure partway through still marks this binding as
        // spent.
        this.target = null;

        // Nulling the fragment's fields drops its references to the torn-down view hierarchy while
        // the fragment itself may live on.
        target.JobWanted = null;
        target.mAuthentication = null;
        target.mCompanyInfo = null;
        target.companyImage = null;
        target.mSuggestion = null;
        target.mSetting = null;
        target.mUserName = null;
        target.simpleName = null;
        target.verifystatus = null;
        target.headImage = null;
        target.headLayout = null;
        target.invoice = null;
        target.companyInfoState = null;
        target.companyPhotoState = null;
        target.resumePointLayout = null;
        target.jobPointLayout = null;
        target.resumePointCount = null;
        target.jobPointCount = null;
        target.flexibleLayout = null;
        target.phoneNumber = null;
        target.mCollectResume = null;

        // Listeners are removed through the private copies because the fragment's fields were just
        // nulled; this also drops each listener's reference back to the fragment.
        jobWantedView.setOnClickListener(null);
        jobWantedView = null;
        authenticationView.setOnClickListener(null);
        authenticationView = null;
        companyInfoView.setOnClickListener(null);
        companyInfoView = null;
        companyImageView.setOnClickListener(null);
        companyImageView = null;
        suggestionView.setOnClickListener(null);
        suggestionView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        headLayoutView.setOnClickListener(null);
        headLayoutView = null;
        invoiceView.setOnClickListener(null);
        invoiceView = null;
        resumePointLayoutView.setOnClickListener(null);
        resumePointLayoutView = null;
        jobPointLayoutView.setOnClickListener(null);
        jobPointLayoutView = null;
        flexibleLayoutView.setOnClickListener(null);
        flexibleLayoutView = null;
        phoneNumberView.setOnClickListener(null);
        phoneNumberView = null;
        collectResumeView.setOnClickListener(null);
        collectResumeView = null;
    }
}
