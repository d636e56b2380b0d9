/*
 * Lets the user edit the company short name. The current value arrives as the "name" intent extra
 * and is shown in the EditText with a live character count. The save button sends the text through
 * a CompanyInfoPresenter as field "name". The presenter answers through showSaveError or
 * onFieldUpdated; on success the screen posts "modifyCompanyInfoSuccess", writes the value to
 * AppCache.userInfo's company name and closes. initView binds the views before initPresenter
 * attaches this view, and onDestroy releases the presenter.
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

import unnamed.AppCache;
import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class EditCompanyAbbreviationActivity extends BaseActivity implements CompanyEditContract.View2 {

    @BindView(R.id.etCompanyName)
    public EditText etCompanyName;
    @BindView(R.id.inputNumber)
    public TextView inputNumber;
    private CompanyEditContract.Presenter presenter;
    /**
     * Value received from the intent, used here only to prefill the field and the counter.
     */
    private String originalName;

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up etCompanyName and
        // inputNumber in it.
        setContentView(R.layout.activity_edit_company_abbreviation);
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }

    private void initViews() {
        setFunctionButton(0, "保存", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only exactly empty text is rejected; text made of spaces still goes to the
                // presenter.
                if (etCompanyName.getText().toString().equals("")) {
                    ToastUtils.getInstance().show("请输入公司简称");
                } else {
                    // The dialog shown here is dismissed by whichever of showSaveError or
                    // onFieldUpdated the presenter calls.
                    showLoadingDialog();
                    presenter.updateField("name", etCompanyName.getText().toString());
                }
            }
        });

        originalName = getIntent().getStringExtra("name");

        if (!StringUtils.isEmpty(originalName)) {
            etCompanyName.setText(originalName);
            // The watcher is added after this setText, so it does not see the prefill and the
            // count is set by hand; e.g. a 4-character name shows "4".
            inputNumber.setText(String.valueOf(originalName.length()));
        }

        etCompanyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length on each change; empty or null text shows "0".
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
    public String getActivityTitle() {
        return "公司简称";
    }

    public void initPresenter() {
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

    @Override
    public void showSaveError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onFieldUpdated(String key, Object value) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
        // The cache takes the value reported by the presenter as text, not the EditText's content.
        AppCache.userInfo.setCompanyname(String.valueOf(value));
        ToastUtils.getInstance().show("修改成功");
        finish();
    }

    /**
     * super.onDestroy runs first, then the presenter is destroyed and finally detached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
    }

    @Override
    public void showCompanyInfo(CompanyInfoModel companyInfoModel) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onImageUploaded(String path) {

    }

    @Override
    public void onImageDeleted(String path) {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void onLoadFailed(String msg) {

    }
}
