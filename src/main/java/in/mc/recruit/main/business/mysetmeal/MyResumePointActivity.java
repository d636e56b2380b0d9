/*
 * Shows the account's resume-point balance and a paged list of point transactions. initView binds
 * views, attaches both presenters and sets up a header button. setupList then requests account
 * info and the first page. Results come back through showAccountInfo and showTransDetails.
 * loadType and pageIndex, set by the retry, refresh and load-more listeners, decide whether a
 * result replaces the list or is appended to it, and whether an error rolls the page back.
 * onDestroy detaches the presenters and cancels requests.
 */
package in.mc.recruit.main.business.mysetmeal;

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

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ResumePointContract;
import unnamed.ResumePointPresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * Description: 简历点
 */

public class MyResumePointActivity extends BaseActivity implements ResumePointContract.View,AccountInfoContract.View2 {
    @BindView(R.id.resumePointCount)
    public TextView resumePointCount;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    private ResumePointContract.Presenter pointPresenter;
    private AccountInfoContract.Presenter accountPresenter;
    private TransDetailAdapter adapter;
    /**
     * Set by the listener that made the request and read in the callbacks. It chooses
     * finishRefresh or finishLoadMore, and whether the list is cleared before new rows are added.
     */
    private int loadType = 1; //1 下拉刷新, 2 上拉加载更多
    /**
     * Starts at 1 and is reset to 1 on refresh and retry. It goes up by one for each load-more and
     * comes back down by one when a load-more fails.
     */
    private int pageIndex = 1; //分页查询的页码
    /**
     * Cleared and refilled in place by showTransDetails; the field is never reassigned after the
     * adapter receives it.
     */
    private List<TransDetailModel> transDetails = new ArrayList<>();

    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_my_resume_point);
        ButterKnife.bind(this);
        // Must run before setupList, because setupList calls both presenters at once.
        initPresenter();
        setFunctionButton(0, "增加简历点", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Posts "jump_b_tab_4" on the default EventBus and closes this screen instead of
                // opening a new one.
                EventBus.getDefault().post(new EventMessage("jump_b_tab_4"));
                finish();
            }
        });
        setupList();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initPresenter() {
        // The null checks reuse existing presenters if initPresenter runs again; attachView is
        // still called every time.
        if (pointPresenter == null) {
            pointPresenter = new ResumePointPresenter();
        }
        pointPresenter.attachView(this);
        if (accountPresenter == null) {
            accountPresenter = new AccountInfoPresenter();
        }
        accountPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachView();
        cancelRequests();
    }

    private void setupList() {
        // The loading state is shown with code 1 before the requests. removeLoadingPreLayout
        // clears it on success, and showTransDetailsError replaces it with code 3 or 4.
        showLoadingStateNoOffset(1,"",0);
        accountPresenter.loadAccountInfo();
        pointPresenter.loadTransDetails(1,999,1);
        adapter = new TransDetailAdapter(R.layout.item_setmeal_detail_layout, transDetails);
        mRecyclerView.setLayoutManager( new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        //重新加载
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int viewId) {
                showLoadingStateNoOffset(1,"",0);
                pageIndex = 1;
                loadType = 1;
                pointPresenter.loadTransDetails(1,999,1);
            }
        });
        //刷新
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                pointPresenter.loadTransDetails(1,999,pageIndex);
                loadType = 1;
            }
        });
        //加载更多
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request. For example, pageIndex 1 asks for
                // page 2, and if that fails pageIndex returns to 1, so the next load-more asks for
                // page 2 again.
                pageIndex ++;
                pointPresenter.loadTransDetails(1,999,pageIndex);
                loadType = 2;
            }
        });
    }

    @Override
    public void showAccountInfo(BAccountInfoModel accountInfo) {
        resumePointCount.setText(String.valueOf(accountInfo.getCvpoint()));
    }

    @Override
    public void showTransDetails(ApiResult<TransDetailModel> result) {
        removeLoadingPreLayout();
        // A total of 0 hides the list, shows emptyLayout and turns off load-more.
        if (result.getTotal() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            refreshView.setEnableLoadMore(false);
            if (loadType == 1) {
                refreshView.finishRefresh(1000);
            }
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            refreshView.setEnableLoadMore(true);
            if (result.getData() != null) {
                // For a refresh (loadType 1), the list is cleared before adding, so page 1
                // replaces the old rows. For a load-more (loadType 2), the new rows are appended.
                // Both indicators close after a delay of 1000 ms.
                if (loadType == 1) {
                    refreshView.finishRefresh(1000);
                    transDetails.clear();
                } else if (loadType == 2) {
                    refreshView.finishLoadMore(1000);
                }
                transDetails.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showTransDetailsError(String message) {
        // On a failed load-more, the page number is rolled back because the page never arrived.
        if (loadType == 1) {
            refreshView.finishRefresh();
        } else if (loadType == 2) {
            refreshView.finishLoadMore();
            pageIndex--;
        }
        // With no network, state 3 is shown and no toast appears. With a network, state 4 is shown
        // along with the server message.
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3,"",0);
        } else {
            showLoadingStateNoOffset(4,"",0);
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void detachView() {
        // Called from onDestroy so that the presenters no longer hold this activity.
        pointPresenter.detachView();
        accountPresenter.detachView();
    }

    @Override
    public void cancelRequests() {
        pointPresenter.cancelRequests();
        accountPresenter.detachView();
    }

    @Override
    public void showError(String message) {
        ToastUtils.getInstance().show(message);
    }

    @Override
    public String getActivityTitle() {
        return "简历点";
    }

    /**
     * An inner (non-static) class, so each adapter keeps a reference to this activity.
     */
    public class TransDetailAdapter extends BaseQuickAdapter<TransDetailModel, BaseViewHolder> {
        public TransDetailAdapter(int layoutResId, @Nullable List<TransDetailModel> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TransDetailModel item) {
            // Empty dates or memos skip setText, so the item keeps whatever text its view already
            // has.
            if (!StringUtils.isEmpty(item.getCreatedate())) {
                helper.setText(R.id.mDate, item.getCreatedate());
            }
            if (!StringUtils.isEmpty(item.getMemo())) {
                // Memos longer than 14 characters are cut down. For example, a 20-character memo
                // shows its first 14 characters plus "...", while a memo of 14 or fewer is shown
                // whole.
                if (item.getMemo().length() > 14) {
                    helper.setText(R.id.content, item.getMemo().substring(0,14) + "...");
                } else {
                    helper.setText(R.id.content, item.getMemo());
                }
            }
        }
    }
}
