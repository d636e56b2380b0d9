/*
 * Shows a paged, pull-to-refresh list of reward records and a link to a rules web page. initViews
 * attaches a RewardRecordPresenter, sets up refresh and load-more listeners that move the shared
 * page counter, and requests page 1. The presenter answers through showRewardRecords, which
 * replaces or appends to rewardRecords, or through showLoadError, which rolls the counter back.
 */
package in.mc.recruit.main.customer.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;

import java.util.ArrayList;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RewardContract;
import unnamed.RewardRecordPresenter;
import unnamed.ToastUtils;

public class DynamicTabTwoFragment extends BaseFragment implements RewardContract.RewardView {
    /**
     * Kept across view recreations. initPresenter creates it only when null and reattaches it
     * every time.
     */
    private RewardContract.RewardPresenter presenter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    public Unbinder unbinder;
    @BindView(R.id.emptyLayout3)
    public LinearLayout emptyLayout3;
    @BindView(R.id.link)
    public TextView link;
    private RewardRecordAdapter adapter;
    /**
     * The adapter holds this same list, so appending to it and notifying the adapter is enough to
     * show new rows.
     */
    private ArrayList<RewardRecordBean> rewardRecords = new ArrayList<>();

    /**
     * Last requested page, starting at 1. Load-more raises it before sending, and errors roll it
     * back.
     */
    private int page = 1;

    public void destroyPresenter() {
        presenter.cancelRequests();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    private void initViews() {
        initPresenter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new RewardRecordAdapter(R.layout.item_record_reward_list, rewardRecords);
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
                // Pre-increment: after page 1 this asks for page 2, and page already holds 2
                // during the request.
                presenter.loadRewardRecords(++page);
            }
        });

        // The first request goes out only after the adapter and listeners are in place.
        presenter.loadRewardRecords(1);
    }

    public DynamicTabTwoFragment() {
    }

    public static DynamicTabTwoFragment newInstance() {
        Bundle args = new Bundle();
        DynamicTabTwoFragment fragment = new DynamicTabTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void hideLoading(){

    }

    @Override
    public void showLoading(){

    }

    public void initPresenter() {

        if (presenter == null) {
            presenter = new RewardRecordPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showRewardRecords(ApiResult<RewardRecordBean> data) {
        if (data == null || data.getData() == null) {
            return;
        }
        // A total of zero hides the refresh layout and shows the empty layout.
        if (data.getTotal() == 0) {
            refreshView.setVisibility(View.GONE);
            emptyLayout3.setVisibility(View.VISIBLE);
        } else {
            // Page 1 replaces the existing rows, and later pages append. For example, page 2's
            // records land after page 1's.
            if (page == 1) {
                rewardRecords.clear();
            }
            // Both indicators close after a 2000 ms delay.
            refreshView.finishLoadMore(2000);
            refreshView.finishRefresh(2000);
            emptyLayout3.setVisibility(View.GONE);
            refreshView.setVisibility(View.VISIBLE);
            rewardRecords.addAll(data.getData());
            // The adapter is handed the same list it already holds, then every row is redrawn.
            adapter.setNewData(rewardRecords);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadError(String msg) {
        // Undoes the load-more increment, so a retry asks for the same page again. Page never
        // drops below 1.
        if (page > 1) {
            page--;
        }
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        ToastUtils.getInstance().show(msg);
    }

    @OnClick({R.id.link})
    public void onClick() {
        // Returns without opening anything when the base fragment does not allow the click.
        if (!isFragmentClickAllowed()) {
            return;
        }
        // Opens WebH5Activity and passes the rules page's title and URL as extras.
        Intent intent = new Intent(getContext(), WebH5Activity.class);
        intent.putExtra("title", "赏金规则");
        intent.putExtra("url", "https://cn.mikecrm.com/D3ryHqt");
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dynamic_tab_two, container, false);
        // The views must be bound before initViews, which uses them right away.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView, so the fragment keeps no reference to its
        // old view.
        unbinder.unbind();
    }
}
