/*
 * Shows a paged list of the problems the user has answered, driven by two presenters. The list
 * presenter, created for USER_ANSWERS, sends each page to showProblemList and each failure to
 * showErrorMessage. The follow presenter reports back through onProblemFollowed or showMessage.
 * pageIndex is the shared cursor: refresh, retry and the EventBus event reset it to 1, load-more
 * raises it, and a failed later page steps it back. A status overlay inflated into mContentLayout
 * covers the list while loading and in the empty, offline and error states, and is removed when a
 * page arrives.
 */
package in.mc.recruit.main.customer.qacommunity.joinanswer;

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
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.JobHuntingProblemAdapter;
import in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm.ProblemListModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.DialogUtils;
import com.bumptech.glide.Glide;
import unnamed.JobSharePresenter;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import unnamed.ProblemListContract;
import unnamed.ProblemListPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * Lists the problems the user answered, page by page with pull-to-refresh and load-more. The user
 * can follow or unfollow each one, and an overlay covers the list for the loading, empty, offline
 * and error states.
 */
public class JoinAnswerFragment extends BaseFragment implements ProblemListContract.View2, PageContract.PageView {
    /**
     * Host for the status overlay. It is null once the view is unbound, and the overlay methods
     * check for that and then do nothing.
     */
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    /**
     * Rows handed to the adapter. The click callbacks read it by adapter position, and every
     * change made here is followed by an adapter notify call.
     */
    private List<ProblemListModel> problemList = new ArrayList<>();
    private JobHuntingProblemAdapter adapter;
    /**
     * Loading dialog built in initViews. It is shown while a follow request runs and dismissed by
     * onProblemFollowed or showMessage.
     */
    private Dialog dialog;
    private PageContract.PagePresenter followPresenter;
    /**
     * Receives the overlay state, 3 or 4, whose reload button was tapped.
     */
    public interface RetryListener {
        void onRetry(int state);
    }
    private ImageView loadingIcon;
    private TextView loadingText;
    private LinearLayout loadingLayout;
    private Button reloadButton;
    private ImageView loadingAnim;
    /**
     * One-based page number of the last page requested. It is sent to loadPage and checked when
     * results or errors come back.
     */
    private int pageIndex = 1;
    private ProblemListContract.Presenter listPresenter;
    public RetryListener retryListener;

    public Unbinder unbinder;


    public static JoinAnswerFragment newInstance() {
        Bundle args = new Bundle();
        JoinAnswerFragment fragment = new JoinAnswerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_join_answer, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Presenters must exist before the EventBus registration and initViews, because onEvent
        // and initViews both call listPresenter.loadPage.
        initPresenters();
        EventBus.getDefault().register(this);
        initViews();
        return rootView;
    }

    public void initPresenters() {
        // The null checks keep the same presenters across view recreations, and this view is
        // attached to them again each time.
        if (listPresenter == null) {
            listPresenter = new ProblemListPresenter(ProblemListPresenter.USER_ANSWERS);
        }
        listPresenter.attachView(this);
        if (followPresenter == null) {
            followPresenter = new JobSharePresenter();
        }
        followPresenter.attachView(this);
    }

    private void initViews() {
        // Inflates the overlay on first use and shows the spinner until the first page or an error
        // replaces it.
        showState(1);
        listPresenter.loadPage(pageIndex);
        dialog = DialogUtils.createLoadingDialog(getContext());
        adapter = new JobHuntingProblemAdapter(R.layout.item_jobhuntingproblem_layout, problemList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Leaves a 10 dp gap, converted to pixels, below every row.
                outRect.bottom = DensityUtil.dp2px(parent.getContext(), 10.0);
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new JobHuntingProblemAdapter.ProblemActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // Passes the tapped row's photo URL, uid and own value.
                HeadImageDetailActivity.start(getActivity(),problemList.get(position).getPhotourl(),problemList.get(position).getUid(),problemList.get(position).getOwn());
            }
            @Override
            public void onFocusClick(int position) {
                // Dismissed again by onProblemFollowed on success or by showMessage.
                dialog.show();
                // followYN 1 means already followed, so the request asks for 0; any other value
                // asks for 1. The position goes with the request so onProblemFollowed can update that row.
                if(problemList.get(position).getFollowYN() == 1) {
                    followPresenter.followProblem(position, problemList.get(position).getProblemid(), 0);
                }else{
                    followPresenter.followProblem(position, problemList.get(position).getProblemid(), 1);
                }
            }
            @Override
            public void onQuestionTitleClick(int position) {
                // Opens the detail screen for the tapped row's problem id, with the three trailing
                // arguments passed as zero.
                AnswerDetailActivity.launch(getActivity(),problemList.get(position).getProblemid(),0,0,0);
            }
            @Override
            public void onAddAnswerClick(int position) {
            }
        });
        refreshView.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);

        });
        refreshView.setOnLoadMoreListener(refreshLayout -> {
            onLoadMore(refreshLayout);
        });
        // The retry callback ignores the state it is given and always reloads from page 1.
        setRetryListener((state) -> {
            onRetryLoad(state);
        });
    }

    /**
     * Detaches this view from both presenters.
     */
    public void cancelPresenters() {
        listPresenter.detachView();
        followPresenter.detachView();
    }

    /**
     * The list presenter is destroyed, while the follow presenter is only detached.
     */
    public void stopPresenters() {
        listPresenter.onDestroy();
        followPresenter.detachView();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // A refresh restarts at page 1. The old rows stay on screen until showProblemList clears
        // them when page 1 arrives.
        pageIndex = 1;
        listPresenter.loadPage(pageIndex);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is raised before the request. showErrorMessage lowers it again on
        // failure: if page 3 fails, pageIndex returns to 2 and the next load-more asks for page 3
        // again.
        pageIndex++;
        listPresenter.loadPage(pageIndex);
    }

    private void onRetryLoad(int state) {
        // 重试一次加载本页的内容
        pageIndex = 1;
        // Replaces the offline or error overlay with the spinner before the new request starts.
        showState(1);
        listPresenter.loadPage(pageIndex);
    }

    /**
     * 显示加载状态
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /**
     * 显示加载状态
     *
     * @param offsetTop 顶部偏移大小
     */
    public void showStateWithOffset(int state, int offsetTop) {
        // Does nothing once the bound layout has been cleared in onDestroyView.
        if (mContentLayout != null) {
            // The overlay is inflated only once and its child views are cached in fields.
            // offsetTop therefore only takes effect on first creation: showStateWithOffset(2, 48)
            // after showState(1) keeps the 0 margin.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                // 新建加载状态的view
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout preLayout = loadingView.findViewById(R.id.loadingPreLayout);
                int topMargin = DensityUtil.dp2px(getActivity(), offsetTop);
                // -1 is MATCH_PARENT in both directions, so the overlay covers the whole layout
                // below topMargin.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
                layoutParams.topMargin = topMargin;
                preLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(loadingView);
                loadingIcon = loadingView.findViewById(R.id.ivLoadingMain);
                loadingText = loadingView.findViewById(R.id.tvLoadingDescribe);
                reloadButton = loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = loadingView.findViewById(R.id.loadingLayout);
                loadingAnim = loadingView.findViewById(R.id.mIvLoading);
            }

            // Handles states 1 to 4. Any other value leaves the overlay's views exactly as they
            // were.
            if (state == 1) {
                // 显示加载中
                loadingIcon.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingAnim.setVisibility(View.VISIBLE);
                loadingAnim.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                // 暂无数据
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无参与的回答");
                loadingLayout.setVisibility(View.GONE);
                loadingAnim.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(
                        R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingAnim);
            } else if (state == 3) {
                // 无网络连接
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                loadingLayout.setVisibility(View.GONE);
                loadingAnim.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(
                        R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingAnim);

                // The click listener is set again on each call and captures this state, so a retry
                // from here receives 3.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // 重试如果回调不为空，则执行
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                // 加载数据出错
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingAnim.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(
                        R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingAnim);

                // Same as the offline branch, except that the captured state passed to the retry
                // listener is 4.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // 重试如果回调不为空，则执行
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    /**
     * Static accessors that give other code the fragment's private list, dialog and follow
     * presenter. The list is returned as a raw List.
     */
    public static List getProblemList(JoinAnswerFragment joinAnswerFragment) {
        return joinAnswerFragment.problemList;
    }

    public static Dialog getDialog(JoinAnswerFragment joinAnswerFragment) {
        return joinAnswerFragment.dialog;
    }

    public static PageContract.PagePresenter getFollowPresenter(JoinAnswerFragment joinAnswerFragment) {
        return joinAnswerFragment.followPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, so later overlay calls are skipped by their null
        // checks.
        unbinder.unbind();

        cancelPresenters();
        stopPresenters();
        // Matches the registration in onCreateView, so events stop reaching a fragment whose view
        // is gone.
        EventBus.getDefault().unregister(this);
        // The dialog is only cancelled when it is still up, for example while a follow request is
        // pending.
        if (dialog!=null&&dialog.isShowing()){
            dialog.cancel();
        }
    }

    @Override
    public void showProblemList(ApiResult<ProblemListModel> result) {
        hideLoadingState();//去掉那层显示加载中的图或显示“没有数据”的图
        // Counted as empty when total is not positive or data is null. The list is then left as it
        // is and the empty overlay is shown.
        // Both indicators finish with a 2000 ms delay, whichever gesture started the load.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        if (result.getTotal()>0&&result.getData()!=null) {
            // Page 1 replaces the rows and later pages append. For example, a 10-row page 2 after
            // 10 existing rows gives 20.
            if (pageIndex == 1) {
                problemList.clear();
            }
            problemList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }else if (pageIndex == 1) {
            problemList.clear();
            adapter.notifyDataSetChanged();
            showState(2);
        }
    }
    @Override
    public void onRefreshFinished() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void showMessage(String message) {
        // Closes the follow dialog before the message is shown as a toast.
        dialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void showErrorMessage(String message) {
        // Unlike the 2000 ms delay in showProblemList, both indicators stop at once here.
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Chooses the offline overlay when there is no connection and the error overlay otherwise.
        // The overlay covers rows already listed until a reload succeeds.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        }else {
            showState(4);
        }
    }

    @Override
    public void onProblemFollowed(int position,int followYN) {
        dialog.dismiss();
        // The position comes back with the response, so only that row's follow flag is updated and
        // redrawn.
        problemList.get(position).setFollowYN(followYN);
        adapter.notifyItemChanged(position);
    }
    /**
     * 用于EventBus传递后清空数据重新请求服务
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only this exact message text triggers a reload. The reload starts again at page 1, and
        // the list is replaced when that page arrives.
        if ("focus_problem_success".equals(message.getMessage())) {
            pageIndex = 1;
            listPresenter.loadPage(pageIndex);
        }
    }

    /**
     * 隐藏状态
     */
    public void hideLoadingState() {
        if (mContentLayout != null) {
            View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
            // Does nothing when no overlay is present, so it can be called on every result.
            if (loadingView != null) {
                mContentLayout.removeView(loadingView);
            }
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        // Only one listener is kept; setting a new one replaces the old.
        this.retryListener = retryListener;
    }
}
