/*
 * A sign-up screen where a job seeker reviews and edits profile fields, then applies to the job or
 * event named by the Intent extras. initView reads those extras, builds the pickers, draws the
 * cached AppCache.userInfo and attaches five presenters. Each picker choice is sent through
 * submitKeyValue. onModifySuccess posts "modifyUserInfoSuccess", which this activity also receives
 * in onEvent, so it reloads user info and redraws every field. Degree and salary options are
 * fetched on the first tap only. The avatar goes through permission, camera or gallery, crop and
 * upload. A successful sign-up opens the next screen and closes this one.
 */
package in.mc.recruit.main.customer.signup;

import com.bumptech.glide.request.RequestOptions;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CitySelectLocationListActivity;
import in.mc.recruit.cityselect.localchoice.ChoiceCityActivity;
import in.mc.recruit.main.customer.modifypersonalinfo.ModifNameActivity;
import in.mc.recruit.main.customer.personalinfomation.NowCityActivity;
import in.mc.recruit.main.customer.personalresume.personresume.EditPersonalResumeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;
import in.mc.recruit.sign.customer.jobintension.SalaryModel;
import in.mc.recruit.splash.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.OptionsPickerBuilder;
import unnamed.CityContract;
import unnamed.FunsPresenter;
import unnamed.EventMessage;
import unnamed.AvatarContract;
import unnamed.ImageFileUtils;
import unnamed.KeyValuePresenter;
import unnamed.AvatarPresenterImpl;
import unnamed.UserInfoContract2;
import unnamed.DialogUtils;
import unnamed.OnOptionsSelectListener;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.SalaryPresenterImpl;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.SalaryContract;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.StatusBarUtils;
import unnamed.YearDataProvider;
import unnamed.SignUpContract2;
import unnamed.UserManager;
import unnamed.SignUpPresenterImpl;

/**
 * Acts as the view for five presenter contracts; most callbacks first dismiss the loading dialog
 * that the matching request opened.
 */
public class NewSignUpActivity extends BaseActivity implements SignUpContract2.View, AvatarContract.View,
        UserInfoContract2.FunsView, CityContract.CityView, SalaryContract.SalaryView {

    /**
     * Destination path of the cropped avatar, written in onActivityResult cases 1 and 2 and read
     * by case 4, a later callback, to know which file to upload.
     */
    private String picPath;
    /**
     * 表格选择器相关
     */
    private OptionsPickerView genderPicker;
    /**
     * Rebuilt on every call to showDegreePicker instead of once in initPickers, because its
     * options only exist after onDegreesLoaded.
     */
    private OptionsPickerView degreePicker;
    /**
     * Built without data in initPickers; showSalaries attaches the three option levels once the
     * salary request returns.
     */
    private OptionsPickerView salaryPicker;
    //生日选择器
    private OptionsPickerView birthdayPicker;
    /**
     * Key sent to submitKeyValue for gender; onModifySuccess switches on the matching tag "sex".
     */
    public static final String KEY_SEX = "sex";
    /**
     * Key sent for the birth year; onModifySuccess handles it under the "birthday" tag.
     */
    public static final String KEY_BIRTHDAY = "birthday";


    public static final int VALUE_10 = 10;
    public static final int VALUE_20 = 20;
    public static final int VALUE_30 = 30;
    public static final int VALUE_50= 50;
    public static final int VALUE_60 = 60;
    public static final int VALUE_70 = 70;
    public static final int VALUE_80 = 80;
    public static final int VALUE_90 = 90;
    public static final int VALUE_100 = 100;
    public static final int VALUE_1000 = 1000;
    private String blankText="";
    private String blankTextSecond="";
    /**
     * 性别
     */
    private List<String> genderList =new ArrayList<>();


    /**
     * Typed as CityContract.CityPresenter but created as a KeyValuePresenter; every picker
     * selection goes through its submitKeyValue.
     */
    private CityContract.CityPresenter modifyUserPresenter;

    /**
     * Reloads the user profile with the login token when a modifyUserInfoSuccess event arrives.
     */
    private UserInfoContract2.UserPresenter userInfoPresenter;


    /**
     * Loads the degree options and submits the sign-up itself.
     */
    private SignUpContract2.Presenter signUpPresenter;
    /**
     * Rebuilt on each tap of the expected-job row from the cached wantfuns ids and wantfunsarr
     * names.
     */
    private ArrayList<PostTypeBean> postTypeList = new ArrayList<>();
    @BindView(R.id.back)
    public RelativeLayout back;
    //公司logo
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    //工作名字和公司
    @BindView(R.id.workName)
    public TextView workName;

    //头像布局
    @BindView(R.id.mFaceLayout)
    public RelativeLayout mFaceLayout;

    //用户头像
    @BindView(R.id.ivUserFace)
    public CircleImageView ivUserFace;
    //用户昵称布局
    @BindView(R.id.mNickNameLayout)
    public RelativeLayout mNickNameLayout;

    //用户昵称
    @BindView(R.id.tvNickName)
    public TextView tvNickName;
    @BindView(R.id.tvNickNameTitle)
    public TextView tvNickNameTitle;
    @BindView(R.id.tvUser)
    public TextView tvUser;

    //性别布局
    @BindView(R.id.mGenderLayout)
    public RelativeLayout mGenderLayout;
    @BindView(R.id.tvGender)
    public TextView tvGender;

    //生日布局
    @BindView(R.id.mBirthdayLayout)
    public RelativeLayout mBirthdayLayout;

    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;

    //现居住地布局
    @BindView(R.id.mNameLayout)
    public RelativeLayout mNameLayout;

    @BindView(R.id.tvNowAddress)
    public TextView tvNowAddress;

    //家乡布局
    @BindView(R.id.mHomeLayout)
    public RelativeLayout mHomeLayout;

    //家乡地址
    @BindView(R.id.tvHomeAddress)
    public TextView tvHomeAddress;

    //目前职业布局
    @BindView(R.id.mNowWorkLayout)
    public RelativeLayout mNowWorkLayout;
    @BindView(R.id.tvNowWork)
    public TextView tvNowWork;


    //学历布局
    @BindView(R.id.mXueLiLayout)
    public RelativeLayout mXueLiLayout;
    @BindView(R.id.tvMyXueLi)
    public TextView tvMyXueLi;

    //期望职业布局
    @BindView(R.id.mHopeWorkLayout)
    public RelativeLayout mHopeWorkLayout;

    //期望职业
    @BindView(R.id.tvHopeWork)
    public TextView tvHopeWork;

    //期望城市布局
    @BindView(R.id.mHopeCityLayout)
    public RelativeLayout mHopeCityLayout;
    @BindView(R.id.tvHopeCityTitle)
    public TextView tvHopeCityTitle;
    @BindView(R.id.tvHopeCity)
    public TextView tvHopeCity;

    //期望薪资布局
    @BindView(R.id.mHopeSalaryLayout)
    public RelativeLayout mHopeSalaryLayout;

    @BindView(R.id.mHopeSalary)
    public TextView mHopeSalary;

    //个人介绍布局
    @BindView(R.id.mUserIntroLayout)
    public RelativeLayout mUserIntroLayout;

    @BindView(R.id.tvUserIntro)
    public TextView tvUserIntro;

    //报名
    @BindView(R.id.signUpMeet)
    public Button signUpMeet;

    private AvatarContract.Presenter avatarPresenter;

    private SalaryContract.SalaryPresenter salaryPresenter;
    /**
     * Rebuilt on each tap of the expected-city row from the cached wantcitys ids and wantcity2
     * names.
     */
    private ArrayList<HotCityModel.NameValueItem> cityList = new ArrayList<>();
    /**
     * Stays null until onDegreesLoaded stores the server list; the education row checks it to
     * decide whether to request or show.
     */
    private ArrayList<String> degreeList;
    /**
     * First picker level: one salary type per SalaryModel, filled by showSalaries.
     */
    private ArrayList<String> salaryTypeList = new ArrayList<>();
    /**
     * Names from the first SalaryModel; midSalaryList and highSalaryList take the second and
     * third, so showSalaries fills only these three buckets.
     */
    private ArrayList<String> lowSalaryList = new ArrayList<>();
    private ArrayList<String> midSalaryList = new ArrayList<>();
    private ArrayList<String> highSalaryList = new ArrayList<>();
    //第二级
    private ArrayList<ArrayList<String>> salaryRangeList = new ArrayList<>();
    //第三级
    private ArrayList<ArrayList<ArrayList<String>>> salaryRangeTree = new ArrayList<>();
    //期望工资
    private String wantSalaryValue = "";
    /**
     * Holds "low-high" or "0-0" for the last picked salary, set together with wantSalaryValue.
     */
    private String wantSalaryLabel = "";


    private String emptyText = "";

    /**
     * The three ids are read as ints and kept as strings for submitSignUp; a missing extra becomes
     * "0".
     */
    private String projectEvent;
    private String projectEventBr;
    private String projectEventJob;
    //公司logo
    private String logoUrl;
    //工作名字
    private String jobTitle;
    //公司名字
    private String companyName;

    /**
     * Returns an empty title; the action bar is hidden in initView.
     */
    @Override
    public String getActivityTitle() {
        return "";
    }

    /**
     * Creates each presenter only when its field is null, so a repeated call reuses the existing
     * instances, then attaches this activity as their view. It runs last in initView; the picker
     * listeners only reach modifyUserPresenter when the user makes a selection, and by then it
     * exists.
     */
    public void attachPresenters() {
        if (signUpPresenter == null) {
            signUpPresenter = new SignUpPresenterImpl();
        }
        signUpPresenter.attachView(this);
        if (avatarPresenter == null) {
            avatarPresenter = new AvatarPresenterImpl();
        }
        avatarPresenter.attachView(this);

        if (salaryPresenter == null) {
            salaryPresenter = new SalaryPresenterImpl();
        }
        salaryPresenter.attachView(this);

        if (modifyUserPresenter == null) {
            modifyUserPresenter = new KeyValuePresenter();
        }
        modifyUserPresenter.attachView(this);

        if (userInfoPresenter == null) {
            userInfoPresenter = new FunsPresenter();
        }
        userInfoPresenter.attachView(this);
    }

    /**
     * Salary and key-value presenters get cancelRequests here rather than detachView; onDestroy
     * then calls releasePresenters, which detaches all five.
     */
    public void detachPresenters() {
        signUpPresenter.detachView();
        avatarPresenter.detachView();
        salaryPresenter.cancelRequests();
        modifyUserPresenter.cancelRequests();
        userInfoPresenter.detachView();
    }

    /**
     * Detaches every presenter; called from onDestroy right after detachPresenters.
     */
    public void releasePresenters() {
        signUpPresenter.detachView();
        avatarPresenter.detachView();
        salaryPresenter.detachView();
        modifyUserPresenter.detachView();
        userInfoPresenter.detachView();
    }

    /**
     * Order matters: setContentView must come before ButterKnife.bind, or the bound views are
     * null. The extras must be read before fillUserInfo, which uses logoUrl, jobTitle and
     * companyName. The EventBus registration here is undone in onDestroy.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        hideActionBar();
        //沉浸式，状态栏
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorMainLine),  0.0F);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setLightMode(this, true);

        setContentView(R.layout.activity_new_sign_up);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        //获取报名信息
        logoUrl = getIntent().getStringExtra("logo");
        jobTitle=getIntent().getStringExtra("title");
        companyName=getIntent().getStringExtra("companyName");
        // getIntExtra returns 0 when the key is absent, so projectEvent is then "0".
        projectEvent = String.valueOf(getIntent().getIntExtra("projevent", 0));
        projectEventBr = String.valueOf(getIntent().getIntExtra("projeventbr",  0));
        projectEventJob = String.valueOf(getIntent().getIntExtra("projeventjob",  0));

        initPickers();
        fillUserInfo(AppCache.userInfo);
        attachPresenters();
    }

    /**
     * Draws every profile row from the given model, showing the stored value or the "请选择" prompt
     * when it is empty. It runs again from onUserInfoLoaded after each reload, so it must only set
     * text and never append.
     */
    private void fillUserInfo(UserInfoModel userInfo) {
        //加载公司logo
        if(!StringUtils.isEmpty(logoUrl)){
            ImageLoader.loadWhiteImage(getApplicationContext(),logoUrl,companyLogo);
        }else {
            Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into(companyLogo);
        }
        workName.setText(jobTitle+"·"+companyName);
        // Crops the avatar to a circle and falls back to the default head image if loading fails.
        Glide.with(getApplicationContext())
                .load(userInfo.getAvatar())
                .apply(RequestOptions.circleCropTransform())
                .apply(RequestOptions.errorOf(R.mipmap.icon_normal_headimage))
                .into(ivUserFace);
        //昵称
        StringUtils.setText(tvNickName, userInfo.getNickname());
        //设置信息数据
        if(!StringUtils.isEmpty(userInfo.getSex())){
            tvGender.setText(userInfo.getSex());
        }else {
            tvGender.setText("请选择");
        }

        // Any year above 0 is shown. A birthyear of 0 or less shows the "请选择"
        // prompt.
        if (userInfo.getBirthyear() > 0) {
            tvBirthday.setText(String.valueOf(userInfo.getBirthyear() + "年"));
        } else {
            tvBirthday.setText("请选择");
        }
        if(!StringUtils.isEmpty(userInfo.getCitystr())){
            tvNowAddress.setText(userInfo.getCitystr());
        }else {
            tvNowAddress.setText("请选择");
        }
        if(!StringUtils.isEmpty(userInfo.getDegree())){
            tvMyXueLi.setText(userInfo.getDegree());
        }else {
            tvMyXueLi.setText("请选择");
        }

        // Shows only a count, e.g. three wanted functions give "已选择3项"; a null or empty list shows
        // the prompt.
        if (userInfo.getWantfunsarr()!=null && userInfo.getWantfunsarr().size() > 0) {
            tvHopeWork.setText("已选择" + userInfo.getWantfunsarr().size() + "项");
        } else {
            tvHopeWork.setText("请选择");
        }
        if(!StringUtils.isEmpty(userInfo.getWantsalary2())){
            mHopeSalary.setText(userInfo.getWantsalary2());
        }else {
            mHopeSalary.setText("请选择");
        }
        if(!StringUtils.isEmpty(userInfo.getWantcity2())){
            tvHopeCity.setText(userInfo.getWantcity2());
        }else {
            tvHopeCity.setText("请选择");
        }
        if(!StringUtils.isEmpty(userInfo.getWorkfuncstr())){
            tvNowWork.setText(userInfo.getWorkfuncstr());
        }else {
            tvNowWork.setText("请选择");
        }
        if(!StringUtils.isEmpty(userInfo.getHomecitystr())){
            tvHomeAddress.setText(userInfo.getHomecitystr());
        }else {
            tvHomeAddress.setText("请选择");
        }
        // The self-introduction text is never shown here, only whether it is filled; editing
        // happens in EditPersonalResumeActivity.
        if (TextUtils.isEmpty(userInfo.getEvaluation())) {
            tvUserIntro.setText("未填写");
        } else {
            tvUserIntro.setText("已填写");
        }


    }

    /**
     * Builds the gender, birthday and salary pickers. Gender and birth year get their options
     * here; salary options arrive later in showSalaries. Each listener opens a loading dialog and
     * submits the choice, and the reply arrives in onModifySuccess or onModifyFailed.
     */
    private void initPickers() {
        //性别
        // 数据源
        genderList.add("男");
        genderList.add("女");
        // 性别选择器
        genderPicker = new OptionsPickerBuilder(NewSignUpActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoadingDialog();
                // options1 indexes genderList, so 0 submits "男" and 1 submits "女".
                getModifyUserPresenter(NewSignUpActivity.this).submitKeyValue(KEY_SEX,getGenderList(NewSignUpActivity.this).get(options1));

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("性别")//标题
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(NewSignUpActivity.this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        genderPicker.setPicker(genderList);

        // 生日选择器
        birthdayPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoadingDialog();
                // A year label such as "1993年" is split on "年" to "1993" and parsed to the Integer
                // 1993. That type matches the (Integer) cast in onModifySuccess, which adds "年"
                // back for display.
                getModifyUserPresenter(NewSignUpActivity.this).submitKeyValue(KEY_BIRTHDAY, Integer.valueOf(YearDataProvider.getYears().get(options1).split("年")[0]));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("出生年份")//标题
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(NewSignUpActivity.this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // 选项1
        ArrayList<String> yearList = YearDataProvider.getYears();
        // Preselects the "1993年" entry when the year list contains it; otherwise the picker keeps
        // its default position.
        for (int i = 0; i < yearList.size(); i++) {
            if(yearList.get(i).equals("1993年")){
                birthdayPicker.setSelectOptions(i);
            }
        }
        birthdayPicker.setPicker(yearList);

        // 期望薪资选择器
        salaryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String choiceSalaryType = (String) getSalaryTypeList(NewSignUpActivity.this).get(options1);
                String choiceSalaryRangeFirst = (String) ((ArrayList) getSalaryRangeList(NewSignUpActivity.this).get(options1)).get(options2);
                String choiceSalaryRange = (String) ((ArrayList) ((ArrayList) getSalaryRangeTree(NewSignUpActivity.this).get(options1)).get(options2)).get(options3);
                showLoadingDialog();
                // If "面议" is picked at either range level, the value sent is type-0-0; otherwise
                // it is type-low-high, e.g. type T with 3000 and 5000 sends "T-3000-5000".
                if(choiceSalaryRangeFirst.equals("面议") || choiceSalaryRange.equals("面议")){
                    getModifyUserPresenter(NewSignUpActivity.this).submitKeyValue("wantsalary",choiceSalaryType + "-" + 0 + "-" + 0);
                    setWantSalaryValue(NewSignUpActivity.this, choiceSalaryType);
                    setWantSalaryLabel(NewSignUpActivity.this, 0 + "-" + 0);
                }else {
                    setWantSalaryValue(NewSignUpActivity.this, choiceSalaryType);
                    setWantSalaryLabel(NewSignUpActivity.this, choiceSalaryRangeFirst + "-" + choiceSalaryRange);
                    getModifyUserPresenter(NewSignUpActivity.this).submitKeyValue("wantsalary",choiceSalaryType + "-" + choiceSalaryRangeFirst + "-" + choiceSalaryRange);
                }

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("薪资范围（单位：元）")//标题
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(NewSignUpActivity.this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

    }

    /**
     * Builds a fresh degree picker each time, preselects "高中" if present, loads the options and
     * shows it. The listener reads the degreeList field instead of the parameter; every caller
     * passes that same field.
     */
    private void showDegreePicker(ArrayList<String> degreeList) {
        degreePicker = new OptionsPickerBuilder(NewSignUpActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoadingDialog();
                getModifyUserPresenter(NewSignUpActivity.this).submitKeyValue("degree",getDegreeList(NewSignUpActivity.this).get(options1));
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("最高学历")//标题
                .setSubCalSize(15)//确定按钮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleColor(Color.parseColor("#ff464646"))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(NewSignUpActivity.this, R.color.mainTextColor2))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#ffc3c3c3"))//取消按钮文字颜色
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // setSelectOptions is called before setPicker here, as with the birthday picker.
        for (int i = 0; i < degreeList.size(); i++) {
            if(degreeList.get(i).equals("高中")){
                degreePicker.setSelectOptions(i);
            }
        }
        degreePicker.setPicker(degreeList);
        degreePicker.show();
    }



    /**
     * The static accessors below let the anonymous listeners reach this instance's private state
     * through an explicit reference.
     */
    public static CityContract.CityPresenter getModifyUserPresenter(NewSignUpActivity newSignUpActivity) {
        return newSignUpActivity.modifyUserPresenter;
    }

    public static List getGenderList(NewSignUpActivity newSignUpActivity) {
        return newSignUpActivity.genderList;
    }

    public static ArrayList getDegreeList(NewSignUpActivity newSignUpActivity) {
        return newSignUpActivity.degreeList;
    }


    /**
     * Confirm starts the camera and cancel opens the gallery; either result returns through
     * onActivityResult.
     */
    private void showPhotoChooser() {
        DialogUtils.showSelectPicDialog(NewSignUpActivity.this, new DialogCallback() {
            @Override
            public void onConfirm(String yes) {
                // 拍照
                ImageFileUtils.takePhoto(NewSignUpActivity.this);
            }

            @Override
            public void onCancel() {
                // 相册
                ImageFileUtils.pickPhoto(NewSignUpActivity.this);
            }
        });
    }

    /**
     * Turns the salary models into the picker's three parallel levels. Level two holds the range
     * names of each type. In level three, the first and last names map to a list holding only
     * themselves, and each middle name maps to every name after it. For names [a, b, c, d] that
     * gives [a], [c, d], [d], [d], so an upper bound picked after a middle lower bound is always
     * later in the list.
     */
    @Override
    public void showSalaries(ArrayList<SalaryModel> salaryModelList) {
        dismissLoadingDialog();
        //薪资类型 直接显示
        for (int i = 0; i < salaryModelList.size(); i++) {
            salaryTypeList.add(salaryModelList.get(i).getSalarytype());
            for (int k = 0; k < salaryModelList.get(i).getNamevalues().size(); k++) {
                // Index i picks the bucket: 0 low, 1 mid, 2 high.
                if (i == 0) {
                    lowSalaryList.add(salaryModelList.get(0).getNamevalues().get(k).getName());
                } else if (i == 1) {
                    midSalaryList.add(salaryModelList.get(1).getNamevalues().get(k).getName());
                } else if (i == 2) {
                    highSalaryList.add(salaryModelList.get(2).getNamevalues().get(k).getName());
                }
            }
        }
        salaryRangeList.add(lowSalaryList);
        salaryRangeList.add(midSalaryList);
        salaryRangeList.add(highSalaryList);
        // Walks salaryTypeList by index and reads salaryRangeList at the same index, so the type
        // count and the bucket count must agree.
        for (int i = 0; i < salaryTypeList.size(); i++) {
            ArrayList<ArrayList<String>> salaryRange = new ArrayList<>();
            ArrayList<String> salaryRanges = salaryRangeList.get(i);
            for (int j = 0; j < salaryRanges.size(); j++) {
                ArrayList<String> rangeList = new ArrayList<>();
                if (j == 0) { // 第一项
                    rangeList.add(salaryRanges.get(j));
                    salaryRange.add(rangeList);
                } else if (j == salaryRanges.size() - 1) { // 最后一项
                    rangeList.add(salaryRanges.get(j));
                    salaryRange.add(rangeList);
                } else {
                    for (int k = j + 1; k < salaryRanges.size(); k++) {
                        rangeList.add(salaryRanges.get(k));
                    }
                    salaryRange.add(rangeList);
                }
            }
            salaryRangeTree.add(salaryRange);
        }
        // The picker is loaded and shown at once, because reaching here means the user tapped the
        // salary row.
        salaryPicker.setPicker(salaryTypeList, salaryRangeList, salaryRangeTree);
        salaryPicker.show();
    }

    public static ArrayList getSalaryTypeList(NewSignUpActivity newSignUpActivity) {
        return newSignUpActivity.salaryTypeList;
    }

    /**
     * Assigns the field and returns the assigned value.
     */
    public static String setWantSalaryValue(NewSignUpActivity newSignUpActivity, String choiceSalaryType) {
        return newSignUpActivity.wantSalaryValue = choiceSalaryType;
    }

    public static String setWantSalaryLabel(NewSignUpActivity newSignUpActivity, String minSalary) {
        return newSignUpActivity.wantSalaryLabel = minSalary;
    }

    public static ArrayList getSalaryRangeList(NewSignUpActivity newSignUpActivity) {
        return newSignUpActivity.salaryRangeList;
    }

    public static ArrayList getSalaryRangeTree(NewSignUpActivity newSignUpActivity) {
        return newSignUpActivity.salaryRangeTree;
    }


    @Override
    public void showSalaryError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Passes the returned data with 1 to ActivityNavigator.openSignUp. It posts "sign_up_success"
     * for other EventBus subscribers and closes this screen.
     */
    @Override
    public void onSignUpSuccess(String data) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("报名成功");
        ActivityNavigator.openSignUp(NewSignUpActivity.this,data,1);
        EventBus.getDefault().post(new EventMessage("sign_up_success"));
        finish();
    }

    @Override
    public void onSignUpError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Shows the uploaded image and stores its path in the cached profile. The posted
     * modifyUserInfoSuccess is also received by this activity's onEvent, which reloads the user
     * info.
     */
    @Override
    public void onFileUploaded(String path) { //上传头像回调
        dismissLoadingDialog();
        ImageLoader.loadWhiteImage(getApplicationContext(),path,ivUserFace);
        AppCache.userInfo.setAvatar(path);
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showUploadError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }


    /**
     * Stores the list so later taps on the education row open the picker without a new request.
     */
    @Override
    public void onDegreesLoaded(ArrayList<String> degrees) {
        dismissLoadingDialog();
        degreeList = degrees;
        showDegreePicker(degreeList);
    }

    @Override
    public void onDegreesError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Replaces the shared cached profile before redrawing, so other screens reading AppCache see
     * the reloaded data too.
     */
    @Override
    public void onUserInfoLoaded(UserInfoModel data) {
        AppCache.userInfo=data;
        dismissLoadingDialog();
        fillUserInfo(AppCache.userInfo);
    }

    @Override
    public void onUserInfoFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }


    /**
     * Asks for camera and storage access; only when it is granted is the photo chooser opened.
     */
    private void requestAvatarPermission() {
        requestPermissionsWithDialogAndCallback(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        openImageChooser(NewSignUpActivity.this);
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.getInstance().show("上传头像需要此权限");
                    }
                });
    }

    public static void openImageChooser(NewSignUpActivity newSignUpActivity) {
        newSignUpActivity.showPhotoChooser();
    }



    /**
     * Only RESULT_OK results are handled. Codes 1 (camera) and 2 (gallery) start a 500 by 500 crop
     * into a new file at picPath, and code 4 (crop finished) uploads picPath.
     * super.onActivityResult runs for every result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:// 拍照
                    File file;
                    // 判断是否挂载了SD卡
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        file = new File(ImageFileUtils.getCameraFilePath());
                        if (!file.exists()) {
                            file = new File(ImageFileUtils.getCameraFilePath());
                        }
                    } else {
                        // 没有挂载SD卡
                        file = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        if (!file.exists()) {
                            file = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        }
                    }
                    picPath = ImageFileUtils.createCropPath(NewSignUpActivity.this);
                    // An empty crop path aborts with a log entry; no crop starts, so no code 4
                    // result follows.
                    if (TextUtils.isEmpty(picPath)) {
                        Log.e("mPicPath", "随机生成的用于存放剪辑后的图片的地址失败");
                        return;
                    }
                    Uri uriCropImage = Uri.fromFile(new File(picPath));
                    ImageFileUtils.cropImage(this, Uri.fromFile(file), 500, 500, uriCropImage);
                    break;
                case 2: // 相册
                    picPath = ImageFileUtils.createCropPath(NewSignUpActivity.this);
                    if (TextUtils.isEmpty(picPath)) {
                        Log.e("mPicPath", "随机生成的用于存放剪辑后的图片的地址失败");
                        return;
                    }
                    Uri uriCropPhoto = Uri.fromFile(new File(picPath));
                    // The gallery result carries the chosen image's Uri in data.getData(), which
                    // becomes the crop source.
                    ImageFileUtils.cropImage(this, data.getData(), 500, 500, uriCropPhoto);
                    break;
                case 4: // 裁剪完成
                    showLoadingDialog();
                    // Uploads the file cropped into picPath; onFileUploaded or showUploadError
                    // dismisses the loading dialog.
                    avatarPresenter.uploadAvatar(picPath);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Most rows are wrapped in isActivityClickAllowed; the back and education rows are not. One
     * Intent is created per click, and only the navigation branches fill it in.
     */
    @OnClick({R.id.signUpMeet,R.id.mUserIntroLayout,R.id.mHopeCityLayout,
            R.id.mHopeSalaryLayout,R.id.mHopeWorkLayout,R.id.mNameLayout,
            R.id.mXueLiLayout,R.id.back,R.id.mNowWorkLayout,
            R.id.mGenderLayout,R.id.mFaceLayout,R.id.mHomeLayout,
            R.id.mBirthdayLayout,R.id.mNickNameLayout})
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            //头像选择
            case R.id.mFaceLayout:
                if(isActivityClickAllowed()){
                    requestAvatarPermission();
                }
                break;
            case R.id.mGenderLayout:
                if(isActivityClickAllowed()){
                    genderPicker.show();
                }
                break;
           case R.id.mNickNameLayout:
               if(isActivityClickAllowed()){
                   intent.setClass(NewSignUpActivity.this, ModifNameActivity.class);
                   intent.putExtra("userName",AppCache.userInfo.getNickname());
                   startActivity(intent);
               }
                break;

            case R.id.mNowWorkLayout:
                if(isActivityClickAllowed()){
                    intent.setClass(NewSignUpActivity.this, ChoicePostFirstActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mHomeLayout:
                if(isActivityClickAllowed()){
                    intent.setClass(NewSignUpActivity.this, ChoiceCityActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.mNameLayout:
                if(isActivityClickAllowed()){
                    intent.setClass(NewSignUpActivity.this, NowCityActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;
            //生日
            case R.id.mBirthdayLayout:
                if(isActivityClickAllowed()) {
                    birthdayPicker.show();
                }
                break;
            case R.id.mXueLiLayout:
                // degreeList is null or empty until the first load; that case requests degrees,
                // and onDegreesLoaded then opens the picker.
                ArrayList<String> tempList = degreeList;
                if (tempList == null || tempList.size() <= 0) {
                    showLoadingDialog();
                    signUpPresenter.loadDegrees(0);
                } else {
                    showDegreePicker(degreeList);
                }
                break;
            case R.id.mHopeWorkLayout: //期望岗位  跳转
                if(isActivityClickAllowed()) {
                    postTypeList.clear();
                    intent.setClass(NewSignUpActivity.this, PostTypeActivity.class);
                    // wantfuns holds comma-separated ids paired by index with wantfunsarr names,
                    // e.g. "12,34" gives beans (names[0], 12) and (names[1], 34). A single id
                    // without a comma gives one bean, and an empty string sends an empty list with
                    // state 2.
                    if (!AppCache.userInfo.getWantfuns().equals("") && AppCache.userInfo.getWantfuns().contains(",")) {
                        String getWantFuns[] = AppCache.userInfo.getWantfuns().split(",");
                        for (int i = 0; i < getWantFuns.length; i++) {
                            postTypeList.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(i),Integer.valueOf(getWantFuns[i]), false, 0));
                        }
                    } else if (!AppCache.userInfo.getWantfuns().equals("") && !AppCache.userInfo.getWantfuns().contains(",")) {
                        postTypeList.add(new PostTypeBean(AppCache.userInfo.getWantfunsarr().get(0),Integer.valueOf(AppCache.userInfo.getWantfuns()), false, 0));
                    }
                    intent.putExtra("mChoicePostList", postTypeList);
                    intent.putExtra("state", 2);
                    startActivity(intent);
                }
                break;
            case R.id.mHopeCityLayout: //期望城市布局
                if(isActivityClickAllowed()) {
                    cityList.clear();
                    intent.setClass(NewSignUpActivity.this, CitySelectLocationListActivity.class);
                    // Same pattern for cities: wantcitys ids split on commas are paired by index
                    // with the wantcity2 names split the same way, and a single id gives one item.
                    if (!AppCache.userInfo.getWantcitys().equals("") && AppCache.userInfo.getWantcitys().contains(",")) {
                        String[] wantcitys = AppCache.userInfo.getWantcitys().split(",");
                        String[] wantcity2s = AppCache.userInfo.getWantcity2().split(",");
                        for (int i = 0; i < wantcitys.length; i++) {
                            cityList.add(new HotCityModel.NameValueItem(wantcity2s[i], Integer.valueOf(wantcitys[i]),null));
                        }
                    } else if (!AppCache.userInfo.getWantcitys().equals("") && !AppCache.userInfo.getWantcitys().contains(",")) {
                        cityList.add(new HotCityModel.NameValueItem(AppCache.userInfo.getWantcity2(), Integer.valueOf(AppCache.userInfo.getWantcitys()),null));
                    }
                    intent.putExtra("cityData", cityList);
                    intent.putExtra("state", 2);
                    startActivity(intent);
                }
                break;

            case R.id.mHopeSalaryLayout:  //期望薪资布局
                if(isActivityClickAllowed()) {
                    //判断是否已经加载薪资的数据
                    ArrayList<ArrayList<ArrayList<String>>> tempSalaryList = salaryRangeTree;
                    // An empty salaryRangeTree means the options were never loaded;
                    // loadSalaries(1) answers in showSalaries, which also shows the picker.
                    if (tempSalaryList == null || tempSalaryList.size() <= 0) {
                        //请求基础数据
                        showLoadingDialog();
                        salaryPresenter.loadSalaries(1);
                    } else {
                        salaryPicker.show();
                    }
                }

                break;

            case R.id.mUserIntroLayout: //个人介绍
                if(isActivityClickAllowed()) {
                    intent.setClass(NewSignUpActivity.this, EditPersonalResumeActivity.class);
                    intent.putExtra("resume",AppCache.userInfo.getEvaluation());
                    startActivity(intent);
                }

                break;
            case R.id.signUpMeet:
                if(isActivityClickAllowed()) {
                    //报名
                    showLoadingDialog();
                    // Sends the three ids read from the Intent; the result arrives in
                    // onSignUpSuccess or onSignUpError.
                    signUpPresenter.submitSignUp(projectEvent,projectEventBr,projectEventJob);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Cancels and detaches the presenters and unregisters from EventBus, matching the registration
     * in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        releasePresenters();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread, so it can show the dialog directly. This activity posts the
     * same event after its own edits, so each change it makes also triggers a reload and a full
     * redraw through onUserInfoLoaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String tag = eventMessage.getMessage();
        if ("modifyUserInfoSuccess".equals(tag)) {
            //更新本地的个人信息数据
            if (userInfoPresenter != null) {
                showLoadingDialog();
                userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
            }
        }
    }

    @Override
    public void onModifyFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    /**
     * Posts the refresh event first, then updates the row and the cached profile for degree, sex
     * and birthday. Other tags such as wantsalary rely only on the reload the event triggers.
     */
    @Override
    public void onModifySuccess(String tag, Object object) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        switch (tag) {
            case "degree":
                tvMyXueLi.setText(String.valueOf(object));
                AppCache.userInfo.setDegree(String.valueOf(object));
                break;
            case "sex":
                tvGender.setText(String.valueOf(object));
                AppCache.userInfo.setSex(String.valueOf(object));
                break;
            case "birthday":
                // The birthday value is shown with "年" appended and stored after an (Integer)
                // cast, matching the Integer sent by the birthday picker.
                tvBirthday.setText(object + "年");
                AppCache.userInfo.setBirthyear((Integer) object);
                break;
            default:
                break;
        }
    }
}
