/*
 * Shows a paged list of purchase records. The activity asks the presenter for a page, and the
 * presenter answers through onPurchaseRecordsSuccess or onPurchaseRecordsFail. The listeners that
 * start requests and the callbacks that handle them share two fields: page, and loadType, where 1
 * means the response replaces the list and 2 means it is appended. The records list is handed to
 * the adapter once, so every update changes it in place and then notifies the adapter.
 */
package in.mc.recruit.main.business.setmeal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.business.mysetmeal.TransDetailModel;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.SetMealRecordPresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.SetMealRecordContract;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.NetworkUtils;

/**
 * 我的购买套餐记录
 */
public class MySetMealPurchaseRecordActivity extends BaseActivity implements SetMealRecordContract.IView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private SetMealRecordAdapter adapter;
    private SetMealRecordContract.IPresenter presenter;

    /**
     * Starts at 1, so the first response to the request from initViews replaces the empty list.
     */
    private int loadType = 1;
    /**
     * Number of the last page requested: load-more raises it before asking, and a failed load-more
     * lowers it again.
     */
    private int page = 1;
    private List<TransDetailModel> records = new ArrayList<>();

    @Override
    public void initView(Bundle bundle) {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        // The presenter must exist before initViews sends the first request.
        setContentView(R.layout.activity_my_set_meal_purchase_record);
        ButterKnife.bind(this);
        initPresenter();
        initViews();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onPurchaseRecordsSuccess(ApiResult<TransDetailModel> response) {
        removeLoadingPreLayout();
        // A total of zero shows the empty state and turns load-more off; only a later non-empty
        // response turns it back on.
        if (response.getTotal() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            showLoadingStateNoOffset(2, "套餐购买记录暂时为空", R.mipmap.icon_jobpoint_empty);
            refreshView.setEnableLoadMore(false);
            if (loadType == 1) refreshView.finishRefresh(1000);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            refreshView.setEnableLoadMore(true);
            if (response.getData() != null) {
                // A refresh clears the shared list and refills it, while load-more keeps the rows
                // already there; so pages 1 and 2 of 10 rows each leave 20 rows.
                if (loadType == 1) {
                    refreshView.finishRefresh(1000);
                    records.clear();
                    records.addAll(response.getData());
                } else if (loadType == 2) {
                    refreshView.finishLoadMore(1000);
                    records.addAll(response.getData());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initPresenter() {
        if (presenter == null) presenter = new SetMealRecordPresenter();
        presenter.attachView(this);
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void cancelRequests() {
        presenter.cancelRequests();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        cancelRequests();
    }

    @Override
    public void onPurchaseRecordsFail(String msg) {
        // When offline, loading state 3 is shown with no toast; otherwise state 4 is shown and the
        // message is toasted.
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(msg);
        }
        if (loadType == 2) {
            // Undoes the increment from onLoadMore: if page 3 fails, page goes back to 2 and the
            // next load-more asks for page 3 again.
            page--;
            refreshView.finishLoadMore();
        } else {
            refreshView.finishRefresh();
        }
    }


    public class SetMealRecordAdapter extends BaseQuickAdapter<TransDetailModel, BaseViewHolder> {
        public SetMealRecordAdapter(int layoutResId, @Nullable List<TransDetailModel> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TransDetailModel item) {
            if (!StringUtils.isEmpty(item.getCreatedate())) {
                helper.setText(R.id.mDate, item.getCreatedate());
            }
            if (!StringUtils.isEmpty(item.getMemo())) {
                // A memo longer than 14 characters keeps its first 14 and gets "..." added, so a
                // 20-character memo shows 14 characters plus the dots.
                if (item.getMemo().length() > 14) {
                    helper.setText(R.id.content, item.getMemo().substring(0, 14) + "...");
                } else {
                    helper.setText(R.id.content, item.getMemo());
                }
            }
            if (!StringUtils.isEmpty(item.getRechargeAmount())) {
                helper.setText(R.id.money, item.getRechargeAmount());
            } else {
                helper.setText(R.id.money, "");
            }

        }
    }


    @Override
    public String getActivityTitle() {
        return "购买记录";
    }

    private void initViews() {
        showLoadingStateNoOffset(1, "", 0);
        // Loading state 1 covers the screen while page 1 is fetched; load-more passes its page
        // number as the third argument, and the first two are always 1.
        presenter.loadPurchaseRecords(1, 1, 1);
        adapter = new SetMealRecordAdapter(R.layout.item_setmeal_detail_layout, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Retry always fetches page 1 again and replaces the list, as a refresh does.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int loadState) {
                page = 1;
                loadType = 1;
                showLoadingStateNoOffset(1, "", 0);
                presenter.loadPurchaseRecords(1, 1, 1);
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Starting again from page 1 means the next load-more asks for page 2.
                page = 1;
                presenter.loadPurchaseRecords(1, 1, 1);
                loadType = 1;
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is raised before the request, so it names the page being fetched.
                page++;
                presenter.loadPurchaseRecords(1, 1, page);
                loadType = 2;
            }
        });
    }
}
