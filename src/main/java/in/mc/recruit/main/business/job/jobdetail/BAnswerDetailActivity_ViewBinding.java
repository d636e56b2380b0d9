/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on four of
 * them to the activity's onClick. The constructor looks up every view under the given root and
 * assigns it to the matching public field. It also keeps each clickable view so that unbind can
 * later remove its listener and null every reference. unbind may run only once.
 */
package in.mc.recruit.main.business.job.jobdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class BAnswerDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets the second call detect that the bindings are already gone.
     */
    private BAnswerDetailActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View addAnswerView;
    private View linkCompanyView;
    private View userAvatarView;
    private View addAnswerTwoView;

    @UiThread
    public BAnswerDetailActivity_ViewBinding(BAnswerDetailActivity target) {
        // With no root given, the window's decor view is used, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BAnswerDetailActivity_ViewBinding(final BAnswerDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing from the layout or the view has the wrong
        // type. The quoted text names the field in that error.
        target.questionTitle = Utils.findRequiredViewAsType(source, R.id.questionTitle, "field 'questionTitle'", TextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linkCompany, "field 'linkCompany' and method 'onClick'");
        target.linkCompany = Utils.castView(view, R.id.linkCompany, "field 'linkCompany'", LinearLayout.class);
        linkCompanyView = view;
        // The debouncing listener drops rapid repeat clicks, then forwards to the activity's
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.userAvatar, "field 'userAvatar' and method 'onClick'");
        target.userAvatar = Utils.castView(view, R.id.userAvatar, "field 'userAvatar'", CircleImageView.class);
        userAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.answerYN = Utils.findRequiredViewAsType(source, R.id.answerYN, "field 'answerYN'", TextView.class);
        view = Utils.findRequiredView(source, R.id.addAnswer, "field 'addAnswer' and method 'onClick'");
        target.addAnswer = Utils.castView(view, R.id.addAnswer, "field 'addAnswer'", LinearLayout.class);
        addAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.addAnswerTwo, "field 'addAnswerTwo' and method 'onClick'");
        target.addAnswerTwo = Utils.castView(view, R.id.addAnswerTwo, "field 'addAnswerTwo'", LinearLayout.class);
        addAnswerTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BAnswerDetailActivity target = this.target;
        // A second unbind fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.questionTitle = null;
        target.companyName = null;
        target.linkCompany = null;
        target.userAvatar = null;
        target.userName = null;
        target.answerYN = null;
        target.addAnswer = null;
        target.mRecyclerView = null;
        target.addAnswerTwo = null;
        target.emptyLayout = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbinding.
        linkCompanyView.setOnClickListener(null);
        linkCompanyView = null;
        userAvatarView.setOnClickListener(null);
        userAvatarView = null;
        addAnswerView.setOnClickListener(null);
        addAnswerView = null;
        addAnswerTwoView.setOnClickListener(null);
        addAnswerTwoView = null;
    }
}
