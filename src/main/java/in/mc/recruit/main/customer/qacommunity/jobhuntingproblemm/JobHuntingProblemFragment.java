/*
 * Shows a paged, pull-to-refresh list of job-hunting problems, lets the user follow or unfollow
 * one, and opens the avatar, detail, answer and ask-question screens from it. onCreateView binds
 * the views, creates the list and follow presenters and starts loading page 1. The list presenter
 * answers through showProblemList or showProblemListError, and the follow presenter answers
 * through onProblemFollowed or showMessage. Refresh, load-more, retry and EventBus reloads all
 * share the page counter and the problems list, and each load reads page at the moment it is
 * called. A status overlay built by showStateAt covers the content while loading, empty or failed,
 * and hideLoadingView removes it once data arrives.
 */
package in.mc.recruit.main.customer.qacommunity.jobhuntingproblemm;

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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.goquestion.GoQuestionActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.writeanswer.WriteAnswerActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DensityUtil;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.JobHuntingProblemPresenter;
import unnamed.JobSharePresenter;
import unnamed.NetworkUtils;
import unnamed.PageContract;
import unnamed.ProblemListContract4;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;

public class JobHuntingProblemFragment extends BaseFragment implements ProblemListContract4.ProblemListView,
        PageContract.PageView {
    /**
     * Rows shown by the adapter, indexed by the same position the row callbacks receive. The shown
     * code only clears it and appends to it, and never replaces it.
     */
    private List<ProblemListModel> problems = new ArrayList<>();
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private JobHuntingProblemAdapter adapter;
    private ProblemListContract4.ProblemListPresenter listPresenter;
    /**
     * Page to request next, starting at 1. Refresh, retry and EventBus messages reset it to 1,
     * load-more advances it, and a failed load rolls it back.
     */
    private int page = 1;
    private int id = 0;
    /**
     * Blocking progress dialog, used only around follow requests.
     */
    private Dialog loadingDialog;
    private PageContract.PagePresenter followPresenter;
    @BindView(R.id.Question)
    public ImageView Question;
    public Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_hunting_problem, container, false);
        // Binding must happen before setupViews, which touches mRecyclerView, refreshView and
        // mContentLayout. The Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Paired with EventBus.getDefault().unregister(this) in onDestroyView. onEvent receives the messages.
        EventBus.getDefault().register(this);
        // The presenters must exist before setupViews, because setupViews immediately calls
        // listPresenter.loadProblemList with page 1.
        initPresenter();
        setupViews();
        return view;
    }

    private void setupViews() {
        // The overlay goes up before the request so that a later response can take it down through
        // hideLoadingView.
        showState(LOADING);
        listPresenter.loadProblemList(page);
        loadingDialog=DialogUtils.createLoadingDialog(this.getContext());
        adapter = new JobHuntingProblemAdapter(R.layout.item_jobhuntingproblem_layout, problems);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10 dp gap under every row, converted to pixels by dp2px.
                outRect.bottom = DensityUtil.dp2px(parent.getContext(), 10.0);
            }
        });
        mRecyclerView.setAdapter(adapter);
        adapter.setListener(new JobHuntingProblemAdapter.ProblemActionListener() {
            @Override
            public void onAvatarClick(int position) {
                // Positions come from the adapter and index straight into problems, so they are
                // valid only while problems matches what the adapter last displayed.
                HeadImageDetailActivity.start(getActivity(), problems.get(position).getPhotourl(), problems.get(position).getUid(),problems.get(position).getOwn());
            }

            @Override
            public void onFocusClick(int position) {
                // Dismissed again by onProblemFollowed on success or showMessage on failure.
                loadingDialog.show();
                // Only a value of exactly 1 sends 0; any other value, including 0, sends 1. The
                // position is passed along so that onProblemFollowed can update that row.
                if (problems.get(position).getFollowYN()==1){
                    followPresenter.followProblem(position,problems.get(position).getProblemid(),0);
                }else {
                    followPresenter.followProblem(position,problems.get(position).getProblemid(),1);
                }
            }

            @Override
            public void onQuestionTitleClick(int position) {
                AnswerDetailActivity.launch(getActivity(),problems.get(position).getProblemid(),0,0,0);
            }

            @Override
            public void onAddAnswerClick(int position) {
                WriteAnswerActivity.start(getActivity(),problems.get(position).getProblemid(),problems.get(position).getContent(),0);
            }
        });
        // Both gestures call the same presenter method and differ only in how they set page.
        // showProblemList uses page == 1 to decide whether to drop the old rows.
        refreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshView.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // Retry always restarts from page 1 behind the loading overlay, whichever error state was
        // showing.
        setRetryListener(retry -> {
            onRetryLoad(retry);
        });
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        listPresenter.loadProblemList(page);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request. If the request fails, showProblemListError steps it
        // back, so page 3 failing returns to 2 and the next pull asks for 3 again.
        page++;
        listPresenter.loadProblemList(page);
    }

    private void onRetryLoad(int state) {
        showState(LOADING);
        page = 1;
        listPresenter.loadProblemList(page);
    }

    /**
     * The arguments bundle is empty, and the shown code reads nothing from it.
     */
    public static JobHuntingProblemFragment newInstance() {
        Bundle args = new Bundle();
        JobHuntingProblemFragment fragment = new JobHuntingProblemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * State codes for showState. Any other value still makes sure the overlay exists but changes
     * no visibility.
     */
    private static final int LOADING = 1;//加载中
    private static final int NO_PROBLMES = 2;//暂无提问
    private static final int NETWORK_ERROR = 3;//网络异常
    private static final int LOADING_ERROR = 4;//加载异常

    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    /**
     * Children of the overlay, looked up each time it is inflated. They are reassigned when
     * hideLoadingView has removed the overlay and showStateAt inflates it again.
     */
    private LinearLayout loadingContainer;
    private GifImageView loadingGif;
    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    /**
     * Receives the state that was on screen when the retry button was tapped. While it is null,
     * taps do nothing.
     */
    public OnRetryListener retryListener;

    public void showState(int state) {
        showStateAt(state, 0);
    }

    /**
     * Makes sure one overlay, found by R.id.loadingPreLayout, exists inside mContentLayout, then
     * shows or hides its children for the state. topOffset, in dp, becomes the overlay's top
     * margin only when the overlay is first inflated; later calls reuse the existing margin. The
     * method does nothing before binding, or after unbind has set mContentLayout to null.
     */
    public void showStateAt(final int state, int topOffset) {
        //界面为空时，返回
        if (mContentLayout == null) {
            return;
        }

        //没有添加预览图
        if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
            // Inflated with attachToRoot false so it can take its own layout params before
            // addView.
            View loadingPreLayout = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);

            RelativeLayout rlLoadingContainer = (RelativeLayout) loadingPreLayout.findViewById(R.id.loadingPreLayout);

            int topMargin = 0;
            topMargin += DensityUtil.dp2px(getActivity(), topOffset);

            RelativeLayout.LayoutParams rlLoadingPreParams = new RelativeLayout.LayoutParams
                    (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            rlLoadingPreParams.topMargin = topMargin;


            rlLoadingContainer.setLayoutParams(rlLoadingPreParams);

            //将预览视图加载到主界面中
            mContentLayout.addView(loadingPreLayout);

            loadingImage = (ImageView) loadingPreLayout.findViewById(R.id.ivLoadingMain);
            loadingText = (TextView) loadingPreLayout.findViewById(R.id.tvLoadingDescribe);
            retryButton = (Button) loadingPreLayout.findViewById(R.id.btnReLoading);
            loadingContainer = (LinearLayout) loadingPreLayout.findViewById(R.id.loadingLayout);
            loadingGif = (GifImageView) loadingPreLayout.findViewById(R.id.mIvLoading);

        }

        // LOADING shows only the animated gif. The other states hide the gif and show the image
        // and text, and only the two error states show the retry button.
        if (state == LOADING) {
            loadingImage.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.VISIBLE);
            loadingGif.setVisibility(View.VISIBLE);
            loadingGif.setImageResource(R.drawable.icon_loading);
        } else if (state == NO_PROBLMES) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            loadingContainer.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
            loadingText.setText("暂无求职困惑");
        } else if (state == NETWORK_ERROR) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            loadingContainer.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_no_network);
            loadingText.setText("请检查您的网络连接");
            // The listener captures this call's state, so a retry reports the error that was
            // shown. Each call replaces the previous listener on the button.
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
        } else if (state == LOADING_ERROR) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.mipmap.icon_loading_failed);
            loadingText.setText("加载数据出错");
            loadingContainer.setVisibility(View.GONE);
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

    /**
     * Creates each presenter only once but attaches this view on every call, so calling it again
     * after detachPresenter reconnects the same instances.
     */
    public void initPresenter() {
        if (listPresenter==null){
            listPresenter=new JobHuntingProblemPresenter();
        }
        listPresenter.attachView(this);
        if (followPresenter==null){
            followPresenter=new JobSharePresenter();
        }
        followPresenter.attachView(this);
    }

    public void cancelPresenter() {
        listPresenter.cancelRequests();
        followPresenter.detachView();
    }

    public void detachPresenter() {
        listPresenter.detachView();
        followPresenter.detachView();
    }

    @Override
    public void onProblemFollowed(int position,int followYN) {
        loadingDialog.dismiss();
        problems.get(position).setFollowYN(followYN);
        adapter.notifyItemChanged(position);
    }

    /**
     * Left empty: loading feedback comes from the overlay and loadingDialog instead.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showProblemList(ApiResult<ProblemListModel> result) {
        hideLoadingView();
        // Rows are appended only when total is positive and data is non-null. On page 1 the old
        // rows are cleared first, so a refresh replaces the list instead of extending it.
        if(result.getTotal()>0&&result.getData()!=null){
            if (page==1){problems.clear();}
            // The 2000 passed to finishLoadMore and finishRefresh is the delay, in milliseconds,
            // before the footer and header close.
            refreshView.finishLoadMore(2000);
            refreshView.finishRefresh(2000);
            problems.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }else {
            // An empty page 1 empties the list. On a later page the rows already loaded are kept,
            // and both cases show the empty-state overlay.
            if (page==1){problems.clear();adapter.notifyDataSetChanged();}
            refreshView.finishLoadMore();
            refreshView.finishRefresh();
            showState(NO_PROBLMES);
        }
    }

    @Override
    public void showProblemListError(String error) {
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        // Undoes the load-more increment so that the failed page is requested again next time.
        // Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(NETWORK_ERROR);//网络异常
        } else {
            showState(LOADING_ERROR);//加载异常
        }
    }

    /**
     * Removing the overlay is the only way it leaves the screen. The next showStateAt call
     * inflates a fresh one.
     */
    public void hideLoadingView() {
        if (mContentLayout == null) {
            return;
        }

        View preView = mContentLayout.findViewById(R.id.loadingPreLayout);
        if (preView != null) {
            mContentLayout.removeView(preView);
        }
    }

    @Override
    public void showMessage(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface OnRetryListener {
        void onRetry(int state);
    }

    @OnClick(R.id.Question)
    public void onClick() {
        GoQuestionActivity.start(getActivity(),1,0,0,"",0,"",0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        cancelPresenter();
        detachPresenter();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String action = event.getMessage();
        if ("add_problem_success".equals(action)) {
            page=1;
            listPresenter.loadProblemList(page);
        }else if ("focus_problem_success".equals(action)) {
            page=1;
            listPresenter.loadProblemList(page);
        }
    }
}
