/*
 * Base screen that wraps each subclass layout in a shared action bar and a content frame that can
 * also show loading, empty and error overlays. onCreate installs activity_base, caches its views,
 * styles the bar and status bar, and subscribes to the event bus. Only then does it call initView
 * and initData, so subclasses find the bar views and a working bus in those hooks. The overridden
 * setContentView moves subclass layouts into the content frame. Permission requests keep one
 * pending PermissionCallback, which a result or the rationale dialog's cancel delivers once and
 * then clears.
 */
package com.dj.basemodule.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.Fade;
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
import com.dj.basemodule.app.ConfigType;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.io.Serializable;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.request.RequestOptions;
import io.reactivex.disposables.Disposable;
import unnamed.DensityUtil;
import io.reactivex.functions.Consumer;
import unnamed.AppManager;
import unnamed.AppContext;
import pl.droidsonroids.gif.GifDrawable;
import unnamed.DisplayInfo;
import unnamed.StyledDialog;
import unnamed.UiContract;
import com.bumptech.glide.Glide;
import unnamed.StatusBarUtils;

/**
 * 统一样式的Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements UiContract {

    //防重复点击的上次点击时间
    private long lastClickTime = 0;
    /**
     * Right-hand function text button of the action bar; it is set in onCreate, so the function
     * setters below only work after onCreate has run.
     */
    public TextView functionText;
    /**
     * Blocking dialog built once in onCreate; showLoadingDialog and dismissLoadingDialog show and
     * hide it, and onDestroy dismisses it.
     */
    private Dialog loadingDialog;
    /**
     * These five overlay views are cached by the first showLoadingState call and stay null until
     * then.
     */
    private ImageView loadingImage;
    private TextView loadingDescribe;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private ConstraintLayout actionBarLayout;
    /**
     * Frame that holds the subclass layout and the loading overlay; while it is null (before
     * onCreate), setContentView and showLoadingState do nothing.
     */
    private FrameLayout loadingContainer;
    /**
     * actionBarDivider and divider are both looked up from the same v_divider id.
     */
    private View actionBarDivider;
    private TextView titleView;
    private TextView backButton;
    private View divider;
    private ImageView rightTitleIcon;
    private ImageView rightCenterIcon;
    private TextView rightCenterText;
    /**
     * The four right-side fields start as the bar's own views from onCreate; their setters only
     * swap these references.
     */
    private ImageView rightShareIcon;

    private String pendingText;

    /**
     * Event bus singleton set by initRxBus; subscribeEvent and unregisterRxBus both need it
     * already set.
     */
    private AppManager rxBus;

    /**
     * Request code used by every callback-based permission request; onRequestPermissionsResult
     * handles only results carrying it and passes the rest to the superclass.
     */
    private final int permissionRequestCode = 110;
    /**
     * Receives the overlay state (3 or 4) when its retry button is tapped.
     */
    public BaseActivity.RetryListener retryListener;

    /**
     * The single pending permission callback; each new request replaces it, and it is cleared once
     * a grant, a denial or a dialog cancel has been delivered.
     */
    private   BaseActivity.PermissionCallback permissionCallback;

    /**
     * Subscribes to String events so that an "exit" event finishes this screen unless it is
     * already finishing; any other string is ignored.
     */
    private void initRxBus() {
        rxBus = AppManager.getInstance();

        subscribeEvent(String.class, new Consumer<String>() {
            @Override
            public void accept(@NonNull String s) throws Exception {
            if (TextUtils.equals(s, "exit")) {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 带提示对话框的权限申请：需要向用户解释原因时先弹出对话框，确认后再申请，
     * 如果需要自定义提示内容，应该使用其他权限申请方法
     *
     * @param permissions 需要申请的权限
     */
    private void requestPermissionsWithDialog(final String[] permissions, final int requestCode) {
        // If any permission needs a rationale, the request waits for the dialog's OK button.
        // Closing the dialog another way makes no request and reports the permission denied.
        if (shouldShowRationale(permissions)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.attention)
                    .setMessage(R.string.content_to_request_permission)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // 返回键或点外面关掉说明框，按拒绝授权回调
                            if (permissionCallback != null) {
                                permissionCallback.onPermissionDenied();
                                // Clearing it keeps a later permission result from calling the
                                // same callback a second time.
                                permissionCallback = null;
                            }
                        }
                    })
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            // The system prompt starts only from this button, so the user has read
                            // the explanation before answering.
                            ActivityCompat.requestPermissions(BaseActivity.this, permissions, requestCode);
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
            // Runs after show so the positive button exists to be recolored.
            dialog.getButton(Dialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
        } else {
            // No rationale is needed, so the system prompt appears at once.
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    /**
     * 静默的权限申请：没有提示对话框，需要向用户解释原因时不发起申请
     *
     * @param permissions 需要申请的权限
     */
    private void requestPermissionsSilently(final String[] permissions, final int requestCode) {
        // When a rationale would be needed, no request is made here; otherwise the system prompt
        // is shown directly.
        if (shouldShowRationale(permissions)) {

        } else {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    /**
     * 单纯的权限申请：不包括权限申请原因提示等任何多余操作，<br/>
     * 如果需要这些操作，应该使用其他权限申请方法
     *
     * @param permissions 需要申请的权限
     */
    private void requestPermissionsWithCode(final String[] permissions, final int requestCode) {
        // Both branches request at once without any explanation; the shown callers all pass
        // permissionRequestCode, so the result is handled the same way either way.
        if (shouldShowRationale(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
        }
    }

    /**
     * 是否需要向用户解释申请权限的原因
     *
     * @param permissions 需要申请的权限
     */
    private boolean shouldShowRationale(final String[] permissions) {
        // Stops at the first permission that needs a rationale; an empty array yields false.
        boolean shouldShowRationale = false;
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                shouldShowRationale = true;
                break;
            }
        }
        return shouldShowRationale;
    }

    /**
     * 隐藏下划线
     */
    public void hideDivider() {
        // Looks the divider up by id on each call, so it needs only activity_base to be installed.
        View divider = findViewById(R.id.v_divider);
        divider.setVisibility(View.GONE);
    }

    /**
     * 移除加载状态布局
     */
    public void removeLoadingPreLayout() {
        // After removal, the next showLoadingState call inflates a fresh overlay; this is the only
        // way a new top offset takes effect.
        if(null != loadingContainer){
            View loadingPreLayout = loadingContainer.findViewById(R.id.loadingPreLayout);
            if(null != loadingPreLayout){
                loadingContainer.removeView(loadingPreLayout);
            }
        }
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never built or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds a non-cancelable dialog around loading_dialog with an animated gif; the caller shows
     * and dismisses the returned dialog.
     */
    public Dialog createLoadingDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
        Dialog loadingDialog = new StyledDialog(context, R.style.dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(v);
        GifImageView loadingImage = (GifImageView) v.findViewById(R.id.loading);
        try {
            GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.drawable.loading1);
            // The animation plays 100 times and then stops.
            gifDrawable.setLoopCount(100);
            loadingImage.setImageDrawable(gifDrawable);
        } catch (IOException | LinkageError e) {
            // LinkageError: no native GIF decoder (e.g. on the JVM); the placeholder background shows
            e.printStackTrace();
        }
        return loadingDialog;
    }

    /**
     * 防止重复点击：距上次点击超过1秒才返回true
     */
    public boolean isActivityClickAllowed() {
        // Example: if the last accepted click was at 10000 ms, a call at 10800 gives 800 ≤ 1000,
        // so it is rejected and lastClickTime stays unchanged. A call at 11200 is accepted and
        // lastClickTime becomes 11200. Rejected calls do not restart the window, and the first
        // call always passes because lastClickTime starts at 0.
        if (System.currentTimeMillis() - lastClickTime <= 1000) {
            return false;
        } else {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
    }

    /**
     * 正常关闭Activity
     */
    public void finishActivity() {
        // On API 21 and up this plays the Fade exit transition set in onCreate before the screen
        // closes.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        } else {
            finish();
        }
    }

    /**
     * 订阅，绑定事件
     *
     * @param aClass 事件类型
     * @param onNext 事件处理
     * @param <T>    事件类型
     */
    public <T> void subscribeEvent(Class<T> aClass, Consumer<T> onNext) {
        // The returned subscription is passed to addSubscription together with this activity, and
        // onDestroy later calls unregister with the same activity; bus errors are only logged.
        Disposable disposable = rxBus.register(aClass, onNext,
                new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Log.e("NewsMainPresenter", throwable.toString());
                    }
                });
        rxBus.addSubscription(this, disposable);
    }

    //==================权限处理=========================

    /**
     * 以对话框的形式提示用户授权（需要时先向用户解释申请权限的原因）：结果通过callback回调，
     * 因此不需要重写onRequestPermissionsResult了。
     *
     * @param permissions #1
     * @param callback    #2
     */
    public void requestPermissionsWithDialogAndCallback(String[] permissions, BaseActivity.PermissionCallback callback) {
        // Null or empty input returns without touching the callback, so neither a grant nor a
        // denial is reported.
        if (null == permissions || permissions.length == 0) {
            return;
        }
        // Stored before branching so that the dialog's cancel handler and
        // onRequestPermissionsResult can find it.
        permissionCallback = callback;
        // Below API 23 permissions are granted at install. In that case, or when all are already
        // held, the callback is told of the grant synchronously without any request.
        if (Build.VERSION.SDK_INT >= 23 && !hasPermissions(permissions)) {
            requestPermissionsWithDialog(permissions, permissionRequestCode);
        } else {
            permissionCallback.onPermissionGranted();
        }
    }

    /**
     * 静默的权限申请（没有提示对话框）：结果通过callback回调，因此不需要重写onRequestPermissionsResult了。
     *
     * @param permissions #1 ,要申请的权限
     */
    public void requestPermissionsSilentlyWithCallback(String[] permissions, BaseActivity.PermissionCallback callback) {
        // Same contract as the dialog variant: null or empty input reports nothing, and below API
        // 23 or with every permission held the grant is reported at once.
        if (null == permissions || permissions.length == 0) {
            return;
        }
        permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= 23 && !hasPermissions(permissions)) {
            requestPermissionsSilently(permissions, permissionRequestCode);
        } else {
            permissionCallback.onPermissionGranted();
        }
    }

    /**
     * 单纯的权限申请：没有对应的提示对话框，结果通过callback回调
     *
     * @param permissions ,要申请的权限
     * @param callback    结果回调
     */
    public void requestPermissionsWithCodeAndCallback(String[] permissions, BaseActivity.PermissionCallback callback) {
        // Same shape as the two methods above; only the private request method that runs differs.
        if (null == permissions || permissions.length == 0) {
            return;
        }
        permissionCallback = callback;
        if (Build.VERSION.SDK_INT >= 23 && !hasPermissions(permissions)) {
            requestPermissionsWithCode(permissions, permissionRequestCode);
        } else {
            permissionCallback.onPermissionGranted();
        }
    }

    /**
     * 所有权限都已经授权
     *
     * @param grantResults 授权结果
     */
    public boolean allPermissionsGranted(final int[] grantResults) {
        boolean allGranted = true;
        // An empty result array, as delivered when a request is interrupted, counts as not
        // granted.
        if (grantResults.length < 1) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * 权限查询
     *
     * @param permissions 查询的权限
     * @return 已被授权返回true
     */
    public boolean hasPermissions(String... permissions) {
        // With no arguments the loop never runs and the method returns true.
        boolean hasPermissions = true;
        for (String permission : permissions) {
            int permissionState = ContextCompat.checkSelfPermission(this, permission);
            if (permissionState != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
                break;
            }
        }
        return hasPermissions;
    }

    public void setActionBarBackgroundColor(int colorid) {
        // colorid is a color resource id resolved through ContextCompat, not a color value.
        View acionbar = findViewById(R.id.cl_action_bar);
        acionbar.setBackgroundColor(ContextCompat.getColor(this, colorid));
    }

    public void setFunctionButton(@DrawableRes int res, String text, View.OnClickListener onClickListener) {
        // A res of 0 keeps whatever left drawable is already set. setCompoundDrawables needs
        // explicit bounds, so the drawable's minimum size is used.
        if (res != 0) {
            Drawable drawable = ContextCompat.getDrawable(this, res);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            functionText.setCompoundDrawables(drawable, null, null, null);
        }
        functionText.setVisibility(View.VISIBLE);
        functionText.setText(text);
        functionText.setOnClickListener(onClickListener);
    }

    /**
     * 设置返回按钮文字，为空时隐藏
     *
     * @param text
     */
    public void setBackTitle(String text) {
        // A null text hides the back button; any other value shows it with that text.
        if (text == null) {
            findViewById(R.id.ib_back).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ib_back).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.ib_back)).setText(text);
        }
    }

    /**
     * 设置右上角icon
     *
     * @param iv
     */
    public void setRightTitleIcon(ImageView iv) {
        // Replaces only the cached reference; the view shown in the bar is not changed or
        // re-attached.
        rightTitleIcon = iv;
    }


    /**
     * 设置右一图标
     */
    public void setRightCenterIcon(ImageView iv) {
        rightCenterIcon = iv;
    }

    /**
     * 设置右一文字
     */
    public void setRightCenterText(TextView iv) {
        rightCenterText = iv;
    }

    /**
     * 获取右一图标
     */
    public ImageView getRightCenterIcon() {
        return rightCenterIcon;
    }

    /**
     * 获取右一文字
     */
    public TextView getRightCenterText() {
        return rightCenterText;
    }

    /**
     * 设置右分享icon
     */
    public void setRightShareIcon(ImageView iv) {
        rightShareIcon = iv;
    }

    /**
     * 获取右分享图标
     */
    public ImageView getRightShareIcon() {
        return rightShareIcon;
    }

    /**
     * 设置title文字
     *
     * @param text
     */
    public void setTitleText(String text) {
        // Does nothing before onCreate has cached the title view.
        if(titleView != null){
            titleView.setText(text);
        }
    }

    /**
     * 设置重试监听
     *
     * @param listener
     */
    public void setRetryListener(BaseActivity.RetryListener listener) {
        retryListener = listener;
    }

    /**
     * 右上角按钮颜色及是否可用
     *
     * @param color
     * @param enable
     */
    public void setFunctionEnabled(@ColorRes int color, boolean enable) {
        // A color of 0 keeps the current text color; enable is applied either way.
        if (color != 0) {
            functionText.setTextColor(ContextCompat.getColor(this, color));
        }

        functionText.setEnabled(enable);
    }

    /**
     * 是否显示右上角功能按钮
     *
     * @param visible
     */
    public void setFunctionVisibility(int visible) {
        // visible takes a View visibility constant such as View.GONE.
        functionText.setVisibility(visible);
    }

    /**
     * 自定义ActionBar背景色并隐藏分割线
     *
     * @param colorid
     */
    public void hideActionBarWithColor(int colorid) {
        // colorid is a color resource id; the divider is hidden as well.
        actionBarLayout.setBackgroundColor(ContextCompat.getColor(this, colorid));
        actionBarDivider.setVisibility(View.GONE);
    }

    /**
     * 显示loading状态
     *
     * @param state   状态
     * @param top     距顶部距离 dp
     * @param message 显示文字
     * @param icon    显示图片
     */
    public void showLoadingState(int state,
                                 int top, String message, int icon) {
        // The call is ignored before onCreate has found the content frame.
        if (loadingContainer == null) {
            return;
        }
        // The overlay is inflated only once per frame, and later calls reuse the cached views. So
        // top applies only on the first inflation or after removeLoadingPreLayout.
        if(null == loadingContainer.findViewById(R.id.loadingPreLayout)){
            View preLayout = getLayoutInflater().inflate(R.layout.loading_pre_layout, loadingContainer, false);
            //获取view子控件
            RelativeLayout loadingMainLayout = (RelativeLayout) preLayout.findViewById(R.id.loadingPreLayout);
            // top is in dp and becomes the overlay's top margin in pixels, leaving that much of
            // the subclass layout visible above it.
            int topMargin = DensityUtil.dp2px(this, top);
            //设置容器所在的位置
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            lp.setMargins(0, topMargin, 0, 0);
            loadingMainLayout.setLayoutParams(lp);
            // Added after the subclass layout, so it is drawn over it inside the frame.
            loadingContainer.addView(preLayout);
            //常用的view
            loadingImage = (ImageView) preLayout.findViewById(R.id.ivLoadingMain);
            loadingDescribe = (TextView) preLayout.findViewById(R.id.tvLoadingDescribe);
            reloadButton = (Button) preLayout.findViewById(R.id.btnReLoading);
            loadingLayout = (LinearLayout) preLayout.findViewById(R.id.loadingLayout);
            loadingGif = (GifImageView) preLayout.findViewById(R.id.mIvLoading);
        }


        // State 1 shows only the animated loading indicator; message and icon are ignored.
        if (state == 1) {
            loadingImage.setVisibility(View.GONE);
            loadingDescribe.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingGif.setVisibility(View.VISIBLE);
            try {
                loadingGif.setImageResource(R.drawable.icon_loading);
            } catch (LinkageError e) {
                // no native GIF decoder (e.g. on the JVM): the placeholder background shows
            }
        } else if (state == 2) {
            // State 2 shows the message with an icon and no retry button; an icon of 0 falls back
            // to the default empty picture.
            loadingImage.setVisibility(View.VISIBLE);
            loadingDescribe.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            loadingDescribe.setText(message);
            // Hides the gif view and then loads the gray background color into it through Glide,
            // replacing the animation left from state 1.
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            if (icon == 0) {
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
            } else {
                loadingImage.setImageResource(icon);
            }
        } else if (state == 3) {
            // State 3 is the network error screen with fixed text and picture; message and icon
            // are ignored, and retry reports 3.
            loadingImage.setVisibility(View.VISIBLE);
            loadingDescribe.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_no_network);
            loadingDescribe.setText("请检查您的网络连接");
            // The listener is set again on each call and reads retryListener only when tapped, so
            // a listener set later still receives the retry.
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                }
            });
        } else if (state == 4) {
            // State 4 is the load failure screen, otherwise like state 3, and retry reports 4. Any
            // other state inflates the overlay but changes none of its views.
            loadingImage.setVisibility(View.VISIBLE);
            loadingDescribe.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.mipmap.icon_loading_failed);
            loadingDescribe.setText("加载数据出错");
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                }
            });
        }
    }

    /**
     * 显示loading状态(没有top)
     *
     * @param state   状态
     * @param message 显示文字
     * @param icon    显示图片
     */
    public void showLoadingStateNoOffset(int state,
                                         String message, int icon) {
        // Same as showLoadingState with a top offset of 0 dp.
        showLoadingState(state, 0, message, icon);
    }

    /**
     * 显示loading页面
     */
    public void showLoadingDialog() {
        // Does nothing before onCreate has built the dialog.
        if (loadingDialog != null)
            loadingDialog.show();
    }

    public void unregisterRxBus() {
            // Called from onDestroy; rxBus must already have been set by onCreate.
            rxBus.unregister(this);
    }

    /**
     * 子类返回标题文字
     *
     * @return 标题
     */
    public abstract String getActivityTitle();


    public int getIntExtraFromIntent() {
        // Reads the extra under the key "int" and returns -1 when it is absent.
        return getIntent().getIntExtra("int",-1);
    }

    public Serializable getSerializableExtraFromIntent() {
        // Reads the extra under the key "serializable"; null when absent.
        return (Serializable) getIntent().getSerializableExtra("serializable");
    }

    public String getStringExtraFromIntent() {
        // Reads the extra under the key "str"; null when absent.
        return getIntent().getStringExtra("str");
    }

    /**
     * 根据KEY从intent中获取值
     *
     * @param key
     * @return
     */
    public String getStringExtraByKey(String key) {
        return getIntent().getStringExtra(key);
    }

    //将子类布局放入内容容器中
    @Override
    public void setContentView(int layoutResID) {
        // Before onCreate has found the frame, the layout is dropped, so subclasses must call this
        // from initView or later.
        if (loadingContainer != null) {
            View activeView = LayoutInflater.from(this).inflate(layoutResID, null, false);
            // Gives the frame the standard content id, then strips that id from the window's own
            // content view. The lookup finds the outer view first because it is an ancestor of the
            // frame, so afterwards only the frame answers to android.R.id.content.
            loadingContainer.setId(android.R.id.content);
            findViewById(android.R.id.content).setId(-1);
            // Removes any earlier subclass layout and any loading overlay, so a later
            // showLoadingState inflates a fresh overlay.
            loadingContainer.removeAllViews();
            loadingContainer.addView(activeView);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass directly, because this class's own setContentView only fills the
        // frame, which does not exist yet.
        super.setContentView(R.layout.activity_base);

        // 进入退出动画
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setEnterTransition(new Fade().setDuration(300));
            getWindow().setExitTransition(new Fade().setDuration(300));
        }

        // The screen is measured only while the shared DisplayInfo fields are unset, so the first
        // screen created fills them for all later ones.
        if (DisplayInfo.Screen.width <= 0 || DisplayInfo.Screen.height <= 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            DisplayInfo.Screen.width = dm.widthPixels;
            DisplayInfo.Screen.height = dm.heightPixels;
        }

        String appID = (String) AppContext.getConfigurations().get(ConfigType.APPID.name());

        // Each view below comes from activity_base and is cached here so subclasses can use it in
        // initView.
        loadingDialog = createLoadingDialog(this);
        loadingContainer = ((FrameLayout) findViewById(R.id.fl_content));
        actionBarLayout = (ConstraintLayout) findViewById(R.id.cl_action_bar);
        functionText = (TextView) findViewById(R.id.tv_function);
        actionBarDivider = (View) findViewById(R.id.v_divider);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (TextView) findViewById(R.id.ib_back);
        // Same view as actionBarDivider.
        divider = (View) findViewById(R.id.v_divider);
        rightTitleIcon = (ImageView) findViewById(R.id.icon_right_title);
        rightCenterIcon = (ImageView) findViewById(R.id.icon_right_center);
        rightShareIcon = (ImageView) findViewById(R.id.icon_right_share);
        rightCenterText = (TextView) findViewById(R.id.icon_right_center_text);
        //状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorYellow), 0f);
        //状态栏图标和字体颜色设置为黑色
        StatusBarUtils.setLightMode(BaseActivity.this, true);
        //ActionbarLayout背景色
        actionBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorYellow));
        //标题颜色
        titleView.setTextColor(ContextCompat.getColor(this, R.color.colorTopTitle));
        functionText.setTextColor(ContextCompat.getColor(this, R.color.colorTopTitle));

        backButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrowleft), null, null, null);

        //返回按钮关闭activity
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishActivity();
            }
        });

        //标题
        ((TextView) findViewById(R.id.tv_title)).setText(getActivityTitle());

        //隐藏自带的ActionBar(AppCompatActivity里面的ActionBar)
        ActionBar actionBar = getSupportActionBar();
        // The framework bar is hidden because activity_base draws its own.
        if (actionBar != null) {
            actionBar.hide();
        }

        // Order matters: the bus is ready and the views are cached before initView and initData
        // run, so both hooks can call subscribeEvent and use the bar.
        initRxBus();
        initView(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        initData(this);
    }


    @Override
    public void onDestroy() {
        // Releases bus subscriptions made for this activity, including the exit listener, and
        // dismisses a showing loading dialog so it does not outlive the window.
        super.onDestroy();
        unregisterRxBus();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics pause is paired with the onResume call below.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only results for permissionRequestCode reach the stored callback; other codes go to the
        // superclass.
        if (requestCode == permissionRequestCode) {
            if (allPermissionsGranted(grantResults)) {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionGranted();
                    permissionCallback = null;
                }
            } else {
                if (permissionCallback != null) {
                    permissionCallback.onPermissionDenied();
                    permissionCallback = null;
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public Resources getResources() {
        // On every call this resets the shared Resources with a default Configuration, which
        // forces a font scale of 1, so the system font size setting does not change text sizes.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 自定义权限申请的回调接口。
     */
    public interface PermissionCallback {
        /**
         * 所有权限已被授权
         */
        void onPermissionGranted();

        /**
         * 存在未授权的权限
         */
        void onPermissionDenied();
    }

    /**
     * 获取backbutton
     *
     * @return
     */
    public TextView getBackButton() {
        return backButton;
    }

    /**
     * 获取divider
     *
     * @return
     */
    public View getDivider() {
        return divider;
    }

    /**
     * 隐藏actionbar
     */
    public void hideActionBar() {
        // Hides the whole custom bar, including the title, back and function buttons.
        findViewById(R.id.cl_action_bar).setVisibility(View.GONE);
    }


    /**
     * 获取右上角图片引用
     *
     * @return
     */
    public ImageView getRightTitleIcon() {
        return rightTitleIcon;
    }


    /**
     * 刷新接口--retry
     */
    public interface RetryListener {
        /**
         * 重试
         *
         * @param code
         */
        void onRetry(int code);
    }

}
