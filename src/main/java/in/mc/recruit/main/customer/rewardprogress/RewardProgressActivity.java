/*
 * Shows a paged list of reward records loaded through a RewardContract presenter, with
 * pull-to-refresh, load-more and retry. The initView override binds views and attaches the
 * presenter before building the list, so the presenter exists before the first request. The page
 * field, shared by the listeners and showRewardRecords, decides whether a result replaces or
 * extends the list. Both the title-bar icon and the guize image open the same rules page in
 * WebH5Activity, and onDestroy cancels requests before detaching the presenter.
 */
package in.mc.recruit.main.customer.rewardprogress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.customer.dynamic.RewardRecordAdapter;
import in.mc.recruit.main.customer.dynamic.RewardRecordBean;

import java.util.ArrayList;

import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RewardContract;
import unnamed.RewardRecordPresenter;

/**
 * @Title：RewardProgressActivity
 * @Description: 我的悬赏进展页面
 */
public class RewardProgressActivity extends BaseActivity implements RewardContract.RewardView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.guize)
    public ImageView guize;

    /**
     * The same list instance is handed to the adapter; it is cleared and refilled in place, never
     * replaced.
     */
    private ArrayList<RewardRecordBean> records = new ArrayList<>();
    /**
     * One-based page number: reset to 1 by refresh and retry, incremented by load-more, and read
     * by showRewardRecords to choose clear-or-append.
     */
    private int page = 1;
    private RewardRecordAdapter adapter;
    private RewardContract.RewardPresenter presenter;


    @Override
    public void initData(Context context) {

    }


    @Override
    public String getActivityTitle() {
        return "赏金进展";
    }


    @Override
    public void initView(Bundle savedInstanceState) {

        // The content view must be set before ButterKnife.bind looks up views, and attachView must
        // run before initView(), which calls the presenter.
        setContentView(R.layout.activity_reward_progress);
        ButterKnife.bind(this);
        attachView();
        initView();

    }

    private void initView() {
        // The loading placeholder stays until showRewardRecords calls removeLoadingPreLayout.
        showLoadingState(1, 45, "", 0);
        getRightTitleIcon().setVisibility(View.VISIBLE);
        getRightTitleIcon().setImageResource(R.mipmap.icon_wenhao_right);
        getRightTitleIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The rules page starts only when isActivityClickAllowed returns true.
                if (isActivityClickAllowed()){
                    Intent intent = new Intent(RewardProgressActivity.this, WebH5Activity.class);
                    intent.putExtra("title","赏金规则");
                    intent.putExtra("url","https://cn.mikecrm.com/D3ryHqt");
                    startActivity(intent);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new RewardRecordAdapter(R.layout.item_record_reward_list, records);


        mRecyclerView.setAdapter(adapter);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadRewardRecords(page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before requesting, so after page 1 has loaded the next request asks
                // for page 2.
                ++page;
                presenter.loadRewardRecords(page);
            }
        });

        // First load asks for page 1 directly; page already starts at 1, so a later result clears
        // the empty list.
        presenter.loadRewardRecords(1);
        // Retry restores the placeholder and restarts from page 1.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int result) {
                showLoadingState(1, 45, "", 0);
                page = 1;
                presenter.loadRewardRecords(page);
            }
        });
    }

    public void attachView() {
        // The presenter is created once and reused if attachView runs again.
        if (presenter == null) {
            presenter = new RewardRecordPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showRewardRecords(ApiResult<RewardRecordBean> apiResult) {
        removeLoadingPreLayout();
        // A null result or null data changes nothing on screen.
        if (apiResult != null && apiResult.getData() != null) {

            // A total of zero shows the empty state and leaves the existing records untouched.
            if (apiResult.getTotal() == 0) {
                showLoadingStateNoOffset(2, "暂无赏金进展", 0);

            } else {
                // Page 1 marks a fresh load: after three loaded pages a refresh sets page to 1, so
                // the list is cleared before the new first page is added.
                if (page == 1) {
                    records.clear();
                }
                // Both indicators are finished, each after a 2000 ms delay, because either a
                // refresh or a load-more may have triggered this result.
                refreshView.finishLoadMore(2000);
                refreshView.finishRefresh(2000);
                records.addAll(apiResult.getData());
                // The adapter is given the same list and then told to redraw all rows.
                adapter.setNewData(records);
                adapter.notifyDataSetChanged();
            }
        }

    }


    public void detachView() {
        presenter.cancelRequests();
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    @Override
    public void onLoadingShow() {

    }

    @Override
    public void onLoadingHide() {

    }

    @Override
    public void showLoadError(String error) {
        // Uses different state codes for no network connection and for other failures.
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    /**
     * Bound by the generated ViewBinding; back goes to onBackPressed and guize opens the same
     * rules page as the title-bar icon.
     */
    @OnClick({R.id.back,R.id.guize})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.guize:
                if (isActivityClickAllowed()){
                    Intent intent = new Intent(RewardProgressActivity.this, WebH5Activity.class);
                    intent.putExtra("title","赏金规则");
                    intent.putExtra("url","https://cn.mikecrm.com/D3ryHqt");
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled first, and only then is the view detached from the
        // presenter.
        detachView();
        destroyPresenter();
    }

}
