/*
 * Profile screen for the business-side user. It shows name, gender, phone, identity and company
 * logo from AppCache.userInfo and lets the user change them. Gender and identity are picked from
 * lists and sent as "sex" and "identity" through the key-value presenter, and onModifySuccess
 * writes the result to the labels and the cache. A logo change runs permission, then camera or
 * gallery, then crop, then upload through the company presenter; onImageUploaded stores the url as
 * companylogo, and onFieldUpdated shows it, caches it and posts an event. Name and phone are
 * edited in other screens, and onResume and the EventBus handler refresh the labels from the cache
 * afterwards.
 */
package in.mc.recruit.main.business.personalinformation;

import android.Manifest;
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
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyinfo.CompanyInfoModel;
import in.mc.recruit.sign.business.personinfo.IdentityData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.CityContract;
import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.IdentityContract;
import unnamed.IdentityPresenter;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.KeyValuePresenter;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * B端个人中心界面
 */

public class BPersonalInformationActivity extends BaseActivity implements CityContract.CityView, IdentityContract.View2, CompanyEditContract.View2 {
    @BindView(R.id.mPhoneLayout)
    public RelativeLayout mPhoneLayout;
    @BindView(R.id.mSex)
    public TextView mSex;
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    @BindView(R.id.mNameLayout)
    public RelativeLayout mNameLayout;
    @BindView(R.id.mPhone)
    public TextView mPhone;
    @BindView(R.id.mName)
    public TextView mName;
    @BindView(R.id.mGenderLayout)
    public RelativeLayout mGenderLayout;
    @BindView(R.id.mPostLayout)
    public RelativeLayout mPostLayout;
    @BindView(R.id.mBirthday)
    public TextView mBirthday;
    @BindView(R.id.mPost)
    public TextView mPost;
    @BindView(R.id.mBirthdayLayout)
    public RelativeLayout mBirthdayLayout;

    private CompanyEditContract.Presenter companyPresenter;

    /**
     * Built in initPickers with the two fixed gender options.
     */
    private OptionsPickerView genderPicker;

    private List<String> genderOptions = new ArrayList<>();

    private IdentityContract.Presenter presenter;
    /**
     * Filled together by showIdentityList, so picker index i matches identityList.get(i). The
     * identity row click uses identityNames.size() to decide whether to load the options first.
     */
    private ArrayList<String> identityNames = new ArrayList<>();
    private ArrayList<IdentityData> identityList = new ArrayList<>();
    private OptionsPickerView identityPicker;

    /**
     * Code of the identity last picked. onModifySuccess matches the returned value against
     * identityList codes.
     */
    private int identityCode;

    /**
     * Crop output path, created in onActivityResult for a camera or gallery result and read when
     * the crop result arrives. Both steps use this same instance field.
     */
    private String photoPath;

    /**
     * KeyValuePresenter that submits the sex and identity changes.
     */
    private CityContract.CityPresenter userInfoPresenter;

    /**
     * Asks for camera and storage permission. If granted, the photo source dialog opens; if
     * denied, only a toast is shown.
     */
    private void requestCameraPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };

        requestPermissionsWithDialogAndCallback(permissions, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                showPhotoPicker();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传头像需要此权限");
            }
        });
    }

    /**
     * In both pickers options1 is the index into the backing list. Gender submits the chosen text
     * itself; identity submits the numeric code. The loading dialog shown before each submit is
     * dismissed in the presenter's result callbacks.
     */
    private void initPickers() {
        genderOptions.add("男");
        genderOptions.add("女");

        genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoadingDialog();
                userInfoPresenter.submitKeyValue("sex", genderOptions.get(options1));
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
        // Only the gender picker gets its options here. The identity options come from the server
        // in showIdentityList.
        genderPicker.setPicker(genderOptions);

        identityPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                showLoadingDialog();
                identityCode = identityList.get(options1).getCode();

                userInfoPresenter.submitKeyValue("identity", identityCode);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("身份")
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
     * Does nothing when there is no cached user.
     */
    private void showUserInfo() {
        if (AppCache.userInfo != null) {
            mName.setText(AppCache.userInfo.getNickname());
            mSex.setText(AppCache.userInfo.getSex());
            mPhone.setText(AppCache.userInfo.getMobile());
            mPost.setText(AppCache.userInfo.getIdentitystr());
        }
    }

    /**
     * Confirm opens the camera and cancel opens the gallery. The results come back in
     * onActivityResult: the camera case reads the camera file path, and the gallery case reads the
     * returned data uri.
     */
    private void showPhotoPicker() {
        DialogUtils.showSelectPicDialog2(this, new DialogCallback() {
            @Override
            public void onConfirm(String content) {
                ImageFileUtils.takePhoto(BPersonalInformationActivity.this);
            }

            @Override
            public void onCancel() {
                ImageFileUtils.pickPhoto(BPersonalInformationActivity.this);
            }
        });
    }

    /**
     * Each existing presenter is kept and attached again to this activity.
     */
    public void initPresenters() {
        if (userInfoPresenter == null) {
            userInfoPresenter = new KeyValuePresenter();
        }
        userInfoPresenter.attachView(this);

        if (presenter == null) {
            presenter = new IdentityPresenter();
        }
        presenter.attachView(this);

        if (companyPresenter == null) {
            companyPresenter = new CompanyInfoPresenter();
        }
        companyPresenter.attachView(this);
    }

    /**
     * Pending requests are cancelled before the presenters are detached in onDestroy.
     */
    public void destroyPresenters() {
        userInfoPresenter.cancelRequests();
        presenter.cancelRequests();
        companyPresenter.onDestroy();
    }

    public void detachPresenters() {
        userInfoPresenter.detachView();
        presenter.detachView();
        companyPresenter.detachView();
    }

    @Override
    public void showSaveError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showUploadFailure(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showFailure(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onImageUploaded(String url) {
        // The url received here is saved as the companylogo field; onFieldUpdated then
        // shows it.
        companyPresenter.updateField("companylogo", url);
    }

    /**
     * Adds the loaded identities to both parallel lists and then opens the picker. The click
     * handler requests them only while identityNames is empty.
     */
    @Override
    public void showIdentityList(ArrayList<IdentityData> identityDatas) {
        dismissLoadingDialog();
        identityList.addAll(identityDatas);
        for (int i = 0; i < identityDatas.size(); i++) {
            identityNames.add(identityDatas.get(i).getName());
        }
        identityPicker.setPicker(identityNames);
        identityPicker.show();
    }

    @Override
    public void showSuccess() {

    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    public void showEmpty() {

    }

    public void hideEmpty() {

    }

    public void showInfo(String infoStr) {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void showCompanyInfo(CompanyInfoModel companyInfo) {

    }

    /**
     * EventBus is registered here and unregistered in onDestroy. The presenters are created before
     * the pickers, whose callbacks call them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bpersonal_information);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenters();

        showUserInfo();
        initPickers();
    }

    /**
     * Only companylogo updates the image and the cached logo. The change event is posted for every
     * field.
     */
    @Override
    public void onFieldUpdated(String field, Object value) {
        dismissLoadingDialog();
        if (field.equals("companylogo")) {
            ImageLoader.loadWhiteImage(this, String.valueOf(value), companyLogo);
            AppCache.userInfo.setLogo(String.valueOf(value));
        }

        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, including a cancelled crop.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                // Uses the camera file on external storage when it is mounted, and otherwise the
                // file named cameraFileName under the app's files directory.
                File sdCard = null;
                // 判断sd卡是否存在
                boolean hasSDCard = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
                if (hasSDCard) {
                    sdCard = new File(ImageFileUtils.getCameraFilePath());
                    if (!sdCard.exists()) {
                        sdCard = new File(ImageFileUtils.getCameraFilePath());
                    }
                } else {
                    sdCard = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                    if (!sdCard.exists()) {
                        sdCard = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                    }
                }

                // A new crop target path. If it is empty, no crop is started and photoPath stays
                // empty.
                photoPath = ImageFileUtils.createCropPath(this);
                if (TextUtils.isEmpty(photoPath)) {
                    return;
                }
                Uri fileUri = Uri.fromFile(new File(photoPath));
                Uri fromFile = Uri.fromFile(sdCard);
                // Crops the camera image to 500 by 500, writing the output to photoPath.
                ImageFileUtils.cropImage(this, fromFile, 500, 500, fileUri);

                break;
            case 2:
                photoPath = ImageFileUtils.createCropPath(this);
                if (TextUtils.isEmpty(photoPath)) {
                    return;
                }
                Uri subFileUri = Uri.fromFile(new File(photoPath));
                // For a gallery pick the source is the uri returned in data.
                ImageFileUtils.cropImage(this, data.getData(), 500, 500, subFileUri);
                break;
            // Crop result: photoPath was stored by case 1 or 2 on this instance and is passed to
            // companyPresenter.uploadImage.
            case 4:
                showLoadingDialog();
                companyPresenter.uploadImage(photoPath);
                break;
        }
    }

    /**
     * Each action runs only if isActivityClickAllowed() passes. The identity row shows the cached
     * options if there are any; otherwise it loads them, and showIdentityList opens the picker.
     */
    @OnClick({R.id.mNameLayout, R.id.mGenderLayout, R.id.mPhoneLayout, R.id.mPostLayout, R.id.companyLogo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.companyLogo://公司logo
                if (isActivityClickAllowed()) {
                    requestCameraPermission();
                }
                break;
            case R.id.mNameLayout:
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openBEditPersonalName(this);
                }
                break;
            case R.id.mPhoneLayout:
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openBEditPhone(this);
                }
                break;
            case R.id.mGenderLayout:
                if (isActivityClickAllowed()) {
                    genderPicker.show();
                }
                break;
            case R.id.mPostLayout:
                if (isActivityClickAllowed()) {
                    if (identityNames.size() > 0) {
                        identityPicker.show();
                    } else {
                        showLoadingDialog();
                        presenter.loadIdentityData();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pending requests are cancelled, the presenters detached, and then the activity leaves
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenters();
        detachPresenters();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only "modifyUserInfoSuccess" refreshes the labels from AppCache; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String type = eventMessage.getMessage();

        if ("modifyUserInfoSuccess".equals(type)) {
            showUserInfo();
        }
    }

    /**
     * Runs on every return to the screen, so edits made in the name and phone screens appear here.
     * It also loads the cached logo if one is set.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppCache.userInfo != null) {
            mName.setText(AppCache.userInfo.getNickname());
            mSex.setText(AppCache.userInfo.getSex());
            mPhone.setText(AppCache.userInfo.getMobile());
            mPost.setText(AppCache.userInfo.getIdentitystr());

            if (!StringUtils.isEmpty(AppCache.userInfo.getLogo())) {
                ImageLoader.loadWhiteImage(getApplicationContext(), AppCache.userInfo.getLogo(), companyLogo);
            }
        }
    }

    /**
     * For "sex" the value is shown and cached as text. For "identity" the value is cast to int and
     * compared with each code: with value 3, the entry whose code is 3 sets mPost and caches its
     * name and code.
     */
    @Override
    public void onModifySuccess(String key, Object value) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("修改成功");
        if (key.equals("sex")) {
            mSex.setText(String.valueOf(value));
            AppCache.userInfo.setSex(String.valueOf(value));
        } else if (key.equals("identity")) {
            //岗位
            for (int i = 0; i < identityList.size(); i++) {
                if (identityList.get(i).getCode() == (int) value) {
                    mPost.setText(identityList.get(i).getName());
                    AppCache.userInfo.setIdentitystr(identityList.get(i).getName());
                    AppCache.userInfo.setIdentity(identityList.get(i).getCode());
                }
            }
        }
    }

    @Override
    public String getActivityTitle() {
        return "个人信息";
    }
}
