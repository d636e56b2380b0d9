/*
 * Lets the user edit their name: the current value arrives as the "userName" intent extra and is
 * pre-filled into the field, and a counter beside the field shows how many characters are typed.
 * The save button sends the text to a key-value presenter under the key "nickname". The presenter
 * answers through onModifySuccess, which broadcasts an EventBus message and closes the screen, or
 * through onModifyFailed, which shows the returned message. initView attaches the presenter before
 * any save click can reach it.
 */
package in.mc.recruit.main.customer.modifypersonalinfo;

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
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 修改姓名
 */
public class ModifNameActivity extends BaseActivity implements CityContract.CityView {

    @BindView(R.id.etName)
    public EditText etName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;

    private String userName;
    /**
     * Created in initPresenter only if still null, and attachView registers this activity for the
     * modify callbacks.
     */
    private CityContract.CityPresenter presenter;

    @Override
    public String getActivityTitle() {
        return "姓名";
    }

    @Override
    public void initData(Context mContext) {

    }

    private void initViews() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only an exactly empty string is rejected, so whitespace-only input such as "  "
                // is submitted.
                if (etName.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入姓名");
                } else {
                    showLoadingDialog();
                    // The loading dialog shown here is dismissed by both onModifySuccess and
                    // onModifyFailed, so each reply from the presenter closes it.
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

                // The counter mirrors the text length, so typing "Tom" shows "3" and clearing the
                // field shows "0".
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

    public void initPresenter() {
        if (presenter == null) {
            presenter = new KeyValuePresenter();
        }
        presenter.attachView(this);
    }

    public void detachView() {
        presenter.cancelRequests();
    }

    public void cancelRequests() {
        presenter.detachView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modif_name);
        initPresenter();
        // Binding must come before initViews, which adds the listener to etName and would
        // otherwise dereference a null field.
        ButterKnife.bind(this);
        userName = getIntent().getStringExtra("userName");
        initViews();
        // Setting the text fires the watcher added in initViews, so the counter already shows the
        // pre-filled name's length.
        if (!StringUtils.isEmpty(userName)) {
            etName.setText(userName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();
    }

    @Override
    public void onModifySuccess(String mUrlKey, Object result) {
        dismissLoadingDialog();
        // Subscribers listening for "modifyUserInfoSuccess" can reload the user's details once
        // this screen closes.
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void onModifyFailed(String tag) {
        dismissLoadingDialog();
        // The tag string from the presenter is shown directly as the toast text.
        ToastUtils.getInstance().show(tag);
    }
}
