/*
 * Runs a settings screen. It shows the app version, the cache size and a switch for whether the
 * resume is open. Its rows open privacy and about pages, the store listing, an update check, cache
 * cleaning, personal information and logout. Three presenters each answer through one view
 * interface: userPresenter handles logout, resumePresenter submits the isopenresume key, and
 * updatePresenter checks for updates. initView binds the views, reads cached state in initData,
 * then attaches the presenters. Each request opens a loading dialog that its success or failure
 * callback closes. AppCache.userInfo is read to draw the switch and updated when a change
 * succeeds.
 */
package in.mc.recruit.main.customer.setting;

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
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.sign.update.UpdateResponse;
import in.mc.recruit.splash.UserInfoModel;

import unnamed.AppCache;
import unnamed.AppTracker;
import unnamed.CacheUtils;
import unnamed.CityContract;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.HomeContract;
import unnamed.HomePresenterImpl;
import unnamed.KeyValuePresenter;
import unnamed.ListPresenter;
import unnamed.StringUtils;
import unnamed.ActivityNavigator;
import unnamed.ToastUtils;
import unnamed.UpdateDialog;
import unnamed.UserContract2;
import unnamed.UserManager;
import org.greenrobot.eventbus.EventBus;

/**
 * Implements three view interfaces so each presenter can call back into this one activity.
 */
public class SettingActivity extends BaseActivity implements UserContract2.UserView, CityContract.CityView, HomeContract.HomeView {
    private UserContract2.UserPresenter userPresenter;
    private CityContract.CityPresenter resumePresenter;
    private HomeContract.HomePresenter updatePresenter;

    private String appId;
    @BindView(R.id.aboutUs)
    public RelativeLayout aboutUs;
    @BindView(R.id.cleanCache)
    public RelativeLayout cleanCache;
    @BindView(R.id.PrivacyPolicy)
    public RelativeLayout PrivacyPolicy;
    @BindView(R.id.Score)
    public RelativeLayout Score;
    @BindView(R.id.checkUpdate)
    public RelativeLayout checkUpdate;
    @BindView(R.id.openResume)
    public ImageView openResume;
    @BindView(R.id.PersonalInformation)
    public RelativeLayout PersonalInformation;
    @BindView(R.id.tv_version)
    public TextView tvVersion;
    @BindView(R.id.logout)
    public Button logout;
    @BindView(R.id.cacheSize)
    public TextView cacheSize;


    /**
     * Returns "v " plus the package's versionName, for example "v 2.3.1". If the package lookup
     * throws, the result is just "v " with an empty name.
     */
    private String getVersionName(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo;
        String versionName = "";
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "v " + versionName;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "设置";
    }

    private void initData() {
        // appId picks the per-app asset pages in onClick. It also decides whether tracker logout
        // runs in onLogoutSuccess.
        appId = getResources().getString(R.string.APPID);
        // With no cached user the switch keeps the image from the layout.
        UserInfoModel userInfoModel = AppCache.userInfo;
        if (userInfoModel != null) {
            // Only the value 1 shows the switch as on; any other value shows it off.
            if (userInfoModel.getIsopenresume() == 1) {//开
                openResume.setImageResource(R.mipmap.icon_switch_on);
            } else {
                openResume.setImageResource(R.mipmap.icon_switch_off);
            }
        }

        tvVersion.setText(getVersionName(this));
        // If reading the cache size throws, the text keeps its layout value.
        try {
            cacheSize.setText(CacheUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each presenter is created once and attached to this activity on every call. The concrete
     * classes differ from the interface names.
     */
    public void initPresenter() {
        if (userPresenter == null) {
            userPresenter = new ListPresenter();
        }
        userPresenter.attachView(this);

        if (resumePresenter == null) {
            resumePresenter = new KeyValuePresenter();
        }
        resumePresenter.attachView(this);

        if (updatePresenter == null) {
            updatePresenter = new HomePresenterImpl();
        }
        updatePresenter.attachView(this);
    }

    @Override
    public void onLogoutFailed(String msg) {
        // The failure message from the presenter is shown as a toast after the dialog closes.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    public void detachPresenter() {
        userPresenter.detachView();
        resumePresenter.detachView();
        updatePresenter.detachView();
    }

    @Override
    public void onLogoutSuccess() {
        dismissLoadingDialog();
        // IM logout runs only when an IM user is logged in. Its callbacks are empty, so its result
        // does not affect the rest of this method.
        if (TIMManager.getInstance().getLoginUser() != null) {
            TIMManager.getInstance().logout(new TIMCallBack() {
                public void onError(int i, String s) {
                }

                public void onSuccess() {
                }
            });
        }
        // Tracker logout applies only to app id "3001", and only after the tracker was
        // initialized.
        if (getResources().getString(R.string.APPID).equals("3001")) {
            if (AppTracker.isInitialized(this)) {
                AppTracker.getInstance().logout();
            }
        }
        // Other screens are told about the logout before the token is cleared and the sign-in
        // screen opens. finish then removes this screen from the back stack.
        EventBus.getDefault().post(new EventMessage("logoutSuccess"));
        UserManager.getInstance().setToken("");
        ActivityNavigator.openSignIn(this);
        finish();
    }

    @Override
    public void onModifyFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }


    public void onToggle(boolean on) {
    }

    public void onComplete() {
    }


    /**
     * Each presenter is released in its own way: destroy, cancelRequests, or detachView.
     */
    public void destroyPresenter() {
        userPresenter.destroy();
        resumePresenter.cancelRequests();
        updatePresenter.detachView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initData();
        initPresenter();
        // Wired in code rather than through the @OnClick list below. The request reaches
        // onModifySuccess or onModifyFailed.
        openResume.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With no cached user info, the tap does nothing.
                if (AppCache.userInfo == null) {
                    return;
                }
                showLoadingDialog();
                // The request asks for the opposite of the cached value.
                if (AppCache.userInfo.getIsopenresume() == 1) {
                    resumePresenter.submitKeyValue("isopenresume", 0);
                } else {
                    resumePresenter.submitKeyValue("isopenresume", 1);
                }
            }
        });
    }

    public void onShow() {

    }

    public void onHide() {

    }

    /**
     * One handler serves all seven rows, telling them apart by view id.
     */
    @OnClick({R.id.PrivacyPolicy, R.id.aboutUs, R.id.Score, R.id.checkUpdate, R.id.PersonalInformation, R.id.cleanCache, R.id.logout})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.PersonalInformation:
                ActivityNavigator.openPersonalInformation(this);
                break;
            case R.id.PrivacyPolicy:
                intent = new Intent(this, WebH5Activity.class);
                intent.putExtra("title", "隐私政策");
                // The app id picks a bundled HTML page. An id outside these six cases starts
                // WebH5Activity with only the title extra.
                switch (appId) {
                    case "3003":
                        intent.putExtra("url", "file:///android_asset/WyPrivacy.html");
                        break;
                    case "4001":
                        intent.putExtra("url", "file:///android_asset/ZcPrivacy.html");
                        break;
                    case "3001":
                        intent.putExtra("url", "file:///android_asset/TcPrivacy.html");
                        break;
                    case "100001":
                        intent.putExtra("url", "file:///android_asset/McPrivacy.html");
                        break;
                    case "5001":
                        intent.putExtra("url", "file:///android_asset/DzPrivacy.html");
                        break;
                    case "10001":
                        intent.putExtra("url", "file:///android_asset/YsPrivacy.html");
                        break;
                }
                startActivity(intent);
                break;
            case R.id.aboutUs:
                intent = new Intent(this, WebH5Activity.class);
                intent.putExtra("title", "关于我们");
                // Same per-app choice as the privacy page, using the about pages instead.
                switch (appId) {
                    case "3003":
                        intent.putExtra("url", "file:///android_asset/WyAbout.html");
                        break;
                    case "4001":
                        intent.putExtra("url", "file:///android_asset/ZcAbout.html");
                        break;
                    case "3001":
                        intent.putExtra("url", "file:///android_asset/TcAbout.html");
                        break;
                    case "100001":
                        intent.putExtra("url", "file:///android_asset/McAbout.html");
                        break;
                    case "5001":
                        intent.putExtra("url", "file:///android_asset/DzAbout.html");
                        break;
                    case "10001":
                        intent.putExtra("url", "file:///android_asset/YsAbout.html");
                        break;
                }
                startActivity(intent);
                break;
            case R.id.Score:
                try {
                    // A market: URI opens this package's store listing. When no app can handle it,
                    // startActivity throws, and the catch shows a toast instead.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent it = new Intent(Intent.ACTION_VIEW, uri);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it);
                } catch (Exception e) {
                    ToastUtils.getInstance().show("您的手机没有安装Android应用市场");
                    e.printStackTrace();
                }
                break;
            case R.id.checkUpdate:
                // The check starts only when isActivityClickAllowed returns true. Its loading
                // dialog is closed by onCheckUpdateSuccess or onCheckUpdateFailed.
                if (isActivityClickAllowed()) {
                    showLoadingDialog();
                    updatePresenter.checkUpdate();
                }
                break;
            case R.id.cleanCache:
                DialogUtils.showCleanCacheDialog(this, new DialogCallback() {
                    @Override
                    public void onConfirm(String value) {
                        // The size is read again after clearing so the row shows the new total.
                        CacheUtils.clearAllCache(SettingActivity.this);
                        try {
                            cacheSize.setText(CacheUtils.getTotalCacheSize(SettingActivity.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.logout:
                // Logout starts only after the user confirms; cancelling does nothing.
                DialogUtils.showLogoutDialog(this, new DialogCallback() {
                    @Override
                    public void onConfirm(String value) {
                        // onLogoutSuccess or onLogoutFailed closes this dialog.
                        showLoadingDialog();
                        userPresenter.logout();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters are released after the base class has run its own teardown.
        detachPresenter();
        destroyPresenter();
    }

    @Override
    public void onModifySuccess(String code, Object o) {
        dismissLoadingDialog();
        // The result object is unboxed to int. The value 1 turns the switch on and caches 1; any
        // other value turns it off and caches 0. The next tap then requests the opposite.
        if (((int) o) == 1) {//开
            ToastUtils.getInstance().show("简历已开放");
            openResume.setImageResource(R.mipmap.icon_switch_on);
            AppCache.userInfo.setIsopenresume(1);
        } else {
            ToastUtils.getInstance().show("你的简历已不能被HR主动搜索到\n投递不受影响哦");
            openResume.setImageResource(R.mipmap.icon_switch_off);
            AppCache.userInfo.setIsopenresume(0);
        }
    }

    @Override
    public void onCheckUpdateSuccess(ApiResult<UpdateResponse> result) {
        dismissLoadingDialog();
        // Only the first element of the data is used. Null or empty data just closes the dialog
        // with no message.
        if (result.getData() != null && result.getData().size() > 0) {
            UpdateResponse updateResponse = result.getData().get(0);
            // An empty updatecmd shows nothing. If "no".endsWith(updatecmd) is true, a no-update
            // toast is shown; any other command opens UpdateDialog with the full response.
            if (!StringUtils.isEmpty(updateResponse.getUpdatecmd())) {
                if ("no".endsWith(updateResponse.getUpdatecmd())) {
                    ToastUtils.getInstance().show("暂无版本更新信息");
                } else {
                    UpdateDialog updateDialog = new UpdateDialog(this);
                    updateDialog.show(updateResponse);
                }
            }
        }
    }

    @Override
    public void onCheckUpdateFailed(String msg) {
        // The failure message from the presenter is shown as a toast.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }
}
