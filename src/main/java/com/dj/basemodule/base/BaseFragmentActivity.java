/*
 * Base activity that places a subclass layout inside a shared frame with a title bar, back button
 * and optional function button, and can lay a loading, empty, offline or error panel over the
 * content area. onCreate installs the frame, caches the screen size, styles the status bar and
 * subscribes to an app-wide "exit" event, then hands over to initData and initPresenter; onDestroy
 * drops the event subscriptions. Runtime permissions go through requestPermissionsWithCallback,
 * which keeps one pending callback that is answered from the grant check, the rationale dialog or
 * onRequestPermissionsResult. Subclasses supply the title text and must call setContentView only
 * after super.onCreate.
 */
package com.dj.basemodule.base;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dj.basemodule.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppManager;
import unnamed.DensityUtil;
import unnamed.StatusBarUtils;
import unnamed.DisplayInfo;
import unnamed.Disposable;
import unnamed.GlideRequest;
import unnamed.GlideRequestManager;
import unnamed.StatusBarUtils;
import unnamed.ThrowingConsumer;
import unnamed.UiContract;

public abstract class BaseFragmentActivity extends FragmentActivity implements UiContract {
    /**
     * Back button from the base layout; onCreate wires it to finish the activity, and setBackText
     * changes its label or hides it.
     */
    private TextView backView;
    /**
     * Frame inside the base layout that holds the subclass layout and the loading panel; null
     * until onCreate runs, and several methods silently do nothing while it is null.
     */
    private FrameLayout contentContainer;
    private TextView titleView;
    /**
     * 防止快速点击
     */
    private long lastClickTime = 0;
    /**
     * 权限请求码
     */
    private final int permissionRequestCode = 110;

    /**
     * Holds the callback of the one permission request in flight; a second request before the
     * first answers replaces it, and it is set to null after onDenied or after a result arrives.
     */
    private PermissionCallback permissionCallback;

    /**
     * Notified with the panel state (3 or 4) when the reload button is pressed; without a listener
     * the button does nothing.
     */
    public RetryListener retryListener;
    /**
     * This field and the four below are found in the inflated loading panel and reused until the
     * panel is inflated again.
     */
    private ImageView loadingImage;
    private TextView loadingDescView;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGifView;

    public TextView getBackView() {
        return backView;
    }

    /**
     * 返回标题文字
     */
    public abstract String getTitleText();

    private void showRationaleAndRequest(@NonNull final String[] permissions,
                                         final int requestCode) {
        // If any permission should show a rationale, the dialog is shown first and the system
        // request only runs after OK; otherwise the request goes out at once.
        if (shouldShowRationale(permissions))
            new AlertDialog.Builder(this)
                    .setTitle(R.string.attention)
                    .setMessage(R.string.content_to_request_permission)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // 返回键或点外面关掉说明框，按拒绝授权回调
                            permissionCallback.onDenied();
                            // Cleared so a later result for the same request code is ignored by
                            // onRequestPermissionsResult.
                            permissionCallback = null;
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            ActivityCompat.requestPermissions(
                                    BaseFragmentActivity.this, permissions, requestCode);
                        }
                    }).show();
        else {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    private AppManager rxManager;

    private boolean shouldShowRationale(String[] permissions) {
        boolean rationale = false;
        for (String perm : permissions) {
            // True as soon as any one permission needs a rationale; an empty array yields false.
            rationale = rationale || ActivityCompat.shouldShowRequestPermissionRationale(this, perm);
        }
        return rationale;
    }

    public int getIntentIntValue() {
        // Returns -1 when the intent has no "int" extra.
        return getIntent().getIntExtra("int", -1);
    }

    public String getIntentStringValue() {
        return getIntent().getStringExtra("str");
    }

    public String getIntentStringExtra(String param) {
        return getIntent().getStringExtra(param);
    }

    public Serializable getIntentSerializable() {
        return getIntent().getSerializableExtra("serializable");
    }

    private void initRxBus() {
        // rxManager is assigned only here, so subscribeEvent and unregisterRxBus must not run
        // before onCreate reaches initRxBus.
        rxManager = AppManager.getInstance();
        subscribeEvent(String.class, new ThrowingConsumer<String>() {
            @Override
            public void accept(@NonNull String key) throws Exception {
                // Any part of the app posting the string "exit" closes this activity; the
                // isFinishing check avoids a second finish on an activity already closing.
                if (TextUtils.equals(key, "exit") && !isFinishing()) {
                    BaseFragmentActivity.this.finish();
                }
            }
        });
    }

    /**
     * 请求权限
     */
    public void requestPermissionsWithCallback(String[] permissions, PermissionCallback onResult) {
        // Null or empty input returns without calling the callback at all.
        if (null == permissions || permissions.length == 0)
            return;
        permissionCallback = onResult;
        // Below Android 6.0 permissions are granted at install time, so the callback is told
        // granted straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermissions(permissions)) {
                showRationaleAndRequest(permissions, permissionRequestCode);
            } else
                permissionCallback.onGranted();
            return;
        }
        permissionCallback.onGranted();
    }

    public void setTitleBarFunction(int icon, String title, View.OnClickListener onClickListener) {
        TextView textView = (TextView) findViewById(R.id.tv_function);
        // An icon of 0 means text only; setBounds is needed because setCompoundDrawables draws
        // nothing without bounds.
        if (icon != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
        textView.setVisibility(View.VISIBLE);
        textView.setText(title);
        textView.setOnClickListener(onClickListener);
    }

    public void setBackText(String back) {
        // A null label hides the back button; any other string, including an empty one, shows it
        // with that text.
        if (null == back) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ib_back).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.ib_back)).setText(back);
        }
    }

    public void setTitleText(String title) {
        if (null != titleView)
            titleView.setText(title);
    }

    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    public void showLoadingState(int state) {
        // 49 dp is the default gap left above the panel for the title bar.
        showLoadingView(state, 49);
    }

    /**
     * 构造加载布局
     */
    public void showLoadingView(int state, int layoutMargin) {
        // Does nothing before onCreate has found the content frame.
        if (contentContainer == null) {
            return;
        }
        // The panel is inflated only when it is not already in the frame, so repeated calls just
        // switch its state.
        if (contentContainer.findViewById(R.id.loadingPreLayout) == null) {
            View loading = getLayoutInflater().inflate(R.layout.loading_pre_layout, contentContainer, false);
            RelativeLayout loadingLayout = (RelativeLayout) loading.findViewById(R.id.loadingPreLayout);
            int statusBarHeight=0;
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                 statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            }
            // Top margin keeps the title bar uncovered, e.g. if dp2px turns 49 dp into 98 px and
            // the status bar is 50 px, the panel starts 148 px down.
            int height = DensityUtil.dp2px(this, layoutMargin) + statusBarHeight;
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            p.topMargin = height;
            loadingLayout.setLayoutParams(p);
            contentContainer.addView(loading);
            loadingImage = (ImageView) loading.findViewById(R.id.ivLoadingMain);
            loadingDescView = (TextView) loading.findViewById(R.id.tvLoadingDescribe);
            reloadButton = (Button) loading.findViewById(R.id.btnReLoading);
            this.loadingLayout = (LinearLayout) loading.findViewById(R.id.loadingLayout);
            loadingGifView = (GifImageView) loading.findViewById(R.id.mIvLoading);
        }

        // States: 1 loading animation, 2 no data, 3 no network with reload, 4 load error with
        // reload; any other value leaves the panel as it is.
        if (state == 1) {
            // 正在加载
            loadingImage.setVisibility(View.GONE);
            loadingDescView.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
            this.loadingLayout.setVisibility(View.VISIBLE);
            loadingGifView.setVisibility(View.VISIBLE);
            loadingGifView.setImageResource(R.drawable.icon_loading);
        } else if (state == 2) {
            // 无数据
            loadingImage.setVisibility(View.VISIBLE);
            loadingDescView.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            loadingGifView.setVisibility(View.GONE);
            ((GlideRequest) GlideRequestManager.with(getApplicationContext()).load(R.color.core_bg_gray)
                    .applyOptions()).into(loadingGifView);
            loadingImage.setImageResource(R.mipmap.icon_no_data);
            loadingDescView.setText("暂无数据");
        } else if (state == 3) {
            // 无网络
            loadingImage.setVisibility(View.VISIBLE);
            loadingDescView.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingGifView.setVisibility(View.GONE);
            ((GlideRequest) GlideRequestManager.with(getApplicationContext()).load(R.color.core_bg_gray)
                    .applyOptions()).into(loadingGifView);
            loadingImage.setImageResource(R.mipmap.icon_no_network);
            loadingDescView.setText("请检查您的网络连接");
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (retryListener != null) {
                        // Passes the state the panel was built with, so the listener can tell
                        // no-network from load error.
                        retryListener.onStateClick(state);
                    }
                }
            });
        } else if (state == 4) {
            // 加载出错
            loadingImage.setVisibility(View.VISIBLE);
            loadingDescView.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.mipmap.icon_loading_failed);
            loadingDescView.setText("加载数据出错");
            loadingLayout.setVisibility(View.GONE);
            loadingGifView.setVisibility(View.GONE);
            ((GlideRequest) GlideRequestManager.with(getApplicationContext()).load(R.color.core_bg_gray)
                    .applyOptions()).into(loadingGifView);
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (retryListener != null) {
                        retryListener.onStateClick(state);
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because the override below only fills the inner
        // frame.
        super.setContentView(R.layout.activity_base);
        // Screen size is measured once per process and shared through DisplayInfo.size; later
        // activities skip it while both values are positive.
        if (DisplayInfo.size.width <= 0 || DisplayInfo.size.height <= 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            DisplayInfo.size.width = displayMetrics.widthPixels;
            DisplayInfo.size.height = displayMetrics.heightPixels;
        }
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.DjMainThemeColor), 0f);
        StatusBarUtils.setLightMode(this, false);
        contentContainer = (FrameLayout) findViewById(R.id.fl_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        backView = (TextView) findViewById(R.id.ib_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // getTitleText runs during onCreate, before initData, so it cannot rely on anything
        // initData sets up.
        titleView.setText(getTitleText());
        ActionBar actionBar = getActionBar();
        if (null != actionBar)
            actionBar.hide();
        // Event subscription is set up before initData so subclasses may call subscribeEvent from
        // there.
        initRxBus();
        initData(savedInstanceState);
        initPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added under this activity so events stop reaching it after
        // destruction.
        unregisterRxBus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for code 110 are handled here; other codes go to the superclass.
        if (requestCode == permissionRequestCode) {
            // A result with no pending callback, for example after the rationale dialog was
            // cancelled, is ignored.
            if (permissionCallback == null)
                return;
            if (verifyPermissionResults(grantResults)) {
                permissionCallback.onGranted();
                permissionCallback = null;
                return;
            }
            permissionCallback.onDenied();
            permissionCallback = null;
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 判断权限请求结果
     */
    public boolean verifyPermissionResults(@NonNull int[] grantResults) {
        // An empty result array, which the system returns when the request is interrupted, counts
        // as denied.
        if (grantResults.length < 1)
            return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    @Override
    public Resources getResources() {
        // Each call resets the configuration to defaults, so text keeps a font scale of 1.0
        // whatever the user set in system settings.
        Resources resources = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * 判断权限
     */
    public boolean hasPermissions(String... permissions) {
        // Returns false at the first permission not granted; an empty argument list returns true.
        boolean perm = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this,
                    permission) != PackageManager.PERMISSION_GRANTED) {
                return perm;
            }
        }
        perm = true;
        return perm;
    }

    @Override
    public void setContentView(int layoutResID) {
        // Silently ignored if called before super.onCreate has found the content frame.
        if (contentContainer == null) {
            return;
        }
        View container = LayoutInflater.from(this).inflate(layoutResID, null, false);
        // Gives the inner frame the standard content id and then strips it from the outer window
        // frame, which findViewById reaches first, so lookups of android.R.id.content land on the
        // inner frame.
        contentContainer.setId(android.R.id.content);
        findViewById(android.R.id.content).setId(-1);
        // Replaces any earlier subclass layout, including a loading panel added to the frame.
        contentContainer.removeAllViews();
        contentContainer.addView(container);
    }

    /**
     * 隐藏actionbar
     */
    public void hideActionBarLayout() {
        findViewById(R.id.cl_action_bar).setVisibility(View.GONE);
    }

    /**
     * 隐藏分割线
     */
    public void hideDivider() {
        findViewById(R.id.v_divider).setVisibility(View.GONE);
    }

    /**
     * 移除loading页面
     */
    public void removeLoadingView() {
        if (contentContainer == null) {
            return;
        }
        // Removing the panel means the next showLoadingView inflates a fresh one and rebinds the
        // cached views.
        View loading = contentContainer.findViewById(R.id.loadingPreLayout);
        if (loading != null) {
            contentContainer.removeView(loading);
        }
    }

    public boolean isClickAllowed() {
        // Window counts from the last accepted click, since rejected clicks do not move it:
        // accepted at 0 ms, 1000 ms is rejected, 1001 ms is accepted.
        if (System.currentTimeMillis() - lastClickTime <= 1000) {
            return false;
        }
        lastClickTime = System.currentTimeMillis();
        return true;
    }

    /**
     * 注册 RxBus event，并处理事件
     *
     * @param eventType 事件类型
     * @param onNext    订阅事件后处理逻辑 Consumer
     * @param <T>       泛型
     */
    public <T> void subscribeEvent(Class<T> eventType, ThrowingConsumer<T> onNext) {
        // Errors raised in the subscription are only logged, under a fixed tag.
        Disposable dis = rxManager.subscribe(eventType, onNext, new ThrowingConsumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                Log.e("NewsMainPresenter", throwable.toString());
            }
        });
        // Storing the disposable under this activity lets unregisterRxBus clear all of them in one
        // call.
        rxManager.add(this, dis);
    }

    /**
     * 取消注册RxBus
     */
    public void unregisterRxBus() {
        rxManager.clear(this);
    }

    public interface RetryListener {
        //加载状态点击
        void onStateClick(int state);
    }

    public interface PermissionCallback {
        //授权
        void onGranted();

        //拒绝授权
        void onDenied();
    }
}
