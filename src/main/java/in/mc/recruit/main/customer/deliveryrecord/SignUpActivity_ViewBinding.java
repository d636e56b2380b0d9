/*
 * Connects a SignUpActivity's view fields to the views in its layout and wires five click
 * handlers, following ButterKnife's Unbinder contract. The constructor looks up each id under a
 * source view, casts the view to the field's declared type and writes it straight into the target,
 * so those fields must stay non-private and must match the layout. The five clickable views are
 * also kept here so that unbind can detach their listeners. unbind can run only once: it nulls
 * every bound field and listener, and it throws on a second call.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import in.mc.recruit.R;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a repeat call.
     */
    private SignUpActivity target;

    /**
     * Raw references to the five clickable views, kept only so that unbind can remove their
     * listeners after the target's typed fields are nulled.
     */
    private View layoutStoreView;
    private View copyLayoutView;
    private View layoutPostView;
    private View callLayoutView;
    private View btnToEditInfoView;

    /**
     * Uses the window's decor view as the search root, so every id must already be in the
     * activity's content. setContentView has to run before this, or every lookup fails.
     */
    @UiThread
    public SignUpActivity_ViewBinding(SignUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException naming the quoted field when the id is
     * absent, and castView throws when the view is of another class. A layout change that drops or
     * retypes one of these ids therefore fails here at bind time rather than later.
     */
    @UiThread
    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
        // view is reused for each clickable view: it is found untyped, cast into the target's
        // field, stored for unbind, and then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.layoutStore, "field 'layoutStore' and method 'onChoiceMenDianClick'");
        target.layoutStore = Utils.castView(view, R.id.layoutStore, "field 'layoutStore'", RelativeLayout.class);
        layoutStoreView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicks after a previous debounced click, so a fast double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChoiceMenDianClick();
            }
        });
        target.workName = Utils.findRequiredViewAsType(source, R.id.workName, "field 'workName'", TextView.class);
        target.salaryType = Utils.findRequiredViewAsType(source, R.id.salaryType, "field 'salaryType'", TextView.class);
        target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", RecyclerView.class);
        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.companyLogo, "field 'companyLogo'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
        target.comSize = Utils.findRequiredViewAsType(source, R.id.comSize, "field 'comSize'", TextView.class);
        target.faceTime = Utils.findRequiredViewAsType(source, R.id.faceTime, "field 'faceTime'", TextView.class);
        target.faceAddr = Utils.findRequiredViewAsType(source, R.id.faceAddr, "field 'faceAddr'", TextView.class);
        // copyLayout and callLayout both forward the clicked view to the same onClick(v), so the
        // activity must tell them apart by the view's id.
        view = Utils.findRequiredView(source, R.id.copyLayout, "field 'copyLayout' and method 'onClick'");
        target.copyLayout = Utils.castView(view, R.id.copyLayout, "field 'copyLayout'", LinearLayout.class);
        copyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutPost, "field 'layoutPost' and method 'onChoicePostClick'");
        target.layoutPost = Utils.castView(view, R.id.layoutPost, "field 'layoutPost'", RelativeLayout.class);
        layoutPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChoicePostClick();
            }
        });
        target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.callLayout, "field 'callLayout' and method 'onClick'");
        target.callLayout = Utils.castView(view, R.id.callLayout, "field 'callLayout'", LinearLayout.class);
        callLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.timeTag = Utils.findRequiredViewAsType(source, R.id.timeTag, "field 'timeTag'", TextView.class);
        target.addressTag = Utils.findRequiredViewAsType(source, R.id.addressTag, "field 'addressTag'", TextView.class);
        target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
        // The field name differs from the id here: mNeedLayout is bound from R.id.needLayout.
        target.mNeedLayout = Utils.findRequiredViewAsType(source, R.id.needLayout, "field 'mNeedLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnToEditInfo, "field 'btnToEditInfo' and method 'onBtnClick'");
        target.btnToEditInfo = Utils.castView(view, R.id.btnToEditInfo, "field 'btnToEditInfo'", Button.class);
        btnToEditInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnClick();
            }
        });
        // These ids also differ from their field names: iv_company_logo feeds ivCompanyLogo, and
        // tv_meet_company_name feeds tvCompanyName.
        target.ivCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_meet_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvNeedPost = Utils.findRequiredViewAsType(source, R.id.tv_need_post, "field 'tvNeedPost'", TextView.class);
        target.tvMeetTime = Utils.findRequiredViewAsType(source, R.id.tv_meet_time, "field 'tvMeetTime'", TextView.class);
        target.tvBidding = Utils.findRequiredViewAsType(source, R.id.tvBidding, "field 'tvBidding'", TextView.class);
        target.tvChoicePost = Utils.findRequiredViewAsType(source, R.id.tvChoicePost, "field 'tvChoicePost'", TextView.class);
        target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.ivArrowRight, "field 'ivArrowRight'", ImageView.class);
        target.ivArrowRight2 = Utils.findRequiredViewAsType(source, R.id.ivArrowRight2, "field 'ivArrowRight2'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // this.target is read and cleared before anything else, so a second unbind sees null and
        // throws instead of touching released views.
        SignUpActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the activity's references to its view tree.
        target.layout1 = null;
        target.layoutStore = null;
        target.workName = null;
        target.salaryType = null;
        target.tagLayout = null;
        target.companyLogo = null;
        target.companyName = null;
        target.comSize = null;
        target.faceTime = null;
        target.faceAddr = null;
        target.copyLayout = null;
        target.layoutPost = null;
        target.mobile = null;
        target.callLayout = null;
        target.timeTag = null;
        target.addressTag = null;
        target.infoLayout = null;
        target.mNeedLayout = null;
        target.btnToEditInfo = null;
        target.ivCompanyLogo = null;
        target.tvCompanyName = null;
        target.tvNeedPost = null;
        target.tvMeetTime = null;
        target.tvBidding = null;
        target.tvChoicePost = null;
        target.ivArrowRight = null;
        target.ivArrowRight2 = null;

        // Each anonymous listener captures target, so removing it breaks the
        // view-to-listener-to-activity link before the stored view reference is dropped.
        layoutStoreView.setOnClickListener(null);
        layoutStoreView = null;
        copyLayoutView.setOnClickListener(null);
        copyLayoutView = null;
        layoutPostView.setOnClickListener(null);
        layoutPostView = null;
        callLayoutView.setOnClickListener(null);
        callLayoutView = null;
        btnToEditInfoView.setOnClickListener(null);
        btnToEditInfoView = null;
    }
}
