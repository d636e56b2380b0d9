/*
 * Shows a paged, pull-to-refresh list of the questions the user follows, and lets the user
 * unfollow them. Question pages come from a question presenter through showQuestions or showError.
 * Follow toggles go through a second presenter and return through onProblemFollowed or
 * showMessage. A single list instance is shared between the fragment and the adapter, and
 * pageIndex records which page the latest response belongs to. A state overlay is added on top of
 * the content layout for loading, empty, no-network and error, and its retry button and a bus
 * event both reload from page 1.
 */
package in.mc.recruit.main.customer.qacommunity.focusquestion;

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
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;
import in.mc.recruit.main.customer.qacommunity.joinanswer.MyFocusQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DensityUtil;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.JobSharePresenter;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import unnamed.QuestionContract;
import unnamed.QuestionPresenterImpl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bumptech.glide.RequestBuilder;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * Plays both the question-list view and the follow-action view, so a single object receives
 * callbacks from both presenters.
 */
public class FocusQuestionFragment extends BaseFragment implements
        QuestionContract.QuestionView, PageContract.PageView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    public Unbinder unbinder;

    private TextView emptyText;
    private ImageView emptyImage;
    private Button retryButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    public RetryListener retryListener;

    /**
     * This is the same list instance the adapter displays, so every change here must be followed
     * by an adapter notify call.
     */
    private List<ProblemListModel> questionList = new ArrayList<>();

    private MyFocusQuestionAdapter adapter;

    /**
     * Pages are 1-based, and page 1 means the list is replaced rather than appended to.
     */
    private int pageIndex = 1;

    private QuestionContract.QuestionPresenter questionPresenter;

    private PageContract.PagePresenter followPresenter;

    private Dialog loadingDialog;

    /**
     * Remembers which question was toggled so that its row can be found by problem id when the
     * result arrives, even if the list has moved since the click.
     */
    private ProblemListModel pendingFollowItem;


    /**
     * The arguments bundle is empty, so the fragment needs no input.
     */
    public static FocusQuestionFragment newInstance() {
        Bundle args = new Bundle();
        FocusQuestionFragment fragment = new FocusQuestionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_focus_question, container, false);
        // Views must be bound before initViews touches mRecyclerView. The presenters must exist
        // before initViews, because initViews issues the first loadQuestions call.
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with the unregister call in onDestroyView, so each view
        // lifetime has exactly one subscription.
        EventBus.getDefault().register(this);
        initPresenter();
        initViews();
        return view;
    }

    private void initViews() {
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // Puts the loading overlay up before the first request; showQuestions removes it again.
        showState(1);
        questionPresenter.loadQuestions(pageIndex);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state
            ) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 10 dp of space below every row.
                outRect.bottom = DensityUtil.dp2px(parent.getContext(), 10.0);

            }
        });
        adapter = new MyFocusQuestionAdapter(R.layout.item_myquestion_layout, questionList);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemActionListener(new MyFocusQuestionAdapter.ItemActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // Passes the tapped question's photo URL, uid and own value to the avatar detail
                // screen.
                HeadImageDetailActivity.start(getActivity(), questionList.get(position).getPhotourl(), questionList.get(position).getUid(), questionList.get(position).getOwn());
            }

            @Override
            public void onFollowClick(int position) {
                // The dialog is dismissed in onProblemFollowed on success or in showMessage.
                loadingDialog.show();
                pendingFollowItem = questionList.get(position);
                int followYN = questionList.get(position).getFollowYN();
                // A current followYN of 1 sends action 0, and any other value sends 1, so the
                // request asks for the opposite of the row's current state.
                if (followYN == 1) {
                    followPresenter.followProblem(position, questionList.get(position).getProblemid(), 0);
                } else {
                    followPresenter.followProblem(position, questionList.get(position).getProblemid(), 1);
                }
            }

            @Override
            public void onItemClick(int position) {
                AnswerDetailActivity.launch(getActivity(), questionList.get(position).getProblemid(), 0, 0, 0);
            }
        });
        refreshView.setOnRefreshListener(refreshLayout ->
                FocusQuestionFragment.this.onRefreshRequested(refreshLayout));
        refreshView.setOnLoadMoreListener(refreshLayout ->
                FocusQuestionFragment.this.onLoadMoreRequested(refreshLayout));
        setRetryListener(state -> reloadData(state));
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1, and showQuestions then replaces the list contents.
        pageIndex = 1;
        questionPresenter.loadQuestions(pageIndex);
    }

    private void onLoadMoreRequested(RefreshLayout refreshLayout) {
        // Advances the page before requesting it. showError steps the page back if the request
        // fails.
        pageIndex += 1;
        questionPresenter.loadQuestions(pageIndex);
    }

    private void reloadData(int state) {
        showState(1);
        // Ignores which error state triggered the retry and always restarts from page 1 behind the
        // loading animation.
        pageIndex = 1;
        questionPresenter.loadQuestions(pageIndex);
    }

    @Override
    public void initPresenter() {
        // Keeps presenters that already exist when the view is recreated and only re-attaches them
        // to this view.
        if (questionPresenter == null) {
            questionPresenter = new QuestionPresenterImpl();
        }
        questionPresenter.attachView(this);
        if (followPresenter == null) {
            followPresenter = new JobSharePresenter();
        }
        followPresenter.attachView(this);
    }

    @Override
    public void onProblemFollowed(int position, int action) {
        loadingDialog.dismiss();
        int index = -1;
        // If pendingFollowItem is null the loop never runs, index stays -1, and nothing is
        // removed.
        for (int i = 0; pendingFollowItem != null && i < questionList.size(); i++) {
            if (questionList.get(i).getProblemid() == pendingFollowItem.getProblemid()) {
                index = i;
                break;
            }
        }
        // Removes the matched row for either action. For example, a match at index 2 removes that
        // entry and notifies the adapter of a removal at index 2.
        if (index >= 0) {
            questionList.remove(index);
            adapter.notifyItemRemoved(index);
        }
        // Removing the last followed question switches to the empty overlay.
        if (questionList.size() <= 0) {
            showState(2);
        }
    }

    @Override
    public void detachPresenter() {
        questionPresenter.detachView();
        followPresenter.detachView();
    }

    @Override
    public void cancelPresenter() {
        questionPresenter.detachView();
        followPresenter.detachView();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showQuestions(ApiResult<ProblemListModel> result) {
        // The overlay is removed outright, so any later showState call inflates a fresh one.
        removeLoadingView();
        // Both calls end the refresh and load-more indicators after a 2000 ms delay.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        // A total of 0 or less, or null data, shows the empty overlay on any page, and on page 1
        // also clears the current list.
        if (result.getTotal() <= 0 || result.getData() == null) {
            // On page 1 the old rows are cleared so that an empty result leaves an empty list. On
            // later pages the loaded rows stay and only the empty overlay is shown.
            if (pageIndex == 1) {
                questionList.clear();
                adapter.notifyDataSetChanged();
            }
            showState(2);
        } else {
            // For example, page 1 with 10 items gives 10 rows, and a following page 2 with 10
            // items gives 20.
            if (pageIndex == 1) {
                questionList.clear();
            }
            questionList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String message) {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        // Undoes the increment from a load-more that failed. If page 3 fails the index returns to
        // 2, so the next load-more asks for page 3 again; page 1 is never decremented.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // The network check chooses the retry view: state 3 when offline, otherwise state 4.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
        }
    }

    @Override
    public void showMessage(String message) {
        // Also closes the dialog opened for a follow toggle when the request ends in a message
        // instead of onProblemFollowed.
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views. After this, removeLoadingView and showStateView do
        // nothing because mContentLayout is null.
        unbinder.unbind();
        detachPresenter();
        cancelPresenter();
        EventBus.getDefault().unregister(this);
        // Cancels the dialog only if it is still showing, so a toggle still in flight does not
        // leave it open after the view is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Any other bus message is ignored; this one reloads the list from page 1.
        if ("focus_problem_success".equals(message.getMessage())) {
            pageIndex = 1;
            questionPresenter.loadQuestions(pageIndex);
        }
    }

    public void removeLoadingView() {
        if (mContentLayout != null) {
            // Looks the overlay up by id, so calling this when no overlay exists does nothing.
            View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingView != null) {
                mContentLayout.removeView(loadingView);
            }
        }
    }

    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    /**
     * Receives the overlay state that was showing when retry was pressed.
     */
    public interface RetryListener {
        void onRetry(int state);
    }

    /**
     * State 1 shows the loading animation, 2 the empty view, 3 the no-network view
     * and 4 the load-error view.
     */
    public void showStateView(int state, int topDistance) {
        // The overlay is inflated only when none is present, and its child views are cached in
        // fields; later calls just change the visibility of those cached views. The topDistance
        // value is converted from dp to pixels as the overlay's top margin, and showState always
        // passes 0.
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = view.findViewById(R.id.loadingPreLayout);
                int topMargin = 0;
                topMargin += DensityUtil.dp2px(getActivity(), topDistance);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = topMargin;
                loadingPreLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(view);
                emptyImage = view.findViewById(R.id.ivLoadingMain);
                emptyText = view.findViewById(R.id.tvLoadingDescribe);
                retryButton = view.findViewById(R.id.btnReLoading);
                loadingLayout = view.findViewById(R.id.loadingLayout);
                loadingGif = view.findViewById(R.id.mIvLoading);
            }
            if (state == 1) {
                emptyImage.setVisibility(View.GONE);
                emptyText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                emptyImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                emptyText.setText("暂无关注问题");
            } else if (state == 3) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                emptyImage.setImageResource(R.mipmap.icon_no_network);
                emptyText.setText("请检查您的网络连接");
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            // The listener captures the state it was created for, and each call to
                            // state 3 or 4 installs a new one on the same button.
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                emptyImage.setVisibility(View.VISIBLE);
                emptyText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                emptyImage.setImageResource(R.mipmap.icon_loading_failed);
                emptyText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                retryButton.setOnClickListener(new View.OnClickListener() {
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

    public void showState(int state) {
        // Shows the overlay with no top offset.
        showStateView(state, 0);
    }
}
