/*
 * Shows a paged, pull-to-refresh list of questions with quality answers and lets the user follow
 * or unfollow each one. onCreateView binds the views, registers with EventBus and creates the
 * presenters before calling initViews, which starts the first load; that order matters because
 * initViews calls the list presenter at once. The list presenter answers through showProblemList
 * or showErrorMessage, which merge rows into problemList, the list the adapter displays. The
 * follow presenter answers through onProblemFollowed or showMessage. The page field is shared by
 * refresh, load-more, retry and the error path, and a state overlay inflated into mContentLayout
 * covers the list while loading, empty or failed.
 */
package in.mc.recruit.main.customer.qacommunity.goodanswer;

import com.bumptech.glide.request.RequestOptions;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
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

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.DensityUtil;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.JobSharePresenter;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import unnamed.ProblemListContract;
import unnamed.ProblemListPresenter;
import unnamed.ToastUtils;
import com.bumptech.glide.Glide;

public class GoodAnswerFragment extends BaseFragment implements ProblemListContract.View2,PageContract.PageView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    private ProblemListContract.Presenter listPresenter;
    private PageContract.PagePresenter focusPresenter;
    private GoodAnswerAdapter adapter;
    /**
     * Handed to the adapter as its data; every change made here is followed by a notify call on
     * the adapter.
     */
    private List<ProblemListModel> problemList = new ArrayList<>();
    /**
     * Last page requested, starting at 1; load-more raises it before the request and
     * showErrorMessage lowers it again on failure.
     */
    private int page = 1;
    /**
     * These overlay widgets are assigned by showStateView when it inflates the overlay and are
     * null before that.
     */
    private ImageView contentImage;
    private TextView contentText;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private Dialog loadingDialog;
    public GoodAnswerFragment.OnRetryListener retryListener;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static GoodAnswerFragment newInstance() {
        Bundle args = new Bundle();
        GoodAnswerFragment fragment = new GoodAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run after attachPresenters, because it requests page 1 right away and the click
     * handlers call both presenters.
     */
    private void initViews() {
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        showState(1);
        listPresenter.loadPage(page);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Adds a 10 dp gap below every row.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(parent.getContext(), 10.0);
            }
        });
        adapter = new GoodAnswerAdapter(R.layout.item_goodanswer_layout, problemList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnAnswerActionListener(new GoodAnswerAdapter.OnAnswerActionListener() {
            @Override
            public void onContentClick(int position) {
                // Opens the answer detail for the clicked question's id.
                AnswerDetailActivity.launch(getActivity(), problemList.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onFocusClick(int position) {
                // Shown before the request. It is dismissed in onProblemFollowed or showMessage.
                loadingDialog.show();
                // Sends the opposite of the current state: followed rows send 0 and all others
                // send 1. The position is passed so onProblemFollowed can update that row.
                if (problemList.get(position).getFollowYN() == 1) {
                    focusPresenter.followProblem(position, problemList.get(position).getProblemid(), 0);
                } else {
                    focusPresenter.followProblem(position, problemList.get(position).getProblemid(), 1);
                }
            }

            @Override
            public void onCompanyClick(int position) {
                // Passes the row's company id; the adapter shows this link only when that id is
                // above 0.
                ActivityNavigator.openPostPublisher(getActivity(), problemList.get(position).getCompanyid());
            }
        });
        // Pulling down reloads page 1, pulling up requests the next page, and the overlay's retry
        // button reloads page 1.
        refreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshView.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        setOnRetryListener(state -> reloadData(state));
    }

    /**
     * The current rows stay on screen until showProblemList clears them when page 1 arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        listPresenter.loadPage(page);
    }

    /**
     * Increments before the call, so with page at 2 this requests page 3; if that load fails,
     * showErrorMessage sets page back to 2.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        listPresenter.loadPage(++page);
    }

    /**
     * The state argument is ignored: a retry from either the no-network or the error state shows
     * the loading overlay and reloads from page 1.
     */
    private void reloadData(int state) {
        showState(1);
        page = 1;
        listPresenter.loadPage(page);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_good_answer, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this);

        attachPresenters();
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        stopPresenters();
        destroyPresenters();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A matching message reloads page 1 without showing the loading
     * overlay; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        if ("focus_problem_success".equals(message.getMessage())) {
            page = 1;
            listPresenter.loadPage(page);
        }
    }

    /**
     * Presenters are created once per fragment instance and reattached whenever the view is
     * created again.
     */
    public void attachPresenters() {
        if (listPresenter == null) {
            listPresenter = new ProblemListPresenter(ProblemListPresenter.QUALITY_ANSWERS);
        }
        listPresenter.attachView(this);
        if (focusPresenter == null) {
            focusPresenter = new JobSharePresenter();
        }
        focusPresenter.attachView(this);
    }

    public void stopPresenters() {
        listPresenter.detachView();
        focusPresenter.detachView();
    }

    public void destroyPresenters() {
        listPresenter.onDestroy();
        focusPresenter.detachView();
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Stops both indicators at once and rolls back a failed load-more: a failure on page 3 sets
     * page to 2, while page 1 stays 1. The overlay then shows the no-network state when the device
     * is offline and the load-error state otherwise, both with a retry button.
     */
    @Override
    public void showErrorMessage(String message) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        if (page > 1) {
            page--;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
        }
    }

    /**
     * Both completion hooks are empty; the refresh indicators are stopped in showProblemList and
     * showErrorMessage instead.
     */
    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onRefreshFinished() {

    }

    /**
     * Stores the new state on the row at the given position and rebinds only that row, so the
     * follow button changes look without reloading the list.
     */
    @Override
    public void onProblemFollowed(int position, int followYN) {
        loadingDialog.dismiss();
        problemList.get(position).setFollowYN(followYN);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showProblemList(ApiResult<ProblemListModel> listModelApiResult) {
        // The overlay is removed on every response; the empty branch below may inflate it again.
        hideLoadingView();
        // Both indicators are closed with a 2000 ms delay, whatever the result.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        // A total of 0 or null data shows the empty state on page 1 or when no rows are loaded.
        if (listModelApiResult.getTotal() > 0  &&  listModelApiResult.getData() != null) {
            // Page 1 replaces the rows and later pages append to them: 10 rows on page 3 after 20
            // already loaded gives 30.
            if (page == 1) {
                problemList.clear();
            }
            problemList.addAll(listModelApiResult.getData());
            adapter.notifyDataSetChanged();
        }else {
            if (page == 1 || problemList.isEmpty()) {
                showState(2);
            }
        }
    }

    /**
     * Removing the overlay makes the next showStateView inflate a fresh one and reassign the
     * widget fields.
     */
    public void hideLoadingView() {
        if (mContentLayout != null) {
            View loadingPreLayout
                    = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingPreLayout != null) {
                mContentLayout.removeView(loadingPreLayout);
            }
        }
    }

    /**
     * Passes a top margin of 0, so the overlay covers the whole content layout.
     */
    public void showState(int state) {
        showStateView(state,0);
    }

    // state: 1 loading, 2 no data, 3 no network, 4 load error
    public void showStateView(int state, int distance) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingPreView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = loadingPreView.findViewById(R.id.loadingPreLayout);
                int h = 0;
                h += DensityUtil.dp2px(getActivity(), distance);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = h;
                loadingPreLayout.setLayoutParams(params);
                mContentLayout.addView(loadingPreView);
                contentImage = loadingPreView.findViewById(R.id.ivLoadingMain);
                contentText = loadingPreView.findViewById(R.id.tvLoadingDescribe);
                reloadButton = loadingPreView.findViewById(R.id.btnReLoading);
                loadingLayout = loadingPreView.findViewById(R.id.loadingLayout);
                loadingImage = loadingPreView.findViewById(R.id.mIvLoading);
            }
            if (state == 1) {
                contentImage.setVisibility(View.GONE);
                contentText.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingImage.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                contentImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingImage.setVisibility(View.GONE);

                // Loads the color into the hidden loading image, replacing the loading drawable
                // set for state 1.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform())
                        .into(loadingImage);
                contentImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                contentText.setText("暂无优秀回答");
            } else if (state == 3) {
                contentImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingImage.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform())
                        .into(loadingImage);
                contentImage.setImageResource(R.mipmap.icon_no_network);
                contentText.setText("请检查您的网络连接");
                // The retry button reports the state it was shown for, which is 3 here and 4 in
                // the branch below.
                reloadButton.setOnClickListener((v) -> {
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                });
            } else if (state == 4) {
                contentImage.setVisibility(View.VISIBLE);
                contentText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                contentImage.setImageResource(R.mipmap.icon_loading_failed);
                contentText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingImage.setVisibility(View.GONE);

                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform())
                        .into(loadingImage);
                reloadButton.setOnClickListener((v) -> {
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                });
            }
        }
    }

    /**
     * initViews sets this to reloadData; while it is null, the retry button does nothing.
     */
    public void setOnRetryListener(GoodAnswerFragment.OnRetryListener listener) {
        this.retryListener = listener;
    }

    public interface OnRetryListener {
        void onRetry(int state);
    }
}
