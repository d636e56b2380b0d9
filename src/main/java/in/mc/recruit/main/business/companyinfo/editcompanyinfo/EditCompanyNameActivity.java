/*
 * Lets the user edit the company's full name and save it through CompanyInfoPresenter. initView
 * sets the layout, binds the views, installs the save button and a live character counter, and
 * attaches the presenter. It then pre-fills the field from the "name" intent extra. Saving calls
 * updateField("fullname", text). On success, onFieldUpdated posts a "modifyCompanyInfoSuccess"
 * event, updates AppCache.userInfo, pushes the name as the IM nickname, and closes the screen. On
 * failure, showSaveError hides the loading dialog and shows the message.
 */
package in.mc.recruit.main.business.companyinfo.editcompanyinfo;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;

import java.util.HashMap;

import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.AppCache;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class EditCompanyNameActivity extends BaseActivity implements CompanyEditContract.View2 {

    @BindView(R.id.etCompanyName)
    public EditText etCompanyName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    private CompanyEditContract.Presenter presenter;
    private String originalName;
    /**
     * Profile fields sent to the IM SDK. Only the nickname key is ever put, and each successful
     * save overwrites it.
     */
    public HashMap<String, Object> profileParams = new HashMap<>();

    /**
     * Called by the presenter after a save succeeds. data is the saved value turned into text with
     * String.valueOf, so a null value would become "null".
     */
    @Override
    public void onFieldUpdated(String key, Object data) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
        AppCache.userInfo.setFullname(String.valueOf(data));
        ToastUtils.getInstance().show("修改成功");
        profileParams.put("Tag_Profile_IM_Nick", String.valueOf(data));
        // With no IM user logged in, the nickname push is skipped, but the name is still cached
        // and the screen still closes.
        if (TIMManager.getInstance().getLoginUser() != null) {
            // The call is asynchronous and its errors are only logged. finish() below runs without
            // waiting for the result.
            TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                    Log.e("=======", "modifySelfProfile err code = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {

                }
            });
        }
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_company_name);
        // Binding must come before initViews(), which adds the save button handler and the text
        // watcher to the bound views.
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        // The extra may be absent or empty. In that case the field stays blank and the counter
        // keeps its layout text.
        originalName = getIntent().getStringExtra("name");
        if(!StringUtils.isEmpty(originalName)){
            etCompanyName.setText(originalName);
            inputNumber.setText(String.valueOf(originalName.length()));
        }
    }

    public void initPresenter() {
        // Reuses an existing presenter, so a repeated call only re-attaches this view.
        if (presenter == null) {
            presenter = new CompanyInfoPresenter();
        }
        presenter.attachView(this);
    }

    public void destroyPresenter() {
        presenter.onDestroy();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Presenter cleanup runs after super.onDestroy(), in this order: onDestroy() first, then
     * detachView().
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onTagsLoaded() {

    }

    @Override
    public void showCompanyInfo(CompanyInfoModel mData) {

    }

    @Override
    public void onRequestError(String message) {

    }

    @Override
    public void onDataError(String message) {

    }

    @Override
    public void showSaveError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "公司全称";
    }

    private void initViews() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only an exactly empty field is rejected. Whitespace such as "  " passes and is
                // sent to the presenter.
                if (etCompanyName.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入公司全称");
                    return;
                } else {
                    // The dialog stays up until onFieldUpdated or showSaveError dismisses it.
                    showLoadingDialog();
                    presenter.updateField("fullname",etCompanyName.getText().toString());
                }
            }
        });

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows s.length(), a count of UTF-16 units. For example, a
                // six-character Chinese name shows 6.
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

    @Override
    public void onWarning(String msg) {

    }

}
