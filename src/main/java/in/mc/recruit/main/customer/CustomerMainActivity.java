package in.mc.recruit.main.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dj.basemodule.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.dynamic.NewHeadhuntingFragment;
import in.mc.recruit.main.customer.immessage.ImMessageFragment;
import in.mc.recruit.main.customer.index.IndexFragment;
import in.mc.recruit.main.customer.usercenter.UserCenterFragment;
import in.mc.recruit.main.customer.wallet.WalletFragment;
import in.mc.recruit.main.customer.workhistory.WorkHistoryDialogActivity;
import in.mc.recruit.splash.UserInfoModel;
import unnamed.AppCache;
import unnamed.EventMessage;
import unnamed.FunsPresenter;
import unnamed.UserInfoContract2;
import unnamed.UserManager;

/**
 * 求职者端主页：首页、猎头、福利、消息、我的 五个页签
 */
public class CustomerMainActivity extends BaseActivity implements UserInfoContract2.FunsView {

    public static final int PAGE_COUNT = 5;

    private ViewPager mainPager;
    private RadioGroup tabGroup;
    private UserInfoContract2.UserPresenter userInfoPresenter;
    private final int[] tabIds = new int[]{R.id.tabIndex, R.id.tabHeadhunting, R.id.tabWelfare, R.id.tabMessage, R.id.tabMe};

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_customer_main);
        hideActionBar();
        EventBus.getDefault().register(this);
        mainPager = (ViewPager) findViewById(R.id.mainPager);
        tabGroup = (RadioGroup) findViewById(R.id.tabGroup);
        // 五个页签一次建好，切换时不再重建
        mainPager.setOffscreenPageLimit(PAGE_COUNT - 1);
        mainPager.setAdapter(new MainTabAdapter(getSupportFragmentManager()));
        mainPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) findViewById(tabIds[position])).setChecked(true);
            }
        });
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < tabIds.length; i++) {
                    if (tabIds[i] == checkedId && mainPager.getCurrentItem() != i) {
                        mainPager.setCurrentItem(i, false);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Context context) {
        userInfoPresenter = new FunsPresenter();
        userInfoPresenter.attachView(this);
        // 简历未完善时弹出工作经历填写框
        if (AppCache.userInfo != null && AppCache.userInfo.getPerfectresume() == 1) {
            startActivity(new Intent(this, WorkHistoryDialogActivity.class));
            overridePendingTransition(R.anim.dialog_in, R.anim.dialog_out);
        }
    }

    /**
     * 切换到第 index 个页签
     */
    public void jumpToTab(int index) {
        if (index >= 0 && index < PAGE_COUNT) {
            mainPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 注册、切换身份或从其他页面回来时重新获取用户信息
        userInfoPresenter.getUserInfo(UserManager.getInstance().getToken());
    }

    @Override
    public void onUserInfoLoaded(UserInfoModel model) {
        AppCache.userInfo = model;
    }

    @Override
    public void onUserInfoFailed(String msg) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String key = eventMessage.getMessage();
        if ("jump_tab_2".equals(key)) {
            jumpToTab(1);
        } else if ("logoutSuccess".equals(key)) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        userInfoPresenter.detachView();
    }

    private static class MainTabAdapter extends FragmentPagerAdapter {

        MainTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return IndexFragment.newInstance();
                case 1:
                    return NewHeadhuntingFragment.newInstance();
                case 2:
                    return new WalletFragment();
                case 3:
                    return ImMessageFragment.newInstance();
                default:
                    return new UserCenterFragment();
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
