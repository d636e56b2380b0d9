/*
 * Shows the job seeker's wanted post types, salary, cities and job status from AppCache.userInfo,
 * and submits changes as key/value pairs. Salary and status options are fetched on the first tap,
 * kept in the activity's lists and shown in option pickers. Each picker selection calls
 * submitKeyValue. onModifySuccess then fetches the user info again, and onUserInfoLoaded stores it
 * in AppCache and redraws the labels. The "modifyUserInfoSuccess" EventBus message starts the same
 * fetch. Presenters and the EventBus registration are set up in initView and released in
 * onDestroy.
 */
package in.mc.recruit.main.customer.careerobjective;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CitySelectLocationListActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.sign.customer.jobintension.SalaryModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.CityContract;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.FunsPresenter;
import unnamed.JobStatusContract;
import unnamed.JobStatusPresenter;
import unnamed.KeyValuePresenter;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.PrefsUtil;
import unnamed.SalaryContract;
import unnamed.SalaryPresenterImpl;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserInfoContract2;

/**
 * Description:求职意向
 */
public class CareerObjectiveActivity extends BaseActivity implements SalaryContract.SalaryView, CityContract.CityView, UserInfoContract2.FunsView, JobStatusContract.View {

    @BindView(R.id.mHopeWork)
    public TextView mHopeWork;
    @BindView(R.id.hopeWorkLayout)
    public RelativeLayout hopeWorkLayout;
    @BindView(R.id.mHopeSalary)
    public TextView mHopeSalary;
    @BindView(R.id.mHopeSalaryLayout)
    public RelativeLayout mHopeSalaryLayout;
    @BindView(R.id.mHopeCity)
    public TextView mHopeCity;
    @BindView(R.id.mHopeCityLayout)
    public RelativeLayout mHopeCityLayout;
    @BindView(R.id.workState)
    public TextView workState;
    @BindView(R.id.workStateLayout)
    public RelativeLayout workStateLayout;

    private SalaryContract.SalaryPresenter salaryPresenter;
    /**
     * Every submitKeyValue call goes through this field, which is created as a KeyValuePresenter.
     */
    private CityContract.CityPresenter userInfoPresenter;
    /**
     * Used only for getUserInfo, to fetch the user info again after a change.
     */
    private UserInfoContract2.UserPresenter jobWantedPresenter;
    /**
     * Level one of the salary picker: one salary type name per loaded SalaryModel.
     */
    private ArrayList<String> salaryTypes = new ArrayList<>();
    /**
     * lowSalaries, midSalaries and highSalaries hold the option names of the first, second and
     * third salary types.
     */
    private ArrayList<String> lowSalaries = new ArrayList<>();
    private ArrayList<String> midSalaries = new ArrayList<>();
    private ArrayList<String> highSalaries = new ArrayList<>();
    /**
     * Indexed by salary type: the second-level option names for that type.
     */
    private ArrayList<ArrayList<String>> salaryLevel2 = new ArrayList<>();
    /**
     * Indexed by type, then by second-level option: the allowed upper values. A non-empty list
     * means salary data is cached.
     */
    private ArrayList<ArrayList<ArrayList<String>>> salaryLevel3 = new ArrayList<>();
    private OptionsPickerView salaryPicker;
    /**
     * Both are set from the salary picker selection. The range is "0-0" when either end is the
     * negotiable option.
     */
    private String selectedSalary = "";
    private String selectedSalaryRange = "";
    /**
     * Current wanted cities, passed to the city screen and rebuilt from user info or from a city
     * result.
     */
    private ArrayList<HotCityModel.NameValueItem> selectedCityItems = new ArrayList<>();
    private ArrayList<HotCityModel.NameValueItem> pickedCities;
    //求职状态
    private JobStatusContract.Presenter workStatePresenter;
    /**
     * Filled once by showJobStatusList. A non-empty list makes later taps reuse it.
     */
    private List<String> workStates = new ArrayList<>();
    /**
     * Rebuilt from the cached user info on every post-type tap.
     */
    private ArrayList<PostTypeBean> postTypes = new ArrayList<>();
    private OptionsPickerView workStatePicker;

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "求职意向";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_career_objective);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so onEvent stops receiving after the
        // screen is gone.
        EventBus.getDefault().register(this);
        attachPresenters();
        // The pickers must exist before showSalaries or showJobStatusList can fill and show them.
        initPickers();
        refreshUserInfo();
    }

    /**
     * Description:初始化薪资和求职状态选择器
     */
    private void initPickers() {
        // options1, options2 and options3 index salaryTypes, salaryLevel2[options1] and
        // salaryLevel3[options1][options2] respectively.
        salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String type = salaryTypes.get(options1);
                String optionLow = salaryLevel2.get(options1).get(options2);
                String optionHigh = salaryLevel3.get(options1).get(options2).get(options3);
                // This dialog stays up past onModifySuccess. It is dismissed by the following
                // user-info callback or by onModifyFailed.
                showLoadingDialog();
                // For type T, a negotiable end submits "T-0-0". Picking "3000" then "5000" submits
                // "T-3000-5000".
                if (optionLow.equals("面议") || optionHigh.equals("面议")) {
                    userInfoPresenter.submitKeyValue("wantsalary", type + "-" + "0-0");
                    selectedSalary = type;
                    selectedSalaryRange = "0-0";
                } else {
                    selectedSalary = type;
                    selectedSalaryRange = optionLow + "-" + optionHigh;
                    userInfoPresenter.submitKeyValue("wantsalary", type + "-" + optionLow + "-" + optionHigh);
                }
            }
        }).setSubmitText("确定").setCancelText("取消").setTitleText("薪资范围（单位：元）")
                .setSubCalSize(15).setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20)
                .setOutSideCancelable(true).build();
        // Single-level picker, so only options1 is used, as an index into workStates.
        workStatePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoadingDialog();
                // The status label text itself is sent as the value. onModifySuccess puts the same
                // value into workState.
                userInfoPresenter.submitKeyValue("jobwantedstatus", workStates.get(options1));
            }
        }).setSubmitText("保存")
                .setCancelText("取消")
                .setTitleText("求职状态")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 50 with RESULT_OK replaces the city selection with the "cityInfo"
        // list.
        if (requestCode == 50 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();// 求职地点
            // The list is cleared before the null check, so a result without "cityInfo" leaves the
            // selection empty.
            if (selectedCityItems != null && selectedCityItems.size() > 0) {
                selectedCityItems.clear();
            }
            pickedCities = bundle.getParcelableArrayList("cityInfo");
            if (pickedCities == null) return;
            selectedCityItems.addAll(pickedCities);
        }
    }

    @OnClick({R.id.hopeWorkLayout, R.id.mHopeSalaryLayout, R.id.mHopeCityLayout, R.id.workStateLayout})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            //选择地址
            case R.id.mHopeCityLayout:
                // Every branch is gated by isActivityClickAllowed from BaseActivity.
                if (isActivityClickAllowed()) {
                    intent.setClass(CareerObjectiveActivity.this, CitySelectLocationListActivity.class);
                    // Sends the current selection as "cityData" with state 2.
                    intent.putExtra("cityData", selectedCityItems);
                    intent.putExtra("state", 2);
                    startActivity(intent);
                }
                break;
            case R.id.hopeWorkLayout:
                if (isActivityClickAllowed()) {
                    // Nothing opens until user info is cached.
                    if (AppCache.userInfo == null) return;
                    postTypes.clear();
                    // wantfuns holds comma-separated numeric ids that pair by index with the names
                    // in getWantfunsarr. For example, "3,7" gives (names[0], 3) and (names[1], 7).
                    // A non-numeric id throws NumberFormatException.
                    if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                        String funs[] = AppCache.userInfo.getWantfuns().split(",");
                        for (int i = 0; i < funs.length; i++) {
                            postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i), Integer.valueOf(funs[i]), false, 0));
                        }
                    } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                        // A single id without a comma pairs with the first name.
                        postTypes.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0), Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                    }
                    ActivityNavigator.openPostType(this, postTypes, 2);
                }
                break;
            case R.id.mHopeSalaryLayout:
                if (isActivityClickAllowed()) {
                    // Once salary levels are cached, the picker is shown directly. Otherwise
                    // loadSalaries(1) runs and showSalaries opens the picker when data arrives.
                    if (salaryLevel3 != null && salaryLevel3.size() > 0) {
                        salaryPicker.show();
                        return;
                    }
                    showLoadingDialog();
                    salaryPresenter.loadSalaries(1);
                }

                break;
            case R.id.workStateLayout:
                if (isActivityClickAllowed()) {
                    // Same caching rule for job states: load once with loadJobStatus, then reuse
                    // workStates.
                    if (workStates != null && workStates.size() > 0) {
                        workStatePicker.show();
                        return;
                    }
                    showLoadingDialog();
                    workStatePresenter.loadJobStatus();
                }
                break;
        }
    }

    /**
     * Description:刷新状态
     */
    private void refreshUserInfo() {
        // Redraws every label from the cached user info and rebuilds selectedCityItems. It does
        // nothing when no user info is cached.
        UserInfoModel userInfoModel = AppCache.userInfo;
        if (userInfoModel != null) {
            // Only whether any post type is chosen is shown, not the names.
            if (userInfoModel.getWantfuns() != null && AppCache.userInfo.getWantfuns().length() > 0) {
                mHopeWork.setText("已选择");
            } else {
                mHopeWork.setText("请选择");
            }
            // An empty salary leaves the label's existing text.
            if (!StringUtils.isEmpty(AppCache.userInfo.getWantsalary2()))
                mHopeSalary.setText(AppCache.userInfo.getWantsalary2());
            if (!StringUtils.isEmpty(AppCache.userInfo.getWantcity2())) {
                mHopeCity.setText(AppCache.userInfo.getWantcity2());
            } else {
                mHopeCity.setText("请选择");
            }
            if (selectedCityItems != null && selectedCityItems.size() > 0) {
                selectedCityItems.clear();
            }
            // getWantcitys must not be null here. Its comma-separated ids pair by index with the
            // names in getWantcity2. For example, ids "1,2" with names "A,B" give (A,1) and (B,2).
            // getWantcity2 must have at least as many parts as there are ids.
            if (!AppCache.userInfo.getWantcitys().equals("") && AppCache.userInfo.getWantcitys().contains(",")) {
                String postIds[] = AppCache.userInfo.getWantcitys().split(",");
                String post[] = AppCache.userInfo.getWantcity2().split(",");
                for (int i = 0; i < postIds.length; i++) {
                    selectedCityItems.add(new HotCityModel.NameValueItem(post[i], Integer.valueOf(postIds[i]), null));
                }
            } else if (!AppCache.userInfo.getWantcitys().equals("") && !AppCache.userInfo.getWantcitys().contains(",")) {
                selectedCityItems.add(new HotCityModel.NameValueItem(AppCache.userInfo.getWantcity2(), Integer.valueOf(AppCache.userInfo.getWantcitys()), null));
            }
            if (!StringUtils.isEmpty(AppCache.userInfo.getJobwantedstatus())) {
                workState.setText(AppCache.userInfo.getJobwantedstatus());
            }
        }
    }

    /**
     * Each presenter is created once and reused on later calls; each call reattaches this view.
     */
    public void attachPresenters() {
        if (salaryPresenter == null) {
            salaryPresenter = new SalaryPresenterImpl();
        }
        salaryPresenter.attachView(this);

        if (userInfoPresenter == null) {
            userInfoPresenter = new KeyValuePresenter();
        }
        userInfoPresenter.attachView(this);

        if (jobWantedPresenter == null) {
            jobWantedPresenter = new FunsPresenter();
        }
        jobWantedPresenter.attachView(this);

        if (workStatePresenter == null) {
            workStatePresenter = new JobStatusPresenter();
        }
        workStatePresenter.attachView(this);

    }

    @Override
    public void showSalaries(ArrayList<SalaryModel> salaryList) {
        dismissLoadingDialog();
        // 获取薪水数据到一级
        for (int i = 0; i < salaryList.size(); i++) {
            salaryTypes.add(salaryList.get(i).getSalarytype());
            for (int j = 0; j < salaryList.get(i).getNamevalues().size(); j++) {
                if (i == 0) {
                    lowSalaries.add(salaryList.get(0).getNamevalues().get(j).getName());
                } else if (i == 1) {
                    midSalaries.add(salaryList.get(1).getNamevalues().get(j).getName());
                } else if (i == 2) {
                    highSalaries.add(salaryList.get(2).getNamevalues().get(j).getName());
                }
            }
        }
        // 获取薪水数据到二级
        salaryLevel2.add(lowSalaries);
        salaryLevel2.add(midSalaries);
        salaryLevel2.add(highSalaries);
        // 获取薪水第三级数据
        for (int i = 0; i < salaryTypes.size(); i++) {
            ArrayList<ArrayList<String>> childrenList = new ArrayList<>();//三级列表
            ArrayList<String> three = salaryLevel2.get(i);
            for (int j = 0; j < three.size(); j++) {
                ArrayList<String> threeArr = new ArrayList<>();
                if (j == 0) {
                    threeArr.add(three.get(j));
                    childrenList.add(threeArr);
                } else if (j == (three.size() - 1)) {
                    threeArr.add(three.get(j));
                    childrenList.add(threeArr);
                } else {
                    for (int k = j + 1; k < three.size(); k++) {
                        threeArr.add(three.get(k));
                    }
                    childrenList.add(threeArr);
                }
            }
            salaryLevel3.add(childrenList);
        }
        // The three levels are set together, and the picker opens at once for the tap that
        // triggered the load.
        salaryPicker.setPicker(salaryTypes, salaryLevel2, salaryLevel3);
        salaryPicker.show();
    }

    public void detachPresenters() {
        salaryPresenter.detachView();
        userInfoPresenter.detachView();
        jobWantedPresenter.detachView();
        workStatePresenter.detachView();
    }

    public void onLoadStart() {

    }

    /**
     * Presenters are detached and requests cancelled after the super call, before EventBus
     * unregistering.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        stopLoading();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The loaded list is appended to workStates, so later taps show it without another request.
     */
    @Override
    public void showJobStatusList(List<String> list) {
        dismissLoadingDialog();
        workStates.addAll(list);
        workStatePicker.setPicker(workStates);
        workStatePicker.show();
    }

    public void onLoadEnd() {

    }

    @Override
    public void showSalaryError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Cancels outstanding salary and key/value requests. The other two presenters are detached
     * again here.
     */
    public void stopLoading() {
        salaryPresenter.cancelRequests();
        userInfoPresenter.cancelRequests();
        jobWantedPresenter.detachView();
        workStatePresenter.detachView();
    }

    /**
     * Description:成功回调
     */
    @Override
    public void onUserInfoLoaded(UserInfoModel userInfoModel) {
        dismissLoadingDialog();
        // Stored in AppCache so refreshUserInfo and the post-type tap read the new values.
        AppCache.userInfo = userInfoModel;
        refreshUserInfo();
    }

    /**
     * Description:失败回调
     */
    @Override
    public void onUserInfoFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Description:监听用户信息修改成功消息，刷新用户数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only this exact message text triggers a fetch, using the "token" value from preferences.
        if ("modifyUserInfoSuccess".equals(eventMessage.getMessage())) {
            showLoadingDialog();
            jobWantedPresenter.getUserInfo(PrefsUtil.getString(this, "token"));
        }
    }

    @Override
    public void showFailMessage(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onModifySuccess(String field, Object value) {
        // The status label changes at once from the submitted value. The salary label waits for
        // the fetched user info, through refreshUserInfo and getWantsalary2.
        jobWantedPresenter.getUserInfo(PrefsUtil.getString(this, "token"));//修改成功后刷新用户数据

        if (field.equals("jobwantedstatus")) {
            workState.setText(String.valueOf(value));
        }
        ToastUtils.getInstance().show("修改成功");
    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }
}
