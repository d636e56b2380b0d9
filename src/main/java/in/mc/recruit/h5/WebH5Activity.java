/*
 * Hosts an H5 page in a MyWebView and exposes a JsBridge to its scripts as the object "android".
 * Bridge methods run off the UI thread, so those that touch the WebView switch to it with
 * runOnUiThread and reply by loading a javascript: URL that calls a named page function. initView
 * reads the intent extras, binds views, attaches the presenter and registers with EventBus. Only
 * then do initWebView and loadInitialUrl run, because they use the bound views and url. The share
 * icons and share dialog call the presenter; shareArticle and shareLottery build a Umeng UMWeb
 * link and send it to WeChat friends, WeChat Moments or QQ.
 */
package in.mc.recruit.h5;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.main.business.addjob.ChoiceJobTypeActivity;
import in.mc.recruit.main.customer.index.ServiceCityActivity;
import in.mc.recruit.main.customer.jobsearch.JobSearchActivity;
import in.mc.recruit.main.customer.myinvitation.shareapp.ShareAppBean;
import in.mc.recruit.splash.UserInfoModel;
import in.mc.recruit.weiget.MyWebView;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventMessage;
import unnamed.WebH5Contract;
import unnamed.WebH5Presenter;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.PrefsUtil;
import unnamed.StringUtils;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.ToastUtils;
import unnamed.ShareListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.StatusBarUtils;
import unnamed.UserManager;

public class WebH5Activity extends BaseActivity implements WebH5Contract.View {
    /**
     * Start address from the intent extra "url"; its host is the reference that isTrustedPage
     * compares against.
     */
    private String url;
    // 主页面开始加载时的地址（javascript: 回调不算换页）
    private String pageUrl;
    @BindView(R.id.webView)
    public MyWebView webView;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.title)
    public TextView title;
    private WebH5Contract.Presenter presenter;
    @BindView(R.id.icon_share_wechat)
    public ImageView iconShareWechat;
    @BindView(R.id.icon_share_circle)
    public ImageView iconShareCircle;
    @BindView(R.id.icon_share_qq)
    public ImageView iconShareQq;
    /**
     * Intent extra "type", 0 when absent; only type 0 lets a non-empty title extra reach the
     * action bar.
     */
    private int pageType;
    private String pageTitle;
    /**
     * Intent extra "areaCode", 0 when absent; GetLocation reports it to the page and shareArticle
     * appends it as city_code.
     */
    private int areaCode;

    private Dialog progressDialog;
    /**
     * Read once from preferences in initView and appended as the t parameter of lottery share
     * links.
     */
    private String token;
    /**
     * Snapshot of the cached user's invite code taken in initView; it stays null when no user is
     * cached, and string concatenation then writes "null" into the lottery link.
     */
    private String inviteCode;
    /**
     * The value "C" selects the C-side analytics events and presenter role 1 in onClick; any other
     * value, including null, uses role 2.
     */
    private String jumpState;
    @BindView(R.id.shareLayout)
    public LinearLayout shareLayout;
    /**
     * Created in initWebView and null before it, which is why onEvent checks it.
     */
    private JsBridge jsBridge;
    private GrowingIO analytics = GrowingIO.getInstance();

    public void cancelRequests() {
        presenter.detachView();
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    public void showError(String errorMsg) {

    }

    /**
     * Dismisses the loading dialog first, so a message shown after a share request also ends the
     * loading state that the share buttons start.
     */
    @Override
    public void showToast(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "";
    }


    public class JsBridge {
        @JavascriptInterface
        public void GetInviteCode() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When no user is cached nothing is sent, so the page callback is never
                    // called.
                    if (AppCache.userInfo != null) {
                        webView.loadUrl("javascript:GetInviteCodeCallBack(" + "\"" + AppCache.userInfo.getInvitecode() + "\")");
                    }
                }
            });
        }


        @JavascriptInterface
        public void GetUserToken() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The token is sent only while the current page's host equals the start URL's
                    // host; otherwise the page gets no reply.
                    if (isTrustedPage()) {
                        webView.loadUrl("javascript:GetUserTokenCallBack(" + "\"" + UserManager.getInstance().getToken() + "\")");
                    }
                }
            });
        }

        @JavascriptInterface
        public void GetUserInfoMobile() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Needs both a cached user and a matching host; failing either one sends no
                    // reply.
                    if (AppCache.userInfo != null && isTrustedPage()) {
                        webView.loadUrl("javascript:GetUserInfoMobileCallBack(" + "\"" + AppCache.userInfo.getMobile() + "\")");
                    }
                }
            });
        }

        @JavascriptInterface
        public void NativeLoaction() {
            Intent intent = new Intent(WebH5Activity.this, ServiceCityActivity.class);
            // Request code 123 is matched in onActivityResult, which passes the chosen city back
            // through getCityPositionCallBack.
            startActivityForResult(intent, 123);
        }

        @JavascriptInterface
        public void GetLocation() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Sends this screen's areaCode from the intent, not AppCache's, so a missing
                    // extra reaches the page as "0".
                    webView.loadUrl("javascript:setLocation(" + "\"" + areaCode + "\")");
                }
            });
        }

        @JavascriptInterface
        public void ReleasePosition() {
            Intent intent = new Intent(WebH5Activity.this, ChoiceJobTypeActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void SearchEnterprise() {
            // Opens job search with the app-wide cached area code and city name as extras.
            Intent intent = new Intent();

            if (!StringUtils.isEmpty(AppCache.cityName) && AppCache.areaCode != 0) {
                intent.setClass(WebH5Activity.this, JobSearchActivity.class);
                intent.putExtra("areaCode", AppCache.areaCode);
                intent.putExtra("currentCity", AppCache.cityName);
                startActivity(intent);
            } else {
                intent.setClass(WebH5Activity.this, JobSearchActivity.class);
                intent.putExtra("areaCode", AppCache.areaCode);
                intent.putExtra("currentCity", AppCache.cityName);
                startActivity(intent);
            }
        }

        /**
         * 跳转到职位详情页
         */
        @JavascriptInterface
        public void ClickHtmlItem(int job_id) {
            ActivityNavigator.openCustomerJobDetail(WebH5Activity.this, job_id);
        }

        /**
         * 跳转到企业详情页
         */
        @JavascriptInterface
        public void ClickHTMLCompany(int enterprise) {
            ActivityNavigator.openPostPublisher(WebH5Activity.this, enterprise);
        }

        /**
         * 显示分享按钮
         */
        @JavascriptInterface
        public void setShareButtonVG() {
            // The function button is hidden in initView; this is the only place in this class that
            // makes it visible again.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setFunctionVisibility(View.VISIBLE);
                }
            });
        }

        @JavascriptInterface
        public void getCityPositionCallBack(String cityInfo) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // cityInfo is inserted without quotes, so it must be a valid JavaScript
                    // expression; for code 5 and name "A", onActivityResult produces
                    // getCityPositionCallBack({"code":5,"name":"A"}).
                    webView.loadUrl("javascript:getCityPositionCallBack(" + cityInfo + ")");
                }
            });
        }

        @JavascriptInterface
        public void getReleasePositionCallBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Called from onEvent when an addJobSuccess message arrives; the page can also
                    // call it directly.
                    webView.loadUrl("javascript:getReleasePositionCallBack()");
                }
            });
        }

        @JavascriptInterface
        public void getVersion() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The version name is wrapped in double quotes, so the page callback receives
                    // it as a string.
                    webView.loadUrl("javascript:getVersionCallBack(" + "\"" + UserManager.getInstance().getVersionName() + "\")");
                }
            });
        }
    }

    /**
     * Compares hosts only. pageUrl is the address last passed to onPageStarted, with url as the
     * fallback before any page has started. A start URL and current page that share host A give
     * true; navigating to host B gives false; a null url or a URL with no host gives false.
     */
    private boolean isTrustedPage() {
        String current = pageUrl != null ? pageUrl : url;
        if (current == null || url == null) return false;
        String host = Uri.parse(url).getHost();
        return host != null && host.equals(Uri.parse(current).getHost());
    }

    /**
     * Keeps an existing presenter and always reattaches this view to it.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new WebH5Presenter();
        }
        presenter.attachView(this);
    }

    public void detachView() {
        presenter.detachView();
    }

    /**
     * Must run after ButterKnife.bind because it uses webView and title. JavaScript and the bridge
     * are set up before loadInitialUrl, so the first page's scripts can already see "android".
     */
    private void initWebView() {
        jsBridge = new JsBridge();
        title.setText(pageTitle);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setDisplayZoomControls(false);
        // A single-column layout plus overview mode fit the page width to the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsBridge, "android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String startedUrl, Bitmap favicon) {
                super.onPageStarted(view, startedUrl, favicon);
                // Records the address the WebView is actually loading, so the host checks follow
                // navigation rather than only the intent URL.
                pageUrl = startedUrl;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // Cancel only loads that have no hit-test result; the WebView handles the rest
                if (hitTestResult == null) {
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Any lower value shows it again first, so a later
                // navigation shows progress once more.
                if (newProgress == 100) {
                    progress.setVisibility(View.GONE);//加载完成的时候隐藏进度条
                } else {
                    if (progress.getVisibility() == View.GONE)
                        progress.setVisibility(View.VISIBLE);
                    progress.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
            }
        });
    }

    @BindView(R.id.progress)
    public ProgressBar progress;

    /**
     * setContentView and ButterKnife.bind come before any use of a bound view. The EventBus
     * registration here is matched by the unregister in onDestroy.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setLightMode(this, true);
        hideDivider();
        setContentView(R.layout.activity_web_h5);
        ButterKnife.bind(this);
        initPresenter();
        EventBus.getDefault().register(this);
        token = PrefsUtil.getString(this, "token");
        UserInfoModel userInfo = AppCache.userInfo;
        if (userInfo != null) {
            inviteCode = userInfo.getInvitecode();
        }
        // Each intent extra falls back to 0 or null when absent.
        areaCode = getIntent().getIntExtra("areaCode", 0);
        progressDialog = DialogUtils.createLoadingDialog(WebH5Activity.this);
        pageType = getIntent().getIntExtra("type", 0);
        jumpState = getIntent().getStringExtra("jumpState");
        pageTitle = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // A non-zero type or an empty title leaves the action bar title unset.
        if (pageType == 0 && !StringUtils.isEmpty(pageTitle)) {
            setTitleText(pageTitle);
        }
        // Each dialog option shows the loading dialog and then calls getShareActivity(role, way).
        // The way values use shareArticle's numbering: 1 WeChat friends, 2 Moments, 3 QQ.
        setFunctionButton(R.mipmap.icon_share_webh5, "", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogUtils.showShareH5Dialog(WebH5Activity.this, new ShareListener() {
                    @Override
                    public void onShareMoments() {
                        //朋友圈
                        showLoadingDialog();
                        presenter.getShareActivity(2, 2);//1雇主或C端 2 B端 分享方式 1：微信好友 2：微信朋友圈 3：QQ
                        analytics.track("MC_mingqi_pengyouquan_button");
                    }

                    @Override
                    public void onShareWechat() {
                        //微信
                        showLoadingDialog();
                        presenter.getShareActivity(1, 1);//1雇主或C端 2 B端 分享方式 1：微信好友 2：微信朋友圈 3：QQ
                        analytics.track("MC_mingqi_weixin_button");
                    }

                    @Override
                    public void onShareQQ() {
                        //QQ
                        showLoadingDialog();
                        presenter.getShareActivity(1, 3);//1雇主或C端 2 B端 分享方式 1：微信好友 2：微信朋友圈 3：QQ
                        analytics.track("MC_mingqi_QQ_button");
                    }
                });
            }
        });
        // Stays hidden until the page calls setShareButtonVG.
        setFunctionVisibility(View.GONE);
        getBackButton().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.arrowleft), null, null, null);

        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        setActionBarBackgroundColor(R.color.white);
        // The bottom share bar appears only when the start URL contains one of two fixed page
        // addresses, which are the same path under http and https.
        if (url.contains("https://api.recruit.example/newapp/#/cashawardb") || url.contains("http://api.recruit.example/newapp/#/cashawardb")) {
            shareLayout.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
        initWebView();
        loadInitialUrl();
        // Routes the toolbar back button through onBackPressed, so it walks WebView history before
        // closing.
        getBackButton().setOnClickListener(view -> onBackClick(view));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the city picker (request 123) that return RESULT_OK are handled; a
        // cancel is ignored.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (data == null) return;
            Bundle bundle = data.getExtras();
            // getInt returns 0 when the extra is missing.
            int code = bundle.getInt("areaCode");
            String name = bundle.getString("cityName");
            JSONObject jsonObject = new JSONObject();
            String cityInfo;
            try {
                jsonObject.put("code", code);
                jsonObject.put("name", name);
                cityInfo = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                // Falls back to an empty object so the page callback still runs.
                cityInfo = "{}";
            }
            // This already runs on the UI thread, so the bridge's runOnUiThread executes the
            // callback immediately.
            jsBridge.getCityPositionCallBack(cityInfo);
        }
    }

    private void loadInitialUrl() {
        // A null or empty url loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);

        }
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If the WebView can go back, return to the previous page rather
        // than closing the Activity.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }

        // Otherwise close the Activity.
        finish();
    }

    /**
     * A jumpState of "C" sends role 1, and its break skips the B-side event; anything else sends
     * role 2. Here the way values follow shareLottery's numbering: for example, the WeChat icon
     * with jumpState "C" logs C_0002 and calls getShareLottery(1, 2), and way 2 goes to WeChat
     * friends.
     */
    @OnClick({R.id.icon_share_wechat, R.id.icon_share_circle, R.id.icon_share_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_share_wechat: //分享商品到微信好友
                showLoadingDialog();
                if (!StringUtils.isEmpty(jumpState)) {
                    if (jumpState.equals("C")) {
                        MobclickAgent.onEvent(this, "MC_APP_C_0002");
                        presenter.getShareLottery(1, 2);
                        break;
                    }
                }
                MobclickAgent.onEvent(this, "MC_APP_B_0002");
                presenter.getShareLottery(2, 2);
                break;
            case R.id.icon_share_circle://分享到朋友圈
                showLoadingDialog();
                if (!StringUtils.isEmpty(jumpState)) {
                    if (jumpState.equals("C")) {
                        MobclickAgent.onEvent(this, "MC_APP_C_0003");
                        presenter.getShareLottery(1, 1);
                        break;
                    }
                }
                MobclickAgent.onEvent(this, "MC_APP_B_0003");
                presenter.getShareLottery(2, 1);
                break;
            case R.id.icon_share_qq:
                showLoadingDialog();
                if (!StringUtils.isEmpty(jumpState)) {
                    if (jumpState.equals("C")) {
                        MobclickAgent.onEvent(this, "MC_APP_C_0004");
                        presenter.getShareLottery(1, 3);
                        break;
                    }
                }
                MobclickAgent.onEvent(this, "MC_APP_B_0004");
                presenter.getShareLottery(2, 3);
                break;
        }
    }

    /**
     * Dismisses a showing loading dialog so it does not outlive the window, and unregisters from
     * EventBus to balance initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 分享文章
     */
    @Override
    public void shareArticle(ShareAppBean articleModel, int way) {
        dismissLoadingDialog();
        UMImage thumb = new UMImage(this, articleModel.getLogo());
        UMWeb web = new UMWeb(articleModel.getUrl() + "?city_code=" + areaCode);
        web.setDescription(articleModel.getContent());
        web.setThumb(thumb);
        switch (way) {

            case 1://微信好友
                web.setTitle(articleModel.getTitle());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case 2://朋友圈
                web.setTitle(articleModel.getContent());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case 3://qq
                web.setTitle(articleModel.getTitle());
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
        }
    }

    @Override
    public void shareLottery(ShareAppBean data, int way) {
        dismissLoadingDialog();
        UMImage thumb = new UMImage(this, data.getLogo());
        UMWeb web = new UMWeb(data.getUrl() + "?t=" + token + "&code=" + inviteCode);
        web.setDescription(data.getContent());
        web.setThumb(thumb);
        switch (way) {

            case 1://朋友圈
                web.setTitle(data.getContent());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case 2://微信好友
                web.setTitle(data.getTitle());
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
            case 3://qq
                web.setTitle(data.getTitle());
                new ShareAction(this).setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(web)
                        .setCallback(shareListener).share();
                break;
        }
    }

    /**
     * All four callbacks are empty, so the share result changes nothing on this screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @param platform 平台类型
         * @descrption 分享成功的回调
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Delivered on the main thread. Only the "addJobSuccess" message is acted on, and it is
     * dropped if it arrives before initWebView has created the bridge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("addJobSuccess".equals(message.getMessage())) {
            if (jsBridge != null) {
                jsBridge.getReleasePositionCallBack();
            }
        }
    }
}
