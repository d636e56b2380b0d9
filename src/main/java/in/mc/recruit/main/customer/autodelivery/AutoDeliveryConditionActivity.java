/*
 * Collects the conditions for automatic delivery (job name, salary range and cities) and submits
 * them with type 1 to switch the feature on. initSalaryPicker fills the fields from
 * AppCache.userInfo and builds a three-column picker. The picker's data arrives later through
 * showSalaries, after the first tap on the salary row. The job-name and city screens report back
 * through onActivityResult. onClick validates and submits, and onAutoDeliverySuccess copies the
 * saved values into the cache, posts "auto_od" so AutoDeliveryActivity redraws, and closes the
 * screen.
 */
package in.mc.recruit.main.customer.autodelivery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CitySelectLocationListActivity;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.sign.customer.jobintension.SalaryModel;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppCache;
import unnamed.AutoDeliveryContract;
import unnamed.AutoDeliveryPresenterImpl;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.SalaryContract;
import unnamed.SalaryPresenterImpl;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class AutoDeliveryConditionActivity extends BaseActivity implements SalaryContract.SalaryView, AutoDeliveryContract.View {
    @BindView(R.id.postType)
    public TextView postType;
    @BindView(R.id.postTypeLayout)
    public RelativeLayout postTypeLayout;
    @BindView(R.id.salary)
    public TextView salary;
    @BindView(R.id.salaryLayout)
    public RelativeLayout salaryLayout;
    @BindView(R.id.city)
    public TextView city;
    @BindView(R.id.cityLayout)
    public RelativeLayout cityLayout;
    @BindView(R.id.mBtnToLoginIn)
    public Button mBtnToLoginIn;
    private SalaryContract.SalaryPresenter salaryPresenter;
    /**
     * Used here only to save with type 1; the same contract type drives the switch-off on
     * AutoDeliveryActivity.
     */
    private AutoDeliveryContract.Presenter autoDeliveryPresenter;
    /**
     * 薪资范围选择器
     */
    private OptionsPickerView salaryPicker;
    /**
     * 期望城市数据
     */
    private ArrayList<HotCityModel.NameValueItem> cityInfo;
    /**
     * 城市名称容器
     */
    private StringBuffer cityNameBuffer = new StringBuffer();
    /**
     * 城市代码容器
     */
    private StringBuffer cityCodeBuffer = new StringBuffer();

    /**
     * 薪资类型列表
     */
    private ArrayList<String> salaryTypeList = new ArrayList<>();
    /**
     * 第一种薪资类型的选项
     */
    private ArrayList<String> firstSalaryGroup = new ArrayList<>();
    /**
     * 第二种薪资类型的选项
     */
    private ArrayList<String> secondSalaryGroup = new ArrayList<>();
    /**
     * 第三种薪资类型的选项
     */
    private ArrayList<String> thirdSalaryGroup = new ArrayList<>();
    /**
     * 各薪资类型的最低薪资选项
     */
    private ArrayList<ArrayList<String>> salaryOptions = new ArrayList<>();
    /**
     * 各最低薪资对应的最高薪资选项
     */
    private ArrayList<ArrayList<ArrayList<String>>> salaryOptionGroups = new ArrayList<>();
    /**
     * 最低薪资
     */
    private String minSalary;
    /**
     * 最高薪资
     */
    private String maxSalary;
    /**
     * 薪资类型
     */
    private String salaryType;
    /**
     * 薪资范围
     */
    private String salaryRange;
    /**
     * 选择的城市数据集合
     */
    private ArrayList<HotCityModel.NameValueItem> selectedCities = new ArrayList<>();
    /**
     * 城市名称
     */
    private String cityName;
    /**
     * 城市代码与城市名称一一对应
     */
    private String cityCodes;
    /**
     * 岗位名称
     */
    private String postName;

    @Override
    public String getActivityTitle() {
        return "设置条件";
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        // The layout is set before ButterKnife.bind, otherwise the required views would not be
        // found.
        setContentView(R.layout.activity_auto_delivery_condition);
        ButterKnife.bind(this);
        initPresenter();
        // The picker must exist before showSalaries runs, since that method fills and shows
        // salaryPicker.
        initSalaryPicker();
    }

    private void initSalaryPicker() {
        // Without a cached user nothing is prefilled and postName stays null, so submitting asks
        // for a job name first.
        if (AppCache.userInfo != null) {
            // 填充数据
            if (!StringUtils.isEmpty(AppCache.userInfo.getAutomaticdeliverymoney())) {
                salary.setText(AppCache.userInfo.getAutomaticdeliverymoney());
            }
            if (!StringUtils.isEmpty(AppCache.userInfo.getAutomaticsalarytype())) {
                salaryType = AppCache.userInfo.getAutomaticsalarytype();
            }
            // String.valueOf on the cached ints means the bounds are never empty after a restore
            // (for example "0" and "0"), so a cached salary type is enough to submit without
            // reopening the picker.
            minSalary = String.valueOf(AppCache.userInfo.getAutomaticminsalary());
            maxSalary = String.valueOf(AppCache.userInfo.getAutomaticmaxsalary());
            // 期望城市
            if (!StringUtils.isEmpty(AppCache.userInfo.getAutomaticdeliverycityname())) {
                // 每次清空集合
                selectedCities.clear();
                // 数据加载进去
                city.setText(AppCache.userInfo.getAutomaticdeliverycityname());
                // Several cities are cached as names joined by "/" and codes joined by ","; the
                // i-th name pairs with the i-th code. For example names "A/B" and codes "11,12"
                // give the items (A, 11) and (B, 12). The loop counts codes, so both lists need
                // the same length.
                if (AppCache.userInfo.getAutomaticdeliverycityname().contains("/")) {
                    String[] strings = AppCache.userInfo.getAutomaticdeliverycitycode().split(",");
                    String[] strings2 = AppCache.userInfo.getAutomaticdeliverycityname().split("/");
                    for (int i = 0; i < strings.length; i++) {
                        selectedCities.add(new HotCityModel.NameValueItem(strings2[i], Integer.valueOf(strings[i]), null));
                    }
                } else {
                    if (!StringUtils.isEmpty(AppCache.userInfo.getAutomaticdeliverycityname()) && !AppCache.userInfo.getAutomaticdeliverycityname().contains("/")) {
                        selectedCities.add(new HotCityModel.NameValueItem(AppCache.userInfo.getAutomaticdeliverycityname(),
                                Integer.valueOf(AppCache.userInfo.getAutomaticdeliverycitycode()), null));
                    }
                }
            }
            // 数据加载进去
            if (!StringUtils.isEmpty(AppCache.userInfo.getWantjobname())) {
                postType.setText(AppCache.userInfo.getWantjobname());
                // postName mirrors the cached job name, or "" when there is none, which submission
                // rejects.
                postName = AppCache.userInfo.getWantjobname();
            } else {
                postName = "";
            }
        }
        // The callback receives the indices picked in the type, minimum and maximum columns; they
        // index the three parallel lists built in showSalaries.
        salaryPicker = new OptionsPickerBuilder(AutoDeliveryConditionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String selectedType = salaryTypeList.get(options1);
                minSalary = salaryOptions.get(options1).get(options2);
                maxSalary = salaryOptionGroups.get(options1).get(options2).get(options3);
                // If either end is "面议" only that word is shown as the range; otherwise type T
                // with 3000 and 5000 shows "T3000-5000".
                if (minSalary.equals("面议") || maxSalary.equals("面议")) {
                    salaryType = selectedType;
                    salaryRange = "面议";
                } else {
                    salaryType = selectedType;
                    salaryRange = minSalary + "-" + maxSalary;
                }
                salary.setText(salaryType + salaryRange);
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("薪资范围（单位：元）")//标题
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)//点击外部dismiss
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result code 1 with data is taken as the job-name editor's answer, whatever the
        // request code. An empty name still replaces postName but leaves the label unchanged.
        if (resultCode == 1 && intent != null) {
            postName = intent.getStringExtra("postName");
            if (!StringUtils.isEmpty(postName)) {
                postType.setText(postName);
            }
        } else if (requestCode == 50 && resultCode == RESULT_OK) {
            if (intent == null) {
                return;
            }
            Bundle bundle = intent.getExtras();
            //这种场景的就是在开始多选之前 之前选择的是不为空的
            if (selectedCities != null && selectedCities.size() > 0) {
                selectedCities.clear();
            }
            // A result with no extras throws here, before any city data is read.
            Objects.requireNonNull(bundle);
            cityInfo = bundle.getParcelableArrayList("cityInfo");
            if (cityInfo == null) {
                return;
            }
            selectedCities.addAll(cityInfo);
            // The buffer is reset before rebuilding, so repeated selections do not pile up.
            cityNameBuffer.setLength(0);
            for (int i = 0; i < selectedCities.size(); i++) {
                cityNameBuffer.append(selectedCities.get(i).getName() + "/");
            }
            // Names are joined by "/" with the trailing slash cut, so A and B give "A/B", the
            // format initSalaryPicker splits on. A single city uses its name directly. An empty
            // list leaves cityName and the label unchanged.
            if (selectedCities.size() > 1) {
                cityName = cityNameBuffer.toString().substring(0, (cityNameBuffer.toString().length() - 1));
                city.setText(cityName);
            } else if (selectedCities.size() == 1) {
                cityName = selectedCities.get(0).getName();
                city.setText(cityName);
            }
        }
    }

    /**
     * Existing presenters are reused and this view is attached again to each.
     */
    public void initPresenter() {
        if (salaryPresenter == null) {
            salaryPresenter = new SalaryPresenterImpl();
        }
        salaryPresenter.attachView(this);
        if (autoDeliveryPresenter == null) {
            autoDeliveryPresenter = new AutoDeliveryPresenterImpl();
        }
        autoDeliveryPresenter.attachView(this);
    }

    @Override
    public void showError(String msg) {
        // Both error callbacks dismiss the loading dialog shown before their requests, then toast
        // the message.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showSalaryError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showSalaries(ArrayList<SalaryModel> salaries) {
        dismissLoadingDialog();
        // Option names go into firstSalaryGroup, secondSalaryGroup or thirdSalaryGroup according
        // to their type's index 0, 1 or 2.
        for (int i = 0; i < salaries.size(); i++) {
            salaryTypeList.add(salaries.get(i).getSalarytype());
            for (int j = 0; j < salaries.get(i).getNamevalues().size(); j++) {
                if (i == 0) {
                    firstSalaryGroup.add(salaries.get(0).getNamevalues().get(j).getName());
                } else if (i == 1) {
                    secondSalaryGroup.add(salaries.get(1).getNamevalues().get(j).getName());
                } else if (i == 2) {
                    thirdSalaryGroup.add(salaries.get(2).getNamevalues().get(j).getName());
                }
            }
        }
        // All three groups are always added, even empty ones, so salaryOptions index i matches
        // salaryTypeList index i for the first three types.
        salaryOptions.add(firstSalaryGroup);
        salaryOptions.add(secondSalaryGroup);
        salaryOptions.add(thirdSalaryGroup);

        // 重组数组
        // 先用item位置来循环
        for (int i = 0; i < salaryTypeList.size(); i++) {
            // 最终装最高薪资数组
            ArrayList<ArrayList<String>> newList = new ArrayList<>();
            // 先取出来那些数据
            ArrayList<String> tempList = salaryOptions.get(i);
            // 再循环组合
            for (int j = 0; j < tempList.size(); j++) {
                // 装最高薪资list
                ArrayList<String> list = new ArrayList<>();
                // 第一条
                if (j == 0) {
                    // The first minimum offers only itself as maximum. With options
                    // ["面议","1000","2000","3000"] the result is
                    // [["面议"],["2000","3000"],["3000"],["3000"]].
                    list.add(tempList.get(j));
                    newList.add(list);
                } else if (j == tempList.size() - 1) {
                    // 最后一条
                    list.add(tempList.get(j));
                    // The last entry has nothing after it, so it offers itself.
                    newList.add(list);
                } else {
                    // A middle minimum offers every later entry; picking 1000 above allows 2000 or
                    // 3000.
                    for (int k = j + 1; k < tempList.size(); k++) {
                        // 添加数据
                        list.add(tempList.get(k));
                    }
                    newList.add(list);
                }
            }
            salaryOptionGroups.add(newList);
        }
        // 加载数据到picker
        salaryPicker.setPicker(salaryTypeList, salaryOptions, salaryOptionGroups);
        // The picker is shown right away, because this load is only started by a tap on the salary
        // row.
        salaryPicker.show();
    }

    public void cancelPresenter() {
        salaryPresenter.cancelRequests();
        autoDeliveryPresenter.cancelRequests();
    }

    public void detachPresenter() {
        salaryPresenter.detachView();
        autoDeliveryPresenter.detachView();
    }

    @OnClick({R.id.postTypeLayout, R.id.salaryLayout, R.id.cityLayout, R.id.mBtnToLoginIn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.postTypeLayout:
                if (isActivityClickAllowed()) {
                    // Opens the job-name editor with the current name; its answer comes back
                    // through onActivityResult under result code 1.
                    EditWantJobActivity.launch(this, postName);
                }
                break;
            case R.id.salaryLayout:
                if (isActivityClickAllowed()) {
                    // Salary data is fetched once; later taps reuse the built lists and just show
                    // the picker.
                    if (salaryOptionGroups != null && salaryOptionGroups.size() > 0) {
                        salaryPicker.show();
                    } else {
                        showLoadingDialog();
                        salaryPresenter.loadSalaries(1);
                    }
                }
                break;
            case R.id.cityLayout:
                if (isActivityClickAllowed()) {
                    Intent intent2 = new Intent(AutoDeliveryConditionActivity.this, CitySelectLocationListActivity.class);
                    //已选城市
                    intent2.putExtra("cityData", selectedCities);
                    //开始多选
                    intent2.putExtra("state", 1);
                    // Passes the current selection and state 1 so the selector opens in
                    // multi-select with those cities; the answer returns under request code 50.
                    startActivityForResult(intent2, 50);
                }
                break;
            case R.id.mBtnToLoginIn:
                if (isActivityClickAllowed()) {
                    // Checks run in screen order (job name, salary type, cities), and the first
                    // failure toasts and stops.
                    if (StringUtils.isEmpty(postName)) {
                        ToastUtils.getInstance().show("请填写岗位名称");
                        return;
                    }
                    if (StringUtils.isEmpty(salaryType)) {
                        ToastUtils.getInstance().show("请选择薪资范围");
                        return;
                    }
                    if (selectedCities.size() <= 0) {
                        ToastUtils.getInstance().show("请选择期望城市");
                        return;
                    }
                    // Codes are joined by commas, so values 110 and 120 give "110,120" and a
                    // single city gives "110"; this is the format initSalaryPicker splits on when
                    // restoring.
                    cityCodeBuffer.setLength(0);
                    for (int i = 0; i < selectedCities.size(); i++) {
                        cityCodeBuffer.append(selectedCities.get(i).getValue() + ",");
                    }
                    if (selectedCities.size() > 1) {
                        cityCodes = cityCodeBuffer.toString().substring(0, (cityCodeBuffer.toString().length() - 1));
                    } else if (selectedCities.size() == 1) {
                        cityCodes = String.valueOf(selectedCities.get(0).getValue());
                    }
                    // onAutoDeliverySuccess or showError dismisses this dialog.
                    showLoadingDialog();
                    if (!StringUtils.isEmpty(minSalary) && !StringUtils.isEmpty(maxSalary)) {
                        // A negotiable end sends 0 for both bounds; otherwise both strings are
                        // parsed as integers.
                        if (minSalary.equals("面议") || maxSalary.equals("面议")) {
                            autoDeliveryPresenter.saveAutoDelivery(postName,
                                    salaryType,
                                    0,
                                    0,
                                    cityCodes,
                                    1);
                        } else {
                            autoDeliveryPresenter.saveAutoDelivery(postName,
                                    salaryType,
                                    Integer.valueOf(minSalary),
                                    Integer.valueOf(maxSalary),
                                    cityCodes,
                                    1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroy() {
        // Both presenters' requests are cancelled and this view is detached when the screen is
        // destroyed.
        super.onDestroy();
        cancelPresenter();
        detachPresenter();
    }

    @Override
    public void onAutoDeliverySuccess(String wantJobName, String salaryType, int minSalary, int maxSalary, String cityCodes, int autoDeliveryType) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("开启成功");
        // 更新本地数据
        if (AppCache.userInfo != null) {
            if (!StringUtils.isEmpty(cityName)) {
                AppCache.userInfo.setAutomaticdeliverycityname(cityName);
            }
            AppCache.userInfo.setAutomaticdeliverycitycode(cityCodes);
            if (!StringUtils.isEmpty(salaryRange)) {
                AppCache.userInfo.setAutomaticdeliverymoney(salaryType + salaryRange);
            }
            AppCache.userInfo.setAutomaticsalarytype(salaryType);
            AppCache.userInfo.setAutomaticminsalary(minSalary);
            AppCache.userInfo.setAutomaticmaxsalary(maxSalary);
            AppCache.userInfo.setWantjobname(wantJobName);
            AppCache.userInfo.setAutomaticdeliverytype(autoDeliveryType);
        }
        // Posting before finish lets AutoDeliveryActivity redraw from the updated cache as this
        // screen closes.
        EventBus.getDefault().post(new EventMessage("auto_od"));
        finish();
    }
}
