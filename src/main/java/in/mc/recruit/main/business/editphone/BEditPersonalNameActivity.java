/*
 * Lets the user edit their nickname. initView binds the views, installs a save button and a
 * character counter, and then attaches a presenter. It fills the field from AppCache.userInfo.
 * Saving sends the text to the presenter under the key "nickname". On success, onModifySuccess
 * writes the new name back to AppCache, posts a "modifyUserInfoSuccess" EventBus message and
 * closes the screen. onDestroy cancels pending requests and detaches the presenter.
 */
package in.mc.recruit.main.business.editphone;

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
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.KeyValuePresenter;
import unnamed.StringUtils;
import unnamed.AppCache;
import unnamed.ToastUtils;

/**
 * 更换昵称
 */
public class BEditPersonalNameActivity extends BaseActivity implements CityContract.CityView {

    /**
     * Filled by ButterKnife.bind in initView; null before that call.
     */
    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;

    /**
     * Created lazily in initPresenter and kept for the activity's lifetime; every save goes
     * through it.
     */
    private CityContract.CityPresenter presenter;

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "姓名";
    }

    /**
     * Cancels outstanding requests before detaching, after the base class has run its own
     * teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        initData();
        detachPresenter();
    }

    /**
     * Creates the presenter only once but attaches this view on every call.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new KeyValuePresenter();
        }
        presenter.attachView(this);
    }

    /**
     * The no-argument overload only cancels the presenter's requests; the Context overload above
     * does nothing.
     */
    public void initData() {
        presenter.cancelRequests();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    public void showProgress() {

    }

    public void hideProgress() {

    }

    /**
     * The new nickname comes from data, not from the edit field, and is stored as text via
     * String.valueOf before other screens are notified.
     */
    @Override
    public void onModifySuccess(String message,Object data) {
        dismissLoadingDialog();
        AppCache.userInfo.setNickname(String.valueOf(data));
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    /**
     * The order matters: views must be bound before setupViews adds the watcher, and the presenter
     * must exist before a save can be clicked.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bedit_personal_name);
        ButterKnife.bind(this);
        setupViews();
        initPresenter();
        // Because the watcher is already installed, this setText also updates the counter; the
        // next line sets the same count from the cached nickname.
        etName.setText(AppCache.userInfo.getNickname());
        inputNumber.setText(String.valueOf(AppCache.userInfo.getNickname().length()));
    }

    private void setupViews() {
        // The GrowingIO agent records the click first; an empty name only shows a prompt,
        // otherwise a loading dialog stays up until onModifySuccess or onModifyFailed dismisses
        // it.
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (StringUtils.isEmpty(etName.getText().toString())) {
                    ToastUtils.getInstance().show("请输入姓名");
                } else {
                    showLoadingDialog();
                    presenter.submitKeyValue("nickname", etName.getText().toString());
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length, so typing "abc" shows 3, and clearing the field shows
                // 0.
                if (s != null && s.length() > 0) {
                    inputNumber.setText(String.valueOf(s.length()));
                } else {
                    inputNumber.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
