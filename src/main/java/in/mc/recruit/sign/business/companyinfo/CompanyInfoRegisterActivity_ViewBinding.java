/*
 * Wires the company-info registration screen's views into its activity and sends their clicks to
 * one handler. The constructor looks up each view by id under a root view and stores it into a
 * field of the target activity. For the ten clickable views it also keeps a reference here and
 * attaches a debouncing listener that calls target.onClick(v). unbind reverses this: it clears the
 * activity's fields, detaches every listener and drops the kept references, so it can only run
 * after the constructor, and only once.
 */
package in.mc.recruit.sign.business.companyinfo;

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

public class CompanyInfoRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a null here also means the bindings were already released.
     */
    private CompanyInfoRegisterActivity target;

    /**
     * These ten fields keep the clickable views so unbind can still reach them and remove their
     * listeners after the activity's own fields have been nulled.
     */
    private View companyFullNameView;
    private View companyAbbreviationLayoutView;
    private View companyScaleLayoutView;
    private View industryLayoutView;
    private View addressLayoutView;
    private View welfareLayoutView;
    private View completeButtonView;
    private View backView;
    private View circleImageViewView;
    private View headImageLayoutView;

    @UiThread
    public CompanyInfoRegisterActivity_ViewBinding(CompanyInfoRegisterActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found; the content view must already be set, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyInfoRegisterActivity_ViewBinding(final CompanyInfoRegisterActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; only the per-view fields below keep each
        // instance.
        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view has
        // another type; the description string is used only in that message.
        target.companyQc = Utils.findRequiredViewAsType(source, R.id.companyQc, "field 'companyQc'", TextView.class);
        // A clickable view is looked up once as a plain View and then cast, so the same instance
        // is stored in the activity and kept here for unbind.
        view = Utils.findRequiredView(source, R.id.mCompanyFullName, "field 'mCompanyFullName' and method 'onClick'");
        target.mCompanyFullName = Utils.castView(view, R.id.mCompanyFullName, "field 'mCompanyFullName'", RelativeLayout.class);
        companyFullNameView = view;
        // All ten listeners call the same target.onClick, so the activity must tell the views
        // apart by the View it receives, typically by its id; the debouncing base class drops
        // repeat clicks that arrive before the first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.companyJc = Utils.findRequiredViewAsType(source, R.id.companyJc, "field 'companyJc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCompanyAbbreviationLayout, "field 'mCompanyAbbreviationLayout' and method 'onClick'");
        target.mCompanyAbbreviationLayout = Utils.castView(view, R.id.mCompanyAbbreviationLayout, "field 'mCompanyAbbreviationLayout'", RelativeLayout.class);
        companyAbbreviationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyScale = Utils.findRequiredViewAsType(source, R.id.mCompanyScale, "field 'mCompanyScale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mCompanyScaleLayout, "field 'mCompanyScaleLayout' and method 'onClick'");
        target.mCompanyScaleLayout = Utils.castView(view, R.id.mCompanyScaleLayout, "field 'mCompanyScaleLayout'", RelativeLayout.class);
        companyScaleLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIndustry = Utils.findRequiredViewAsType(source, R.id.mIndustry, "field 'mIndustry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mIndustryLayout, "field 'mIndustryLayout' and method 'onClick'");
        target.mIndustryLayout = Utils.castView(view, R.id.mIndustryLayout, "field 'mIndustryLayout'", RelativeLayout.class);
        industryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mddress = Utils.findRequiredViewAsType(source, R.id.mddress, "field 'mddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mAddressLayout, "field 'mAddressLayout' and method 'onClick'");
        target.mAddressLayout = Utils.castView(view, R.id.mAddressLayout, "field 'mAddressLayout'", RelativeLayout.class);
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mWelfare = Utils.findRequiredViewAsType(source, R.id.mWelfare, "field 'mWelfare'", TextView.class);
        view = Utils.findRequiredView(source, R.id.melfareLayout, "field 'melfareLayout' and method 'onClick'");
        target.melfareLayout = Utils.castView(view, R.id.melfareLayout, "field 'melfareLayout'", RelativeLayout.class);
        welfareLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btnToComplete is cast to Button and circleImageView to ImageView; every other clickable
        // view is cast to RelativeLayout, so changing a widget type in the layout means changing
        // the cast.
        view = Utils.findRequiredView(source, R.id.btnToComplete, "field 'btnToComplete' and method 'onClick'");
        target.btnToComplete = Utils.castView(view, R.id.btnToComplete, "field 'btnToComplete'", Button.class);
        completeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onClick'");
        target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", ImageView.class);
        circleImageViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mHeadImageLayout, "field 'mHeadImageLayout' and method 'onClick'");
        target.mHeadImageLayout = Utils.castView(view, R.id.mHeadImageLayout, "field 'mHeadImageLayout'", RelativeLayout.class);
        headImageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once per binding; after it, the activity's bound fields are null and
     * reading them fails with NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        CompanyInfoRegisterActivity target = this.target;
        // The first call nulls target below, so a second call stops here instead of touching views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, and then the listeners below are detached.
        target.companyQc = null;
        target.mCompanyFullName = null;
        target.companyJc = null;
        target.mCompanyAbbreviationLayout = null;
        target.mCompanyScale = null;
        target.mCompanyScaleLayout = null;
        target.mIndustry = null;
        target.mIndustryLayout = null;
        target.mddress = null;
        target.mAddressLayout = null;
        target.mWelfare = null;
        target.melfareLayout = null;
        target.btnToComplete = null;
        target.back = null;
        target.circleImageView = null;
        target.mHeadImageLayout = null;

        // Each listener holds the activity, so without removing it a view that outlives the
        // activity would keep the activity reachable.
        companyFullNameView.setOnClickListener(null);
        companyFullNameView = null;
        companyAbbreviationLayoutView.setOnClickListener(null);
        companyAbbreviationLayoutView = null;
        companyScaleLayoutView.setOnClickListener(null);
        companyScaleLayoutView = null;
        industryLayoutView.setOnClickListener(null);
        industryLayoutView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
        welfareLayoutView.setOnClickListener(null);
        welfareLayoutView = null;
        completeButtonView.setOnClickListener(null);
        completeButtonView = null;
        backView.setOnClickListener(null);
        backView = null;
        circleImageViewView.setOnClickListener(null);
        circleImageViewView = null;
        headImageLayoutView.setOnClickListener(null);
        headImageLayoutView = null;
    }
}
