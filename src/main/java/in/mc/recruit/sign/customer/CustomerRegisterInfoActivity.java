/*
 * Runs the first of two resume steps, where the user sets an avatar, name, sex, birth year,
 * current city, education and work start time, with fields prefilled from AppCache.userInfo.
 * initView binds views, asks for location permission, prefills the form and copies the city list,
 * and initData attaches the presenters. Submitting validates the form and sends nickname, sex,
 * birth year, city and any uploaded avatar to registerPresenter.saveInfo. On success, onInfoSaved
 * reloads the profile through userPresenter, and onUserInfoLoaded caches it and opens the job
 * intention screen. The avatar goes through permission, a source dialog, camera or album, a crop
 * and an upload, and onFileUploaded then stores the URL.
 */
package in.mc.recruit.sign.customer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.CityInfoBean;
import in.mc.recruit.main.customer.personalinfomation.NowCityActivity;
import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.CityDataInitializer;
import unnamed.CityDbHelper;
import unnamed.DbHelperProvider;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.FunsPresenter;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.ProfilePresenter;
import unnamed.SearchContract;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UserInfoContract2;
import unnamed.UserManager;
import unnamed.YearDataProvider;
import unnamed.ActivityNavigator;
import unnamed.AppCache;

/**
 * 描述：个人创建简历
 */

public class CustomerRegisterInfoActivity extends BaseActivity implements SearchContract.SearchPresenter, UserInfoContract2.FunsView {
    /**
     * Views injected by ButterKnife.bind in initView; they stay null until that call.
     */
    @BindView(R.id.mHeadImageLayout)
    public RelativeLayout mHeadImageLayout;
    @BindView(R.id.editHead)
    public TextView editHead;
    @BindView(R.id.circleImageView)
    public CircleImageView circleImageView;
    @BindView(R.id.mName)
    public EditText mName;
    @BindView(R.id.btnChoiceMan)
    public RadioButton btnChoiceMan;
    @BindView(R.id.btnChoiceWoman)
    public RadioButton btnChoiceWoman;
    @BindView(R.id.mBirthday)
    public TextView mBirthday;
    @BindView(R.id.mNowAddress)
    public TextView mNowAddress;
    @BindView(R.id.mNowAddressLayout)
    public RelativeLayout mNowAddressLayout;
    @BindView(R.id.mEducation)
    public TextView mEducation;
    @BindView(R.id.mStartWorkTime)
    public TextView mStartWorkTime;
    @BindView(R.id.mIvToNext)
    public Button mIvToNext;
    /**
     * Created in bindPresenters; saves the form, uploads the cropped avatar and loads the
     * education code list.
     */
    private ProfilePresenter registerPresenter;
    /**
     * Used only after a successful save, to reload the profile with the current token.
     */
    private UserInfoContract2.UserPresenter userPresenter;
    /**
     * Crop output path, created when a camera or album result arrives; the crop result (code 4)
     * uploads the file at this path.
     */
    private String picPath;
    /**
     * Set by the location listener when the located city matches a cityList entry; 0 means no
     * match and makes submitInfo fall back.
     */
    private int cityId;
    /**
     * Cached from the first showCodeList call, so later taps open the education picker without
     * another request.
     */
    private ArrayList<String> educationList;
    /**
     * Comes from the saved profile or from onFileUploaded; submitInfo refuses to continue while it
     * is empty.
     */
    private String avatarUrl;
    /**
     * Kept across submits: the avatar key is added only by onFileUploaded, while the other keys
     * are overwritten on each submit.
     */
    private HashMap<String, Object> params = new HashMap<>();
    private OptionsPickerView birthdayPicker;
    private OptionsPickerView educationPicker;
    private OptionsPickerView workTimePicker;
    /**
     * City returned by NowCityActivity; when set it takes priority over every other city source in
     * submitInfo.
     */
    private CityInfoBean selectedCity;
    /**
     * Filled once by loadCityData from AppCache.cityDataList and searched by name in the location
     * listener.
     */
    private ArrayList<CityData> cityList = new ArrayList<>();
    private CityDbHelper cityDbHelper;
    private SQLiteDatabase db;
    /**
     * 声明AMapLocationClient类对象
     */
    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;
    private String currentCity;
    private boolean locationSuccess;

    @Override
    public String getActivityTitle() {
        // Title marks this screen as step one of two.
        return "简历创建(1/2)";
    }

    /**
     * 申请定位权限
     */
    private void requestLocationPermission() {
        // Only a grant starts location; on denial a toast is shown and the address keeps whatever
        // fillUserInfo put there.
        requestPermissionsWithDialogAndCallback(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                startLocation();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("获取当前位置需要定位权限");
            }
        });
    }

    /**
     * 申请图片权限
     */
    private void requestImagePermission() {
        // Camera and storage access are both requested before the user chooses between camera and
        // album.
        requestPermissionsWithDialogAndCallback(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                showImageSourceDialog();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传头像需要此权限");
            }
        });
    }

    private void hideKeyboard(View view) {
        // Uses the name field's window token, so the keyboard closes before a picker or dialog
        // opens over it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 初始化定位
     */
    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        // 设置定位回调监听
        locationClient.setLocationListener(locationListener);
        // 设置定位参数
        locationOption = new AMapLocationClientOption();
        // 设置定位场景
        locationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Called on the class rather than on locationOption, so the HTTPS protocol is not carried
        // by the option object set below.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS);

        // A single latest fix with address data and no cache is requested, so getCity in the
        // listener reflects the current position.
        locationOption.setOnceLocationLatest(true);
        locationOption.setNeedAddress(true);
        /**
         * 设置是否开启缓存
         */
        locationOption.setLocationCacheEnable(false);
        if (null != locationClient) {
            locationClient.setLocationOption(locationOption);
            locationClient.stopLocation();
            locationClient.startLocation();
        }
    }

    /**
     * On success the label shows the profile city if one is saved, otherwise the located city; the
     * fix is then cached and cityId is resolved by matching the city name against cityList.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        @Instrumented
        public void onLocationChanged(AMapLocation location) {
            VdsAgent.onLocationChanged(this, location);
            if (null != location) {
                // Error code 0 is treated as success; any other code takes the failure branch
                // below.
                if (location.getErrorCode() == 0) {
                    currentCity = location.getCity();
                    locationSuccess = true;
                    // A city saved on the profile wins over the located city for the displayed
                    // text.
                    if (AppCache.userInfo != null) {
                        if (StringUtils.isEmpty(AppCache.userInfo.getCitystr())) {
                            mNowAddress.setText(currentCity);
                        } else {
                            mNowAddress.setText(AppCache.userInfo.getCitystr());
                        }
                    } else {
                        mNowAddress.setText(currentCity);
                    }
                    AppCache.location = location;
                    // Names ending in 市 are cut at that character before matching, e.g.
                    // "杭州市".split("市") gives ["杭州"], compared with cityList names.
                    if (currentCity.contains("市")) {
                        String[] cityArrayStr = currentCity.split("市");
                        for (int i = 0; i < cityList.size(); i++) {
                            if (cityList.get(i).getName().equals(cityArrayStr[0])) {
                                // These four names get fixed ids instead of the id stored in
                                // cityList; the loop has no break, so the last matching entry sets
                                // cityId.
                                if (cityList.get(i).getName().equals("上海")) {
                                    cityId = 310001;
                                } else if (cityList.get(i).getName().equals("天津")) {
                                    cityId = 120001;
                                } else if (cityList.get(i).getName().equals("北京")) {
                                    cityId = 110001;
                                } else if (cityList.get(i).getName().equals("重庆")) {
                                    cityId = 500001;
                                } else {
                                    cityId = cityList.get(i).getId();
                                }
                            }
                        }
                    } else {
                        // Names without 市 are matched whole against cityList, with the same fixed
                        // ids for the four special names.
                        for (int i = 0; i < cityList.size(); i++) {
                            if (cityList.get(i).getName().equals(currentCity)) {
                                if (cityList.get(i).getName().equals("上海")) {
                                    cityId = 310001;
                                } else if (cityList.get(i).getName().equals("天津")) {
                                    cityId = 120001;
                                } else if (cityList.get(i).getName().equals("北京")) {
                                    cityId = 110001;
                                } else if (cityList.get(i).getName().equals("重庆")) {
                                    cityId = 500001;
                                } else {
                                    cityId = cityList.get(i).getId();
                                }

                            }
                        }
                    }
                } else {
                    String errorStr = String.valueOf(location.getErrorCode());
                    // Clears the cached location so AppCache never keeps a fix from an earlier
                    // attempt after a failure.
                    AppCache.location = null;
                    if (AppCache.userInfo != null) {
                        if (StringUtils.isEmpty(AppCache.userInfo.getCitystr())) {
                            // Without a saved profile city, the label reports the failure instead
                            // of a city name.
                            mNowAddress.setText("定位失败");
                        } else {
                            mNowAddress.setText(AppCache.userInfo.getCitystr());
                        }
                    } else {
                        mNowAddress.setText("定位失败");
                    }

                    locationSuccess = false;
                }
            }
        }
    };

    private void fillUserInfo() {
        // Opens the database here because loadCityData passes db to the initializer, so initView
        // must call this method first.
        cityDbHelper = DbHelperProvider.getHelper(this);
        db = cityDbHelper.getWritableDatabase();
        if (AppCache.userInfo != null) {
            UserInfoModel userInfo = AppCache.userInfo;
            // An existing profile avatar counts as uploaded: it fills avatarUrl and hides the edit
            // hint.
            if (!StringUtils.isEmpty(userInfo.getAvatar())) {
                avatarUrl = userInfo.getAvatar();
                ImageLoader.loadWhiteImage(getApplicationContext(), userInfo.getAvatar(), circleImageView);
                editHead.setVisibility(View.GONE);
            }
            if (userInfo.getNickname() != null && !userInfo.getNickname().equals("")) {
                mName.setText(userInfo.getNickname());
            } else {
                mName.setHint("未填写");
            }
            // A birth year of 0 means unset; the 请选择 placeholder is the exact text submitInfo and
            // the back handler test for.
            if (userInfo.getBirthyear() == 0) {
                mBirthday.setText("请选择");
            } else {
                mBirthday.setText(userInfo.getBirthyear() + "年");
            }
            // A sex value other than 男 or 女 leaves both buttons as they are.
            if (userInfo.getSex() != null && !userInfo.getSex().equals("")) {
                if (userInfo.getSex().equals("男")) {
                    btnChoiceMan.setChecked(true);
                    btnChoiceWoman.setChecked(false);
                } else if (userInfo.getSex().equals("女")) {
                    btnChoiceWoman.setChecked(true);
                    btnChoiceMan.setChecked(false);
                }
            } else {
                btnChoiceMan.setChecked(false);
                btnChoiceWoman.setChecked(false);
            }
            if (userInfo.getCitystr() != null && !userInfo.getCitystr().equals("")) {
                mNowAddress.setText(userInfo.getCitystr());
            } else {
                // 未填写 is the placeholder that both submitInfo and the back handler compare
                // against.
                mNowAddress.setText("未填写");
            }
        }

        // Leaves at once only if every field still shows its empty placeholder; any entered or
        // prefilled value brings up a discard confirmation first.
        getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (StringUtils.isEmpty(mName.getText().toString()) && !btnChoiceMan.isChecked() && !btnChoiceWoman.isChecked() && mBirthday.getText().toString().equals("请选择") && mNowAddress.getText().toString().equals("未填写")) {
                    onBackPressed();
                } else {
                    DialogUtils.showRegistTipDialog(CustomerRegisterInfoActivity.this, "您的简历还未完成，点击返回将放弃已填写信息。", new DialogCallback() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm( String content) {
                            // Goes through onBackPressed, which also clears
                            // AppCache.pendingRegistration.
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    private void showBirthdayPicker(final ArrayList<String> years) {
        //条件选择器
        birthdayPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stores the year string with its suffix, e.g. "1993年", which submitInfo later
                // parses back to an int.
                mBirthday.setText(years.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("出生年份")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        // Preselects 1993年 when the list has it; if it is absent, no preselection is made.
        for (int i = 0; i < years.size(); i++) {
            if (years.get(i).equals("1993年")) {
                birthdayPicker.setSelectOptions(i);
            }
        }
        birthdayPicker.setPicker(years);

        birthdayPicker.show();
    }

    private void loadCityData() {
        ArrayList<CityData> cachedCities = AppCache.cityDataList;
        // Initializes city data from the database only when the cache is null or empty.
        if (cachedCities == null || cachedCities.size() == 0) {
            CityDataInitializer.initCityData(db);
        }
        // Re-reads AppCache.cityDataList after the initializer runs, not the local cachedCities
        // reference.
        cityList.addAll(AppCache.cityDataList);
    }

    private void showEducationPicker(final ArrayList<String> educations) {
        //条件选择器
        educationPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mEducation.setText(educations.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("最高学历")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        for (int i = 0; i < educations.size(); i++) {
            // Preselects 高中 when the code list contains it.
            if (educations.get(i).equals("高中")) {
                educationPicker.setSelectOptions(i);
            }
        }
        educationPicker.setPicker(educations);

        educationPicker.show();
    }

    private void showWorkTimePicker(final ArrayList<String> workTimes) {
        //条件选择器
        workTimePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mStartWorkTime.setText(workTimes.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("工作经验")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        // Unlike the other pickers, no default option is preselected here.
        workTimePicker.setPicker(workTimes);
        workTimePicker.show();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Status bar colour and light mode are set before the layout is inflated.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.luffy_white), 0f);
        StatusBarUtils.setLightMode(this, true);
        setContentView(R.layout.ac_customer_register_info_layout);
        setActionBarBackgroundColor(R.color.luffy_white);
        hideDivider();
        //注册事件订阅
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        // The location request completes asynchronously, so fillUserInfo and loadCityData run
        // before any location callback arrives.
        requestLocationPermission();
        fillUserInfo();
        loadCityData();
    }

    @OnClick({R.id.mNowAddressLayout, R.id.mIvToNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvToNext:
                submitInfo();
                break;
            case R.id.mNowAddressLayout:
                if (isActivityClickAllowed()) {
                    Intent intent = new Intent(this, NowCityActivity.class);
                    // Request code 12345 is the code onActivityResult checks first to read the
                    // chosen city.
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 12345);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks avatar, name, sex, birth year and address in that order; the first failing check
     * shows a toast and stops the submit.
     */
    private void submitInfo() {
        // Either an avatar already on the profile or one uploaded from this screen passes this
        // check.
        if (StringUtils.isEmpty(avatarUrl)) {
            ToastUtils.getInstance().show("请上传头像");
            return;
        }
        if (mName.getText().toString().equals("")) {
            ToastUtils.getInstance().show("请填写姓名");
            return;
        }
        if (!btnChoiceMan.isChecked() && !btnChoiceWoman.isChecked()) {
            ToastUtils.getInstance().show("请设置性别");
            return;
        }
        if (mBirthday.getText().toString().equals("请选择")) {
            ToastUtils.getInstance().show("请选择出生日期");
            return;
        }
        if (mNowAddress.getText().toString().equals("未填写")) {
            ToastUtils.getInstance().show("请填写现居地");
            return;
        }

        params.put("nickname", mName.getText().toString());
        if (btnChoiceWoman.isChecked()) {
            params.put("sex", "女");
        } else if (btnChoiceMan.isChecked()) {
            params.put("sex", "男");
        }
        // Parses the label back to a number, e.g. "1993年".split("年")[0] is "1993", giving 1993.
        params.put("birthyear", Integer.valueOf(mBirthday.getText().toString().split("年")[0]));

        // City priority: the picked city, then a positive profile city, then the located cityId,
        // then 310001, the same id the listener gives to 上海.
        if (selectedCity != null) {
            params.put("city", selectedCity.getId());
        } else {
            if (AppCache.userInfo != null) {
                if (AppCache.userInfo.getCity() > 0) {
                    params.put("city", AppCache.userInfo.getCity());
                } else {
                    if (cityId > 0) {
                        params.put("city", cityId);
                    } else {
                        params.put("city", 310001);
                    }
                }
            } else {
                if (cityId > 0) {
                    params.put("city", cityId);
                } else {
                    params.put("city", 310001);
                }
            }
        }
        // The dialog stays open through onInfoSaved and closes in showSaveInfoError,
        // onUserInfoLoaded or onUserInfoFailed.
        showLoadingDialog();
        registerPresenter.saveInfo(params);
    }

    @OnClick(R.id.mHeadImageLayout)
    public void onUserHeadClick() {
        // The header layout and the avatar image share this path: hide the keyboard, then ask for
        // camera and storage access.
        if (isActivityClickAllowed()) {
            hideKeyboard(mName);
            requestImagePermission();
        }
    }

    @OnClick(R.id.circleImageView)
    public void onUserFaceClick() {
        if (isActivityClickAllowed()) {
            hideKeyboard(mName);
            requestImagePermission();
        }
    }

    @OnClick(R.id.mBirthday)
    public void onBirthdayClick() {
        if (isActivityClickAllowed()) {
            hideKeyboard(mName);
            // Years come from YearDataProvider; the chosen label must keep its 年 suffix for
            // submitInfo to parse it.
            showBirthdayPicker(YearDataProvider.getYears());
        }

    }


    @OnClick(R.id.mEducation)
    public void onEducationClick() {
        if (isActivityClickAllowed()) {
            hideKeyboard(mName);
            if (educationList != null && educationList.size() > 0) {
                showEducationPicker(educationList);
            } else {
                // The picker opens later from showCodeList once the list arrives.
                showLoadingDialog();
                registerPresenter.loadCodeList(0);
            }
        }
    }

    @OnClick(R.id.mStartWorkTime)
    public void onStartWorkTimeClick() {
        if (isActivityClickAllowed()) {
            hideKeyboard(mName);
            showWorkTimePicker(YearDataProvider.getWorkYears());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location so callbacks no longer write to views after the screen is destroyed.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient = null;
        }
        // Pending register requests are cancelled before both presenters drop their view.
        detachPresenters();
        releasePresenters();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订阅方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Any other message is ignored.
        if ("loginSuccess".equals(message.getMessage())) {
            finish();
        }
    }

    /**
     * Creates each presenter once and attaches this view; initData calls it, so the presenters
     * exist before any click handler uses them.
     */
    public void bindPresenters() {
        if (registerPresenter == null) {
            registerPresenter = new ProfilePresenter();
        }
        registerPresenter.attachView(this);
        if (userPresenter == null) {
            userPresenter = new FunsPresenter();
        }
        userPresenter.attachView(this);
    }

    public void detachPresenters() {
        registerPresenter.cancelRequests();
        userPresenter.detachView();
    }

    public void releasePresenters() {
        registerPresenter.detachView();
        userPresenter.detachView();
    }

    @Override
    public void initData(Context context) {
        bindPresenters();
    }

    @Override
    public void onUserInfoLoaded(UserInfoModel userInfo) {
        // Last step of the submit chain: the fresh profile replaces the cache before the next step
        // opens.
        dismissLoadingDialog();
        AppCache.userInfo = userInfo;
        ActivityNavigator.openJobIntention(this);
    }

    @Override
    public void showUploadError(String title) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(title);
    }

    @Override
    public void onFileUploaded(String description) {
        dismissLoadingDialog();
        // The uploaded URL now satisfies the avatar check and is sent with the next save.
        avatarUrl = description;
        params.put("avatar", avatarUrl);
        ImageLoader.loadWhiteImage(getApplicationContext(), description, circleImageView);
        editHead.setVisibility(View.GONE);
    }

    @Override
    public void showSaveInfoError(String subtitle) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(subtitle);
    }

    @Override
    public void showCodeList(ArrayList<String> tags) {
        dismissLoadingDialog();
        // Caches the list so the picker opens directly on later taps.
        educationList = tags;
        showEducationPicker(educationList);
    }

    @Override
    public void showCodeListError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onInfoSaved() {
        // A successful save triggers a profile reload with the stored token; the result arrives in
        // onUserInfoLoaded or onUserInfoFailed.
        userPresenter.getUserInfo(UserManager.getInstance().getToken());
    }

    @Override
    public void onUserInfoFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    public void onRetry() {

    }

    public void onNoData() {


    }

    private void showImageSourceDialog() {
        // The dialog's cancel action opens the album and its confirm action opens the camera.
        DialogUtils.showSelectPicDialog(this, new DialogCallback() {
            @Override
            public void onCancel() {
                ImageFileUtils.pickPhoto(CustomerRegisterInfoActivity.this);
            }

            @Override
            public void onConfirm( String content) {
                ImageFileUtils.takePhoto(CustomerRegisterInfoActivity.this);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with a cityInfo extra updates the address; this branch returns in every
        // case so a city result never reaches the photo codes.
        if (requestCode == 12345) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    if (data == null) {
                        return;
                    }

                    Bundle extras = data.getExtras();
                    CityInfoBean cityItem = extras.getParcelable("cityInfo");
                    // Assigned before the null check, so a result without a city clears any
                    // earlier selection.
                    selectedCity = cityItem;

                    if (cityItem == null) {
                        return;
                    }
                    mNowAddress.setText(cityItem.getName());
                    break;
            }
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            File sourceFile;
            File targetFile;
            switch (requestCode) {
                // The crop result arrives here and uploads the file at picPath; onFileUploaded or
                // showUploadError closes the dialog.
                case 4://裁剪完成后上传头像
                    showLoadingDialog();
                    registerPresenter.uploadFile(picPath);
                    break;
                case 1://拍照
                    // The camera file is read from external storage when it is mounted, otherwise
                    // from the app's files directory.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                        // 判断存储卡是否可以用，可用进行存储
                        sourceFile = new File(ImageFileUtils.getCameraFilePath());
                        if (!sourceFile.exists()) {
                            sourceFile = new File(ImageFileUtils.getCameraFilePath());
                        }
                    } else {
                        sourceFile = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        if (!sourceFile.exists()) {
                            sourceFile = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        }
                    }
                    // Each crop writes to a new path; if none can be created, the flow stops after
                    // logging.
                    picPath = ImageFileUtils.createCropPath(this);
                    if (TextUtils.isEmpty(picPath)) {
                        Log.e("mPicPath", "随机生成的用于存放剪辑后的图片的地址失败");
                        return;
                    }
                    targetFile = new File(picPath);
                    Uri sourceUri = Uri.fromFile(sourceFile);
                    Uri targetUri = Uri.fromFile(targetFile);

                    // Crops to 500 by 500 into targetUri; that result comes back as code 4 and is
                    // uploaded.
                    ImageFileUtils.cropImage(CustomerRegisterInfoActivity.this, sourceUri, 500, 500, targetUri);
                    break;
                case 2://相册
                    picPath = ImageFileUtils.createCropPath(this);
                    if (TextUtils.isEmpty(picPath)) {
                        Log.e("mPicPath", "随机生成的用于存放剪辑后的图片的地址失败");
                        return;
                    }
                    targetFile = new File(picPath);

                    // The album returns the chosen image's URI in the result intent, which is used
                    // as the crop source.
                    sourceUri = data.getData();
                    targetUri = Uri.fromFile(targetFile);
                    ImageFileUtils.cropImage(CustomerRegisterInfoActivity.this, sourceUri, 500, 500, targetUri);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the pending registration on every back exit, including the one confirmed from the
        // discard dialog.
        AppCache.pendingRegistration = null;
        super.onBackPressed();
    }
}
