/*
 * Lets a company user view and edit the company profile, with each change saved one field at a
 * time. On each resume the views are filled from the cached user info in AppCache. Name,
 * abbreviation, address, intro, images and welfare rows open other screens. Size and industry open
 * pickers whose options load once through companyLevelPresenter; a selection is saved with
 * companyInfoPresenter.updateField and confirmed in onFieldUpdated. The logo goes through
 * permission, camera or gallery, crop, upload, then a "companylogo" field update; every confirmed
 * update writes the new value into AppCache and posts a "modifyCompanyInfoSuccess" event.
 */
package in.mc.recruit.main.business.companyinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;

import in.mc.recruit.R;
import in.mc.recruit.main.business.companyimage.CompanyImageActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyAbbreviationActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyNameActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyResumeActivity;
import in.mc.recruit.main.customer.postpublisher.PersonalPhotoAdapter;
import in.mc.recruit.photo.PhotoActivity;
import in.mc.recruit.sign.business.companyinfo.CompanyLevelModel;
import in.mc.recruit.sign.business.companyinfo.welfare.CompanyWelfareActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;
import in.mc.recruit.splash.SysNmcWelfare;
import in.mc.recruit.splash.UserInfoModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.CompanyEditContract;
import unnamed.CompanyInfoPresenter;
import unnamed.CompanyLevelContract;
import unnamed.CompanyLevelPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.OnOptionsSelectListener;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.ActivityNavigator;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;

public class EditCompahyInfoActivity extends BaseActivity implements CompanyEditContract.View2, CompanyLevelContract.View2{

    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    @BindView(R.id.fullName)
    public TextView fullName;
    @BindView(R.id.simpleName)
    public TextView simpleName;
    @BindView(R.id.companyName)
    public RelativeLayout companyName;
    @BindView(R.id.editCompanyAbbreviation)
    public RelativeLayout editCompanyAbbreviation;
    @BindView(R.id.addressStr)
    public TextView addressStr;
    @BindView(R.id.editCompanyAddress)
    public RelativeLayout editCompanyAddress;
    @BindView(R.id.comSize)
    public TextView comSize;
    @BindView(R.id.mCompanyScaleLayout)
    public RelativeLayout mCompanyScaleLayout;
    @BindView(R.id.industry)
    public TextView industry;
    @BindView(R.id.industryLayout)
    public RelativeLayout industryLayout;
    @BindView(R.id.mResume)
    public TextView mResume;
    @BindView(R.id.editCompanyResume)
    public RelativeLayout editCompanyResume;
    @BindView(R.id.PhotoRv)
    public RecyclerView PhotoRv;
    @BindView(R.id.mImage)
    public TextView mImage;
    @BindView(R.id.editCompanyImage)
    public RelativeLayout editCompanyImage;
    @BindView(R.id.welfareTag)
    public TextView welfareTag;
    @BindView(R.id.welfareLayout)
    public RelativeLayout welfareLayout;

    /**
     * Snapshot of AppCache.userInfo taken by refreshCompanyInfo; onClick reads names and the intro
     * from it, so it stays null until a resume finds a non-null cache.
     */
    private UserInfoModel userInfo;


    /**
     * Created lazily in attachPresenters with this activity as its view; it saves single fields
     * and uploads the logo, and answers through onFieldUpdated, onImageUploaded and the error
     * callbacks.
     */
    private CompanyEditContract.Presenter companyInfoPresenter;
    /**
     * Loads picker options; answers arrive in showComSizes and showIndustryLevels.
     */
    private CompanyLevelContract.Presenter companyLevelPresenter;

    /**
     * Rebuilt from the cached welfares on every refresh and handed to CompanyWelfareActivity as
     * the "welf" extra.
     */
    private ArrayList<WelfareModel> welfareList = new ArrayList<>();

    /**
     * Filled by showComSizes. A non-empty list means the options are already loaded, so a tap on
     * the size row reopens the picker with no new request.
     */
    private ArrayList<String> comSizeOptions = new ArrayList<>();
    private String selectedComSize = "";
    /**
     * Built in initPickerViews; it must exist before showComSizes runs, since that method sets its
     * options and shows it.
     */
    private OptionsPickerView comSizePicker;

    /**
     * Kept in step with industryLevels: entry i here is the name of industryLevels entry i, so a
     * picker index works in both lists.
     */
    private ArrayList<String> industryOptions = new ArrayList<>();
    private ArrayList<CompanyLevelModel> industryLevels = new ArrayList<>();
    /**
     * The value of the industry picked last. onFieldUpdated looks the name up by this value.
     */
    private int industryId = 0;
    private OptionsPickerView  industryPicker;

    private String tempImagePath;//拍照或者从相册选取，截图后临时保存的图片

    /**
     * The same list object is cleared and refilled in initView and on result 6666, never
     * reassigned; photoAdapter is built on it and notified after a refill.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    private PersonalPhotoAdapter photoAdapter;

    @Override
    public void showError(String errorMsg) {
        // Closes the loading dialog opened before the failed request, then shows the message.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void initData(Context activity) {

    }

    @Override
    public void onLoadFailed(String msg) {

        // Same handling as showError: close the dialog, then show the message.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showCompanyInfo(CompanyInfoModel model) {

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
    public void onImageUploaded(String url) {
        // A second request follows the upload. The loading dialog shown in case 4 stays up until
        // onFieldUpdated or an error callback closes it.
        companyInfoPresenter.updateField("companylogo", url);

    }

    @Override
    public void showComSizes(ArrayList<String> values) {
        // Appends rather than replaces; the request is only made while the list is empty, so
        // options are not doubled. Example: values ["A","B"] give a two-row picker that opens at
        // once.
        dismissLoadingDialog();
        comSizeOptions.addAll(values);
        comSizePicker.setPicker(comSizeOptions);
        comSizePicker.show();
    }

    @Override
    public void showIndustryLevels(List<CompanyLevelModel> industryLevels) {

        // The parameter shadows the field, so this. marks the field. Names are added in the same
        // order as the levels, which keeps index i pointing to the same industry in both lists.
        dismissLoadingDialog();
        this.industryLevels.addAll(industryLevels);
        for (int i = 0; i<industryLevels.size(); i++){
            industryOptions.add(industryLevels.get(i).getName());
        }

        industryPicker.setPicker(this.industryOptions);
        industryPicker.show();
    }

    /**
     * Reused map for the IM profile update; only the "Tag_Profile_IM_Image" key is set, each time
     * the logo changes, before modifySelfProfile is called.
     */
    public HashMap<String, Object>  profileParams = new HashMap<>();


    @Override
    public void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the bound view fields find nothing.
        // Presenters are attached before the pickers are built, since picker listeners call
        // companyInfoPresenter.
        setContentView(R.layout.activity_edit_compahy_info);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        attachPresenters();

        initPickerViews();

        // The "images" extra may be absent; a null list leaves imagePaths empty and the label
        // shows the "add" text.
        ArrayList<String> images = getIntent().getStringArrayListExtra("images");

        imagePaths.clear();
        if (images != null){
            imagePaths.addAll(images);
        }

        if (imagePaths.size() > 0){
            mImage.setText("去编辑");
        }else{
            mImage.setText("去添加");
        }

        PhotoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Adds a 12dp left gap before every item except adapter position 0, so the row starts
        // flush with the edge.
        PhotoRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //第一个item 不设置偏移
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = DensityUtil.dp2px(EditCompahyInfoActivity.this, 12f);
                }
            }
        });
        photoAdapter = new PersonalPhotoAdapter(R.layout.item_userresume_image_layout2, imagePaths, this);
        PhotoRv.setAdapter(photoAdapter);
        // Opens PhotoActivity with the whole list and the tapped index.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(EditCompahyInfoActivity.this, PhotoActivity.class);
            intent.putStringArrayListExtra("data", imagePaths);
            intent.putExtra("position", position);
            startActivity(intent);
        });
    }

    @Override
    public String getActivityTitle() {
        return ("公司信息");
    }

    @Override
    public void attachPresenters() {
        // Created only if null, so repeated calls reuse the same presenters and just attach this
        // view again.
        if (companyInfoPresenter == null) {
            companyInfoPresenter = new CompanyInfoPresenter();
        }
        companyInfoPresenter.attachView(this);

        if (companyLevelPresenter == null) {
            companyLevelPresenter = new CompanyLevelPresenter();
        }
        companyLevelPresenter.attachView(this);
    }

    @Override
    public void cancelPresenters() {
        companyInfoPresenter.onDestroy();
        companyLevelPresenter.onDestroy();

    }

    @Override
    public void stopPresenters() {
        companyInfoPresenter.detachView();
        companyLevelPresenter.detachView();
    }

    @Override
    public void onFieldUpdated(String fieldName, Object value) {
        dismissLoadingDialog();
        if (fieldName.equals("comsize")) {
            comSize.setText(String.valueOf(value));
            AppCache.userInfo.setComsize(String.valueOf(value));
        } else if (fieldName.equals("industry1")) {
            for (int i = 0; i < industryLevels.size(); i++) {
                if (industryLevels.get(i).getValue() == industryId) {
                    industry.setText(industryLevels.get(i).getName());
                    AppCache.userInfo.setIndustry1str(industryLevels.get(i).getName());
                }
            }
        }else if (fieldName.equals("companylogo")){
            ImageLoader.loadCompanyImage(this, String.valueOf(value), companyLogo);
            AppCache.userInfo.setLogo(String.valueOf(value));
            // The IM profile is only updated while an IM user is logged in; a failure is just
            // logged, and the screen and cache keep the new logo.
            profileParams.put("Tag_Profile_IM_Image", String.valueOf(value));
            if (TIMManager.getInstance().getLoginUser() != null) {
                TIMFriendshipManager.getInstance().modifySelfProfile(profileParams, new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        //错误码code和错误描述desc，可用于定位请求失败原因
                        Log.e("=======", "modifySelfProfile err code = " + i + ", desc = " + s);
                    }

                    @Override
                    public void onSuccess() {//成功回调

                    }
                });
            }
        }
        // Posted after every confirmed update, whatever the field name.
        EventBus.getDefault().post(new EventMessage("modifyCompanyInfoSuccess"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for every request code, so tempImagePath and the
        // image list stay as they were.
        if (RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case 1:
                File file;
                // Picks the camera output file: the path from ImageFileUtils when external storage
                // is mounted, otherwise cameraFileName under the app's files directory.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    file = new File(ImageFileUtils.getCameraFilePath());
                    if (!file.exists()) {
                        file = new File(ImageFileUtils.getCameraFilePath());
                    }
                } else {
                    file = new File(this.getFilesDir() + ImageFileUtils.cameraFileName);
                    if (!file.exists()) {
                        file = new File(this.getFilesDir() + ImageFileUtils.cameraFileName);
                    }
                }
                // A fresh crop target is made each time; an empty path stops the flow with no crop
                // and no upload. The crop is requested at 500 by 500.
                this.tempImagePath = ImageFileUtils.createCropPath(this);
                if (TextUtils.isEmpty(tempImagePath)) {
                    return;
                }
                Uri tempUri = Uri.fromFile(new File(this.tempImagePath));

                ImageFileUtils.cropImage(this, Uri.fromFile(file), 500, 500, tempUri);
                break;
            case 2:

                this.tempImagePath = ImageFileUtils.createCropPath(this);
                if (TextUtils.isEmpty(tempImagePath)) {
                    return;
                }
                Uri tempUri1 = Uri.fromFile(new File(this.tempImagePath));
                // Gallery results give the picked image's Uri through data, which is cropped into
                // the same kind of temporary file as the camera case.
                ImageFileUtils.cropImage(this, data.getData(), 500, 500, tempUri1);
                break;
            case 4:
                showLoadingDialog();
                // Uploads the cropped file saved by case 1 or 2. The returned URL comes back
                // through onImageUploaded, which saves it as the "companylogo" field.
                companyInfoPresenter.uploadImage(tempImagePath);
                break;

            case 6666:
                // Result from CompanyImageActivity; the returned "images" list replaces the shown
                // one, and the label switches between the edit and add texts by its size.
                if (data == null) {
                    return;
                }
                ArrayList<String> extras = data.getExtras().getStringArrayList("images");
                imagePaths.clear();
                imagePaths.addAll(extras);
                if (imagePaths.size() > 0){
                    mImage.setText("去编辑");
                }else{
                    mImage.setText("去添加");
                }
                photoAdapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick({R.id.companyLogo, R.id.companyName, R.id.editCompanyAbbreviation, R.id.editCompanyAddress,
            R.id.mCompanyScaleLayout, R.id.industryLayout, R.id.editCompanyResume, R.id.editCompanyImage, R.id.welfareLayout})
    public void onClick(View view){
        Intent intent = new Intent();
        switch (view.getId()){

            case R.id.companyLogo:
                if (!isActivityClickAllowed()) {
                    return;
                }

                requestCameraPermission();
                break;
            case R.id.companyName:
                if (!isActivityClickAllowed()) {
                    return;
                }

                // A verifystatus of 1 blocks editing the full name; a toast is shown instead of
                // opening the editor.
                if (AppCache.userInfo.getVerifystatus() != 1){
                    intent.setClass(this, EditCompanyNameActivity.class);
                    intent.putExtra("name", userInfo.getFullname());
                    startActivity(intent);
                }else {
                    ToastUtils.getInstance().show("已认证企业不能修改全称");
                }

                break;
            case R.id.editCompanyAbbreviation:
                if (!isActivityClickAllowed()) {
                    return;
                }

                intent.setClass(this, EditCompanyAbbreviationActivity.class);
                intent.putExtra("name", userInfo.getCompanyname());
                startActivity(intent);
                break;
            case R.id.editCompanyAddress:
                if (!isActivityClickAllowed()) {
                    return;
                }

                ActivityNavigator.openEditCompanyAddress(this);
                break;
            case R.id.mCompanyScaleLayout:
                if (!isActivityClickAllowed()) {
                    return;
                }

                // Options are requested only on the first tap; the loading dialog stays up until
                // showComSizes or an error callback closes it.
                if (comSizeOptions.size() > 0) {
                    comSizePicker.show();
                }else{
                    showLoadingDialog();
                    companyLevelPresenter.loadComSizes();
                    
                }
                break;
            case R.id.industryLayout:
                if (!isActivityClickAllowed()) {
                    return;
                }

                // Same lazy load as company size, answered by showIndustryLevels.
                if (industryOptions.size() > 0){
                    industryPicker.show();
                }else{

                    showLoadingDialog();
                    companyLevelPresenter.loadIndustries();
                }
                break;
            case R.id.editCompanyResume:
                if (!isActivityClickAllowed()) {
                    return;
                }

                intent.setClass(this, EditCompanyResumeActivity.class);
                // The intro is passed only when non-empty, so the editor gets no "resume" extra
                // otherwise.
                if (!StringUtils.isEmpty(userInfo.getShortintro())){
                    intent.putExtra("resume", userInfo.getShortintro());
                }
                startActivity(intent);
                break;
            case R.id.editCompanyImage:
                if (!isActivityClickAllowed()) {
                    return;
                }


                intent.setClass(this, CompanyImageActivity.class);
                // Started for a result with code 6666, which onActivityResult reads back as the
                // new image list.
                startActivityForResult(intent, 6666);
                break;
            case R.id.welfareLayout:
                if (!isActivityClickAllowed()) {
                    return;
                }

                intent.setClass(this, CompanyWelfareActivity.class);
                intent.putExtra("welf", welfareList);
                // Sends type 1 along with the current welfare list.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onDestroy() {
        // Presenters are cancelled and then detached, and the EventBus registration from initView
        // is undone.
        super.onDestroy();
        cancelPresenters();
        stopPresenters();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 请求拍照权限
     */
    private void requestCameraPermission() {
        // Asks for camera and external-storage write together; when granted the photo source
        // dialog opens, and when denied a toast is shown and nothing else happens.
        requestPermissionsWithDialogAndCallback(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new BaseActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // 权限已授予,显示照片源对话框
                showPhotoSourceDialog();
            }

            @Override
            public void onPermissionDenied() {
                ToastUtils.getInstance().show("上传头像需要此权限");
            }
        });
    }


    private void initPickerViews(){
        // A size selection stores the chosen text, opens the loading dialog and saves it; the
        // shown text changes only once onFieldUpdated confirms "comsize".
        comSizePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int i, int i1, int i2, View view) {
                selectedComSize = comSizeOptions.get(i);
                showLoadingDialog();
                companyInfoPresenter.updateField("comsize", selectedComSize);
            }
        }).setSubmitText("确定")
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

        industryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes industryLevels directly, which holds because the option names
                // were built in the same order. The id is kept in industryId so onFieldUpdated can
                // find the name again.
                industryId = industryLevels.get(options1).getValue(); //代表所属的行业
                showLoadingDialog();
                companyInfoPresenter.updateField("industry1", industryId); //请求保存一级行业

            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("所属行业")
                .setSubCalSize(15)  //确定 和 取消的字体大小
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message){
        "modifyCompanyInfoSuccess".equals(message.getMessage());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows values that edit screens wrote into AppCache while this
        // screen was hidden.
        refreshCompanyInfo();
    }

    private void refreshCompanyInfo(){
        UserInfoModel userInfo = AppCache.userInfo;
        // With no cached user info the views and the userInfo field keep their previous contents.
        if (userInfo != null){

            this.userInfo = userInfo;

            if (!StringUtils.isEmpty(userInfo.getLogo())){
                ImageLoader.loadCompanyImage(this.getApplicationContext(), userInfo.getLogo(), companyLogo);
            }
            fullName.setText(userInfo.getFullname());
            simpleName.setText(userInfo.getCompanyname());
            comSize.setText(userInfo.getComsize());

            industry.setText(userInfo.getIndustry1str());
            addressStr.setText(this.userInfo.getAddr());
            // The label shows the count of cached welfare entries followed by a fixed suffix.
            welfareTag.setText(userInfo.getWelfares().size() + "项福利");

            if (StringUtils.isEmpty(userInfo.getShortintro())){
                mResume.setText("未填写");
            }else {
                mResume.setText("已填写");
            }


            // Each cached entry is read as a SysNmcWelfare and copied into a WelfareModel with its
            // code, its value and 1.
            welfareList.clear();
            for (int i = 0; i<userInfo.getWelfares().size(); i++){
                WelfareModel  mdl = new WelfareModel(((SysNmcWelfare) userInfo.getWelfares().get(i)).getCode(), ((SysNmcWelfare) userInfo.getWelfares().get(i)).getValue(), 1);
                welfareList.add(mdl);
            }


        }

    }

    /**
     * 显示选择照片来源的对话框
     */
    private void showPhotoSourceDialog() {
        // The confirm button takes a new photo and the cancel button picks one from the gallery;
        // the type argument is not used. Both lead back into onActivityResult.
        DialogUtils.showSelectPicDialog2(this, new DialogCallback() {
            @Override
            public void onConfirm(String type) {
                ImageFileUtils.takePhoto(EditCompahyInfoActivity.this);
            }

            @Override
            public void onCancel() {
                ImageFileUtils.pickPhoto(EditCompahyInfoActivity.this);
            }
        });
    }
}
