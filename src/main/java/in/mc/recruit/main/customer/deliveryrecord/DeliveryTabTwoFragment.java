/*
 * Shows meet records as a paged, pull-to-refresh list with the same loading, empty, no-network and
 * error overlay as the delivery record tab. setupViews attaches a MeetRecordPresenter, adds item
 * spacing, wires the refresh, load-more and retry listeners, and requests page 1 through
 * loadMeetRecord. Results come back in onDataLoaded or onLoadFailed. pageIndex and loadMode are
 * shared between the listeners and those callbacks, and loadMode decides whether a page replaces
 * or extends records. Tapping a record opens the sign-up screen through ActivityNavigator with
 * that record's recomId.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import android.graphics.Rect;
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

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ActivityNavigator;
import unnamed.DensityUtil;
import com.bumptech.glide.request.RequestOptions;
import unnamed.MeetRecordContract;
import unnamed.MeetRecordPresenter;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ToastUtils;

/**
 * 投递记录-面见记录
 */
public class DeliveryTabTwoFragment extends BaseFragment implements MeetRecordContract.View {


    /**
     * Created on first attach and kept until onDestroy; both stopPresenter and releasePresenter
     * detach it.
     */
    private MeetRecordContract.Presenter presenter;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    private ImageView loadingImage;
    private TextView loadingDescribe;
    private LinearLayout loadingLayout;
    private Button reloadButton;
    private GifImageView loadingGif;
    private MeetRecordAdapter adapter;
    /**
     * Handed to the adapter and only changed in place, never reassigned. Item clicks index into it
     * by adapter position.
     */
    private List<MeetRecordBean> records = new ArrayList<>();
    /**
     * The 1-based page to request. Refresh resets it to 1, load-more increments it first, and
     * retry reuses it as it is.
     */
    private int pageIndex = 1;
    /**
     * 1 makes the next page replace records, 2 appends it.
     */
    private int loadMode = 1;
    /**
     * Typed with the callback interface declared in DeliveryTabOneFragment. The overlay's reload
     * button calls it.
     */
    public DeliveryTabOneFragment.OnRetryListener retryListener;
    public Unbinder unbinder;


    public static DeliveryTabTwoFragment newInstance() {
        Bundle args = new Bundle();
        DeliveryTabTwoFragment fragment = new DeliveryTabTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Keeps an existing presenter, so a recreated view re-attaches the same one.
     */
    @Override
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new MeetRecordPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void stopPresenter() {
        presenter.detachView();
    }

    @Override
    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void onDataLoaded(ApiResult<MeetRecordBean> data) {
        // The overlay is removed first, so a zero total re-inflates it as the empty state.
        hideLoading();
        if (data.getTotal() == 0) {
            // refreshView becomes null once onDestroyView unbinds, hence the guards. Both finish
            // calls take effect after a 2000 ms delay.
            if (refreshView != null) {
                refreshView.finishRefresh(2000);
                refreshView.finishLoadMore(2000);
            }
            showState(2);
        } else {
            if (data.getData() != null) {
                // Mode 1 replaces records with the page and mode 2 appends it; for example, 10
                // existing plus 10 new gives 20.
                if (loadMode == 1) {
                    if (refreshView != null) {
                        refreshView.finishRefresh(2000);
                    }
                    records.clear();
                    records.addAll(data.getData());
                } else {
                    if (refreshView != null) {
                        refreshView.finishLoadMore(2000);
                    }
                    records.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        // Both animations are finished because the failed request may be a refresh or a load-more.
        // Connectivity then picks state 3 or 4.
        ToastUtils.getInstance().show(errorMessage);
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delivery_tab_two, container, false);
        // Views must be bound before setupViews uses them.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is detached here, not in onDestroyView, so it outlives a destroyed view.
        stopPresenter();
        releasePresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mRecyclerView, refreshView and mContentLayout.
        unbinder.unbind();
    }

    private void setupViews() {
        // The presenter is attached first. The first page is requested further down without
        // showing the loading overlay.
        attachPresenter();
        adapter = new MeetRecordAdapter(R.layout.item_meet_record_layout, records);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a 10 dp top gap above every item except adapter position 0. Of items 0, 1 and 2,
        // only 1 and 2 get the gap.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DensityUtil.dp2px(getContext(), 10);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record's recomId is turned into a string by concatenation and passed to
                // openSignUp together with 1.
                ActivityNavigator.openSignUp(getActivity(), records.get(position).getRecomId() + "", 1);
            }
        });

        //第一次加载
        presenter.loadMeetRecord(pageIndex);
        //刷新
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 in replace mode.
                pageIndex = 1;
                loadMode = 1;
                presenter.loadMeetRecord(pageIndex);
            }
        });


        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before requesting, for example from 1 to 2, and the result is
                // appended.
                pageIndex++;
                loadMode = 2;
                presenter.loadMeetRecord(pageIndex);
            }
        });


        setRetryListener(new DeliveryTabOneFragment.OnRetryListener() {
            @Override
            public void onRetry(int state) {
                // Shows the loading overlay, then re-requests the current pageIndex with loadMode
                // unchanged. After a failed load-more of page 3, a retry asks for page 3 again and
                // appends it.
                showState(1);
                presenter.loadMeetRecord(pageIndex);
            }
        });
    }

    /**
     * Removes the overlay found by its root id. Nothing happens while unbound or when no overlay
     * exists.
     */
    public void hideLoading() {
        if (mContentLayout != null) {
            View prelayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (prelayout != null) {
                mContentLayout.removeView(prelayout);
            }
        }
    }

    public void setRetryListener(DeliveryTabOneFragment.OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Every state change in this class passes offset 0.
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /**
     * State 1 is loading, 2 empty, 3 no network and 4 load error. Other values only ensure the
     * overlay exists. Skipped while mContentLayout is unbound.
     */
    public void showStateWithOffset(int state, int offset) {
        if (mContentLayout != null) {
            // The overlay is inflated only when none is present; later calls reuse its views and
            // only change visibility and content.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingLayoutBg = loadingView.findViewById(R.id.loadingPreLayout);
                // offset in dp becomes the top margin in px. With 0 the overlay fills the layout.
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

                // Restores the loading drawable that states 2 to 4 replace with a gray color
                // through Glide.
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                // The hidden gif view then gets the gray color resource loaded into it by Glide.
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
                // The click listener captures this call's state and is replaced on each state 3 or
                // 4 call.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO agent, then calls retryListener if it
                        // is set.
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

    public interface OnReloadListener {
        void onReload(int state);
    }

}
