/*
 * Shows a paged list of SeeMeBean entries in a pull-to-refresh RecyclerView, fed by a
 * SeeMeContract presenter. initView binds the views, attaches the presenter, shows a loading state
 * and requests page 1. The refresh, load-more and retry listeners each set pageNum and loadType
 * before they call loadSeeMeList. The presenter answers through onDataLoaded, which either
 * replaces or extends the shared list read by the adapter, or through onLoadError. Tapping a row
 * opens a screen for that entry's branchid, and onDestroy detaches the presenter.
 */
package in.mc.recruit.main.customer.seeme;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;
import unnamed.SeeMeContract;
import unnamed.SeeMePresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SeeMeActivity extends BaseActivity implements SeeMeContract.SeeMeView {

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * The same list object is handed to the adapter and read by the row click handler, so it is
     * changed in place and never reassigned.
     */
    private ArrayList<SeeMeBean> list = new ArrayList<>();
    private SeeMeAdapter adapter;
    private SeeMeContract.SeeMePresenter presenter;
    /**
     * Next page to request: it starts at 1, refresh and retry reset it to 1, and load-more adds
     * one.
     */
    private int pageNum = 1;
    /**
     * Decides how onDataLoaded merges a response: 1 clears the list first, 2 appends. Each
     * listener sets it right before its request.
     */
    private int loadType = 1;

    @Override
    public void onLoadError(String s) {
        // The message is not shown; the loading state is 3 when there is no connection and 4
        // otherwise.
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
        }
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public String getActivityTitle() {
        return "谁看过我";
    }

    /**
     * The presenter is built once, but attachView runs on every call.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new SeeMePresenterImpl();
        }
        presenter.attachView(this);
    }

    @Override
    public void onDataLoaded(ApiResult<SeeMeBean> result) {
        removeLoadingPreLayout();
        // A total of 0 shows the empty-state message instead of touching the list.
        if (result.getTotal() == 0) {
            showLoadingStateNoOffset(2, "哇，优秀如你居然没有人注意到！", 0);
        } else {
            // With a non-zero total but null data, the list and the refresh indicators are left as
            // they are.
            if (result.getData() != null) {
                if (loadType == 1) {
                    // Ends the pull-to-refresh indicator after a 2000 ms delay. The new page then
                    // replaces the old rows, so a refresh never duplicates entries.
                    refreshView.finishRefresh(2000);
                    list.clear();
                    list.addAll(result.getData());
                } else {
                    // Example: after page 1, a load-more sets pageNum to 2 and loadType to 2, and
                    // this branch appends page 2 below the existing rows.
                    refreshView.finishLoadMore(2000);
                    list.addAll(result.getData());
                }
                // A full notify is used because the list may have been cleared and refilled.
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    public void destroyPresenter() {
        presenter.detachView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_see_me_layout);
        ButterKnife.bind(this);

        initPresenter();

        showLoadingStateNoOffset(1, "", 0);

        // The first request uses pageNum 1 and the default loadType 1, so the first response
        // replaces the empty list.
        presenter.loadSeeMeList(pageNum);

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                loadType = 1;
                presenter.loadSeeMeList(pageNum);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page numbers are 1-based, so the first load-more asks for page 2.
                pageNum++;
                loadType = 2;
                presenter.loadSeeMeList(pageNum);
            }
        });

        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int loadStatus) {
                // Retry always asks for page 1 and resets pageNum and loadType to match.
                pageNum = 1;
                loadType = 1;
                presenter.loadSeeMeList(pageNum);
            }
        });

        // The adapter is built over the shared list and a row layout. It keeps this activity as
        // its context for image loading.
        adapter = new SeeMeAdapter(R.layout.item_see_me_layout, list, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list directly, so the list must hold the rows
                // the adapter is showing.
                int branchid = list.get(position).getBranchid();
                ActivityNavigator.openPostPublisher(SeeMeActivity.this, branchid);
            }
        });
    }


    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onDestroy() {
        // The presenter is detached after the base class has torn down the screen.
        super.onDestroy();
        detachPresenter();
        destroyPresenter();
    }
}
