/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birth year, phone,
 * education, work experience, current city and home city. Startup attaches four presenters, shows
 * a loading dialog and requests the profile by token. onUserInfoLoaded then stores the result in
 * AppCache.userInfo and fills the text views. Pickers for gender, birth year and experience, plus
 * a degree picker built on demand, send single key-value changes through modifyPresenter, and the
 * avatar goes through camera or gallery, a 500x500 crop and an upload. Each successful change
 * posts a modifyUserInfoSuccess event that this activity itself receives, which reloads the whole
 * profile.
 */
package in.mc.recruit.main.customer.personalinfomation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.cityselect.localchoice.ChoiceCityActivity;
import in.mc.recruit.main.customer.modifypersonalinfo.ModifNameActivity;
import in.mc.recruit.splash.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.OptionsPickerBuilder;
import com.bumptech.glide.request.RequestOptions;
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
import unnamed.ProfilePresenter;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.SearchContract;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.YearDataProvider;
import unnamed.UserManager;

/**
 * The activity implements the callback interfaces of its four presenters. attachView(this) in
 * initPresenter lets each presenter report its results by calling back into these methods.
 */
public class PersonalInformationActivity extends BaseActivity implements AvatarContract.View, UserInfoContract2.FunsView, CityContract.CityView, SearchContract.SearchPresenter {
    /**
     * Request codes that the switch in onActivityResult compares against. A camera or gallery
     * result starts a crop, and a crop result starts the upload.
     */
    private static final int REQUEST_TAKE_PHOTO = 0x01;
    private static final int REQUEST_PICK_PHOTO = 0x02;
    private static final int REQUEST_CROP = 0x04;
    @BindView(R.id.mUserFace)
    public CircleImageView mUserFace;
    @BindView(R.id.mNameLayout)
    public RelativeLayout mNameLayout;
    @BindView(R.id.mGenderLayout)
    public RelativeLayout mGenderLayout;
    @BindView(R.id.mBirthdayLayout)
    public RelativeLayout mBirthdayLayout;
    @BindView(R.id.mPhoneLayout)
    public RelativeLayout mPhoneLayout;
    @BindView(R.id.mEducationLayout)
    public RelativeLayout mEducationLayout;
    @BindView(R.id.mStartWorkTimeLayout)
    public RelativeLayout mStartWorkTimeLayout;
    @BindView(R.id.mNowAddressLayout)
    public RelativeLayout mNowAddressLayout;
    @BindView(R.id.mNativeplaceLayout)
    public RelativeLayout mNativeplaceLayout;

    @BindView(R.id.tvmName)
    public TextView tvmName;
    @BindView(R.id.mGender)
    public TextView mGender;
    @BindView(R.id.mBirthday)
    public TextView mBirthday;
    @BindView(R.id.mPhone)
    public TextView mPhone;
    @BindView(R.id.mEducation)
    public TextView mEducation;
    @BindView(R.id.mStartWorkTime)
    public TextView mStartWorkTime;
    @BindView(R.id.mNowAddress)
    public TextView mNowAddress;
    @BindView(R.id.mNativeplace)
    public TextView mNativeplace;

    /**
     * Holds the two gender labels added in initPickers. The row index chosen in the gender picker
     * selects the value sent to the server.
     */
    private List<String> genderList = new ArrayList<>();
    /**
     * The crop destination is set just before cropping starts and read again when the REQUEST_CROP
     * result arrives, so it has to persist as a field between the two onActivityResult calls.
     */
    private String cropPath;
    private AvatarContract.Presenter avatarPresenter;
    private UserInfoContract2.UserPresenter userInfoPresenter;
    private OptionsPickerView birthdayPicker;
    private OptionsPickerView genderPicker;
    private OptionsPickerView expryearPicker;
    private OptionsPickerView degreePicker;
    private CityContract.CityPresenter modifyPresenter;
    /**
     * Degree names from the code-list request. This stays null until the first education click;
     * once filled, later clicks reuse it without a new request.
     */
    private ArrayList<String> degreeList;
    private SearchContract.SearchView educationPresenter;
    /**
     * Profile fields handed to the IM SDK's modifySelfProfile. Only the avatar key is put here,
     * and each upload overwrites it.
     */
    public HashMap<String, Object> profileParams = new HashMap<>();


    @Override
    public String getActivityTitle() {
        return "个人信息";
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Camera and storage permission are requested before the avatar dialog opens. A denial only
     * shows a toast and no dialog appears.
     */
    private void requestCameraPermission() {
        requestPermissionsWithDialogAndCallback(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                showAvatarDialog();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传头像需要此权限");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the annotated views exist. The
        // presenters are attached before getUserInfo because that call goes through
        // userInfoPresenter. The loading dialog shown here is dismissed by onUserInfoLoaded or
        // onUserInfoFailed.
        setContentView(R.layout.activity_personal_infomation);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenter();
        showLoadingDialog();
        userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
        initPickers();
    }

    /**
     * Each presenter is created only when absent and then attached, so a second call reuses the
     * same instances.
     */
    public void initPresenter() {
        if (avatarPresenter == null) {
            avatarPresenter = new AvatarPresenterImpl();
        }
        avatarPresenter.attachView(this);
        if (userInfoPresenter == null) {
            userInfoPresenter = new FunsPresenter();
        }
        userInfoPresenter.attachView(this);
        if (modifyPresenter == null) {
            modifyPresenter = new KeyValuePresenter();
        }
        modifyPresenter.attachView(this);
        if (educationPresenter == null) {
            educationPresenter = new ProfilePresenter();
        }
        educationPresenter.attachView(this);
    }

    @Override
    public void showLoading() {
    }

    /**
     * onDestroy calls this together with unsubscribeAll. In unsubscribeAll, the city and education
     * presenters also get cancelRequests.
     */
    public void detachPresenter() {
        avatarPresenter.detachView();
        userInfoPresenter.detachView();
        modifyPresenter.detachView();
        educationPresenter.detachView();
    }

    public void unsubscribeAll() {
        avatarPresenter.detachView();
        userInfoPresenter.detachView();
        modifyPresenter.cancelRequests();
        educationPresenter.cancelRequests();
    }

    @Override
    public void showSaveInfoError(String subTitle) {

    }

    @Override
    public void onFileUploaded(String description) {
        // Runs after the upload started by a REQUEST_CROP result. The returned value is shown as
        // the new avatar and saved to the cache. When an IM user is logged in, it is also pushed
        // to the IM profile under Tag_Profile_IM_Image.
        dismissLoadingDialog();
        ImageLoader.loadHeadImage(getApplicationContext(), description, mUserFace);
        AppCache.userInfo.setAvatar(description);
        profileParams.put("Tag_Profile_IM_Image", description);
        if (TIMManager.getInstance().getLoginUser() != null) {
            TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
    }

    @Override
    public void showUploadError(String entity) {

        dismissLoadingDialog();
        ToastUtils.getInstance().show(entity);
    }

    @Override
    public void showCodeList(ArrayList<String> list) {
        // This is the reply to loadCodeList(0) from an education click. The list is cached in
        // degreeList before showDegreePicker runs, because the picker's selection listener reads
        // that field.
        dismissLoadingDialog();
        degreeList = list;
        showDegreePicker(list);
    }

    @OnClick({R.id.mUserFace, R.id.mGenderLayout, R.id.mBirthdayLayout, R.id.mPhoneLayout, R.id.mStartWorkTimeLayout, R.id.mNowAddressLayout, R.id.mNativeplaceLayout, R.id.mEducationLayout, R.id.mNameLayout})
    public void onClick(View v) {
        // One intent is shared by the branches that start activities; the picker branches leave it
        // unused. The gender, birthday, phone and avatar rows act only when isActivityClickAllowed
        // agrees. The name, experience, current-city and home-city rows act on every click.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.mNameLayout:
                intent.setClass(this, ModifNameActivity.class);
                // The name editor gets the nickname from AppCache.userInfo, which onUserInfoLoaded
                // sets.
                intent.putExtra("userName", AppCache.userInfo.getNickname());
                startActivity(intent);
                break;
            case R.id.mGenderLayout:
                if (isActivityClickAllowed()) {
                    genderPicker.show();
                }
                break;
            case R.id.mBirthdayLayout:
                if (isActivityClickAllowed()) {
                    birthdayPicker.show();
                }

                break;
            case R.id.mPhoneLayout:
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openBEditPhone(PersonalInformationActivity.this);
                }
                break;
            case R.id.mEducationLayout:
                // A null or empty cache triggers loadDegreeList(0). The picker then opens from
                // showCodeList when the reply arrives.
                if (degreeList != null && degreeList.size() > 0) {
                    showDegreePicker(degreeList);
                } else {
                    showLoadingDialog();
                    educationPresenter.loadCodeList(0);
                }

                break;
            case R.id.mStartWorkTimeLayout:
                expryearPicker.show();
                break;
            case R.id.mNowAddressLayout:
                intent.setClass(this, NowCityActivity.class);
                // Passes type 2 to the city list screen. No result is read back here; in this
                // activity the current-city text is set only in bindUserInfo, so it changes only
                // when the profile reloads.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.mNativeplaceLayout:
                intent.setClass(this, ChoiceCityActivity.class);
                startActivity(intent);

                break;
            case R.id.mUserFace:
                if (isActivityClickAllowed()) {
                    requestCameraPermission();
                }
                break;
        }
    }

    /**
     * Builds the three fixed pickers once, from initView. Each selection shows the loading dialog
     * and submits one key, and onModifySuccess or onModifyFailed dismisses it.
     */
    private void initPickers() {

        genderList.add("男");
        genderList.add("女");
        genderPicker = new OptionsPickerBuilder(PersonalInformationActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoadingDialog();
                // options1 is the chosen row, so row 0 sends 男 and row 1 sends 女.
                modifyPresenter.submitKeyValue("sex", genderList.get(options1));
            }
        })

                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("性别")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
        genderPicker.setPicker(genderList);


        birthdayPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoadingDialog();
                // Year labels carry a 年 suffix that is stripped before parsing. For example, 1993年
                // splits to 1993, which is sent as an Integer.
                String years = YearDataProvider.getYears().get(options1);

                modifyPresenter.submitKeyValue("birthday", Integer.valueOf(years.split("年")[0]));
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
        // Preselects the row whose label is 1993年. If no row matches, no selection is set here.
        ArrayList<String> yearList = YearDataProvider.getYears();
        for (int x = 0; x < yearList.size(); x++) {
            if (yearList.get(x).equals("1993年")) {
                birthdayPicker.setSelectOptions(x);
            }
        }
        birthdayPicker.setPicker(yearList);
        //选择工作经验
        expryearPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoadingDialog();
                // the last entry stands for more than ten years and is sent as 11
                if (options1 == YearDataProvider.getWorkYears().size() - 1) {
                    modifyPresenter.submitKeyValue("expryear", 11);
                } else {

                    // Other rows are parsed like years, so a label such as 3年 sends 3.
                    modifyPresenter.submitKeyValue("expryear", Integer.valueOf(YearDataProvider.getWorkYears().get(options1).split("年")[0]));
                }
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


        expryearPicker.setPicker(YearDataProvider.getWorkYears());

    }

    /**
     * Fills every row from one profile. An empty avatar URL falls back to a bundled default image.
     * Experience 11, the code sent for the last picker row, is shown as 10年以上; any other value
     * gets a 年 suffix, so 3 shows as 3年.
     */
    private void bindUserInfo(UserInfoModel userInfo) {
        //绑定UI
        if (!StringUtils.isEmpty(userInfo.getAvatar())) {
            ImageLoader.loadHeadImage(getApplicationContext(), userInfo.getAvatar(), mUserFace);
        } else {
            (Glide.with(getApplicationContext()).load(R.mipmap.icon_normal_headimage).apply(RequestOptions.centerCropTransform())).into(mUserFace);
        }
        tvmName.setText(userInfo.getNickname());
        mGender.setText(userInfo.getSex());
        mBirthday.setText(String.valueOf(userInfo.getBirthyear() + "年"));
        mPhone.setText(userInfo.getMobile());
        mEducation.setText(userInfo.getDegree());
        if (userInfo.getExpryear().equals("11")) {
            mStartWorkTime.setText("10年以上");
        } else {
            mStartWorkTime.setText(userInfo.getExpryear() + "年");
        }
        mNowAddress.setText(userInfo.getCitystr());
        mNativeplace.setText(userInfo.getHomecitystr());
    }


    @Override
    public void onUserInfoLoaded(UserInfoModel userInfo) {
        // The cache is updated before binding so that later edits and the name editor read the
        // fresh profile.
        AppCache.userInfo = userInfo;
        dismissLoadingDialog();
        bindUserInfo(AppCache.userInfo);
    }

    @Override
    public void onUserInfoFailed(String resultCode) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(resultCode);
    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void hideLoading() {

    }



    @Override
    public void onModifySuccess(String key, Object value) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("modifyUserInfoSuccess"));
        ToastUtils.getInstance().show("修改成功");
        switch (key) {

            case "sex":
                mGender.setText(String.valueOf(value));
                AppCache.userInfo.setSex(String.valueOf(value));
                break;

            case "birthday":
                mBirthday.setText(value + "年");
                // The cast expects the Integer that the birthday picker submitted.
                AppCache.userInfo.setBirthyear((Integer) value);
                break;
            case "degree":
                mEducation.setText(String.valueOf(value));
                AppCache.userInfo.setDegree(String.valueOf(value));
                break;
            case "expryear":
                break;

        }
    }

    @Override
    public void onInfoSaved() {

    }

    @Override
    public void showCodeListError(String result) {

        dismissLoadingDialog();
        ToastUtils.getInstance().show(result);
    }

    /**
     * Builds a new picker from the given list on every call, preselects the 高中 entry if present,
     * and opens it at once. The listener reads the degreeList field rather than the parameter, and
     * both callers pass that same list.
     */
    private void showDegreePicker(ArrayList<String> degreeList) {
        degreePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                showLoadingDialog();

                modifyPresenter.submitKeyValue("degree", PersonalInformationActivity.this.degreeList.get(options1));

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
        for (int i = 0; i < degreeList.size(); i++) {
            if (degreeList.get(i).equals("高中")) {
                degreePicker.setSelectOptions(i);
            }
        }
        degreePicker.setPicker(degreeList);
        degreePicker.show();

    }


    /**
     * A two-choice dialog. The onCancel callback opens the gallery and onConfirm opens the camera;
     * their results come back through onActivityResult.
     */
    private void showAvatarDialog() {

        DialogUtils.showSelectPicDialog(PersonalInformationActivity.this, new DialogCallback() {
            @Override
            public void onCancel() {

                ImageFileUtils.pickPhoto(PersonalInformationActivity.this);
            }

            @Override
            public void onConfirm(String displayName) {
                ImageFileUtils.takePhoto(PersonalInformationActivity.this);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Detaches the presenters and unregisters from EventBus. This ends the registration made
        // in initView, so no further event reaches this activity.
        super.onDestroy();
        detachPresenter();
        unsubscribeAll();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Only this message triggers a reload, and the token is read again for each one.
        if ("modifyUserInfoSuccess".equals(eventMessage.getMessage())) {
            if (userInfoPresenter != null) {
                showLoadingDialog();
                userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent it) {
        super.onActivityResult(requestCode, resultCode, it);

        // Cancelled or failed results are ignored, so no crop or upload starts and cropPath keeps
        // its previous value.
        if (resultCode == RESULT_OK) {
            File out;
            Uri uri;

            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // The camera file is looked for on external storage when it is mounted, and
                    // otherwise under the app's files directory.
                    if (android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {

                        out = new File(ImageFileUtils.getCameraFilePath());
                        if (!out.exists()) {
                            out = new File(ImageFileUtils.getCameraFilePath());
                        }
                    } else {

                        out = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        if (!out.exists()) {
                            out = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        }
                    }

                    // An empty crop path returns here without cropping, so no REQUEST_CROP result
                    // follows.
                    cropPath = ImageFileUtils.createCropPath(PersonalInformationActivity.this);
                    if (TextUtils.isEmpty(cropPath)) {
                        return;
                    }
                    uri = Uri.fromFile(new File(cropPath));
                    // Crops to 500 by 500 into cropPath. The crop result arrives later as
                    // REQUEST_CROP.
                    ImageFileUtils.cropImage(this, Uri.fromFile(out), 500, 500, uri);
                    break;
                case REQUEST_PICK_PHOTO:
                    cropPath = ImageFileUtils.createCropPath(PersonalInformationActivity.this);
                    if (TextUtils.isEmpty(cropPath)) {
                        return;
                    }
                    // The data URI of the gallery result is the image to crop.
                    Uri inputUri = it.getData();

                    uri = Uri.fromFile(new File(cropPath));
                    ImageFileUtils.cropImage(this, inputUri, 500, 500, uri);
                    break;
                case REQUEST_CROP:
                    // Uploads the file written to cropPath. onFileUploaded or showUploadError
                    // dismisses the loading dialog.
                    showLoadingDialog();
                    avatarPresenter.uploadAvatar(cropPath);
                    break;
            }
        }
    }

}
