/*
 * Shows the job point balance and a paged list of point transaction records. initView attaches
 * both presenters, then setupList requests the account info and the first page of records.
 * showAccountInfo fills the balance and showRecordList fills the list. refreshMode tells the
 * shared callbacks which indicator to finish: 1 after a pull-to-refresh or retry, which replaces
 * the list, and 2 after load-more, which appends. It stays 0 for the first load, which appends to
 * the empty list.
 */
package in.mc.recruit.main.business.jobpoint;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.business.me.BAccountInfoModel;
import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import unnamed.EventMessage;
import unnamed.JobPointRecordContract;
import unnamed.JobPointRecordPresenter;
import unnamed.NetworkUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyJobPointActivity extends BaseActivity implements JobPointRecordContract.View2, AccountInfoContract.View2 {

    @BindView(R.id.resumePointCount)
    public TextView resumePointCount;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    private JobPointRecordContract.Presenter recordPresenter;
    private AccountInfoContract.Presenter accountPresenter;

    private MyJobPointActivity.JobPointAdapter adapter;

    /**
     * 0 for the first load, 1 for refresh or retry, 2 for load-more. Every result and error
     * callback reads it.
     */
    private int refreshMode = 0;

    /**
     * Last page requested. Load-more pre-increments it and a failed load-more steps it back, so
     * the next load-more asks for the same page again.
     */
    private int page = 1;

    private List<TransDetailModel> records = new ArrayList<>();

    @Override
    public String getActivityTitle() {
        return "职位点";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_job_point);
        ButterKnife.bind(this);
        setFunctionButton(0, "增加职位点", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posts the message and closes the page; the resume pager activity also closes
                // when it receives this message.
                EventBus.getDefault().post(new EventMessage("jump_b_tab_4"));
                finish();
            }
        });
        attachPresenter();
        setupList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPresenter();
        detachPresenter();
    }

    private void setupList() {
        // This loading state stays until showRecordList removes it or showListError replaces it.
        showLoadingStateNoOffset(1, "", 0);
        accountPresenter.loadAccountInfo();
        // The first request leaves refreshMode at 0, so showRecordList neither finishes an
        // indicator nor clears records.
        recordPresenter.loadRecords(2, 999, 1);
        adapter = new MyJobPointActivity.JobPointAdapter(R.layout.item_setmeal_detail_layout, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int layoutType) {
                showLoadingStateNoOffset(1, "", 0);
                // A retry restarts from page 1 in refresh mode, so the result replaces the list.
                page = 1;
                refreshMode = 1;
                recordPresenter.loadRecords(2, 999, 1);
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                recordPresenter.loadRecords(2, 999, 1);
                refreshMode = 1;
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Starting from page 1, the first load-more asks for page 2.
                recordPresenter.loadRecords(2, 999, ++page);
                refreshMode = 2;
            }
        });
    }

    @Override
    public void attachPresenter() {
        if (recordPresenter == null) {
            recordPresenter = new JobPointRecordPresenter();
        }
        recordPresenter.attachView(this);
        if (accountPresenter == null) {
            accountPresenter = new AccountInfoPresenter();
        }
        accountPresenter.attachView(this);
    }

    @Override
    public void showListError(String error) {
        // Only the indicator belonging to the last action is finished. A failed load-more also
        // undoes its page increment.
        if (refreshMode == 1) {
            refreshView.finishRefresh();
        } else if (refreshMode == 2) {
            refreshView.finishLoadMore();
            page--;
        }
        // State 3 is shown when there is no connection, otherwise state 4 together with the error
        // toast.
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(error);
        }
    }

    @Override
    public void showAccountInfo(BAccountInfoModel accountInfo) {
        resumePointCount.setText(String.valueOf(accountInfo.getJobpoint()));
    }

    @Override
    public void cancelPresenter() {
        recordPresenter.cancelRequests();
        accountPresenter.detachView();
    }

    @Override
    public void showRecordList(ApiResult<TransDetailModel> data) {
        removeLoadingPreLayout();
        // A total of 0 hides the list, shows emptyLayout and turns load-more off.
        if (data.getTotal() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            refreshView.setEnableLoadMore(false);
            if (refreshMode == 1) {
                refreshView.finishRefresh(1000);
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            refreshView.setEnableLoadMore(true);
            // records and the indicators change only when the page carries data.
            if (data.getData() != null) {
                if (refreshMode == 1) {
                    refreshView.finishRefresh(1000);
                    // Refresh clears before adding, so the first page replaces the old list.
                    records.clear();
                } else if (refreshMode == 2) {
                    refreshView.finishLoadMore(1000);
                }
                // records is the adapter's own list, so adding here and notifying updates the
                // rows.
                records.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void detachPresenter() {
        recordPresenter.detachView();
        accountPresenter.detachView();
    }

    @Override
    public void showError(String error) {
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    public class JobPointAdapter extends BaseQuickAdapter<TransDetailModel, BaseViewHolder> {

        public JobPointAdapter(int layoutResId, @Nullable List<TransDetailModel> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TransDetailModel item) {
            // An empty date or memo leaves that view's text as it was.
            if (!StringUtils.isEmpty(item.getCreatedate())) {
                helper.setText(R.id.mDate, item.getCreatedate());
            }
            if (!StringUtils.isEmpty(item.getMemo())) {
                // Memos longer than 14 characters show their first 14 plus "...", so a
                // 20-character memo shows 14 characters and the ellipsis.
                if (item.getMemo().length() > 14)
                    helper.setText(R.id.content, item.getMemo().substring(0, 14) + "...");
                else
                    helper.setText(R.id.content, item.getMemo());
            }
        }
    }
}
