/*
 * Shows the user's delivery records as a paged, pull-to-refresh list, and covers the content with
 * a loading, empty, no-network or error overlay as requests start and finish. setupViews attaches
 * a DeliveryRecordPresenter, wires the adapter and the refresh, load-more and retry listeners, and
 * then requests page 1. The presenter answers through onDataLoaded or onLoadFailed. pageIndex and
 * loadMode are the paging state shared by the listeners and these callbacks: each refresh,
 * load-more or retry sets them before requesting, and onDataLoaded reads loadMode to decide
 * whether the page replaces or extends records. The overlay is one inflated view inside
 * mContentLayout, reused while present and removed by hideLoading.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.JobDetailActivity;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DeliveryRecordContract;
import unnamed.DeliveryRecordPresenter;
import com.bumptech.glide.request.RequestOptions;
import unnamed.DensityUtil;
import unnamed.ItemSpacingDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;

/**
 * 投递记录 - 投递记录
 */
public class DeliveryTabOneFragment extends BaseFragment implements DeliveryRecordContract.View2 {

    /**
     * Created on the first attachPresenter call and kept across view recreation; it is cancelled
     * and detached only in onDestroy.
     */
    private DeliveryRecordContract.Presenter presenter;
    /**
     * Set in onCreateView. Its unbind in onDestroyView nulls the three bound view fields, so they
     * are null until the next onCreateView.
     */
    public Unbinder unbinder;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    private DeliveryRecordAdapter adapter;
    /**
     * Handed to the adapter and afterwards only cleared and refilled in place, never reassigned;
     * each change is followed by notifyDataSetChanged. Item clicks index into it by adapter
     * position.
     */
    private ArrayList<DeliveryRecordBean> records = new ArrayList<>();
    /**
     * The 1-based page requested next. Refresh and retry reset it to 1, and load-more increments
     * it before requesting, so after two load-mores it is 3.
     */
    private int pageIndex = 1;
    /**
     * 1 means the next page replaces records, 2 means it is appended; onDataLoaded reads it when
     * the page arrives.
     */
    private int loadMode = 1;

    /**
     * These views belong to the current overlay and are looked up when showStateWithOffset
     * inflates it. After hideLoading removes the overlay, they still point at the removed views.
     */
    private ImageView loadingImage;
    private TextView loadingDescribe;
    private LinearLayout loadingLayout;
    private Button reloadButton;
    private AnimationDrawable animation;
    private GifImageView loadingGif;
    /**
     * The overlay's reload button calls it with the state shown at that moment; setupViews
     * installs it.
     */
    public OnRetryListener retryListener;


    /**
     * The arguments bundle is empty, and this class reads no arguments.
     */
    public static DeliveryTabOneFragment newInstance() {
        Bundle args = new Bundle();
        DeliveryTabOneFragment fragment = new DeliveryTabOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reuses an existing presenter, so a view recreated after onDestroyView re-attaches the same
     * instance; attachView runs on every call.
     */
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new DeliveryRecordPresenter();
        }
        presenter.attachView(this);
    }

    public void stopPresenter() {
        presenter.cancelRequests();
    }

    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_tab_one, container, false);
        // Binding has to happen before setupViews, which uses mRecyclerView, refreshView and
        // mContentLayout at once.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }


    /**
     * presenter.cancelRequests() runs before detachView(). The presenter outlives onDestroyView and is
     * released only here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPresenter();
        releasePresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears refreshView, mRecyclerView and mContentLayout, while the presenter stays attached
        // until onDestroy.
        unbinder.unbind();
    }

    private void setupViews() {
        // The presenter has to exist before the first loadRecord call below.
        attachPresenter();
        adapter = new DeliveryRecordAdapter(R.layout.item_delivery_record_layout, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), JobDetailActivity.class);
                // The clicked position indexes records, and that record's job id goes to the
                // detail screen under the "jobId" extra.
                intent.putExtra("jobId", records.get(position).getJobid());
                startActivity(intent);
            }
        });
        //第一次加载
        showState(1);
        // The loading overlay shown just before stays up until onDataLoaded removes it or
        // onLoadFailed switches it to an error state.
        presenter.loadRecord(pageIndex);
        //刷新
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 in replace mode.
                pageIndex = 1;
                loadMode = 1;
                presenter.loadRecord(pageIndex);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, for example from 2 to 3, and the result is
                // appended.
                pageIndex++;
                loadMode = 2;
                presenter.loadRecord(pageIndex);
            }
        });


        setRetryListener(new OnRetryListener() {
            @Override
            public void onRetry(int state) {
                // A retry shows the loading state and starts again from page 1.
                showState(1);
                pageIndex = 1;
                loadMode = 1;
                presenter.loadRecord(pageIndex);
            }
        });
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        // Both header and footer are finished because the failed request may have been either a
        // refresh or a load-more.
        ToastUtils.getInstance().show(errorMessage);
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // Without a connection state 3 (no network) is shown, otherwise state 4 (load error); both
        // show the reload button.
        if (!NetworkUtils.isConnected(getContext())) {
            showState(3);
        } else {
            showState(4);
        }
    }

    /**
     * Does nothing. The empty screen comes from onDataLoaded when getTotal() is 0.
     */
    @Override
    public void onEmpty() {

    }

    @Override
    public void onRequestEnd() {

    }

    /**
     * Removes the overlay found by its root id. Nothing happens while the content layout is
     * unbound or when no overlay is present.
     */
    public void hideLoading() {
        if (mContentLayout != null) {
            View prelayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (prelayout != null) {
                mContentLayout.removeView(prelayout);
            }
        }
    }

    @Override
    public void onDataLoaded(ApiResult<DeliveryRecordBean> data) {
        // The overlay is removed first, so showState(2) below inflates a new one.
        hideLoading();
        // A total of 0 ends both animations immediately and shows the empty state.
        if (data.getTotal() == 0) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
            showState(2);
        } else {
            if (data.getData() != null) {
                // Mode 1 finishes the header after a 2000 ms delay and replaces records. Mode 2
                // finishes the footer the same way and appends, so 10 records plus a page of 10
                // gives 20.
                if (loadMode == 1) {
                    refreshView.finishRefresh(2000);
                    records.clear();
                    records.addAll(data.getData());
                } else {
                    refreshView.finishLoadMore(2000);
                    records.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the state shown when reload was tapped. The implementation in setupViews ignores it
     * and always restarts from page 1.
     */
    public interface OnRetryListener {
        void onRetry(int currentState);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Uses no top offset. Every state change in this class goes through here.
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /**
     * State 1 shows the loading gif, 2 the empty view, 3 no network and 4 a load error. Any other
     * value only makes sure the overlay exists. Does nothing while mContentLayout is unbound.
     */
    public void showStateWithOffset(int state, int offset) {
        if (mContentLayout != null) {
            // The overlay is inflated only when none is present, so repeated calls reuse the same
            // views and only change what is visible; this is also the id hideLoading removes.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingLayoutBg = loadingView.findViewById(R.id.loadingPreLayout);
                // offset is given in dp and converted to px for the top margin. With offset 0, as
                // showState passes, the overlay fills the layout.
                int topMargin = DensityUtil.dp2px(getActivity(), offset);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin += topMargin;
                loadingLayoutBg.setLayoutParams(layoutParams);
                mContentLayout.addView(loadingView);
                loadingImage = loadingView.findViewById(R.id.ivLoadingMain);
                loadingDescribe = loadingView.findViewById(R.id.tvLoadingDescribe);
                reloadButton = loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = loadingView.findViewById(R.id.loadingLayout);
                loadingGif = loadingView.findViewById(R.id.mIvLoading);
            }

            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingDescribe.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);

                // Restores the loading drawable, because states 2 to 4 load a gray color into this
                // view through Glide.
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                // Once hidden, the gif view gets the gray color resource loaded into it through
                // Glide.
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingDescribe.setText("每天告诉自己努力一点，再努力一点");
            } else if (state == 3) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingDescribe.setText("请检查您的网络连接");
                // The listener captures this call's state and is replaced on each state 3 or 4
                // call. retryListener is checked at click time.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent before acting on it.
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingDescribe.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

}
