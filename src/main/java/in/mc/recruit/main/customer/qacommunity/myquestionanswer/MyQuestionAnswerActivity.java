/*
 * Shows a screen of three tabs over a ViewPager, each page holding one fragment. initView inflates
 * the layout, paints the status bar and action bar white with light mode, binds the views, then
 * sizes the tabs. It fills the title and fragment lists in matching order and hands both to a
 * TabPagerAdapter before linking the tab strip to the pager. initData does nothing here, so all
 * setup happens in initView.
 */
package in.mc.recruit.main.customer.qacommunity.myquestionanswer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.focusquestion.FocusQuestionFragment;
import in.mc.recruit.main.customer.qacommunity.joinanswer.JoinAnswerFragment;
import in.mc.recruit.main.customer.qacommunity.myquestion.MyQuestionFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.StatusBarUtils;
import unnamed.TabPagerAdapter;

public class MyQuestionAnswerActivity extends BaseActivity {

    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;

    /**
     * Parallel to fragments: the title at index i labels the fragment at index i, so both lists
     * must be filled in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter adapter;

    @Override
    public String getActivityTitle() {
        return "我的问答";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_question_answer);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        hideDivider();
        ButterKnife.bind(this);
        // each of the three tabs takes a third of the screen width
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The width is split in pixels first and then converted to dp for the tab strip; for
        // example a 1080 px display gives 360 px per tab before conversion.
        tab.setTabWidth(DensityUtil.px2dp(this, width / 3));
        titles.add("我的提问");
        titles.add("问题关注");
        titles.add("参与回答");
        fragments.add(MyQuestionFragment.newInstance());
        fragments.add(FocusQuestionFragment.newInstance());
        fragments.add(JoinAnswerFragment.newInstance());
        // Built only after both lists are complete, since the adapter takes the lists as they are
        // at this point.
        adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Must follow setAdapter: SlidingTabLayout reads its tab titles from the pager's adapter
        // when it is linked.
        tab.setViewPager(viewpager);
        // Marks the first tab as selected so the strip's highlight matches the pager's starting
        // page.
        tab.onPageSelected(0);
    }
}
