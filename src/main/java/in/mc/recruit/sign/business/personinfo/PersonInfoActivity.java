/*
 * Collects a user's name, sex and identity on a registration step and submits them through an
 * identity presenter. initView inflates the layout, binds the views, prefills the fields from the
 * cached user info, builds the identity picker and registers for EventBus messages; initData then
 * attaches the presenter. The identity list is fetched the first time the identity row is tapped.
 * The presenter answers through showIdentityList, showSuccess, showFailure or showToast, and each
 * of these closes the loading dialog opened before the request. onDestroy cancels pending
 * requests, detaches the presenter and unregisters from EventBus.
 */
package in.mc.recruit.sign.business.personinfo;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.IdentityContract;
import unnamed.IdentityPresenter;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class PersonInfoActivity extends BaseActivity implements IdentityContract.View2 {

    private IdentityContract.Presenter presenter;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.mName)
    public EditText mName;
    @BindView(R.id.btnChoiceMan)
    public RadioButton btnChoiceMan;
    @BindView(R.id.btnChoiceWoman)
    public RadioButton btnChoiceWoman;
    @BindView(R.id.mIdentity)
    public TextView mIdentity;
    /**
     * Code of the chosen identity; 0 means nothing has been chosen and blocks the next step.
     */
    private int identity = 0;
    private String name = "";
    /**
     * Holds "男" or "女" once a radio button is checked or the cache supplies a value; empty means
     * unset.
     */
    private String sex = "";
    /**
     * One map reused for every submit; each submit overwrites the same three keys.
     */
    private HashMap<String, Object> params = new HashMap();
    /**
     * identityNames and identityList are filled together in the same order, so one picker index
     * selects both the shown name and its code.
     */
    private ArrayList<String> identityNames = new ArrayList<>();
    private ArrayList<IdentityData> identityList = new ArrayList<>();
    private OptionsPickerView identityPicker;

    @OnClick(R.id.btnToNextStep)
    public void onBtnToNextStepClick() {
        // Fields are checked in the order name, sex, identity, and only the first missing one is
        // reported.
        if (!isActivityClickAllowed()) {
            return;
        }
        if (mName.getText().toString().equals("")) {
            ToastUtils.getInstance().show("请填写姓名");
        } else if (sex.equals("")) {
            ToastUtils.getInstance().show("请设置性别");
        } else if (identity == 0) {
            ToastUtils.getInstance().show("请设置身份信息");
        } else {
            // The typed name is copied into the field only after validation passes.
            name = mName.getText().toString();
            params.put("name", name);
            params.put("sex", sex);
            params.put("identity", identity);
            // The dialog stays up until a presenter callback (showSuccess, showFailure or
            // showToast) dismisses it.
            showLoadingDialog();
            presenter.submitIdentityInfo(params);
        }
    }

    private void hideKeyboard(View mEditText) {
        InputMethodManager immHide = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        immHide.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    private void initViews() {

        btnChoiceMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Acts only when the button becomes checked, so the unchecked event fired by the
                // other button in the group changes nothing.
                if (isChecked) {
                    hideKeyboard(mName);
                    sex = "男";
                }

            }
        });

        btnChoiceWoman.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                if (isChecked) {
                    hideKeyboard(mName);
                    sex = "女";
                }

            }
        });

        // Both listeners are set before this block, so setChecked below also runs them; sex is
        // assigned here as well.
        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(AppCache.userInfo.getNickname()))
                mName.setText(AppCache.userInfo.getNickname());
            if (!StringUtils.isEmpty(AppCache.userInfo.getSex())) {
                if (AppCache.userInfo.getSex().equals("男")) {
                    btnChoiceMan.setChecked(true);
                    sex = "男";
                } else if (AppCache.userInfo.getSex().equals("女")) {
                    btnChoiceWoman.setChecked(true);
                    sex = "女";
                }
            }

            // The cached identity code is used only when its display text is present; otherwise
            // identity stays 0 and the user must pick one.
            if (!StringUtils.isEmpty(AppCache.userInfo.getIdentitystr())) {
                identity = AppCache.userInfo.getIdentity();
                mIdentity.setText(AppCache.userInfo.getIdentitystr());
            } else {
                identity = 0;
            }
        }

        // Built once with no data; showIdentityList supplies the names later. options1 indexes
        // both parallel lists, so picking the third row reads identityList.get(2).getCode() and
        // identityNames.get(2).
        identityPicker = new OptionsPickerBuilder(PersonInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3,
                                        View v) {
                identity = identityList.get(options1).getCode();
                mIdentity.setText(identityNames.get(options1));
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("身份")//标题
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this , R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)//点击外部dismiss
                .build();

        back.setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public void initPresenter() {
        // The presenter is created only once, but it is attached on every call.
        if (presenter == null) {
            presenter = new IdentityPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showToast(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    public void cancelPresenter() {
        presenter.cancelRequests();
    }

    @Override
    public void showSuccess() {
        // A successful submit moves on to company info registration.
        dismissLoadingDialog();
        ActivityNavigator.openCompanyInfoRegister(this);
    }

    public void showEmptyView() {

    }

    public void hideEmptyView() {

    }

    public void stopPresenter() {
        presenter.detachView();
    }

    @Override
    public void showFailure(String errorCode) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorCode);
    }

    @Override
    public void initData(Context context) {
        initPresenter();
    }

    @Override
    public void showIdentityList(ArrayList<IdentityData> datas) {
        dismissLoadingDialog();
        // Items are appended to both lists in the same loop order, which keeps the lists
        // index-aligned for the picker.
        identityList.addAll(datas);
        for (int i = 0 ; i<datas.size();i++) {
            identityNames.add(datas.get(i).getName());
        }
        identityPicker.setPicker(identityNames);
        identityPicker.show();
    }

    @Override
    public void onBackPressed() {
        // Clears the shared current-activity reference before the default back handling finishes
        // the screen.
        AppCache.currentActivity = null;
        super.onBackPressed();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        hideActionBar();
        int color = ContextCompat.getColor(this, R.color.luffy_white);
        StatusBarUtils.setStatusBarColor(this, color, 0.0F);
        StatusBarUtils.setLightMode(this, true);
        // The content view must be set before ButterKnife.bind, and binding must finish before
        // initViews reads the bound fields.
        setContentView(R.layout.ac_business_register_user_info_layout);
        ButterKnife.bind(this);

        initViews();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread and closes this screen when a "loginSuccess" message is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        if ("loginSuccess".equals(event.getMessage())) {
            finish();
        }
    }


    @OnClick(R.id.mIdentityLayout)
    public void onIdentityLayoutClick() {
        if (isActivityClickAllowed()) {
            hideKeyboard(mName);
            // Names that are already loaded are reused; otherwise the presenter fetches them and
            // showIdentityList opens the picker.
            if (identityNames.size() > 0) {
                identityPicker.show();
            } else {
                showLoadingDialog();
                presenter.loadIdentityData();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the view is detached, and the EventBus
        // registration from initView is removed.
        super.onDestroy();
        cancelPresenter();
        stopPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getActivityTitle() {
        return "";
    }
}
