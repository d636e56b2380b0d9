/*
 * Collects the second step of a resume: highest degree, work experience, wanted jobs, salary and
 * cities, then submits them as one parameter map. Each choice is written to AppCache.jobIntention
 * as soon as it is made, and initView restores earlier choices from there through fillSavedInfo.
 * Cities and jobs come back from other screens through onActivityResult. Degree and salary lists
 * are loaded from presenters on the first tap and then kept in fields. After registration
 * succeeds, onRegisterSuccess clears the cache and either calls typePresenter.changeType(2) or
 * opens the invite-code screen.
 */
package in.mc.recruit.sign.customer.jobintension;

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
import com.growingio.android.sdk.collection.GrowingIO;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CitySelectLocationListActivity;
import in.mc.recruit.main.customer.posttype.PostTypeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.sign.UserDidModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.InfoContract;
import unnamed.InfoPresenterImpl;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.ProfilePresenter;
import unnamed.SalaryContract;
import unnamed.SalaryPresenterImpl;
import unnamed.SearchContract;
import unnamed.SignChoicePresenter;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewContracts;
import unnamed.YearDataProvider;

public class JobIntentionActivity extends BaseActivity implements SalaryContract.SalaryView,InfoContract.InfoView,SearchContract.SearchPresenter,ViewContracts.CountMessageView,AuthContract.UserInfoView {

    /**
     * Chosen job types, filled from the job screen's result or from the cache. They are sent back
     * to that screen when it is reopened and checked and joined by commitInfo.
     */
    private ArrayList<PostTypeBean> jobTypeList;
    /**
     * Chosen cities, filled from the city screen's result or from the cache. Each item's value
     * becomes part of wantcitys on submit.
     */
    private ArrayList<HotCityModel.NameValueItem> cityList;

    private SalaryContract.SalaryPresenter salaryPresenter;
    private InfoContract.InfoPresenter infoPresenter;
    /**
     * Loads the degree list with loadCodeList(0); the list arrives in showCodeList.
     */
    private SearchContract.SearchView degreePresenter;
    private ViewContracts.IntResultView typePresenter;
    private AuthPresenter userDidPresenter;

    /**
     * An empty salaryType means no salary was chosen, which commitInfo rejects. salaryRange holds
     * "min-max", or "0-0" for a negotiable (面议) salary.
     */
    private String salaryType = "";//   薪资类型
    private String salaryRange = "";//  薪资范围

    private HashMap<String,Object> submitParams = new HashMap<>();//提交参数

    /**
     * salaryTypes is the first picker column. salaryLevelOne to salaryLevelThree hold the item
     * names of the first three types. salaryOptions holds those three lists as the second column,
     * indexed like salaryTypes.
     */
    private ArrayList<String> salaryTypes = new ArrayList<>();//类型
    private ArrayList<String> salaryLevelOne = new ArrayList<>();//等级1
    private ArrayList<String> salaryLevelTwo = new ArrayList<>();
    private ArrayList<String> salaryLevelThree = new ArrayList<>();
    private ArrayList<ArrayList<String>> salaryOptions = new ArrayList<>();
    /**
     * Third column: for each type and each second-column entry, the entries that may follow it.
     * showSalaries builds it.
     */
    private ArrayList<ArrayList<ArrayList<String>>> salaryOptionTree = new ArrayList<>();//三级联动
    /**
     * Null until showCodeList stores the loaded list; later taps reuse it.
     */
    private ArrayList<String> degreeOptions;//学历列表
    private OptionsPickerView salaryPicker;//薪资
    private OptionsPickerView degreePicker;//学历
    private OptionsPickerView workExperPicker;//经验

    //拼接字符串
    private StringBuffer cityNames = new StringBuffer();
    /**
     * Scratch buffers for comma-joined names and values. Every use resets the buffer with
     * setLength(0) before appending.
     */
    private StringBuffer cityValues = new StringBuffer();
    private StringBuffer jobValues = new StringBuffer();

    @BindView(R.id.mEducation)
    public TextView mEducation;
    @BindView(R.id.mStartWorkTime)
    public TextView mStartWorkTime;
    @BindView(R.id.mHopeAddress)
    public TextView hopeAddress;
    @BindView(R.id.mHopeJob)
    public TextView hopeJob;
    @BindView(R.id.mHopeSalary)
    public TextView hopeSalery;
    @BindView(R.id.mEducationLayout)
    public RelativeLayout mEducationLayout;
    @BindView(R.id.mStartWorkTimeLayout)
    public RelativeLayout mStartWorkTimeLayout;

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "简历创建(2/2)";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.luffy_white), 0.0F);
        StatusBarUtils.setLightMode(this,true);
        setContentView(R.layout.ac_jobintention_layout);
        setActionBarBackgroundColor(R.color.luffy_white);
        hideDivider();

        // Must run after setContentView and before fillSavedInfo, which writes into the bound
        // views.
        ButterKnife.bind(this);

        //绑定数据监听
        bindPresenters();

        //填充已编辑的内容
        fillSavedInfo();

        // fillSavedInfo tolerates a null cache. However, the picker listeners and onActivityResult
        // write to AppCache.jobIntention, so it must exist before any selection is made.
        if(AppCache.jobIntention == null){
            AppCache.jobIntention = new JobIntentionModel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 50 is the city screen started by onHopeAddressClick. Any other code, such as 1
        // from onHopeJobClick, is treated as a job-type result.
        if (requestCode == 50){
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                //所有已选
                Bundle bundle=data.getExtras();

                // Drops the old selection and resets the label first, so if the result carries no
                // "cityInfo" list the screen shows nothing chosen.
                if(cityList != null && cityList.size() >0){
                    cityList.clear();
                    hopeAddress.setText("请选择");
                }

                //获取List中的值
                cityList = bundle.getParcelableArrayList("cityInfo");

                //判空
                if (cityList == null) {
                    return;
                }

                // Joins names with a trailing comma, so cities A and B give "A,B,". With two or
                // more cities the last comma is cut to show "A,B"; a single city is shown by its
                // name.
                cityNames.setLength(0);
                for (int i = 0; i < cityList.size(); i++){
                    cityNames.append(cityList.get(i).getName() + ",");
                }
                AppCache.jobIntention.setWantCity(cityList);
                //求职城市
                if(cityList.size() >1){
                    hopeAddress.setText(cityNames.toString().substring(0,cityNames.toString().length() -1));
                }else if(cityList.size() ==1){
                    hopeAddress.setText(cityList.get(0).getName());
                }
            }
        }else{
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                //所有已选
                Bundle bundle=data.getExtras();
                //获取List中的值
                jobTypeList = bundle.getParcelableArrayList("mChoicePostList");
                //判空
                if (jobTypeList == null) {
                    return;
                }
                AppCache.jobIntention.setWantWork(jobTypeList);
                // Jobs are shown only as a count: three chosen items give "已选择3项".
                hopeJob.setText("已选择"+jobTypeList.size()+"项");
            }
        }
    }

    /**
     * detachPresenters runs first, cancelling the salary and degree requests and detaching the
     * other presenters. destroyPresenters then detaches all five.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁
        detachPresenters();
        //解绑
        destroyPresenters();
    }

    @OnClick({R.id.mEducationLayout, R.id.mStartWorkTimeLayout})
    public void onClick(View v) {
        switch (v.getId()) {
            //最高学历
            case R.id.mEducationLayout:
                if (isActivityClickAllowed()) {
                    // Degrees load once. showCodeList caches them, so later taps open the picker
                    // without a request.
                    if(degreeOptions != null && degreeOptions.size()>0){
                        //缓存有数据
                        showDegreePicker(degreeOptions);
                    }else{
                        //开始加载数据
                        showLoadingDialog();
                        degreePresenter.loadCodeList(0);
                    }
                }
                break;
            //工作经验
            case R.id.mStartWorkTimeLayout:
                if (isActivityClickAllowed()) {
                    // Work-year options come from YearDataProvider on every tap, so neither a
                    // request nor a cache is needed.
                    showWorkExperPicker(YearDataProvider.getWorkYears());
                }
                break;
        }
    }

    /**
     * These static accessors let the salary picker's listener read the picker columns and set
     * salaryType and salaryRange; each setter returns the value it stored. getSalaryLevelOne
     * returns the second column (salaryOptions) and getSalaryLevelTree returns the third.
     */
    public static ArrayList getSalaryTypes(JobIntentionActivity activity){
        return activity.salaryTypes;
    }

    public static ArrayList getSalaryLevelOne(JobIntentionActivity activity){
        return activity.salaryOptions;
    }

    public static ArrayList getSalaryLevelTree(JobIntentionActivity activity){
        return activity.salaryOptionTree;
    }

    public static String setSalaryType(JobIntentionActivity activity, String type){
        activity.salaryType = type;
        return type;
    }

    public static String getWantSalary(JobIntentionActivity activity){
        return activity.salaryRange;
    }

    public static String setWantSalary(JobIntentionActivity activity, String range){
        activity.salaryRange = range;
        return range;
    }

    /**
     * 填充之前记录的简历信息
     * */
    private void fillSavedInfo() {
        // Each part is restored only when the cache holds a value for it, so unchosen labels keep
        // the text they already show.
        if(AppCache.jobIntention != null){
            //学历
            if(!StringUtils.isEmpty(AppCache.jobIntention.getDegree())){
                mEducation.setText(AppCache.jobIntention.getDegree());
            }
            //经验
            if(!StringUtils.isEmpty(AppCache.jobIntention.getWorkExper())){
                mStartWorkTime.setText(AppCache.jobIntention.getWorkExper());
            }
            //求职工作
            if(AppCache.jobIntention.getWantWork() != null && AppCache.jobIntention.getWantWork().size() > 0){
                jobTypeList = AppCache.jobIntention.getWantWork();
                hopeJob.setText("已选择"+jobTypeList.size()+"项");
            }
            //期望薪资
            if(!StringUtils.isEmpty(AppCache.jobIntention.getWantSalaryType()) && !StringUtils.isEmpty(AppCache.jobIntention.getWantSalary())) {
                // "0-0" marks a negotiable salary, shown as the type followed by 面议. Any other
                // range is shown as type, "-" and range.
                if (AppCache.jobIntention.getWantSalary().equals("0-0")) {
                    //面议
                    salaryType = AppCache.jobIntention.getWantSalaryType();
                    salaryRange = "0-0";
                    hopeSalery.setText(AppCache.jobIntention.getWantSalaryType() + "面议");
                } else {
                    salaryType = AppCache.jobIntention.getWantSalaryType();
                    salaryRange = AppCache.jobIntention.getWantSalary();
                    hopeSalery.setText(AppCache.jobIntention.getWantSalaryType() + "-" + AppCache.jobIntention.getWantSalary());
                }
            }
            //期望城市
            if(AppCache.jobIntention.getWantCity() != null && AppCache.jobIntention.getWantCity().size() >0){
                cityList = AppCache.jobIntention.getWantCity();

                cityNames.setLength(0);
                for (int i = 0; i < cityList.size(); i++){
                    cityNames.append(cityList.get(i).getName() + ",");
                }
                //求职城市
                if(cityList.size() >1){
                    hopeAddress.setText(cityNames.toString().substring(0,cityNames.toString().length() -1));
                }else if(cityList.size() ==1){
                    hopeAddress.setText(cityList.get(0).getName());
                }
            }
        }

        // Built on every start, whether or not the cache exists, so onHopeSalaryClick and
        // showSalaries always have a picker. Its columns are filled later in showSalaries.
        salaryPicker = new OptionsPickerBuilder(JobIntentionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String type = (String) JobIntentionActivity.getSalaryTypes(JobIntentionActivity.this).get(options1);
                String stype = (String) ((ArrayList) JobIntentionActivity.getSalaryLevelOne(JobIntentionActivity.this).get(options1)).get(options2);
                String salary = (String) ((ArrayList) ((ArrayList) JobIntentionActivity.getSalaryLevelTree(JobIntentionActivity.this).get(options1)).get(options2)).get(options3);

                AppCache.jobIntention.setWantSalaryType(type);
                // If either chosen entry is 面议, the range is stored as "0-0". Otherwise, for
                // example, "3000" and "5000" give salaryRange "3000-5000" and the label
                // type+"3000-5000".
                if(stype.equals("面议") || salary.equals("面议")){
                    //面议
                    hopeSalery.setText(type + "面议");
                    JobIntentionActivity.setSalaryType(JobIntentionActivity.this,type);
                    JobIntentionActivity.setWantSalary(JobIntentionActivity.this,"0-0");
                    AppCache.jobIntention.setWantSalary(JobIntentionActivity.getWantSalary(JobIntentionActivity.this));
                }else{
                    JobIntentionActivity.setSalaryType(JobIntentionActivity.this,type);
                    //薪资范围
                    JobIntentionActivity.setWantSalary(JobIntentionActivity.this,stype+"-"+salary);
                    AppCache.jobIntention.setWantSalary(JobIntentionActivity.getWantSalary(JobIntentionActivity.this));
                    hopeSalery.setText(type + stype + "-" + salary);
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("薪资范围（单位：元）")
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)
                .build();
    }


    /**
     * 学历弹框
     * */
    private void showDegreePicker(final ArrayList<String> degrees) {
        //条件选择器
        degreePicker = new OptionsPickerBuilder(JobIntentionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A new picker is built on each call, so this listener always indexes the same
                // list the picker shows.
                mEducation.setText(degrees.get(options1));
                AppCache.jobIntention.setDegree(degrees.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("最高学历")
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)
                .build();

        // Preselects the entry equal to 高中 when the list has one. With duplicates the last match
        // wins; with none, the picker keeps its default position.
        for (int i = 0; i < degrees.size(); i++) {
            if (degrees.get(i).equals
                    ("高中")) {
                degreePicker.setSelectOptions(i);
            }
        }

        degreePicker.setPicker(degrees);
        //显示弹框
        degreePicker.show();
    }

    /**
     * 经验弹框
     * */
    private void showWorkExperPicker(final ArrayList<String> workExpers) {
        //条件选择器
        workExperPicker = new OptionsPickerBuilder(JobIntentionActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mStartWorkTime.setText(workExpers.get(options1));
                AppCache.jobIntention.setWorkExper(workExpers.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("工作经验")
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题颜色
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setOutSideCancelable(true)
                .build();

        workExperPicker.setPicker(workExpers);
        //显示弹框
        workExperPicker.show();
    }

    /**
     * 绑定 持有层
     */
    public void bindPresenters() {
        //薪资
        if (salaryPresenter == null) {
            // Each presenter is created only once, then attached to this activity, which
            // implements the view interfaces they report to.
            salaryPresenter = new SalaryPresenterImpl();
        }
        salaryPresenter.attachView(this);
        //信息
        if (infoPresenter == null) {
            infoPresenter = new InfoPresenterImpl();
        }
        infoPresenter.attachView(this);
        //查询
        if(degreePresenter == null){
            degreePresenter = new ProfilePresenter();
        }
        degreePresenter.attachView(this);
        //唯一码请求
        if(typePresenter == null){
            typePresenter = new SignChoicePresenter();
        }
        typePresenter.attachView(this);
        if (userDidPresenter == null) {
            userDidPresenter = new AuthPresenter();
        }
        userDidPresenter.attachView(this);
    }

    /**
     * 解绑 持有层
     */
    public void destroyPresenters() {
        salaryPresenter.detachView();
        infoPresenter.detachView();
        degreePresenter.detachView();
        typePresenter.detachView();
        userDidPresenter.detachView();
    }

    /**
     * 开启 持有层
     */
    public void detachPresenters() {
        salaryPresenter.cancelRequests();
        infoPresenter.detachView();
        degreePresenter.cancelRequests();
        typePresenter.detachView();
        userDidPresenter.detachView();
    }

    /**
     * 选中城市跳转
     * */
    @OnClick(R.id.mHopeAddress)
    public void onHopeAddressClick() {
        if (isActivityClickAllowed()) {
            Intent toAddress = new Intent(JobIntentionActivity.this, CitySelectLocationListActivity.class);
            // Passes the current cityList, which may be null, as "cityData" with state 1. Request
            // code 50 routes the reply to the city branch of onActivityResult.
            toAddress.putExtra("cityData",cityList);
            toAddress.putExtra("state",1);
            startActivityForResult(toAddress,50);
        }
    }

    /**
     * 职位跳转
     * */
    @OnClick(R.id.mHopeJob)
    public void onHopeJobClick() {
        if (isActivityClickAllowed()) {
            Intent toJob = new Intent(JobIntentionActivity.this, PostTypeActivity.class);
            toJob.putExtra("mChoicePostList",jobTypeList);
            toJob.putExtra("state",1);
            // Request code 1 makes onActivityResult take its job-type branch.
            startActivityForResult(toJob,1);
        }
    }

    /**
     * 期望薪资设置
     * */
    @OnClick(R.id.mHopeSalary)
    public void onHopeSalaryClick() {
        if (isActivityClickAllowed()) {
            // A non-empty salaryOptionTree means showSalaries has already filled the picker.
            // Otherwise salaries are requested with loadSalaries(1) and shown by showSalaries when
            // they arrive.
            if(salaryOptionTree != null  && salaryOptionTree.size() >0){
                //有缓存 直接展示
                salaryPicker.show();
            }else{
                //开始加载
                showLoadingDialog();
                salaryPresenter.loadSalaries(1);
            }
        }
    }

    /**
     * 提交基本信息
     * */
    @OnClick(R.id.mRegistNow)
    public void commitInfo() {
        // Checks run in this order and only the first missing item is reported. Education and
        // experience count as missing while their labels still read "请选择".
        if (mEducation.getText().equals("请选择")) {
            ToastUtils.getInstance().show("请选择最高学历");
        } else if (mStartWorkTime.getText().equals("请选择")) {
            ToastUtils.getInstance().show("请选择工作经验");
        } else if (jobTypeList == null || jobTypeList.size() ==0){
            ToastUtils.getInstance().show("请选择期望工作");
        } else if (salaryType.equals("")){
            ToastUtils.getInstance().show("请选择期望薪资");
        } else if (cityList == null || cityList.size() == 0){
            ToastUtils.getInstance().show("请选择期望城市");
        } else{
            submitParams.put("degree",mEducation.getText().toString());
            // expryear is the text before "年", so "3年" gives "3". "10年以上" is sent as "11".
            if(mStartWorkTime.getText().toString().equals("10年以上")){
                submitParams.put("expryear","11");
            }else{
                submitParams.put("expryear",mStartWorkTime.getText().toString().split("年")[0]);
            }
            // wantfuns and wantcitys are comma-joined value ids: values 12 and 15 give "12,15". A
            // single item is sent as its value alone.
            cityValues.setLength(0);
            for (int i = 0; i < cityList.size(); i++){
                cityValues.append(cityList.get(i).getValue() + ",");
            }
            jobValues.setLength(0);
            for (int i = 0; i < jobTypeList.size(); i++){
                jobValues.append(jobTypeList.get(i).getValue() + ",");
            }
            if(jobTypeList.size() >1){
                submitParams.put("wantfuns",jobValues.toString().substring(0,jobValues.toString().length() -1));
            }else if(jobTypeList.size() ==1){
                submitParams.put("wantfuns",String.valueOf(jobTypeList.get(0).getValue()));
            }
            //求职城市
            if(cityList.size() >1){
                submitParams.put("wantcitys",cityValues.toString().substring(0,cityValues.toString().length() -1));
            }else if(cityList.size() ==1){
                submitParams.put("wantcitys",String.valueOf(cityList.get(0).getValue()));
            }
            submitParams.put("salarytype", salaryType);
            submitParams.put("wantsalary", salaryRange);

            // The loading dialog stays open until a later callback dismisses it.
            showLoadingDialog();
            infoPresenter.submitInfo(submitParams);
        }
    }

    /**
     * 学历列表
     * */
    @Override
    public void showCodeList(ArrayList<String> tags) {
        dismissLoadingDialog();
        degreeOptions = tags;
        showDegreePicker(tags);
    }

    /**
     * 数据回调
     * */
    @Override
    public void showSalaries(ArrayList<SalaryModel> salarys){
        dismissLoadingDialog();

        // Appends to the picker fields instead of replacing them, so it relies on
        // onHopeSalaryClick loading only while salaryOptionTree is empty. Only the first three
        // salary types get second-column lists.
        for (int i = 0; i < salarys.size(); i++){
            salaryTypes.add(salarys.get(i).getSalarytype());

            for (int j = 0; j < salarys.get(i).getNamevalues().size(); j ++){
                if(i == 0){
                    salaryLevelOne.add(salarys.get(0).getNamevalues().get(j).getName());
                }else if(i == 1){
                    salaryLevelTwo.add(salarys.get(1).getNamevalues().get(j).getName());
                }else if(i == 2){
                    salaryLevelThree.add(salarys.get(2).getNamevalues().get(j).getName());
                }
            }
        }
        salaryOptions.add(salaryLevelOne);
        salaryOptions.add(salaryLevelTwo);
        salaryOptions.add(salaryLevelThree);

        // For each type, third-column entry j lists what may follow entry j. The first and last
        // entries list only themselves; every other entry lists all entries after it. For example,
        // [面议, 1000, 2000, 3000] gives [面议], [2000, 3000], [3000], [3000].
        for (int i = 0; i < salaryTypes.size(); i++){
            ArrayList<ArrayList<String>> salaryTree = new ArrayList<>();
            ArrayList<String> temp = salaryOptions.get(i);

            for (int j = 0; j < temp.size(); j++){
                ArrayList<String> tempList = new ArrayList<>();
                if(j == 0){
                    tempList.add(temp.get(j));
                    salaryTree.add(tempList);
                }else if(j == temp.size() - 1){
                    tempList.add(temp.get(j));
                    salaryTree.add(tempList);
                }else{
                    for (int k =j +1 ; k < temp.size(); k ++){
                        tempList.add(temp.get(k));
                    }
                    salaryTree.add(tempList);
                }
            }
            salaryOptionTree.add(salaryTree);
        }

        salaryPicker.setPicker(salaryTypes, salaryOptions, salaryOptionTree);
        salaryPicker.show();
    }

    /**
     * Each error callback closes the loading dialog before showing its text as a toast.
     */
    @Override
    public void showCodeListError(String warning) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(warning);
    }

    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showSalaryError(String suggestion) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(suggestion);
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    public void onLoadStart() {
    }

    public void onRetry() {
    }

    public void onCancel() {
    }


    @Override
    public void showUploadError(String title) {

    }

    @Override
    public void showSaveInfoError(String subtitle) {

    }

    @Override
    public void onFileUploaded(String description) {

    }

    @Override
    public void onInfoSaved() {

    }

    @Override
    public void onRegisterSuccess() {
        // Clears the cached intention so the screen starts empty next time, then posts a
        // "loginSuccess" EventBus message.
        AppCache.jobIntention = null;
        EventBus.getDefault().post(new EventMessage("loginSuccess"));

        UserInfoModel model = AppCache.userInfo;
        // With isinvitation 1, the flow continues through typePresenter.changeType(2) and the
        // loading dialog stays up. Otherwise the invite-code screen opens and this one closes. If
        // AppCache.userInfo is null, nothing more happens.
        if(model != null ){
            //保存登录成功信息
            if(model.getIsinvitation() == 1){
                //开始验证
                typePresenter.changeType(2);
            }else{
                dismissLoadingDialog();
                ActivityNavigator.openInviteCode(this,2);
                finish();
            }
        }
    }

    /**
     * 请求项目计数
     * */
    @Override
    public void showCount(int count) {
        // Starts loading the user key for GrowingIO, then closes the dialog and opens the customer
        // main screen.
        userDidPresenter.loadUserDid();

        dismissLoadingDialog();
        //跳转至首页
        ActivityNavigator.openCustomerMain(this);

    }

    /**
     * 注册Growing用户
     * */
    @Override
    public void onUserDidLoaded(UserDidModel model){

        // Sets the GrowingIO user id and the usertype variable only when both the key and the type
        // are non-empty.
        if(!StringUtils.isEmpty(model.getUserkey()) && !StringUtils.isEmpty(model.getUsertype())){
            GrowingIO.getInstance().setUserId(model.getUserkey());
            //设置自定义变量
            GrowingIO.getInstance().setPeopleVariable("usertype", model.getUsertype());
        }
    }
}
