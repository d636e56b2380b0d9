/*
 * Lets the user edit the company's short introduction and save it through CompanyInfoPresenter.
 * initView binds the views, installs the save button and character counter, and attaches the
 * presenter. It then pre-fills the text from the "resume" intent extra. Saving calls
 * updateField("shortintro", text). On success, onFieldUpdated posts "modifyCompanyInfoSuccess",
 * stores the text in AppCache.userInfo, and closes the screen. On failure, showSaveError hides the
 * loading dialog and shows the error. Unlike the full-name screen, no IM profile is touched here.
 */
package in.mc.recruit.main.business.companyinfo.editcompanyinfo;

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
import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;

import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.AppCache;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class EditCompanyResumeActivity extends BaseActivity implements
    CompanyEditContract.View2 {

    @BindView(R.id.etResume)
    public EditText etResume;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    private CompanyEditContract.Presenter presenter;
    private String originalResume;

    /**
     * Presenter success callback. The value is stored with String.valueOf before the screen
     * finishes, so listeners of the posted event may run before the cache is updated.
     */
    @Override
    public void onFieldUpdated(String key, Object data) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
        AppCache.userInfo.setShortintro(String.valueOf(data));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_company_resume);
        // Views must be bound before initViews() attaches listeners to them.
        ButterKnife.bind(this);
        initViews();
        initPresenter();
        // An absent or empty extra leaves the text blank and the counter at its layout value.
        originalResume = getIntent().getStringExtra("resume");
        if(!StringUtils.isEmpty(originalResume)){
            etResume.setText(originalResume);
            inputNumber.setText(String.valueOf(originalResume.length()));
        }
    }

    public void initPresenter() {
        // Creates the presenter only once and re-attaches this view on every call.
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
     * After super.onDestroy(), the presenter is destroyed and then detached from this view.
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
        return "公司简介";
    }

    private void initViews(){
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Only a fully empty introduction is refused. Text made only of spaces is still
                // saved.
                if (etResume.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入公司简介");
                    return;
                } else {
                    // Shown until the presenter answers through onFieldUpdated or showSaveError.
                    showLoadingDialog();
                    presenter.updateField("shortintro",etResume.getText().toString());
                }
            }
        });

        etResume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A null or empty sequence sets the counter to "0". Otherwise it shows the length;
                // for example, "abc" shows 3.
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
