/*
 * Runs the enterprise verification screen. initView binds the views, registers with EventBus,
 * attaches the presenter and asks it to load verification info. onVerifyInfoLoaded stores that
 * info, and refreshVerifyStatus then picks a layout from the cached user's verify status (0, 1, 3
 * or 9). Picking an image goes from the permission request to a chooser dialog, then to the camera
 * or gallery and a crop; the results come back through onActivityResult under request codes 1, 2
 * and 4. Commit either uploads the cropped file or resubmits the stored image URL, and
 * onVerifySubmitted reloads the info and marks the cached user as status 9.
 */
package in.mc.recruit.main.business.anthentication;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.editphone.HandoverPhoneActivity;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.ActivityNavigator;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EnterpriseVerifyContract;
import unnamed.EnterpriseVerifyPresenter;
import unnamed.EventMessage;
import unnamed.ImageFileUtils;
import unnamed.ImageLoader;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterpriseAnthenticationActivity extends BaseActivity implements EnterpriseVerifyContract.VerifyView {

    @BindView(R.id.failureResume) public TextView failureResume;
    @BindView(R.id.failureLayout) public RelativeLayout failureLayout;
    @BindView(R.id.image) public ImageView image;
    @BindView(R.id.addLayout) public RelativeLayout addLayout;
    @BindView(R.id.imageZhiZhao) public HasRoundImageView imageZhiZhao;
    @BindView(R.id.shenHeStatus) public ImageView shenHeStatus;
    @BindView(R.id.zhiZhaoLayout) public RelativeLayout zhiZhaoLayout;
    @BindView(R.id.commit) public Button commit;
    @BindView(R.id.failureResume2) public TextView failureResume2;
    @BindView(R.id.closeFailure) public ImageView closeFailure;
    @BindView(R.id.failureLayout2) public RelativeLayout failureLayout2;
    @BindView(R.id.modifyPhoneLayout) public LinearLayout modifyPhoneLayout;
    /**
     * Created lazily in initPresenter. It serves every load, upload and submit, so it must be
     * attached before initView calls loadVerifyInfo.
     */
    private EnterpriseVerifyContract.Presenter presenter;
    /**
     * Last model from onVerifyInfoLoaded. It is null until the first load answers, which is why
     * the click handlers test it before use.
     */
    private VerifyInfoModel verifyInfo;
    /**
     * Built at the end of initView. showModifyPhoneDialog and goToHandoverPhone both rely on it
     * already existing.
     */
    private Dialog modifyPhoneDialog;
    /**
     * Destination of the crop, set by request codes 1 and 2 and read by code 4 and by commit. Null
     * or empty means no new image was cropped in this session.
     */
    private String photoPath;

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "企业认证";
    }

    /**
     * Asks for camera and storage access through the base activity's dialog helper. Only a grant
     * goes on to the chooser; a denial shows a toast and the screen stays as it was.
     */
    private void requestImagePermissions() {
        requestPermissionsWithDialogAndCallback(
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new BaseActivity.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        showPhotoChooser();
                    }

                    @Override
                    public void onPermissionDenied() {
                        ToastUtils.getInstance().show("上传图片需要此权限");
                    }
                }
        );
    }

    /**
     * The branch comes from AppCache.userInfo, not from the model; the model supplies only the
     * image URL, failure reason and dialog fields. Every branch leaves commit disabled with the
     * inactive background, and only a finished crop enables it. A status outside 0, 1, 3 and 9
     * changes nothing except hiding the spinner.
     */
    private void refreshVerifyStatus(VerifyInfoModel verifyInfo) {
        // Ends the spinner that initView showed before loadVerifyInfo.
        dismissLoadingDialog();
        // Status 0 shows only the add panel. zhiZhaoLayout stays enabled so it can take clicks
        // once a crop reveals it.
        if (AppCache.userInfo.getVerifystatus() == 0) {
            failureLayout.setVisibility(View.GONE);
            failureLayout2.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            zhiZhaoLayout.setVisibility(View.GONE);
            commit.setEnabled(false);
            zhiZhaoLayout.setEnabled(true);
            commit.setBackgroundResource(R.drawable.button_main_style2);
            modifyPhoneLayout.setVisibility(View.GONE);
        } else if (AppCache.userInfo.getVerifystatus() == 1) {
            failureLayout2.setVisibility(View.GONE);
            failureLayout.setVisibility(View.GONE);
            addLayout.setVisibility(View.GONE);
            modifyPhoneLayout.setVisibility(View.VISIBLE);
            zhiZhaoLayout.setVisibility(View.VISIBLE);
            // An empty URL skips the load, so the image view keeps whatever it already shows.
            if (!StringUtils.isEmpty(verifyInfo.getVerrifyimgurl())) {
                ImageLoader.loadWhiteImage(getApplicationContext(), verifyInfo.getVerrifyimgurl(), imageZhiZhao);
            }
            zhiZhaoLayout.setEnabled(false);
            shenHeStatus.setImageResource(R.mipmap.icon_pass_bg);
            commit.setEnabled(false);
            commit.setBackgroundResource(R.drawable.button_main_style2);
        } else if (AppCache.userInfo.getVerifystatus() == 3) {
            failureLayout.setVisibility(View.VISIBLE);
            modifyPhoneLayout.setVisibility(View.GONE);
            failureLayout2.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(verifyInfo.getFailreson())) {
                failureResume.setText(verifyInfo.getFailreson());
            }
            if (!StringUtils.isEmpty(verifyInfo.getVerrifyimgurl())) {
                ImageLoader.loadWhiteImage(getApplicationContext(), verifyInfo.getVerrifyimgurl(), imageZhiZhao);
            }
            zhiZhaoLayout.setEnabled(true);
            addLayout.setVisibility(View.GONE);
            zhiZhaoLayout.setVisibility(View.VISIBLE);
            commit.setEnabled(false);
            commit.setBackgroundResource(R.drawable.button_main_style2);
            // When view is 1, a dialog is shown with refusecode. Confirm opens the company-info
            // editor and closes this screen; cancel leaves the screen open.
            if (verifyInfo.getView() == 1) {
                DialogUtils.showVerifyFailedDialog(
                        this,
                        verifyInfo.getRefusecode(),
                        new DialogCallback() {
                            @Override
                            public void onConfirm(String value) {
                                ActivityNavigator.openEditCompanyInfo(EnterpriseAnthenticationActivity.this, null);
                                finish();
                            }

                            @Override
                            public void onCancel() {
                            }
                        }
                );
            }
        } else if (AppCache.userInfo.getVerifystatus() == 9) {
            failureLayout2.setVisibility(View.VISIBLE);
            failureLayout.setVisibility(View.GONE);
            modifyPhoneLayout.setVisibility(View.GONE);
            failureResume2.setText("我们将在1-3个工作日处理您的申请");
            if (!StringUtils.isEmpty(verifyInfo.getVerrifyimgurl())) {
                ImageLoader.loadWhiteImage(getApplicationContext(), verifyInfo.getVerrifyimgurl(), imageZhiZhao);
            }
            zhiZhaoLayout.setEnabled(false);
            shenHeStatus.setImageResource(R.mipmap.icon_shenhezhong_bg);
            addLayout.setVisibility(View.GONE);
            zhiZhaoLayout.setVisibility(View.VISIBLE);
            commit.setEnabled(false);
            commit.setBackgroundResource(R.drawable.button_main_style2);
        }
    }

    /**
     * Opens HandoverPhoneActivity first, then closes the bottom dialog that launched it.
     */
    private void goToHandoverPhone(View v) {
        startActivity(new Intent(EnterpriseAnthenticationActivity.this, HandoverPhoneActivity.class));
        modifyPhoneDialog.dismiss();
    }

    /**
     * Inflates fresh content on each call, replacing the dialog's earlier content. The window is
     * docked at the bottom, spans the full screen width and is as tall as its content.
     */
    private void showModifyPhoneDialog() {
        RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_modifyphone_company, null);
        Button butGoToHandoverPhone = contentView.findViewById(R.id.mBtnToLoginIn);
        butGoToHandoverPhone.setOnClickListener(v -> goToHandoverPhone(v));
        modifyPhoneDialog.setContentView(contentView);
        Window dialogWindow = modifyPhoneDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // A measure spec of 0 is UNSPECIFIED, so the content reports its natural height, and
        // lp.height then uses it.
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        modifyPhoneDialog.show();
    }

    /**
     * DialogCallback is reused for two choices: onConfirm takes a photo and onCancel picks one
     * from the gallery. Both answer through onActivityResult.
     */
    private void showPhotoChooser() {
        DialogUtils.showSelectPicDialog2(
                this,
                new DialogCallback() {
                    @Override
                    public void onConfirm(String value) {
                        ImageFileUtils.takePhoto(EnterpriseAnthenticationActivity.this);
                    }

                    @Override
                    public void onCancel() {
                        ImageFileUtils.pickPhoto(EnterpriseAnthenticationActivity.this);
                    }
                }
        );
    }

    /**
     * Error toasts are held back while the cached status is 0, so a user who has not yet submitted
     * sees only the empty add panel.
     */
    @Override
    public void onError(String error) {
        dismissLoadingDialog();
        if (AppCache.userInfo != null && AppCache.userInfo.getVerifystatus() != 0) {
            ToastUtils.getInstance().show(error);
        }
    }

    /**
     * Keeps an existing presenter and only attaches this view to it again.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new EnterpriseVerifyPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * Only hides the spinner; no message reaches the user.
     */
    @Override
    public void onRequestFailed(String errorMessage) {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void detachView() {
        presenter.detachView();
    }

    /**
     * loadVerifyInfo is called before the status is set. If its result arrives after these lines,
     * refreshVerifyStatus reads 9 and shows the pending layout.
     */
    @Override
    public void onVerifySubmitted() {
        presenter.loadVerifyInfo();
        AppCache.userInfo.setVerifystatusstr("审核中");
        AppCache.userInfo.setVerifystatus(9);
    }

    @Override
    public void cancelRequests() {
        presenter.cancelRequests();
    }

    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Passes the given image source straight to submitVerify.
     */
    @Override
    public void submitImage(String imageSrc) {
        presenter.submitVerify(imageSrc);
    }

    /**
     * setContentView must come before ButterKnife.bind, because bind looks the views up in this
     * layout. Registering early lets a logout event close the screen even while loading. The
     * loading dialog shown here is hidden by refreshVerifyStatus or by the error callbacks.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enterprise_anthentication);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initPresenter();
        showLoadingDialog();
        presenter.loadVerifyInfo();
        modifyPhoneDialog = new Dialog(this, R.style.BottomDialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera, picker or crop returns something other than RESULT_OK, and the
        // screen is left as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Chooses the camera folder on external storage when it is mounted, otherwise
                // getFilesDir plus cameraFileName. It then crops from that file into a new crop
                // path.
                case 1:
                    // 手机存放相机照片的文件夹
                    File dir;
                    //有无外部存储器 检查是否有SD卡
                    String storageState = Environment.getExternalStorageState();
                    if (Environment.MEDIA_MOUNTED.equals(storageState)) {
                        dir = new File(ImageFileUtils.getCameraFilePath()); //获得SD卡下面的相机照片文件夹
                        if (!dir.exists())//检查该文件夹在SD中是否存在
                            dir = new File(ImageFileUtils.getCameraFilePath());
                    } else {
                        dir = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                        if (!dir.exists())
                            dir = new File(getFilesDir() + ImageFileUtils.cameraFileName);
                    }
                    // 获取剪切后图片的保存地址
                    photoPath = ImageFileUtils.createCropPath(this);
                    // Without a crop path no crop starts, and photoPath stays empty, so commit
                    // keeps its earlier behaviour.
                    if (TextUtils.isEmpty(photoPath)) {
                        return;
                    }
                    Uri uri = Uri.fromFile(new File(photoPath));
                    File f = new File(dir.getPath());
                    Uri uriSrc = Uri.fromFile(f);
                    ImageFileUtils.cropImage(this, uriSrc, uri);
                    break;
                // Crops the content Uri returned in the picker's result intent.
                case 2:
                    // 获取剪切后图片的保存地址
                    photoPath = ImageFileUtils.createCropPath(this);
                    if (TextUtils.isEmpty(photoPath)) {
                        return;
                    }
                    Uri uri2 = Uri.fromFile(new File(photoPath));
                    ImageFileUtils.cropImage(this, data.getData(), uri2);
                    break;
                // Shows the cropped file at photoPath, and enables commit with the active
                // background. This is the only place commit becomes enabled.
                case 4:
                    // 显示剪切后的图片
                    addLayout.setVisibility(View.GONE);
                    zhiZhaoLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadWhiteImage(getApplicationContext(), photoPath, imageZhiZhao);
                    commit.setBackgroundResource(R.drawable.button_main_style);
                    commit.setEnabled(true);
                    break;
            }
        }
    }

    /**
     * Every action is guarded by the base class's isActivityClickAllowed check.
     */
    @OnClick({R.id.failureLayout, R.id.addLayout, R.id.zhiZhaoLayout, R.id.commit, R.id.closeFailure, R.id.modifyPhoneLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.failureLayout:
                if(isActivityClickAllowed()){
                    // Opens the rule page only when info has loaded and its URL is non-empty;
                    // otherwise the tap does nothing.
                    if (verifyInfo != null && !StringUtils.isEmpty(verifyInfo.getRuleurl())) {
                        Intent intent = new Intent(this, WebH5Activity.class);
                        intent.putExtra("title", "失败原因");
                        intent.putExtra("url", verifyInfo.getRuleurl());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.addLayout:
                if(isActivityClickAllowed()){
                    requestImagePermissions();
                }
                break;
            case R.id.zhiZhaoLayout:
                if(isActivityClickAllowed()){
                    requestImagePermissions();
                }
                break;
            // The spinner shows before the branch. If info is loaded and nothing new was cropped,
            // the existing URL is resubmitted, but only when statusstr is exactly "认证失败". Example:
            // status 3 and no crop leave photoPath null, so the stored verrifyimgurl is submitted
            // again. Any other case uploads photoPath.
            case R.id.commit:
                if(isActivityClickAllowed()){
                    showLoadingDialog();
                    if (verifyInfo != null && StringUtils.isEmpty(photoPath)) {
                        if (!StringUtils.isEmpty(verifyInfo.getStatusstr()) && verifyInfo.getStatusstr().equals("认证失败")) {
                            presenter.submitVerify(verifyInfo.getVerrifyimgurl());
                        }
                    } else {
                        presenter.uploadImage(photoPath);
                    }
                }
                break;
            // Hides only the second banner; the status itself is unchanged.
            case R.id.closeFailure:
                if(isActivityClickAllowed()){
                    failureLayout2.setVisibility(View.GONE);
                }
                break;
            case R.id.modifyPhoneLayout:
                if(isActivityClickAllowed()){
                    showModifyPhoneDialog();
                }
                break;
        }
    }

    /**
     * The presenter is detached and its requests cancelled, so no callback reaches the destroyed
     * views. Unregistering stops further EventBus delivery.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() is called on the UI thread. Messages other than
     * "logoutSuccess" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        if ("logoutSuccess".equals(messageEvent.getMessage())) {
            finish();
        }
    }

    /**
     * The model is stored before the refresh, so click handlers read the same data the layout
     * shows.
     */
    @Override
    public void onVerifyInfoLoaded(VerifyInfoModel verifyInfo) {
        this.verifyInfo = verifyInfo;
        refreshVerifyStatus(verifyInfo);
    }
}
