/*
 * Settings screen that shows cache size, app version and a resume-open switch, and turns row taps
 * into navigation, cache clearing, logout, store rating, update checks and resume toggling.
 * initView inflates the layout, binds the views, fills them from the cache, the package info and
 * AppCache.userInfo, and then creates and attaches three presenters. Their results come back
 * through view callbacks such as onLogoutSuccess, onResumeOpenChanged and onCheckUpdateSuccess.
 * Each action here that shows the loading dialog relies on its success or failure callback to
 * dismiss it. onDestroy detaches and releases the presenters.
 */
package in.mc.recruit.main.business.setting;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import in.mc.recruit.R;
import in.mc.recruit.main.business.systeminfo.SystemInfoActivity;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.sign.update.UpdateResponse;

import unnamed.AppCache;
import unnamed.AppTracker;
import unnamed.CacheUtils;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.ActivityNavigator;
import unnamed.ResumeContract;
import unnamed.ResumePresenterImpl;
import unnamed.HomeContract;
import unnamed.HomePresenterImpl;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;
import unnamed.UserContract2;
import unnamed.ListPresenter;
import unnamed.UserManager;
import org.greenrobot.eventbus.EventBus;

/**
 * 设置界面
 */
public class BusinessSettingActivity extends BaseActivity implements UserContract2.UserView, ResumeContract.ResumeView, HomeContract.HomeView {
    /**
     * Logout presenter, declared by the UserContract2 interface and created as a ListPresenter in
     * initPresenter.
     */
    private UserContract2.UserPresenter logoutPresenter;
    @BindView(R.id.PersonalInformation)
    public RelativeLayout PersonalInformation;
    @BindView(R.id.systemInfo)
    public RelativeLayout systemInfo;
    @BindView(R.id.cacheSize)
    public TextView cacheSize;
    @BindView(R.id.Score)
    public RelativeLayout Score;
    @BindView(R.id.cleanCache)
    public RelativeLayout cleanCache;
    @BindView(R.id.btnLogout)
    public Button btnLogout;
    @BindView(R.id.openResume)
    public ImageView openResume;
    @BindView(R.id.aboutUs)
    public RelativeLayout aboutUs;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.checkUpdate)
    public RelativeLayout checkUpdate;
    @BindView(R.id.PrivacyPolicy)
    public RelativeLayout PrivacyPolicy;
    private ResumeContract.ResumePresenter resumePresenter;
    private HomeContract.HomePresenter updatePresenter;
    /**
     * App id read from string resources in initViews; it selects which bundled about and privacy
     * page opens. It stays null until initViews runs, and a switch on a null String throws.
     */
    private String appId;

    /**
     * 获取版本名称
     */
    private String getVersionName(Context context) {
        // Returns the installed package's versionName with "v " in front; for example, a
        // versionName of 2.1.0 yields "v 2.1.0".
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packageInfo;
        // Starts empty so that a failed package lookup still returns just "v ".
        String versionName = "";
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "v " + versionName;
    }

    /**
     * 页面初始化
     */
    private void initViews() {
        appId = getResources().getString(R.string.APPID);
        // A failure while measuring the cache is only logged, and cacheSize keeps its layout text.
        try {
            String totalCacheSize = CacheUtils.getTotalCacheSize(this);
            cacheSize.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersion.setText(getVersionName(this));
        // Per the comment in onClick, open is 1 when the resume is open and 2 when it is not; any
        // value other than 1 shows the switch as off.
        if (AppCache.userInfo.getOpen() == 1) {
            openResume.setImageResource(R.mipmap.icon_switch_on);
        } else {
            openResume.setImageResource(R.mipmap.icon_switch_off);
        }

    }

    /**
     * Creates each presenter only if it is absent, so repeated calls reuse the same instances,
     * then attaches this activity as the view that receives their callbacks.
     */
    @Override
    public void initPresenter() {
        if (logoutPresenter == null) {
            logoutPresenter = new ListPresenter();
        }
        logoutPresenter.attachView(this);
        if (resumePresenter == null) {
            resumePresenter = new ResumePresenterImpl();
        }
        resumePresenter.attachView(this);
        if (updatePresenter == null) {
            updatePresenter = new HomePresenterImpl();
        }
        updatePresenter.attachView(this);
    }

    @Override
    public void onLogoutFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void detachView() {
        logoutPresenter.detachView();
        resumePresenter.detachView();
        updatePresenter.detachView();
    }

    @Override
    public void hideLoading() {

    }

    /**
     * After the server logout, signs out of the IM SDK only if a user is logged in there, ignoring
     * its result. It then logs out the tracker when the app id is 3001 and the tracker is enabled,
     * and posts a logoutSuccess EventMessage for any EventBus subscribers. Finally it clears the
     * stored token, opens sign-in and closes this screen.
     */
    @Override
    public void onLogoutSuccess() {
        dismissLoadingDialog();
        if (TIMManager.getInstance().getLoginUser() != null) {
            TIMManager.getInstance().logout(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
        if (getResources().getString(R.string.APPID).equals("3001")) {
            if (AppTracker.isEnabled(this)) {
                AppTracker.getInstance().logout();
            }
        }
        EventMessage ev = new EventMessage("logoutSuccess");
        EventBus.getDefault().post(ev);

        UserManager.getInstance().setToken("");
        ActivityNavigator.openSignIn(this);

        finish();
    }

    @Override
    public void onCheckUpdateFailed(String msg) {
        dismissLoadingDialog();
    }

    @Override
    public void showLoading() {

    }

    /**
     * Runs from onDestroy after detachView, so the presenters are already detached when this
     * releases them.
     */
    @Override
    public void cancelRequests() {
        logoutPresenter.destroy();
        resumePresenter.cancelRequests();
        updatePresenter.detachView();
    }

    @Override
    public String getActivityTitle() {
        return "设置";
    }

    @Override
    public void initData(Context context) {
    }

    /**
     * Order matters: the binding needs the inflated layout to find its ids, and initViews writes
     * into the bound fields.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_setting);

        ButterKnife.bind(this);
        initViews();
        initPresenter();

    }

    @Override
    public void onNetworkChanged(boolean b) {

    }

    /**
     * One handler serves all nine rows and branches on the clicked view's id;
     * BusinessSettingActivity_ViewBinding wires each of these ids to it.
     */
    @OnClick({R.id.PersonalInformation, R.id.aboutUs, R.id.checkUpdate,
            R.id.cleanCache, R.id.openResume, R.id.Score, R.id.PrivacyPolicy, R.id.systemInfo,
            R.id.btnLogout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.PersonalInformation:
                // Opens the screen only when the base activity's isActivityClickAllowed returns
                // true.
                if (isActivityClickAllowed()) {
                    ActivityNavigator.openBusinessPersonalInformation(this);
                }
                break;
            case R.id.systemInfo:
                if (isActivityClickAllowed()) {
                    startActivity(new Intent(this, SystemInfoActivity.class));
                }
                break;
            case R.id.Score:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Starts the store page in its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.getInstance().show("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }

                break;
            case R.id.cleanCache:
                DialogUtils.showCleanCacheDialog(this, new DialogCallback() {
                    @Override
                    public void onConfirm(String string) {
                        // The size is read again after clearing, so the label shows what is really
                        // left rather than an assumed zero.
                        CacheUtils.clearAllCache(BusinessSettingActivity.this);
                        try {
                            String totalCacheSize = CacheUtils.getTotalCacheSize(BusinessSettingActivity.this);
                            cacheSize.setText(totalCacheSize);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.btnLogout:
                DialogUtils.showLogoutDialog(BusinessSettingActivity.this, new DialogCallback() {
                    @Override
                    public void onConfirm(String string) {
                        // The loading dialog stays up until onLogoutSuccess or onLogoutFailed
                        // dismisses it.
                        showLoadingDialog();
                        logoutPresenter.logout();
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.openResume:
                // Requests the opposite of the cached state. AppCache.userInfo and the icon change
                // only in onResumeOpenChanged after the request succeeds, so a failure leaves both
                // unchanged.
                showLoadingDialog();
                if (AppCache.userInfo.getOpen() == 1) {
                    //resume open:开放简历:1开放 2不开放
                    resumePresenter.setResumeOpen(2);
                } else {
                    resumePresenter.setResumeOpen(1);
                }
                break;
            case R.id.aboutUs:
                Intent i = new Intent(BusinessSettingActivity.this, WebH5Activity.class);
                i.putExtra("title", "关于我们");
                // Picks the bundled HTML page by app id; an id not listed adds no url extra, but
                // WebH5Activity is still started.
                switch (appId) {
                    case "4001":
                        i.putExtra("url", "file:///android_asset/ZcAbout.html");
                        break;
                    case "3003":
                        i.putExtra("url", "file:///android_asset/WyAbout.html");
                        break;
                    case "3001":
                        i.putExtra("url", "file:///android_asset/TcAbout.html");
                        break;
                    case "10001":
                        i.putExtra("url", "file:///android_asset/YsAbout.html");
                        break;
                    case "5001":
                        i.putExtra("url", "file:///android_asset/DzAbout.html");
                        break;
                    case "100001":
                        i.putExtra("url", "file:///android_asset/McAbout.html");
                        break;
                }
                startActivity(i);
                break;
            case R.id.PrivacyPolicy:
                Intent intent = new Intent(BusinessSettingActivity.this, WebH5Activity.class);
                intent.putExtra("title", "隐私政策");
                // Same app-id mapping as the aboutUs case, pointing to the privacy pages instead.
                switch (appId) {
                    case "4001":
                        intent.putExtra("url", "file:///android_asset/ZcPrivacy.html");
                        break;
                    case "3003":
                        intent.putExtra("url", "file:///android_asset/WyPrivacy.html");
                        break;
                    case "3001":
                        intent.putExtra("url", "file:///android_asset/TcPrivacy.html");
                        break;
                    case "10001":
                        intent.putExtra("url", "file:///android_asset/YsPrivacy.html");
                        break;
                    case "5001":
                        intent.putExtra("url", "file:///android_asset/DzPrivacy.html");
                        break;
                    case "100001":
                        intent.putExtra("url", "file:///android_asset/McPrivacy.html");
                        break;
                }
                startActivity(intent);

                break;
            case R.id.checkUpdate:
                if (isActivityClickAllowed()) {
                    // 检查更新
                    showLoadingDialog();
                    // The result arrives in onCheckUpdateSuccess or onCheckUpdateFailed, and both
                    // dismiss the loading dialog.
                    updatePresenter.checkUpdate();
                }
                break;
        }
    }

    /**
     * Detaches and then releases the three presenters after the base class's teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();
    }

    /**
     * Called once the toggle request succeeds: flips the cached open value between 1 and 2 and
     * sets the switch icon to match. For example, open 1 becomes 2 and the icon shows off.
     */
    @Override
    public void onResumeOpenChanged() {
        dismissLoadingDialog();
        if (AppCache.userInfo.getOpen() == 1) {
            AppCache.userInfo.setOpen(2);
            openResume.setImageResource(R.mipmap.icon_switch_off);
        } else {
            AppCache.userInfo.setOpen(1);
            openResume.setImageResource(R.mipmap.icon_switch_on);
        }
    }

    @Override
    public void onResumeOpenFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * Reads only the first entry of the response data; a null or empty list does nothing. An empty
     * update command shows nothing. A command that "no" ends with, such as "no" itself, shows the
     * no-update toast. Any other command opens UpdateDialog with that entry.
     */
    @Override
    public void onCheckUpdateSuccess(ApiResult<UpdateResponse> response) {
        dismissLoadingDialog();
        if (response.getData() != null && response.getData().size() > 0) {
            UpdateResponse data = response.getData().get(0);
            if (StringUtils.isEmpty(data.getUpdatecmd())) {

            } else if ("no".endsWith(data.getUpdatecmd())) {
                ToastUtils.getInstance().show("暂无版本更新信息");
            } else {
                UpdateDialog updateDialog = new UpdateDialog(this);
                updateDialog.show(data);
            }
        }
    }
}
