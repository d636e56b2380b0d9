/*
 * Shows two tabs, each backed by a fragment, in a ViewPager linked to a TabLayout. initView
 * inflates the layout, binds the views and calls setupViewPager. That method fills the titles and
 * fragments lists in matching order, so the title at index i labels the fragment at index i, and
 * passes both lists to TabPagerAdapter.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TabLayoutUtils;
import unnamed.TabPagerAdapter;

public class DeliveryRecordActivity extends BaseActivity {
    @BindView(R.id.tab) public TabLayout tab;
    @BindView(R.id.viewpager) public ViewPager viewpager;

    private TabPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public String getActivityTitle() {
        return "应聘记录";
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Must run once, after ButterKnife.bind; a second call would append duplicate titles and
     * fragments.
     */
    private void setupViewPager() {
        titles.add("推荐职位");
        titles.add("赏金职位");
        fragments.add(DeliveryTabOneFragment.newInstance());
        fragments.add(DeliveryTabTwoFragment.newInstance());
        // Posting delays the indicator padding (50 on each side) until the tab layout has been
        // laid out.
        tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setTabIndicatorPadding(tab, 50, 50);
            }
        });
        // Keeps the selected tab in step when the user swipes between pages.
        viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // Runs after the adapter is set, so the tabs are built from the adapter's page titles.
        tab.setupWithViewPager(viewpager);
    }

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.ac_delivery_record_layout);
        ButterKnife.bind(this);
        setupViewPager();
    }
}
