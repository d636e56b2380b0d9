/*
 * Collects a business account's company details (logo, full and short name, size, industry,
 * address and perks) on one screen and submits them through the company presenter. Each choice is
 * also written into the shared AppCache.companyRegist draft, so reopening the screen restores it
 * through fillCompanyInfo. Names, address and perks come back from child screens through
 * onActivityResult, keyed by the REQUEST_* codes. Size and industry lists are fetched on first tap
 * and then shown in pickers, and the logo goes from camera or album to crop to upload. After a
 * successful submit the user profile is fetched, the draft is cleared and the user is routed
 * onward before this activity finishes.
 */
package in.mc.recruit.sign.business.companyinfo;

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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.collection.GrowingIO;

import in.mc.recruit.R;
import in.mc.recruit.main.business.renzheng.ComanyAuthenActivity;
import in.mc.recruit.main.business.renzheng.CompanyAuthenActivity;
import in.mc.recruit.sign.UserDidModel;
import in.mc.recruit.sign.business.companyinfo.address.CityBean;
import in.mc.recruit.sign.business.companyinfo.address.CompanyAddressActivity;
import in.mc.recruit.sign.business.companyinfo.companyaname.CompanyFullNameActivity;
import in.mc.recruit.sign.business.companyinfo.companyaname.CompanySimpleNameActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.CompanyWelfareActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;
import in.mc.recruit.splash.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppCache;
import unnamed.ActivityNavigator;
import unnamed.AuthContract;
import unnamed.AuthPresenter;
import unnamed.CompanyInfoContract;
import unnamed.CompanyInfoPresenter2;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.FunsPresenter;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.PhotoPickListener;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserInfoContract2;
import unnamed.UserManager;
import unnamed.OptionsPickerBuilder;
import unnamed.OnOptionsSelectListener;
import org.greenrobot.eventbus.EventBus;
import unnamed.OptionsPickerView;
import com.bumptech.glide.Glide;

/**
 * 企业信息填写Activity
 */
public class CompanyInfoRegisterActivity extends BaseActivity
        implements CompanyInfoContract.View ,UserInfoContract2.FunsView, AuthContract.UserInfoView{
    /**
     * These bound views are filled by ButterKnife.bind in initView and stay null until then, so no
     * method may touch them before that call.
     */
    @BindView(R.id.mHeadImageLayout)
    public RelativeLayout mHeadImageLayout;
    @BindView(R.id.mCompanyFullName)
    public RelativeLayout mCompanyFullName;
    @BindView(R.id.mCompanyAbbreviationLayout)
    public RelativeLayout mCompanyAbbreviationLayout;
    @BindView(R.id.mCompanyScaleLayout)
    public RelativeLayout mCompanyScaleLayout;
    @BindView(R.id.mIndustryLayout)
    public RelativeLayout mIndustryLayout;
    @BindView(R.id.mAddressLayout)
    public RelativeLayout mAddressLayout;
    @BindView(R.id.circleImageView)
    public ImageView circleImageView;
    @BindView(R.id.companyQc)
    public TextView companyQc;
    @BindView(R.id.companyJc)
    public TextView companyJc;
    @BindView(R.id.mCompanyScale)
    public TextView mCompanyScale;
    @BindView(R.id.mIndustry)
    public TextView mIndustry;
    @BindView(R.id.mddress)
    public TextView mddress;

    /**
     * These request codes are matched in onActivityResult against the child editors' results; they
     * are separate from 1, 2 and 4, which the same method treats as camera, album and crop
     * results.
     */
    public static final int REQUEST_FULL_NAME = 111;
    public static final int REQUEST_SIMPLE_NAME = 222;
    public static final int REQUEST_WELFARE = 333;
    public static final int REQUEST_ADDRESS = 444;

    /**
     * Holds the crop output path, set when a camera or album result arrives and read when the crop
     * result (code 4) starts the upload.
     */
    private String photoPath;
    //公司规模
    private OptionsPickerView scalePicker;
    /**
     * This list is filled by onWelfareLoaded; once it is non-empty, the size row shows the picker
     * directly instead of requesting the list again.
     */
    private ArrayList<String> scaleOptions = new ArrayList<>();
    /**
     * Starts as "" rather than null because submitCompanyInfo compares it with equals("")
     * directly.
     */
    private String companyScale = "";
    //行业属性
    private OptionsPickerView industryPicker;
    private ArrayList<String> industryOptions = new ArrayList<>();
    /**
     * Kept index-aligned with industryOptions: both are appended in the same order in
     * onCompanyLevelsLoaded, so the picker's row index selects the matching model.
     */
    private ArrayList<CompanyLevelModel> industryLevelModels = new ArrayList<>();
    /**
     * 0 means no industry chosen; submitCompanyInfo and onBackPressed both test against 0.
     */
    private int industryLevel =0;
    @BindView(R.id.btnToComplete)
    public Button btnToComplete;
    @BindView(R.id.melfareLayout)
    public RelativeLayout melfareLayout;
    @BindView(R.id.mWelfare)
    public TextView mWelfare;
    @BindView(R.id.back)
    public RelativeLayout back;

    /**
     * Null until cached perks are restored or the perk screen returns a list.
     */
    private ArrayList<WelfareModel> welfareList;
    private CompanyInfoContract.Presenter companyPresenter;
    private AuthContract.Presenter userDidPresenter;
    private UserInfoContract2.UserPresenter userInfoPresenter;

    /**
     * Reused across submit attempts, and every key is overwritten on each call; "welfare" is only
     * put once validation has ensured the list is non-empty.
     */
    private HashMap<String, Object> submitParams = new HashMap<>();
    //公司全称
    private String fullName = "";
    //公司简称
    private String simpleName ="";
    //城市
    private String cityName="";
    //地区
    private String areaName="";
    //详细地址
    private String addressDetail="";
    //公司地址
    private String address ="";
    //公司logo地址
    private String logoUrl ="";
    //城市、地区id
    private int cityId ;
    /**
     * Both ids are 0 while no address is chosen, and are set from the beans' string ids in the
     * REQUEST_ADDRESS branch.
     */
    private int areaId ;
    //城市、地区Bean
    private CityBean cityBean;
    private CityBean areaBean;
    //所选的福利标签拼接
    private StringBuffer welfareCodes = new StringBuffer();

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    private void checkPhotoPermission() {
        // Camera and storage permissions are requested together; the photo source dialog only
        // opens once both are granted, otherwise a toast explains the need.
        requestPermissionsWithDialogAndCallback(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                showPhotoSourceDialog();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传头像需要此权限");
            }
        });
    }


    public void onEmpty() {

    }

    public void onFinish() {

    }

    public void onComplete() {

    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView so the ids resolve. The draft is created
        // before fillCompanyInfo runs, because the picker listeners and onActivityResult write to
        // AppCache.companyRegist without null checks.
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.luffy_white),0.0F);
        StatusBarUtils.setLightMode(this,true);
        setContentView(R.layout.ac_business_register_company_info_layout);
        ButterKnife.bind(this);
        attachPresenters();
        //初始化选择器
        initOptionPickers();
        //防止企业信息集合出现空指针
        if (AppCache.companyRegist == null) {
            AppCache.companyRegist = new CompanyRegistModel();
        }
        //填充缓存的企业数据
        fillCompanyInfo();
    }

    /**
     * 读取企业缓存信息进行数据展示
     */
    private void fillCompanyInfo() {
        if (AppCache.companyRegist==null) {
            return;
        }
        //公司全称
        if (!StringUtils.isEmpty(AppCache.companyRegist.getCompanyFullName())) {
            // Long names are cut only for display: a 20-character name shows its first 15
            // characters plus "...", while fullName keeps the full text for submission.
            if (AppCache.companyRegist.getCompanyFullName().length() > 15) {
                companyQc.setText(AppCache.companyRegist.getCompanyFullName().substring(0,15)+"...");
            }else{
                companyQc.setText(AppCache.companyRegist.getCompanyFullName());
            }
            fullName = AppCache.companyRegist.getCompanyFullName();
        }else {
            fullName ="";
        }
        //公司简称
        if (!StringUtils.isEmpty(AppCache.companyRegist.getCompanySimpleName())) {
            companyJc.setText(AppCache.companyRegist.getCompanySimpleName());
            simpleName =AppCache.companyRegist.getCompanySimpleName();
        }else {
            simpleName="";
        }
        //公司规模
        if (!StringUtils.isEmpty(AppCache.companyRegist.getCompanyScale())) {
            mCompanyScale.setText(AppCache.companyRegist.getCompanyScale());
            companyScale =AppCache.companyRegist.getCompanyScale();
        }else {
            companyScale ="";
        }
        //公司地址
        if (!StringUtils.isEmpty(AppCache.companyRegist.getCompanyAddress())) {
            // A cached address means the REQUEST_ADDRESS branch stored the city and area beans
            // along with it, so their names are read here without null checks.
            address =AppCache.companyRegist.getCompanyAddress();
            mddress.setText(AppCache.companyRegist.getCompanyAddress());
            cityId = AppCache.companyRegist.getCityId();
            areaId = AppCache.companyRegist.getAreaId();
            cityBean = AppCache.companyRegist.getCityBean();
            areaBean = AppCache.companyRegist.getAreaBean();
            cityName = cityBean.getName();
            areaName = areaBean.getName();
            addressDetail =AppCache.companyRegist.getCompanyAddress2();
        }else {
            // All address fields are reset together, so the address screen receives empty names,
            // null beans and ids of 0.
            address ="";
            addressDetail ="";
            areaBean =null;
            cityBean =null;
            cityName="";
            areaName="";
            cityId=0;
            areaId=0;
        }
        //公司logo
        if (!StringUtils.isEmpty(AppCache.companyRegist.getCompanyLogo())) {
            logoUrl =AppCache.companyRegist.getCompanyLogo();
            Glide.with(getApplicationContext()).load(AppCache.companyRegist.getCompanyLogo())
                    .into(circleImageView);
        }else {
            logoUrl ="";
        }
        //公司福利
        if (null!=AppCache.companyRegist.getWelfares()&&AppCache.companyRegist.getWelfares().size()>0) {
            welfareList = AppCache.companyRegist.getWelfares();
            mWelfare.setText("已选择"+welfareList.size()+"项");
        }
        //公司行业属性
        if (!StringUtils.isEmpty(AppCache.companyRegist.getCompanyIndustry())) {
            mIndustry.setText(AppCache.companyRegist.getCompanyIndustry());
            industryLevel = AppCache.companyRegist.getCompanyIndustryLevel();
        }else {
            industryLevel =0;
        }

    }

    private void showPhotoSourceDialog() {
        // The camera and album actions both end in onActivityResult, where the picture is cropped
        // and then uploaded.
        DialogUtils.showPhotoPickerDialog(this, new PhotoPickListener() {
            @Override
            public void onTakePhoto() {
                ImageFileUtils.takePhoto(CompanyInfoRegisterActivity.this);
            }

            @Override
            public void onPickFromAlbum() {
                ImageFileUtils.pickPhoto(CompanyInfoRegisterActivity.this);
            }
        });
    }


    /**
     * Both pickers are built with no data; their options are supplied later through setPicker,
     * when the lists arrive from the presenter.
     */
    private void initOptionPickers() {

        //公司规模
        scalePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen row index in scaleOptions. The value goes to the field,
                // the row text and the cached draft.
                companyScale = scaleOptions.get(options1);
                mCompanyScale.setText(scaleOptions.get(options1));
                //缓存至注册信息模块中
                AppCache.companyRegist.setCompanyScale(scaleOptions.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("公司规模")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        //行业属性
        industryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
               // options1 indexes both parallel lists: choosing the third row stores
               // industryLevelModels.get(2).getValue() as the level and industryOptions.get(2) as
               // the text.
               industryLevel = industryLevelModels.get(options1).getValue();
               mIndustry.setText(industryOptions.get(options1));
                //缓存至注册信息模块中
                AppCache.companyRegist.setCompanyIndustryLevel(industryLevel);
                AppCache.companyRegist.setCompanyIndustry(industryOptions.get(options1));
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("所属行业")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

    }


    /**
     * 提交企业信息至后台
     */
    private void submitCompanyInfo() {
        // Fields are checked in screen order. The first missing one shows a toast and stops, and
        // nothing is sent.
        if (StringUtils.isEmpty(logoUrl)) {
            ToastUtils.getInstance().show("请上传公司logo");
            return;
        }
        if (null == fullName||fullName.equals("")) {
            ToastUtils.getInstance().show("请填写公司全称");
            return;
        }
        if (null == simpleName||simpleName.equals("")) {
            ToastUtils.getInstance().show("请填写公司简称");
            return;
        }
        if (companyScale.equals("")) {
            ToastUtils.getInstance().show("请填写公司规模");
            return;
        }
        if (industryLevel ==0) {
            ToastUtils.getInstance().show("请填写所属行业");
            return;
        }
        if (address.equals("")) {
            ToastUtils.getInstance().show("请填写公司地址");
            return;
        }

        if (welfareList==null||welfareList.size()<=0) {
            ToastUtils.getInstance().show("请填写公司福利");
            return;
        }
        // The address sent as "addr" is only the detail text; the city and area go separately as
        // ids.
        submitParams.put("companylogo", logoUrl);
        submitParams.put("fullname", fullName);
        submitParams.put("name", simpleName);
        submitParams.put("comsize", companyScale);
        submitParams.put("industry1", industryLevel);
        submitParams.put("city", cityId);
        submitParams.put("area", areaId);
        submitParams.put("addr", address);
        //福利标签处理
        welfareCodes.setLength(0);
        for (int i = 0; i < welfareList.size(); i++) {
            welfareCodes.append(welfareList.get(i).getCode()+",");
        }

        if (welfareList.size() > 1) {
            submitParams.put("welfare", welfareCodes.toString().substring(0, welfareCodes.toString().length() - 1));
        } else if (welfareList.size() == 1) {
            submitParams.put("welfare", String.valueOf(welfareList.get(0).getCode()));
        }
        companyPresenter.submitForm(submitParams);
        // The loading dialog stays up through onSubmitSuccess and the profile fetch. It is closed
        // by showError, onUserInfoFailed or onUserInfoLoaded.
        showLoadingDialog();
    }


    /**
     * Each presenter is created only once and then attached to this activity, so a repeat call
     * reuses the same instances.
     */
    public void attachPresenters() {
        if (null == companyPresenter) {
            companyPresenter = new CompanyInfoPresenter2();
        }
        companyPresenter.attachView(this);
        if (null == userInfoPresenter) {
            userInfoPresenter = new FunsPresenter();
        }
        userInfoPresenter.attachView(this);
        if (null == userDidPresenter) {
            userDidPresenter = new AuthPresenter();
        }
        userDidPresenter.attachView(this);
    }

    @Override
    public void onSubmitSuccess() {
        // The profile is fetched with the current token; its result arrives in onUserInfoLoaded or
        // onUserInfoFailed.
        userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
    }

    @Override
    public void onUserDidLoaded(UserDidModel model) {
        // Analytics identity is set only when both the user key and the user type are non-empty.
        if (!StringUtils.isEmpty(model.getUserkey()) && !StringUtils.isEmpty(model.getUsertype())) {
            GrowingIO.getInstance().setUserId(model.getUserkey());
            GrowingIO.getInstance().setPeopleVariable("usertype", model.getUsertype());
        }
    }

    /**
     * onDestroy calls this before stopPresenters, so pending company requests are cancelled before
     * that presenter is detached.
     */
    public void cancelPresenters() {
        companyPresenter.cancelRequests();
        userInfoPresenter.detachView();
        userDidPresenter.detachView();
    }

    public void stopPresenters() {

        companyPresenter.detachView();
        userInfoPresenter.detachView();
        userDidPresenter.detachView();
    }
    /**
     * Each of these message callbacks closes the loading dialog before toasting, so a failed
     * request does not leave the dialog on screen.
     */
    public void showTip(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    public void showWarning(String warning) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(warning);
    }

    @Override
    public void onUserInfoFailed(String notice) {

        dismissLoadingDialog();
        ToastUtils.getInstance().show(notice);
    }

    @Override
    public void onUserInfoLoaded(UserInfoModel userInfo) {
        // The profile is stored globally before the DID load starts, and that load's result
        // arrives in onUserDidLoaded. The draft is dropped so the next registration starts empty,
        // and initView recreates it.
        AppCache.userInfo = userInfo;
        userDidPresenter.loadUserDid();

        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("loginSuccess"));
        AppCache.companyRegist = null;
        //登录成功跳转
        if (AppCache.userInfo!=null) {
            if (AppCache.userInfo.isPaidedition()) {
                if (AppCache.userInfo.getVerifystatus() == 1) {
                    ActivityNavigator.openBusinessMain(this);
                } else if (AppCache.userInfo.getVerifystatus() == 0) {
                    startActivity(new Intent(this, ComanyAuthenActivity.class));
                } else {
                    startActivity(new Intent(this, CompanyAuthenActivity.class));
                }
            } else {
                if (null != AppCache.userInfo) {
                    if (AppCache.userInfo.getIsinvitation() == 1) {
                        ActivityNavigator.openBusinessMain(CompanyInfoRegisterActivity.this);
                    } else {
                        ActivityNavigator.openInviteCode(this,1);
                    }
                }

            }
        }
        // Reached on every path through this method, so the registration screen never stays on the
        // back stack after a loaded profile.
        finish();
    }

    @Override
    public void onWelfareLoaded(ArrayList<String> welfare) {
        // The strings received here fill the company-size picker. addAll appends, so onClick only
        // requests them while the list is still empty.
        dismissLoadingDialog();
        scaleOptions.addAll(welfare);
        scalePicker.setPicker(scaleOptions);
        scalePicker.show();
    }

    @Override
    public void onCompanyLevelsLoaded(List<CompanyLevelModel> levels) {
        dismissLoadingDialog();
        // Models and names are appended in the same order, which keeps the two lists aligned for
        // the industry picker's index lookup.
        industryLevelModels.addAll(levels);
        for (int i = 0; i < levels.size(); i++) {
            industryOptions.add(levels.get(i).getName());
        }
        industryPicker.setPicker(industryOptions);
        industryPicker.show();
    }

    @Override
    public void onLogoUploaded(String url) {
        dismissLoadingDialog();
        // Storing the url both here and in the draft satisfies the logo check in submitCompanyInfo
        // and survives reopening the screen.
        logoUrl = url;
        AppCache.companyRegist.setCompanyLogo(url);
        ImageLoader.loadWhiteImage(getApplicationContext(), url, circleImageView);
    }
   
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
       // Child-screen results are handled first by REQUEST_* code; image results are matched
       // afterwards in a separate block, and super is called last in every path that does not
       // return early.
       if (requestCode == REQUEST_WELFARE) {
            if (resultCode == Activity.RESULT_OK) {
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (welfareList!=null&&welfareList.size()>0) {
                    welfareList.clear();
                }
                // If the returned bundle has no "data" list, welfareList ends up null and submit
                // will ask for perks again.
                welfareList = bundle.getParcelableArrayList("data");
                if (null == welfareList) {
                    return;
                }
                mWelfare.setText("已选择"+welfareList.size()+"项");
                //缓存至注册信息模块中
                AppCache.companyRegist.setWelfares(welfareList);

            }
        } else if (requestCode == REQUEST_FULL_NAME) {
            if (resultCode == Activity.RESULT_OK) {
                if (null == data) {
                    return;
                }
                // The "" default is returned when the extra is absent, which leaves fullName empty
                // so submit still asks for it.
                fullName = data.getExtras().getString("data", "");
                if (null == fullName) {
                    return;
                }
                //缓存至注册信息模块中
                AppCache.companyRegist.setCompanyFullName(fullName);
                if (fullName.length() > 15) {
                    companyQc.setText(fullName.substring(0,15)+"...");
                }else{
                    companyQc.setText(fullName);
                }
            }
        } else if (requestCode == REQUEST_SIMPLE_NAME) {
            if (resultCode == Activity.RESULT_OK) {
                if (null == data) {
                    return;
                }
                // As with the full name, a missing extra leaves simpleName as "" and the cached
                // draft holds that empty value.
                simpleName = data.getExtras().getString("data", "");
                if (null == simpleName) {
                    return;
                }
                //缓存至注册信息模块中
                AppCache.companyRegist.setCompanySimpleName(simpleName);
                companyJc.setText(simpleName);
            }
        } else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                if (null == data) {
                    return;
                }
                Bundle bundle = data.getExtras();
                // The detail text, city bean and area bean must all be present. The displayed
                // address joins city, area and detail with no separator: city "A", area "B" and
                // detail "C" show as "ABC".
                addressDetail = bundle.getString("detail","");
                cityBean = bundle.getParcelable("city");
                areaBean = bundle.getParcelable("area");
                if (null == addressDetail) {
                    return;
                }
                if (null == cityBean) {
                    return;
                }
                if (null == areaBean) {
                    return;
                }
                cityName = cityBean.getName();
                areaName = areaBean.getName();
                // The bean ids are strings parsed to int here; the same ints are sent as "city"
                // and "area" on submit.
                cityId = Integer.valueOf(cityBean.getId());
                areaId = Integer.valueOf(areaBean.getId());
                address =addressDetail;
                mddress.setText(cityName+areaName+addressDetail);
                //缓存至注册信息模块中
                AppCache.companyRegist.setCityId(cityId);
                AppCache.companyRegist.setAreaId(areaId);
                AppCache.companyRegist.setCityBean(cityBean);
                AppCache.companyRegist.setAreaBean(areaBean);
                AppCache.companyRegist.setCompanyAddress2(addressDetail);
                AppCache.companyRegist.setCompanyAddress(cityName+areaName+addressDetail);
            }
       }
        // Image results: 1 is a camera shot, 2 an album pick and 4 a finished crop, and only
        // RESULT_OK is acted on.
        if (resultCode == Activity.RESULT_OK) {
            //拍照返回
            if (requestCode == 1) {
                File imageFile;
                // The camera file is looked up on external storage when it is mounted, otherwise
                // under the app's files directory plus ImageFileUtils.cameraFileName.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    imageFile = new File(ImageFileUtils.getCameraFilePath());
                    if (!imageFile.exists()) {
                        imageFile = new File(ImageFileUtils.getCameraFilePath());
                    }
                } else {
                    imageFile = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                    if (!imageFile.exists()) {
                        imageFile = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                    }
                }

                // A new crop target is created and remembered in photoPath. If no path can be made
                // the flow stops here, otherwise the photo is cropped to 500 by 500.
                String path = ImageFileUtils.createCropPath(this);
                photoPath = path;
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                Uri tempUri = Uri.fromFile(new File(path));
                ImageFileUtils.cropImage(this, Uri.fromFile(imageFile), 500, 500, tempUri);
            //相册选择返回
            } else if (requestCode == 2) {
                String path = ImageFileUtils.createCropPath(this);
                photoPath = path;
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                Uri tempUri = Uri.fromFile(new File(path));

                // The album result's data Uri is the crop source; the crop writes to the same new
                // target path as the camera branch.
                ImageFileUtils.cropImage(this, data.getData(), 500, 500, tempUri);

            //裁剪完成后上传
            } else if (requestCode == 4) {
                showLoadingDialog();
                // Uploads the cropped file at photoPath; onLogoUploaded receives the resulting
                // url.
                companyPresenter.uploadPhoto(photoPath);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onBackPressed() {
        //如果企业填写的过程中
        if (!StringUtils.isEmpty(logoUrl)
                ||!StringUtils.isEmpty(fullName)
                ||!StringUtils.isEmpty(simpleName)
                ||!StringUtils.isEmpty(companyScale)
                ||(industryLevel !=0 )
                ||!StringUtils.isEmpty(address)
                ||(welfareList!=null&&welfareList.size()>0)) {
            // With any field filled, confirming only finishes the activity. AppCache.companyRegist
            // is left as is, so fillCompanyInfo restores the draft next time, and cancelling keeps
            // the user on this screen.
            DialogUtils.showRegistTipDialog(this, "您的企业信息还未完成，点击返回将放弃已填写信息。", new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    finish();
                }

                @Override
                public void onCancel() {
                }
            });
        }else {
            super.onBackPressed();
        }

    }

    @OnClick({R.id.mHeadImageLayout,R.id.mCompanyFullName,R.id.mCompanyAbbreviationLayout,
            R.id.mCompanyScaleLayout,R.id.mAddressLayout,R.id.circleImageView,
            R.id.btnToComplete,R.id.melfareLayout,R.id.mIndustryLayout,R.id.back})
    public void onClick(View view) {
        // The shared intent is only used by the branches that launch child screens. Rows other
        // than back, logo and submit act only when isActivityClickAllowed() returns true.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
               onBackPressed();
                break;
            case R.id.circleImageView:
            case R.id.mHeadImageLayout:
                checkPhotoPermission();
                break;
                case R.id.mCompanyFullName:
                    if (isActivityClickAllowed()) {
                        intent.setClass(this,CompanyFullNameActivity.class);
                        intent.putExtra("fullName",fullName);
                        startActivityForResult(intent,REQUEST_FULL_NAME);
                    }
                    break;
                case R.id.mCompanyAbbreviationLayout:
                    if (isActivityClickAllowed()) {
                        intent.setClass(this,CompanySimpleNameActivity.class);
                        intent.putExtra("simpleName",simpleName);
                        startActivityForResult(intent,REQUEST_SIMPLE_NAME);
                    }
                    break;
                case R.id.mCompanyScaleLayout:
                    if (isActivityClickAllowed()) {
                       // The first tap requests the size list, and onWelfareLoaded then shows the
                       // picker; later taps reuse the loaded list.
                       if (scaleOptions.size()>0){
                           //直接展示
                           scalePicker.show();
                       }else {
                           //请求数据后再展示
                           showLoadingDialog();
                           companyPresenter.loadGenCodes();
                       }
                    }
                    break;
                case R.id.mIndustryLayout:
                    if (isActivityClickAllowed()) {
                        if (industryOptions.size()>0) {
                            industryPicker.show();
                        }else {
                            showLoadingDialog();
                            companyPresenter.loadCompanyLevels();
                        }
                    }
                    break;
                case R.id.mAddressLayout:
                    if (isActivityClickAllowed()) {
                        intent.setClass(this, CompanyAddressActivity.class);
                        // The current city, area, beans and detail are passed so the address
                        // screen can show the existing choice.
                        intent.putExtra("city",cityName);
                        intent.putExtra("area",areaName);
                        intent.putExtra("cityBean",cityBean);
                        intent.putExtra("areaBean",areaBean);
                        intent.putExtra("detail",addressDetail);
                        startActivityForResult(intent, REQUEST_ADDRESS);
                    }
                    break;
                case R.id.melfareLayout:
                    if (isActivityClickAllowed()) {
                        intent.setClass(this,CompanyWelfareActivity.class);
                        if (welfareList!=null) {
                            // The perk list is passed only when one exists, so the perk screen
                            // opens with nothing preselected on first use.
                            intent.putExtra("welf",welfareList);
                        }
                        startActivityForResult(intent,REQUEST_WELFARE);
                    }

                    break;
                case R.id.btnToComplete:
                    submitCompanyInfo();
                    break;
                default:
                    break;
        }
    }

    @Override
    public void onDestroy() {
        // Pending company requests are cancelled first, then every presenter is detached from this
        // destroyed view.
        super.onDestroy();
        cancelPresenters();
        stopPresenters();
    }

}
