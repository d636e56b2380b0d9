/*
 * Shows a paged list of coin transactions, with pull-to-refresh and load-more on a
 * SmartRefreshLayout. initView binds the views, attaches the presenter and calls setupViews, which
 * wires the adapter to detailList and asks for page 1. Each refresh, load-more or retry sets the
 * page field before calling loadGoldDetail. The result comes back through onGoldDetailLoaded or
 * onGoldDetailFailed, which end the refresh animations and then fill, clear or roll back. Both
 * callbacks share page and detailList with the listeners, so the adapter must exist before any
 * result arrives.
 */
package in.mc.recruit.main.customer.wallet;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoldDetailContract;
import unnamed.GoldDetailPresenter;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import unnamed.ToastUtils;

public class GoldDetailActivity extends BaseActivity implements GoldDetailContract.View {
    /**
     * Created once, in initPresenter, and kept after that; onDestroy dereferences it, so
     * initPresenter must run before the activity is destroyed.
     */
    private GoldDetailContract.Presenter presenter;
    @BindView(R.id.detailRv)
    public RecyclerView detailRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private GoldDetailAdapter adapter;
    /**
     * The page number starts at 1. Load-more raises it before asking, refresh and retry set it
     * back to 1, and a failure past page 1 steps it back by one.
     */
    private int page = 1;
    /**
     * The adapter holds this same list object. Every change is made in place and followed by
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<GoldDetailModel> detailList = new ArrayList<>();

    @Override
    public void hideLoading() {

    }

    /**
     * The null check keeps an existing presenter, but attachView runs on every call.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new GoldDetailPresenter();
        }
        presenter.attachView(this);
    }

    public void destroyPresenter() {
        presenter.onDestroy();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void onGoldDetailLoaded(ApiResult<GoldDetailModel> body) {
        removeLoadingPreLayout();
        // A total of zero wins over any data in the body: state 2 is shown and the rows already in
        // the list are cleared.
        if (body.getTotal() == 0) {
            // The argument delays the end of the refresh and load-more animations by 2000 ms; the
            // failure path finishes them without a delay.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
            detailList.clear();
            adapter.notifyDataSetChanged();
            showLoadingStateNoOffset(2, "", 0);
        } else if (body.getData() != null) {
            // Page 1 replaces the rows and later pages append to them. For example, 20 rows plus a
            // page 2 of 10 rows gives 30 rows.
            if (page == 1) {
                detailList.clear();
            }
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
            detailList.addAll(body.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getActivityTitle() {
        return "金币明细";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public void onGoldDetailFailed(String desString) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // This undoes the load-more step. If a load-more moved page from 2 to 3 and failed, page
        // goes back to 2, so the next load-more asks for 3 again. Page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        // Without a connection only state 3 is shown; otherwise state 4 is shown and the failure
        // text is shown as a toast.
        if (!NetworkUtils.isConnected(GoldDetailActivity.this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(desString);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The order matters: the layout must be set before binding, and both the views and the
        // presenter must exist before setupViews issues the first request.
        setContentView(R.layout.activity_gold_detail);
        ButterKnife.bind(this);
        initPresenter();
        setupViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyPresenter();
        detachPresenter();
    }

    private void setupViews() {
        adapter = new GoldDetailAdapter(R.layout.item_salary_balance_list, detailList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GoldDetailActivity.this,
                LinearLayoutManager.VERTICAL, false);
        detailRv.setLayoutManager(layoutManager);
        detailRv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // State 1 is shown before the first request and stays until a callback replaces it.
        showLoadingStateNoOffset(1, "", 0);
        presenter.loadGoldDetail(page);
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page to 1 makes onGoldDetailLoaded clear the list before adding the
                // fresh rows.
                page = 1;
                presenter.loadGoldDetail(page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadGoldDetail(page);
            }
        });
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int level) {
                // A retry shows state 1 again and restarts from the first page, however far paging
                // had gone.
                showLoadingStateNoOffset(1, "", 0);
                page = 1;
                presenter.loadGoldDetail(page);
            }
        });
    }

    /**
     * Each row shows the coin text, memo and date. An empty or null field clears the text of that
     * view.
     */
    public class GoldDetailAdapter extends BaseQuickAdapter<GoldDetailModel, BaseViewHolder> {

        public GoldDetailAdapter(int layoutResId, @Nullable List<GoldDetailModel> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, GoldDetailModel item) {
            if (!StringUtils.isEmpty(item.getCoinstr())) {
                helper.setText(R.id.mMoney, item.getCoinstr());
            } else {
                helper.setText(R.id.mMoney, "");
            }
            if (!StringUtils.isEmpty(item.getMemo())) {
                helper.setText(R.id.mMoneyType, item.getMemo());
            } else {
                helper.setText(R.id.mMoneyType, "");
            }
            if (!StringUtils.isEmpty(item.getTransdate())) {
                helper.setText(R.id.mTime, item.getTransdate());
            } else {
                helper.setText(R.id.mTime, "");
            }
        }
    }

}
