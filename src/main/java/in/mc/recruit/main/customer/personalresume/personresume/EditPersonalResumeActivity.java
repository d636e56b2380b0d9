/*
 * Lets the user edit a free-text personal introduction, pre-filled from the "resume" intent extra,
 * with a live character counter beside it. Saving sends the text under the key "evaluation"
 * through a KeyValuePresenter. The presenter reports back through onModifySuccess, which posts
 * "modifyUserInfoSuccess" on EventBus and closes the screen, or through onModifyFailed, which
 * shows the message. The presenter is attached in initView, and onDestroy cancels its requests
 * before detaching it.
 */
package in.mc.recruit.main.customer.personalresume.personresume;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import unnamed.CityContract;
import unnamed.EventMessage;
import unnamed.KeyValuePresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.ToastUtils;

public class EditPersonalResumeActivity extends BaseActivity implements CityContract.CityView {

    @BindView(R.id.etResume)
    public EditText etResume;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    private String resumeText;

    /**
     * Created lazily in attachPresenter. detachPresenter and destroyPresenter dereference it, so
     * they must only run after attachPresenter.
     */
    private CityContract.CityPresenter presenter;
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new KeyValuePresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Cancels outstanding requests. onDestroy calls this before destroyPresenter so nothing is
     * left pending once the view is detached.
     */
    public void detachPresenter() {
        presenter.cancelRequests();
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_resume2);
        ButterKnife.bind(this);
        attachPresenter();
        resumeText=getIntent().getStringExtra("resume");
        // A missing or empty extra leaves the field blank and the counter at whatever the layout
        // sets.
        if (resumeText!=null && !resumeText.equals("")){
            etResume.setText(resumeText);
            inputNumber.setText(String.valueOf(resumeText.length()));
        }
        initListeners();
    }

    private void initListeners() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only an exactly empty string is rejected; text made only of spaces is still
                // submitted.
                if (etResume.getText().toString().equals("")){
                    ToastUtils.getInstance().show("请输入个人介绍");
                }else{
                    // The loading dialog shown here is dismissed by both onModifySuccess and
                    // onModifyFailed.
                    showLoadingDialog();
                    presenter.submitKeyValue("evaluation",etResume.getText().toString());
                }
            }
        });

        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the full current length. For example, typing "abc" shows 3,
                // and clearing the field shows "0".
                if (s!=null&&s.length()>0){
                    inputNumber.setText(String.valueOf(s.length()));
                }else{
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        destroyPresenter();
    }

    public void onEmpty() {

    }

    public void onRetry() {

    }

    @Override
    public void onModifySuccess(String next, Object data) {
        dismissLoadingDialog();
        // Posted before finish so that any subscriber comparing against this exact string learns
        // the user info changed.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public String getActivityTitle() {
        return "个人介绍";
    }
}
