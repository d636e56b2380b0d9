/*
 * Hosts two tabs, browsing and delivery, for one job chosen by intent extras. initView reads
 * state, jobId and jobName, shows a loading panel and asks the presenter for the job's counts.
 * onJobLookLoaded builds titles with unread/total counts and onLoadError builds plain titles; both
 * add one JobLookFragment and one JobDeliveryFragment and pick the start tab from state. tabTitles
 * is shared with pagerAdapter, so the decrement methods rebuild it and notify the adapter. Three
 * tab-jump events finish the activity.
 */
package in.mc.recruit.main.business.joblook;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.DisableScrollViewPager;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.EventMessage;
import unnamed.JobLookContract;
import unnamed.JobLookPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.TabPagerAdapter;

public class JobLookActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, JobLookContract.View {
    @BindView(R.id.mResumeTab)
    public TabLayout mResumeTab;
    @BindView(R.id.mResumeVP)
    public DisableScrollViewPager mResumeVP;
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * 1 starts on the browse tab; any other value starts on the delivery tab.
     */
    private int state;
    private TabPagerAdapter pagerAdapter;
    private int jobId;
    private JobLookContract.Presenter jobLookPresenter;
    /**
     * Stays null when loading fails, and the decrement methods then do nothing.
     */
    private JobLookDvModel jobLookModel;
    private String jobName;

    @Override
    public String getActivityTitle() {
        return "";
    }

    @Override
    public void onEmptyAction() {

    }

    @Override
    public void onNoOp() {

    }

    @Override
    public void attachPresenters() {
        if (jobLookPresenter == null) {
            jobLookPresenter = new JobLookPresenter();
        }
        jobLookPresenter.attachView(this);
    }

    @Override
    public void stopPresenters() {
        jobLookPresenter.detachView();
    }

    @Override
    public void releasePresenters() {
        jobLookPresenter.detachView();
    }

    @Override
    public void onLoadError(String msg) {
        // Builds the same two tabs as onJobLookLoaded, but with titles that have no counts.
        removeLoadingPreLayout();
        tabTitles.add("浏览");
        tabTitles.add("投递");
        fragmentList.add(JobLookFragment.newInstance(jobId));
        fragmentList.add(JobDeliveryFragment.newInstance(jobId));
        mResumeVP.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mResumeTab));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        mResumeVP.setAdapter(pagerAdapter);
        if (state == 1) {
            //浏览
            mResumeVP.setCurrentItem(0);
        } else {
            //投递
            mResumeVP.setCurrentItem(1);
        }
        pagerAdapter.notifyDataSetChanged();
        // Links the tab strip to the pager after the adapter is set, so tabs take their titles
        // from the adapter.
        mResumeTab.setupWithViewPager(mResumeVP);
    }

    public void decrementBrowseUnread() {
        if (jobLookModel != null && jobLookModel.getBrowseUnread() > 0) {
            // Updates after a 1000 ms delay by rebuilding both titles, e.g. browse 3/10 becomes
            // "浏览(2/10)". The greater-than-0 check runs when the update is posted, while the model
            // is lowered inside the runnable.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabTitles.clear();
                    // The new count is computed from the model before the model itself is lowered
                    // on the next line.
                    tabTitles.add("浏览(" + (jobLookModel.getBrowseUnread()-1) + "/" + jobLookModel.getBrowseTotal() + ")");
                    jobLookModel.setBrowseUnread(jobLookModel.getBrowseUnread() - 1);
                    tabTitles.add("投递(" + jobLookModel.getDeliveryUnread() + "/" + jobLookModel.getDeliveryTotal() + ")");
                    pagerAdapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }

    /**
     * Works like decrementBrowseUnread for the delivery tab; JobDeliveryFragment calls it when an
     * unread resume is opened.
     */
    public void decrementDeliveryUnread() {
        if (jobLookModel != null && jobLookModel.getDeliveryUnread() > 0) {
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabTitles.clear();
                    tabTitles.add("浏览(" + jobLookModel.getBrowseUnread() + "/" + jobLookModel.getBrowseTotal() + ")");
                    tabTitles.add("投递(" + (jobLookModel.getDeliveryUnread()-1) + "/" + jobLookModel.getDeliveryTotal() + ")");
                    jobLookModel.setDeliveryUnread(jobLookModel.getDeliveryUnread() - 1);
                    pagerAdapter.notifyDataSetChanged();
                }
            }, 1000);
        }
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_job_look);
        ButterKnife.bind(this);
        // Registered unconditionally here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        state = getIntent().getIntExtra("state", 0);
        jobId = getIntent().getIntExtra("jobId", 0);
        jobName = getIntent().getStringExtra("jobName");
        setTitleText(jobName);
        attachPresenters();
        // The panel is removed by onJobLookLoaded or onLoadError.
        showLoadingStateNoOffset(1, "", 0);
        jobLookPresenter.loadJobLook(jobId);
        initExtra();
    }

    @Override
    public void onJobLookLoaded(JobLookDvModel jobLookModel) {
        removeLoadingPreLayout();
        this.jobLookModel = jobLookModel;
        // Titles show unread/total, e.g. 2 unread of 7 delivered gives "投递(2/7)".
        tabTitles.add("浏览(" + jobLookModel.getBrowseUnread() + "/" + jobLookModel.getBrowseTotal() + ")");
        tabTitles.add("投递(" + jobLookModel.getDeliveryUnread() + "/" + jobLookModel.getDeliveryTotal() + ")");
        fragmentList.add(JobLookFragment.newInstance(jobId));
        fragmentList.add(JobDeliveryFragment.newInstance(jobId));
        mResumeVP.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mResumeTab));
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles);
        mResumeVP.setAdapter(pagerAdapter);
        if (state == 1) {
            //浏览
            mResumeVP.setCurrentItem(0);
        } else {
            //投递
            mResumeVP.setCurrentItem(1);
        }
        pagerAdapter.notifyDataSetChanged();
        mResumeTab.setupWithViewPager(mResumeVP);
    }

    private void initExtra() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        stopPresenters();
        releasePresenters();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String tag = message.getMessage();
        // All three tab-jump tags close this screen.
        if ("jump_b_tab_3".equals(tag)) {
            finish();
        } else if ("jump_b_tab_4".equals(tag)) {
            finish();
        } else if("jump_b_tab_2".equals(tag)){
            finish();
        }
    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the index of the chosen tab.
        mResumeVP.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

}
