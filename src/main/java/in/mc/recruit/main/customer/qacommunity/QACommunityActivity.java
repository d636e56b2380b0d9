/*
 * Shows a white-themed screen with three swipeable tabs, each backed by its own fragment, and
 * picks the starting tab from an int extra that start puts into the launching intent. The base
 * activity calls initView, which sets the layout and then runs setupTabs. setupTabs binds the
 * views before anything touches tab or viewpager. It then fills two lists in matching order and
 * hands both to TabPagerAdapter. initData does nothing here.
 */
package in.mc.recruit.main.customer.qacommunity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.excellentanswer.ExcellentanswerFragment;
import in.mc.recruit.main.customer.qacommunity.goodanswer.GoodAnswerFragment;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.JobHuntingProblemFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.StatusBarUtils;
import unnamed.TabPagerAdapter;

/**
 * 问答社区页面
 */
public class QACommunityActivity extends BaseActivity {
    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    private TabPagerAdapter pagerAdapter;
    /**
     * Titles and fragments are appended in the same order, so index 0 of each list belongs to the
     * first tab, index 1 to the second, and so on.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private int jumpType;

    @Override
    public void initData(Context context) {
    }

    /**
     * Stores the type under "jumpType", the key setupTabs reads back with a default of 0.
     */
    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, QACommunityActivity.class);
        intent.putExtra("jumpType", type);
        activity.startActivity(intent);
    }

    private void setupTabs() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        hideDivider();
        // tab and viewpager stay null until this runs, so it must come before any use of them
        // below.
        ButterKnife.bind(this);
        jumpType = getIntent().getIntExtra("jumpType", 0);
        // Gives each of the three tabs a third of the screen width, converted from pixels to dp; a
        // 1080 px wide display gives 360 px per tab before conversion.
        tab.setTabWidth(DensityUtil.px2dp(this, getWindowManager().getDefaultDisplay().getWidth() / 3));
        tabTitles.add("求职困惑");
        tabTitles.add("优秀回答");
        tabTitles.add("优秀答主");
        fragments.add(JobHuntingProblemFragment.newInstance());
        fragments.add(GoodAnswerFragment.newInstance());
        fragments.add(ExcellentanswerFragment.newInstance());

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        tab.setViewPager(viewpager);
        // jumpType 1 keeps the pager on its initial first page. Any other value, including the
        // default 0 when no extra was passed, opens the second tab.
        if (jumpType == 1) {
            tab.onPageSelected(0);
        } else {
            // The pager is moved first, and then the tab strip is told directly so its indicator
            // matches the selected page.
            viewpager.setCurrentItem(1);
            tab.onPageSelected(1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qacommunity);
        setupTabs();
    }

    @Override
    public String getActivityTitle() {
        return "问答社区";
    }
}
