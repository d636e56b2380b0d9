package in.mc.recruit.h5;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.dynamic.HeadhunterActivity;

import unnamed.StatusBarUtils;

/**
 * 小猎头的说明页（规则、勋章）：extra "url" 为页面地址，"type" 1 普通说明 2 金牌小猎头
 */
public class HeadHunterH5Activity extends BaseActivity {
    private WebView webView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_headhunter_h5);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData(Context context) {
        setTitleText(getIntent().getIntExtra("type", 1) == 2 ? "金牌小猎头" : "小猎头");
        if (getIntent().getIntExtra("type", 1) == 2) {
            // 金牌小猎头的说明页可直接去开通
            setFunctionButton(0, "开通", v -> startActivity(new Intent(this, HeadhunterActivity.class)));
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public String getActivityTitle() {
        return "小猎头";
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
