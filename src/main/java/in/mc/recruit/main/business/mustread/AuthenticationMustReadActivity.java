/*
 * Shows the enterprise-authentication must-read screen. initView sets a white light-mode status
 * bar, inflates the layout and binds views, then adds a sentence and an underlined "名称规范" link to
 * tvTwo. The link opens WebH5Activity with a URL built from the configured API host. The button
 * opens EnterpriseAnthenticationActivity, stores "isfirstinRenZheng" as false and closes this
 * screen.
 */
package in.mc.recruit.main.business.mustread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.app.ConfigType;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;

import unnamed.AppContext;
import unnamed.PrefsUtil;
import unnamed.StatusBarUtils;

//企业认证必读
public class AuthenticationMustReadActivity extends BaseActivity {
    @BindView(R.id.tvTwo)
    public TextView tvTwo;
    @BindView(R.id.mBtnToLoginIn)
    public Button mBtnToLoginIn;
    public SpannableString linkText = null;

    @Override
    public void initView(Bundle bundle) {
        //状态栏颜色
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.white),0f);
        StatusBarUtils.setLightMode(this,true);
        setActionBarBackgroundColor(R.color.white);
        getDivider().setVisibility(View.GONE);
        // The layout must be set before ButterKnife.bind so that tvTwo and mBtnToLoginIn can be
        // found and are non-null for the lines that follow.
        setContentView(R.layout.activity_authentication_must_read);
        ButterKnife.bind(this);
        // append keeps whatever text the layout already gave tvTwo and adds this sentence after
        // it, so the link below lands at the very end.
        tvTwo.append("公司全称、公司简称填写规范。否则不予通过。");

        SpannableString spannableText = null;
        spannableText = new SpannableString("名称规范");
        // The span covers the whole link text, from index 0 to its length, and is exclusive at
        // both ends, so text added at either edge later is not part of the link.
        spannableText.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(@NonNull View widget) {
                VdsAgent.onClick(this, widget);
                Intent intent=new Intent(AuthenticationMustReadActivity.this, WebH5Activity.class);
                // The URL is the API_HOSTS configuration entry followed by the fixed portal path,
                // passed to WebH5Activity under the "url" extra.
                intent.putExtra("url", AppContext.getConfigurations().get(ConfigType.API_HOSTS.name()) + "/newportal/#/companynamestandard");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the paint's default link colour with R.color.link_mustread and keeps
                // the underline, so the link stands out from the sentence before it.
                ds.setColor(getResources().getColor(R.color.link_mustread));
                ds.setUnderlineText(true);
            }
        }, 0, spannableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTwo.append(spannableText);
        // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpan and
        // the link cannot be clicked.
        tvTwo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @OnClick({R.id.tvTwo,R.id.mBtnToLoginIn})
    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            // tvTwo is also bound to this handler, but it does nothing here; taps on the link are
            // handled by the span's own onClick.
            case R.id.tvTwo:

                break;
            case R.id.mBtnToLoginIn:
                // Navigation runs only when isActivityClickAllowed() returns true. Otherwise the
                // tap is ignored.
                if (isActivityClickAllowed()) {
                    Intent intent = new Intent();
                    intent.setClass(this, EnterpriseAnthenticationActivity.class);
                    startActivity(intent);
                    // The flag is written after the next screen has been started, and finish()
                    // then takes this screen off the back stack, so pressing back does not return
                    // to it.
                    PrefsUtil.putBoolean(getApplication(),"isfirstinRenZheng",false);
                    finish();
                }
                break;
        }
    }
}
