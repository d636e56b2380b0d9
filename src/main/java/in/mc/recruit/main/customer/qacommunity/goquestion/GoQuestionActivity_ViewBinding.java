/*
 * Looks up GoQuestionActivity's view fields by id and sends clicks on its six clickable views to
 * its single onClick, which branches on the view id. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. Each required lookup
 * throws if the id is missing or the view has a different type. unbind nulls the fields and
 * removes the listeners, and it can run only once.
 */
package in.mc.recruit.main.customer.qacommunity.goquestion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.mc.recruit.R;

public class GoQuestionActivity_ViewBinding implements Unbinder {
    private GoQuestionActivity target;

    /**
     * Kept so that unbind can detach the listeners after the target's fields are cleared.
     */
    private View backView;
    private View sendAnswerView;
    private View openResumeView;
    private View modifyNickNameView;
    private View linkCompanyView;
    private View allCheckView;

    @UiThread
    public GoQuestionActivity_ViewBinding(GoQuestionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoQuestionActivity_ViewBinding(final GoQuestionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sendAnswer, "field 'sendAnswer' and method 'onClick'");
        target.sendAnswer = Utils.castView(view, R.id.sendAnswer, "field 'sendAnswer'", TextView.class);
        sendAnswerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without click handling are found and cast in one call, with the field name used in
        // the error message.
        target.etAnswer = Utils.findRequiredViewAsType(source, R.id.etAnswer, "field 'etAnswer'", EditText.class);
        target.inputNumber = Utils.findRequiredViewAsType(source, R.id.inputNumber, "field 'inputNumber'", TextView.class);
        target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.openResume, "field 'openResume' and method 'onClick'");
        target.openResume = Utils.castView(view, R.id.openResume, "field 'openResume'", ImageView.class);
        openResumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.modifyNickName, "field 'modifyNickName' and method 'onClick'");
        target.modifyNickName = Utils.castView(view, R.id.modifyNickName, "field 'modifyNickName'", ImageView.class);
        modifyNickNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
        target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.nickNameLayout, "field 'nickNameLayout'", RelativeLayout.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linkCompany, "field 'linkCompany' and method 'onClick'");
        target.linkCompany = Utils.castView(view, R.id.linkCompany, "field 'linkCompany'", LinearLayout.class);
        linkCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.total2 = Utils.findRequiredViewAsType(source, R.id.total2, "field 'total2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.allCheck, "field 'allCheck' and method 'onClick'");
        target.allCheck = Utils.castView(view, R.id.allCheck, "field 'allCheck'", ImageView.class);
        allCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.allCheckLayout = Utils.findRequiredViewAsType(source, R.id.allCheckLayout, "field 'allCheckLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoQuestionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.sendAnswer = null;
        target.etAnswer = null;
        target.inputNumber = null;
        target.numberView = null;
        target.openResume = null;
        target.modifyNickName = null;
        target.nickName = null;
        target.nickNameLayout = null;
        target.companyName = null;
        target.linkCompany = null;
        target.mRecyclerView = null;
        target.title = null;
        target.total2 = null;
        target.allCheck = null;
        target.allCheckLayout = null;

        backView.setOnClickListener(null);
        backView = null;
        sendAnswerView.setOnClickListener(null);
        sendAnswerView = null;
        openResumeView.setOnClickListener(null);
        openResumeView = null;
        modifyNickNameView.setOnClickListener(null);
        modifyNickNameView = null;
        linkCompanyView.setOnClickListener(null);
        linkCompanyView = null;
        allCheckView.setOnClickListener(null);
        allCheckView = null;
    }
}
