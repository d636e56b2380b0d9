package in.mc.recruit.main.business;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.DisableScrollViewPager;

import in.mc.recruit.R;
import in.mc.recruit.main.business.reddot.RedDotModel;
import in.mc.recruit.splash.UserInfoModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.EventKeys;
import unnamed.EventMessage;
import unnamed.FunsPresenter;
import unnamed.MainPagerAdapter;
import unnamed.RedDotContract;
import unnamed.RedDotPresenter;
import unnamed.UserInfoContract2;
import unnamed.UserManager;

/**
 * 企业端主页：底部五个标签（推荐、职位、消息、套餐、我的）。
 */
public class BusinessMainActivity extends BaseActivity implements RedDotContract.View, UserInfoContract2.FunsView {

    private DisableScrollViewPager viewPager;
    private TextView[] tabs;
    private View cvRedDot;
    private View jobRedDot;
    private RedDotContract.Presenter redDotPresenter;
    private UserInfoContract2.UserPresenter userInfoPresenter;

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_business_main);
        hideActionBar();
        viewPager = (DisableScrollViewPager) findViewById(R.id.viewPager);
        tabs = new TextView[]{
                (TextView) findViewById(R.id.tabRecommend),
                (TextView) findViewById(R.id.tabJob),
                (TextView) findViewById(R.id.tabMessage),
                (TextView) findViewById(R.id.tabSetMeal),
                (TextView) findViewById(R.id.tabMe)};
        cvRedDot = findViewById(R.id.cvRedDot);
        jobRedDot = findViewById(R.id.jobRedDot);

        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
        viewPager.setOffscreenPageLimit(MainPagerAdapter.PAGE_COUNT);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index, false);
                }
            });
        }
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(Context context) {
        redDotPresenter = new RedDotPresenter();
        redDotPresenter.attachView(this);
        userInfoPresenter = new FunsPresenter();
        userInfoPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        redDotPresenter.loadRedDot();
        // 从其他页面回来时重新获取用户信息（公司照片、地址等可能已修改）
        userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
            tabs[i].setTextColor(ContextCompat.getColor(this, i == position ? R.color.mainYellowColor : R.color.mainTextColor3));
        }
        // 打开简历或职位页时清除对应的红点
        if (position == 0 && cvRedDot.getVisibility() == View.VISIBLE) {
            cvRedDot.setVisibility(View.GONE);
            redDotPresenter.cancelRedDot(1);
        } else if (position == 1 && jobRedDot.getVisibility() == View.VISIBLE) {
            jobRedDot.setVisibility(View.GONE);
            redDotPresenter.cancelRedDot(2);
        }
    }

    @Override
    public void showRedDot(RedDotModel model) {
        int current = viewPager.getCurrentItem();
        cvRedDot.setVisibility(model.getCvstatus() == 1 && current != 0 ? View.VISIBLE : View.GONE);
        jobRedDot.setVisibility(model.getJobstatus() == 1 && current != 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRedDotError(String msg) {
    }

    @Override
    public void onUserInfoLoaded(UserInfoModel model) {
        AppCache.userInfo = model;
        // "我的"页据此刷新
        EventBus.getDefault().post(new EventMessage(EventKeys.GET_USER_INFO_SUCCESS));
    }

    @Override
    public void onUserInfoFailed(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String msg = event.getMessage();
        if ("jump_b_tab_2".equals(msg)) {
            // 简历
            viewPager.setCurrentItem(0, false);
        } else if ("jump_b_tab_3".equals(msg)) {
            // 职位
            viewPager.setCurrentItem(1, false);
        } else if ("jump_b_tab_4".equals(msg)) {
            // 套餐
            viewPager.setCurrentItem(3, false);
        } else if ("logoutSuccess".equals(msg)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        redDotPresenter.detachView();
        userInfoPresenter.detachView();
    }
}
