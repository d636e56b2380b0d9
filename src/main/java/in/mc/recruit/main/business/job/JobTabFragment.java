/*
 * Hosts a three-page pager of JobFragment instances under a sliding tab strip and switches between
 * it and an empty layout based on a job summary. onCreateView binds the views, registers for
 * events, creates the presenters and builds the pager, in that order. onResume then requests the
 * summary, and showJobSum fills the tab titles and attaches the strip. Tapping releaseJob or
 * addJob shows a loading dialog and requests account info. showAccountInfo then either opens the
 * job-type screen or shows a toast, depending on remaining job points, and an addJobSuccess event
 * moves the strip back to the first tab.
 */
package in.mc.recruit.main.business.job;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.flyco.tablayout.SlidingTabLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.business.addjob.ChoiceJobTypeActivity;
import in.mc.recruit.main.business.me.BAccountInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import unnamed.ApiManager;
import unnamed.DensityUtil;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.JobSumContract;
import unnamed.JobSumPresenter;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class JobTabFragment extends BaseFragment implements AccountInfoContract.View2 , JobSumContract.View{

    @BindView(R.id.tab)
    public SlidingTabLayout tab;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.releaseJob)
    public TextView releaseJob;
    @BindView(R.id.contentLayout)
    public LinearLayout contentLayout;
    @BindView(R.id.addJob)
    public Button addJob;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    private AccountInfoContract.Presenter tabPresenter;
    private JobSumContract.Presenter sumPresenter;
    private Dialog loadingDialog;
    /**
     * Starts empty and is filled only by showJobSum; the adapter is given this list at
     * construction and is notified after each refill.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();
    public TabPagerAdapter viewPagerAdapter;
    public Unbinder unbinder;


    private void initViewPager() {
        // The loading dialog is created here, so onClick, showError and showAccountInfo rely on
        // initViewPager having run first.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());

        // Pages follow the add order below, so pages 0, 1 and 2 get the arguments 1, 3 and 2.
        JobFragment f1 = JobFragment.newInstance(1);
        JobFragment f2 = JobFragment.newInstance(3);
        JobFragment f3 = JobFragment.newInstance(2);

        // each of the three tabs takes a third of the screen width
        tab.setTabWidth(DensityUtil.px2dp(Objects.requireNonNull(getContext()), Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getWidth() / 3));

        // Clearing first keeps the list at three fragments if this method runs again.
        tabFragments.clear();
        tabFragments.add(f1);
        tabFragments.add(f2);
        tabFragments.add(f3);

        viewPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, tabTitles);
        viewpager.setAdapter(viewPagerAdapter);
    }


    /**
     * The argument bundle is empty, and this class reads nothing back from it.
     */
    public static JobTabFragment newInstance() {
        Bundle bundle = new Bundle();
        JobTabFragment fragment = new JobTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void initPresenters() {
        // Each presenter is created once and then reused, but it is attached to this view on every
        // call.
        if (tabPresenter == null) {
            tabPresenter = new AccountInfoPresenter();
        }
        tabPresenter.attachView(this);

        if (sumPresenter == null) {
            sumPresenter = new JobSumPresenter();
        }
        sumPresenter.attachView(this);
    }

    @Override
    public void showJobSumError(String msg) {

    }

    @Override
    public void showAccountInfo(BAccountInfoModel model) {
        // The dialog opened by onClick is closed before the branch, whatever the outcome.
        loadingDialog.dismiss();

        // A job point count of 1 or more opens ChoiceJobTypeActivity; 0 or less shows a toast
        // saying there are not enough job points to post a job.
        if (model.getJobpoint() > 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ChoiceJobTypeActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.getInstance().show("职位点不足，无法发布职位");
        }
    }


    @Override
    public void detachViews() {
        tabPresenter.detachView();

        sumPresenter.detachView();
    }

    @Override
    public void cancelRequests() {
        tabPresenter.detachView();

        sumPresenter.detachView();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void showError(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }


    @OnClick({R.id.releaseJob, R.id.addJob})
    public void onClick(View view) {
        // Both buttons share one path, and any other id falls through the switch with no action.
        switch (view.getId()) {
            case R.id.addJob:
            case R.id.releaseJob:
                loadingDialog.show();
                tabPresenter.loadAccountInfo();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_tab, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // EventBus throws if the same subscriber registers twice, so this call depends on the
        // matching unregister in onDestroyView.
        EventBus.getDefault().register(this);

        initPresenters();

        initViewPager();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields, so nothing after this point may touch tab, viewpager
        // or the layouts.
        unbinder.unbind();

        detachViews();

        cancelRequests();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only the addJobSuccess message has an effect, and it selects page 0 on the tab strip.
        if ("addJobSuccess".equals(event.getMessage())) {
            tab.onPageSelected(0);
            tab.setCurrentTab(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The summary is reloaded on each resume, and its result arrives in showJobSum or
        // showJobSumError.
        sumPresenter.loadJobSum();
    }

    @Override
    public void showJobSum(ApiResult result) {
        // A total of 0 shows only the empty layout and leaves the tab titles as they were.
        if(result.getTotal() == 0){
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);

            ApiResult<MyJobSumModel> myJobSumModels = ApiManager.getInstance().parseResult(MyJobSumModel.class, result);
            // Only the first entry's counts are used, and a null or empty data list leaves the
            // titles unchanged.
            if (null != myJobSumModels && null != myJobSumModels.getData() && myJobSumModels.getData().size() > 0) {

                tabTitles.clear();

                // A title shows its count in parentheses only when the count is non-zero:
                // activenum 0 gives 进行中, and activenum 4 gives 进行中(4).
                if(myJobSumModels.getData().get(0).getActivenum() == 0) {
                    tabTitles.add("进行中");
                } else {
                    tabTitles.add("进行中(" + myJobSumModels.getData().get(0).getActivenum() + ")");
                }

                if(myJobSumModels.getData().get(0).getFinishednum() == 0) {
                    tabTitles.add("已下线");
                } else {
                    tabTitles.add("已下线(" + myJobSumModels.getData().get(0).getFinishednum() + ")");
                }

                if(myJobSumModels.getData().get(0).getPausednum() == 0) {
                    tabTitles.add("未通过");
                } else {
                    tabTitles.add("未通过(" + myJobSumModels.getData().get(0).getPausednum() + ")");
                }

                // Notifying the adapter and then calling setViewPager makes the strip rebuild its
                // tabs from the new titles.
                viewPagerAdapter.notifyDataSetChanged();
                tab.setViewPager(viewpager);
            }
        }
    }
}
