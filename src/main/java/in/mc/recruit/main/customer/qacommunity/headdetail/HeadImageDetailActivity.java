/*
 * Full-screen viewer for a user's head image that, unless told otherwise, also fetches and shows
 * that user's profile and offers a button to open a chat with them. Callers open it through start,
 * which packs url, uid and own into the intent. initView binds the views, attaches the presenter
 * and then runs initViews, which reads those extras. The presenter answers through showUserInfo
 * and onRecordChecked, and the stored imUserInfo is what the chat button later uses. The presenter
 * is attached in initView and detached in onDestroy.
 */
package in.mc.recruit.main.customer.qacommunity.headdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.immessage.ChatActivity;

import unnamed.DensityUtil;
import unnamed.HeadImageContract;
import unnamed.HeadImagePresenter;
import unnamed.ImageLoader;
import unnamed.StatusBarUtils;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class HeadImageDetailActivity extends BaseActivity implements HeadImageContract.View {

    @BindView(R.id.avatar)
    public ImageView avatar;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.ivSex)
    public ImageView ivSex;
    @BindView(R.id.age)
    public TextView age;
    @BindView(R.id.cityName)
    public TextView cityName;
    @BindView(R.id.sendSMS)
    public TextView sendSMS;
    @BindView(R.id.userInfoLayout)
    public LinearLayout userInfoLayout;

    /**
     * Created once in bindPresenters; initViews calls it, so it must be bound before initViews
     * runs.
     */
    private HeadImageContract.Presenter presenter;
    private GrowingIO growingIO;
    /**
     * Taken from the "uid" extra, 0 when the extra is absent; loadUserInfo reuses it.
     */
    private int uid;
    private String url;
    /**
     * Null until the presenter delivers a profile; until then onClick ignores the chat button.
     */
    private ImUserInfoModel imUserInfo;

    private int own;

    public HeadImageDetailActivity() {
        this.growingIO = GrowingIO.getInstance();
    }

    /**
     * Makes the avatar a square as wide as the screen and centers it: on a 1080 px wide screen it
     * becomes 1080 by 1080. It must run after ButterKnife.bind and bindPresenters, because it
     * touches bound views and the presenter.
     */
    private void initViews() {
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(DensityUtil.getScreenWidth(this), DensityUtil.getScreenWidth(this));
        params1.addRule(RelativeLayout.CENTER_IN_PARENT);
        avatar.setLayoutParams(params1);
        uid = getIntent().getIntExtra("uid", 0);
        own = getIntent().getIntExtra("own", 0);
        url = getIntent().getStringExtra("url");
        // own == 1: only the image is shown, no user info is loaded
        if (own == 1) {
            userInfoLayout.setVisibility(View.GONE);
        } else {
            presenter.requestUserInfo(uid);
            userInfoLayout.setVisibility(View.VISIBLE);
        }
        // The image loads in both modes, whatever own is.
        ImageLoader.loadHeadImage(this, url, avatar);

    }

    /**
     * Launch helper: an own of 1 hides the profile panel and skips the request, and any other
     * value loads the profile for uid.
     */
    public static void start(Activity context, String url, int uid, int own) {
        Intent intent = new Intent(context, HeadImageDetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("uid", uid);
        intent.putExtra("own", own);
        context.startActivity(intent);
    }

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void bindPresenters() {
        // Keeps an existing presenter so binding again does not replace it, then attaches this
        // view.
        if (presenter == null) {
            presenter = new HeadImagePresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void detachPresenters() {
        presenter.detachView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showUserInfo(ImUserInfoModel imUserInfo) {
        this.imUserInfo = imUserInfo;
        if (!StringUtils.isEmpty(imUserInfo.getAge())) {
            age.setText(imUserInfo.getAge());
        }
        if (!StringUtils.isEmpty(imUserInfo.getNikename())) {
            userName.setText(imUserInfo.getNikename());
        }
        if (!StringUtils.isEmpty(imUserInfo.getCity())) {
            cityName.setText(imUserInfo.getCity());
        }
        if (!StringUtils.isEmpty(imUserInfo.getSex())) {
            // Only that exact sex value selects the man icon, any other non-empty value selects
            // the women icon, and an empty value leaves the icon unchanged.
            if (imUserInfo.getSex().equals("男")) {
                ivSex.setImageResource(R.mipmap.icon_b_sex_man);
            } else {
                ivSex.setImageResource(R.mipmap.icon_b_sex_women);
            }

        }
    }


    @Override
    public void loadUserInfo() {
        presenter.requestUserInfo(uid);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onRecordChecked() {
        if (imUserInfo != null) {
            imUserInfo.setCheckrecord(1);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_head_image_detail);
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, android.R.color.black), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setLightMode(this, true);
        ButterKnife.bind(this);
        bindPresenters();
        initViews();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached when the screen is destroyed.
        detachPresenters();
    }

    @OnClick({R.id.avatar, R.id.sendSMS})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            // Tapping the image closes the screen.
            case R.id.avatar:
                onBackPressed();
                break;
            case R.id.sendSMS:
                // Without a loaded profile that has a nickname there is nothing to open a chat
                // with, so the tap is ignored.
                if (imUserInfo == null || StringUtils.isEmpty(imUserInfo.getNikename())) {
                    return;
                }
                growingIO.track("click_app_logo_chat");
                // The record check is sent only while checkrecord is 0; onRecordChecked sets it to
                // 1 once the presenter confirms.
                if (imUserInfo.getCheckrecord() == 0) {
                    presenter.recordCheck(imUserInfo.getUid());
                }
                ChatActivity.startChat(this, String.valueOf(imUserInfo.getUid()), imUserInfo.getNikename(), 1, 0);
                break;
        }
    }

}
