/*
 * Shows a paged list of income transaction records under a total amount, fetching each page
 * through an IncomeContract presenter. initView binds the views, attaches the presenter, requests
 * page 1 and wires pull-to-refresh, load-more and retry to further requests. pageIndex is the
 * shared state that decides whether an incoming page replaces or extends the records list. Results
 * arrive in onTotalLoaded, which sets the total, switches between the list and the empty layout
 * and refreshes the adapter, while failures arrive in onError. The presenter is detached in
 * onDestroy.
 */
package in.mc.recruit.main.customer.cumulativeincome;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.IncomeContract;
import unnamed.IncomePresenter;
import unnamed.StatusBarUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;
import unnamed.StringUtils;

public class CumulativeIncomeActivity extends BaseActivity implements IncomeContract.View {
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.totalmoney) public TextView totalmoney;
    @BindView(R.id.mRecyclerView) public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView) public SmartRefreshLayout refreshView;
    @BindView(R.id.emptyLayout) public LinearLayout emptyLayout;

    private IncomeContract.Presenter presenter;
    private WalletAdapter walletAdapter;
    /**
     * The same list instance is handed to WalletAdapter, so it is changed in place and then
     * announced with notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    private List<TransrecordtotalModel> records = new ArrayList<>();
    /**
     * Page most recently requested. Refresh and retry reset it to 1 and load-more increments it,
     * so after two load-mores it is 3 and a pull-to-refresh sets it back to 1, which makes the
     * next result clear the list.
     */
    private int pageIndex = 1;

    /**
     * The presenter is created only on the first call; later calls reuse it and just attach this
     * view again.
     */
    public void attachPresenter() {
        if(presenter == null) {
            presenter = new IncomePresenter();
        }
        presenter.attachView(this);
    }

    public void stopPresenter() {
        presenter.detachView();
    }

    @Override
    public String getActivityTitle() {
        return null;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onRequestEnd() {

    }

    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void initView(Bundle bundle) {
        // The content view must be set before ButterKnife.bind, which looks the bound views up
        // inside it.
        setContentView(R.layout.activity_cumulative_income);
        hideActionBar();
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mainTextColor2), 0.0F);
        StatusBarUtils.setLightMode(this, true);
        StatusBarUtils.setRootViewFitsSystemWindows(this, false);
        ButterKnife.bind(this);
        // Attaching first matters, because presenter is still null until attachPresenter runs and
        // requestData would fail.
        attachPresenter();
        // Uses the literal 1, which matches the initial pageIndex, so the first result replaces
        // the empty list.
        presenter.requestData(1);

        walletAdapter = new WalletAdapter(R.layout.item_salary_balance_list, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(walletAdapter);

        // Loading state 1 covers the screen until onTotalLoaded removes it or onError switches to
        // another state.
        showLoadingStateNoOffset(1,"", 0);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.requestData(pageIndex);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is advanced before the request and is not rolled back in onError, so
                // the next load-more after a failure asks for the page after the failed one.
                pageIndex ++;
                presenter.requestData(pageIndex);
            }
        });

        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int flag) {
                // Retry starts over from page 1 and shows the loading state again while it waits.
                pageIndex = 1;
                presenter.requestData(pageIndex);
                showLoadingStateNoOffset(1,"", 0);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onError(String msg) {
        // Both animations are stopped because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Picks loading state 3 when there is no network connection and state 4 otherwise.
        if(!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3,"", 0);
        }else {
            showLoadingStateNoOffset(4,"", 0);
        }
    }

    @Override
    public void onTotalLoaded(ApiResult<TransrecordtotalModel> result) {
        removeLoadingPreLayout();
        // The total comes from the result's extra field, not from summing the loaded records.
        totalmoney.setText(result.getExtra());
        // Both finish calls use a 2000 ms delay, so the spinner stays visible for that long after
        // the data arrives.
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
        // A total of 0 shows the empty layout and leaves records as they were.
        if(result.getTotal() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }else {
            emptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and later pages append to it. For example, page 1 with 10
            // items followed by page 2 with 10 items gives 20 rows.
            if(pageIndex == 1) {
                records.clear();
            }
            records.addAll(result.getData());
            // Covers a non-zero total that still leaves the list empty after the append; the empty
            // layout is shown in place of the list.
            if(records.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            walletAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPresenter();
        releasePresenter();
    }

    /**
     * Row adapter for income records, showing the amount, content and date of each item.
     */
    public class WalletAdapter extends BaseQuickAdapter<TransrecordtotalModel, BaseViewHolder> {

        public WalletAdapter(@LayoutRes int layoutResId, @Nullable List<TransrecordtotalModel> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, TransrecordtotalModel item) {
            // StringUtils.setText puts each string field of the item into its view. The layout
            // passed to the constructor must contain mMoney, mMoneyType and mTime.
            StringUtils.setText((TextView) helper.getView(R.id.mMoney), item.getTransmoney());
            StringUtils.setText((TextView) helper.getView(R.id.mMoneyType), item.getContent());
            StringUtils.setText((TextView) helper.getView(R.id.mTime), item.getTransdate());
        }
    }
}
