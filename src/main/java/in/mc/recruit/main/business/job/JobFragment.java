/*
 * Shows one tab of a recruiter's job postings, chosen by a status argument, as a paged list with
 * pull-to-refresh, load-more and a loading, empty or error overlay. Presenters for the job list,
 * account info and sharing are attached in onCreateView and answer through the view callbacks
 * below. Those callbacks fill jobList, change the overlay or start other screens. On the status 1
 * tab the adapter has a header view, so each adapter position there is one ahead of its jobList
 * index. That tab also has a draggable floating button that calls refreshJobs, and EventBus
 * messages from other screens trigger reloads.
 */
package in.mc.recruit.main.business.job;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import in.mc.recruit.R;
import in.mc.recruit.main.business.addjob.ChoiceJobTypeActivity;
import in.mc.recruit.main.business.joblook.JobLookActivity;
import in.mc.recruit.main.business.me.BAccountInfoModel;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AccountInfoContract;
import unnamed.AccountInfoPresenter;
import unnamed.ActivityNavigator;
import unnamed.DensityUtil;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.JobListContract;
import unnamed.JobListPresenter;
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;
import unnamed.ShareContract2;
import unnamed.SharePresenter;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

public class JobFragment extends BaseFragment implements JobListContract.JobListView, AccountInfoContract.View2, ShareContract2.ShareView {

    /**
     * Page requested next. Refresh, resume and reload events set it back to 1 so that showJobList
     * clears the list, and load-more raises it.
     */
    private int page = 1;
    //1:进行中 2:未通过 3:已下线
    private int status;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    @BindView(R.id.refreshJob)
    public ImageView refreshJob;

    @BindView(R.id.dragView)
    public ImageView dragView;

    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.addJob)
    public Button addJob;
    @BindView(R.id.releaseJob)
    public TextView releaseJob;

    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;

    /**
     * Called by the retry button on the no-network and error overlays; onCreateView installs one
     * that reloads the current page.
     */
    public RetryListener retryListener;

    /**
     * Size of mContentLayout, read again on every pre-draw and used to keep the dragged button
     * inside it.
     */
    private int contentWidth;
    private int contentHeight;
    /**
     * Overlay child views, looked up when showLoadingStateWithOffset inflates the overlay and
     * reused by later calls.
     */
    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private JobAdapter adapter;
    //加载第一页的时候需要清空列表
    private List<JobListModel> jobList = new ArrayList<>();
    private JobListContract.Presenter jobListPresenter;
    private AccountInfoContract.Presenter accountPresenter;
    /**
     * Added to the adapter only on the status 1 tab; its presence shifts every adapter position by
     * one.
     */
    private View headView;

    //点击职位的位置(获取职位信息)
    private int clickedPosition = -1;
    /**
     * Modal progress shown before account, refresh and share requests and dismissed by their
     * result callbacks.
     */
    private Dialog loadingDialog;

    private ShareContract2.SharePresenter sharePresenter;
    public Unbinder unbinder;
    private TabPagerAdapter listener;

    /**
     * 定义一个静态方法来生成 Fragment 的实例, 并将方法的参数设置到 Fragment 的参数(arguments)中
     */
    public static JobFragment newInstance(int status) {
        // The status travels in the arguments bundle so it survives the system recreating the
        // fragment; onCreateView reads it back.
        Bundle args = new Bundle();
        args.putInt("status", status);
        JobFragment fragment = new JobFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initPresenter() {
        // Presenters are created once and kept when the view is rebuilt; only attachView runs
        // again each time.
        if (jobListPresenter == null) {
            jobListPresenter = new JobListPresenter();
        }
        jobListPresenter.attachView(this);

        if (accountPresenter == null) {
            accountPresenter = new AccountInfoPresenter();
        }
        accountPresenter.attachView(this);

        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
    }

    @Override
    public void releasePresenter() {
        // First half of teardown in onDestroy: the list and account presenters are detached, while
        // the share presenter only has its pending requests cancelled.
        jobListPresenter.detachView();
        accountPresenter.detachView();
        sharePresenter.cancelRequests();
    }

    @Override
    public void detachPresenter() {
        // Second half of teardown; unlike releasePresenter it also detaches the share presenter.
        sharePresenter.detachView();
        jobListPresenter.detachView();
        accountPresenter.detachView();
    }

    public void removeLoadingPreLayout() {
        // Finds the overlay by its id and removes it; does nothing when the views are unbound or
        // no overlay is present.
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null) {
                mContentLayout.removeView(view);
            }
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }


    /**
     * Receives the overlay state, 3 or 4, whose retry button was pressed.
     */
    public interface RetryListener {
        void onRetry(int state);
    }


    /**
     * 在 onCreateView() 方法中, 可以获得 inflate 进来的布局
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment after its view is destroyed, but
        // unregistering happens only in onDestroy, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        initPresenter();
        // Covers the content with the loading animation until the first list result or failure
        // arrives.
        showLoadingState(1);
        // Must be read before the header, listener and drag button setup below, which all branch
        // on it.
        status = getArguments().getInt("status");

        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_job_fragment, null);

        adapter = new JobAdapter(R.layout.item_business_job_layout, jobList, getContext());

        // Only the status 1 tab gets the header, which is why every status 1 branch below
        // subtracts one from the adapter position.
        if (status == 1) {
            adapter.addHeaderView(headView);
        }
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jobRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        jobRecyclerView.setAdapter(adapter);
        adapter.setListener(new JobAdapter.OnJobActionListener() {
            // One Intent is shared by all clicks; each click overwrites the same three extras
            // before starting the activity.
            public Intent intent = new Intent(getContext(), JobLookActivity.class);

            @Override
            public void onLookClick(int position) {
                // Kept as an adapter position, header included, so that a later load_success event
                // and showJobDetail can refresh this row.
                clickedPosition = position;
                if (status == 1) {
                    // With the header at adapter position 0, a click at position 3 reads jobList
                    // index 2.
                    intent.putExtra("jobId", jobList.get(position - 1).getJobid());
                    intent.putExtra("jobName", jobList.get(position - 1).getName());
                    // Look and delivery clicks open the same screen, told apart by state 1 or 2.
                    intent.putExtra("state", 1);
                    startActivity(intent);
                } else {
                    intent.putExtra("jobId", jobList.get(position).getJobid());
                    intent.putExtra("jobName", jobList.get(position).getName());
                    intent.putExtra("state", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onDeliveryClick(int position) {
                clickedPosition = position;
                if (status == 1) {
                    intent.putExtra("jobId", jobList.get(position - 1).getJobid());
                    intent.putExtra("jobName", jobList.get(position - 1).getName());
                    intent.putExtra("state", 2);
                    startActivity(intent);
                } else {
                    intent.putExtra("jobId", jobList.get(position).getJobid());
                    intent.putExtra("jobName", jobList.get(position).getName());
                    intent.putExtra("state", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onStateClick(int position) {
                if (status == 1) {
                    ActivityNavigator.openBusinessJobDetail(getActivity(), jobList.get(position - 1).getJobid());
                } else {
                    ActivityNavigator.openBusinessJobDetail(getActivity(), jobList.get(position).getJobid());
                }
            }

            @Override
            public void onShareClick(int position) {
                // Dismissed by shareImageToCircle or onShareFailed.
                loadingDialog.show();
                if (status == 1) {
                    sharePresenter.requestShareInfo(3, "", jobList.get(position - 1).getJobid(), "720", 0);
                } else {
                    sharePresenter.requestShareInfo(3, "", jobList.get(position).getJobid(), "720", 0);
                }
            }
        });

        refreshView.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes showJobList clear the list before adding the result.
                page = 1;
                jobListPresenter.loadJobList(status, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request and not stepped back by onJobListFailed, so the retry
                // button asks for this same page again.
                page++;
                jobListPresenter.loadJobList(status, page);
            }
        });
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                // Reloads the current page while the overlay shows the loading animation.
                showLoadingState(1);
                jobListPresenter.loadJobList(status, page);
            }
        });

        mContentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Read on every pre-draw because the size is only known after layout; returning
                // true lets drawing continue.
                contentWidth = mContentLayout.getWidth();
                contentHeight = mContentLayout.getHeight();
                return true;
            }
        });
        // The drag button appears only on the status 1 tab at first; showRefreshState can later
        // hide or show it.
        if (status == 1) {
            dragView.setVisibility(View.VISIBLE);

        } else {
            dragView.setVisibility(View.GONE);

        }

        dragView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw screen coordinates are used because the view itself moves during the
                        // drag, which would shift coordinates relative to the view.
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        dragged = false;
                        lastDownTime = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Movement since the previous event, added to the current position and
                        // then clamped to the container.
                        float deltaX = event.getRawX() - touchX;
                        float deltaY = event.getRawY() - touchY;
                        float newX = dragView.getX() + deltaX;
                        float newY = dragView.getY() + deltaY;

                        if (newX < 0) {
                            newX = 0;
                        }
                        // Keeps the button inside the container: with width 1080 and a button 120
                        // wide, x is capped at 960, so a newX of 1000 becomes 960.
                        if (newX > contentWidth - dragView.getWidth()) {
                            newX = contentWidth - dragView.getWidth();
                        }
                        if (newY < 0) {
                            newY = 0;
                        }
                        if (newY > contentHeight - dragView.getHeight()) {
                            newY = contentHeight - dragView.getHeight();
                        }

                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(dragView, "x", dragView.getX(), newX);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(dragView, "y", dragView.getY(), newY);
                        //动画集合类
                        AnimatorSet set = new AnimatorSet();
                        set.playTogether(animatorX, animatorY);
                        // A zero duration makes the jump immediate; the set only moves x and y
                        // together.
                        set.setDuration(0);
                        set.start();

                        // Saved so the next move event measures from here rather than from the
                        // press.
                        touchX = event.getRawX();
                        touchY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //按住超过 200ms 视为拖动, 消费事件不触发点击
                        lastUpTime = System.currentTimeMillis();
                        // Decided by time alone: a 350 ms press sets dragged, the listener returns
                        // true and no click follows; a 150 ms press returns false, so the view
                        // turns it into a click and onClick calls refreshJobs.
                        if (lastUpTime - lastDownTime > 200) {
                            dragged = true;
                        } else {
                            dragged = false;
                        }
                        break;
                }
                // Only the up event can return true; down and move return false, because down
                // clears dragged, so the view still tracks the press itself.
                return dragged;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the status 1 tab the presenter decides whether the refresh button is shown; the
        // answer arrives in showRefreshState.
        if (status == 1) {
            jobListPresenter.checkRefreshState();
        }
        // Every resume reloads from page 1, so coming back from the detail or add screens shows
        // fresh data.
        page = 1;
        jobListPresenter.loadJobList(status, page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Presenters get cancelRequests before they are detached.
        releasePresenter();
        detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 与 onCreateView() 对应, 当该 Fragment 从 View 结构中移除时调用
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound here, but the other presenters and the EventBus registration last
        // until onDestroy.
        jobListPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick({R.id.addJob, R.id.releaseJob, R.id.dragView})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both publish buttons load account info first; showAccountInfo opens the add screen
            // only when job points remain.
            case R.id.addJob:
                loadingDialog.show();
                accountPresenter.loadAccountInfo();
                break;
            case R.id.releaseJob:
                loadingDialog.show();
                accountPresenter.loadAccountInfo();
                break;
            // Reached only for short presses, as the touch listener decides; the result comes to
            // onRefreshJobsSuccess or onRefreshJobsFailed.
            case R.id.dragView:
                loadingDialog.show();
                jobListPresenter.refreshJobs(0);
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String mEventCenter = event.getMessage();
        // addJobSuccess and refreshJobSuccess both reload from page 1.
        if ("addJobSuccess".equals(mEventCenter)) {
            ToastUtils.getInstance().show("职位发布成功，已消耗一个职位点");
            page = 1;
            jobListPresenter.loadJobList(status, page);
        }
        else if ("load_success".equals(mEventCenter)) {
            // load_success fetches only the last clicked job again. On this tab, position 0 is the
            // header and -1 means nothing was clicked, hence the <= 0 test, and the -1 below maps
            // to the list index.
            if (status == 1) {
                if (clickedPosition <= 0) {
                    return;
                }
                jobListPresenter.loadJobDetail(jobList.get(clickedPosition - 1).getJobid());
            } else {
                // Skips when nothing was clicked yet or the list is now shorter than the stored
                // position.
                if (clickedPosition < 0 || clickedPosition >= jobList.size()) {
                    return;
                }
                jobListPresenter.loadJobDetail(jobList.get(clickedPosition).getJobid());
            }
        } else if ("refreshJobSuccess".equals(mEventCenter)) {
            page = 1;
            jobListPresenter.loadJobList(status, page);
        }
    }


    public void setListener(TabPagerAdapter listener) {
        this.listener = listener;
    }

    /**
     * State codes used throughout: 1 loading, 2 empty, 3 no network, 4 load error; no top offset
     * is applied.
     */
    public void showLoadingState(int state) {
        showLoadingStateWithOffset(state, 0);
    }


    @Override
    public void showJobList(List<JobListModel> JobList, int totalCount) {
        // The overlay is removed first; the empty branch adds it back at once with state 2.
        removeLoadingPreLayout();
        // The branch follows totalCount. A result with totalCount of zero, even on a load-more
        // page, shows the empty overlay and leaves jobList as it was.
        if (totalCount <= 0) {
            showLoadingState(2);
            refreshJob.setVisibility(View.GONE);
            refreshView.finishRefresh();
        } else {
            if (page == 1) {
                jobList.clear();
            }
            // The 2000 passed to finishLoadMore and finishRefresh is a delay in milliseconds
            // before the refresh header and footer close.
            refreshView.finishLoadMore(2000);
            refreshView.finishRefresh(2000);
            // Clearing first on page 1 makes that page replace the list, while later pages extend
            // it.
            jobList.addAll(JobList);
            adapter.notifyDataSetChanged();
        }


    }

    @Override
    public void showError(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onJobListFailed(String error) {
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Chooses the overlay by connectivity at the moment of failure: offline gives state 3,
        // otherwise state 4, and both have a retry button wired to retryListener.
        if (!NetworkUtils.isConnected(getActivity())) {
            showLoadingState(3);
        } else {
            showLoadingState(4);
        }
    }


    @Override
    public void showJobDetail(JobListModel job) {
        loadingDialog.dismiss();
        if (status == 1) {
            // clickedPosition is an adapter position: the list index drops the header, but
            // notifyItemChanged takes the position as it is, so position 3 replaces jobList index
            // 2 and redraws row 3.
            jobList.set(clickedPosition - 1, job);
            adapter.notifyItemChanged(clickedPosition);
        } else {
            jobList.set(clickedPosition, job);
            adapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void showAccountInfo(BAccountInfoModel bAccountInfoModel) {
        loadingDialog.dismiss();
        // A positive job point count is needed to publish; zero or less only shows a toast.
        if (bAccountInfoModel.getJobpoint() > 0) {
            Intent intent = new Intent();
            intent.setClass(getContext(), ChoiceJobTypeActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.getInstance().show("职位点不足，无法发布职位");
        }
    }

    public void onShareXcxFailed(String error) {

    }

    public void onShareResult() {

    }

    /**
     * statusBarHeight is in dp and becomes the overlay's top margin; showLoadingState passes 0.
     */
    public void showLoadingStateWithOffset(int state, int statusBarHeight) {
        if (mContentLayout != null) {
            // The overlay is inflated once and found by its id; after removeLoadingPreLayout, the
            // next call inflates a fresh one and rebinds the cached child fields.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout mLoadingPreLayout = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // dp2px converts the dp offset into pixels for the margin.
                lp.topMargin = 0 + DensityUtil.dp2px(getActivity(), statusBarHeight);
                mLoadingPreLayout.setLayoutParams(lp);
                mContentLayout.addView(view);
                loadingImage = (ImageView) view.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) view.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) view.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) view.findViewById(R.id.mIvLoading);
            }
            // Each branch sets the visibility of every child, so switching between states needs no
            // reset.
            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                // The empty text follows the tab status; any other status leaves whatever text was
                // set before.
                switch (status) {
                    case 1:
                        loadingText.setText("暂无进行中职位");
                        break;
                    case 2:
                        loadingText.setText("暂无未通过职位");
                        break;
                    case 3:
                        loadingText.setText("暂无已下线职位");
                        break;
                }
            } else if (state == 3) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener captures this call's state and hands it to retryListener.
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
            } else if (state == 4) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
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

    @Override
    public void onRefreshJobsSuccess() {
        loadingDialog.dismiss();
        // Asks again whether the refresh button should stay visible, then reloads page 1 to show
        // the refreshed jobs.
        jobListPresenter.checkRefreshState();
        ToastUtils.getInstance().show("职位刷新成功");
        page = 1;
        jobListPresenter.loadJobList(status, page);
    }

    @Override
    public void showRefreshState(JobRefreshModel refreshModel) {
        // Shows or hides the drag button by the flag in the presenter's result.
        if (refreshModel.isRefresh()) {
            dragView.setVisibility(View.VISIBLE);
        } else {
            dragView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefreshJobsFailed(String error) {

        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onShareFailed(String error) {

        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onRefreshStateFailed(String error) {

        ToastUtils.getInstance().show(error);

    }

    @Override
    public void shareImageToCircle(String content) {

        loadingDialog.dismiss();
        // content is handed to UMImage as the image source, and the share goes straight to the
        // WEIXIN_CIRCLE platform with no chooser.
        UMImage thumb = new UMImage(getActivity(), content);
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(thumb).share();

    }
    @Override
    public void onJobDetailFailed(String error) {
        // No dialog to dismiss here, since the load_success path starts the detail reload without
        // showing loadingDialog.
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void shareMiniProgram(ShareXcxModel model) {

    }
    /**
     * Set on each up event from the press duration and returned by the touch listener.
     */
    public boolean dragged;
    /**
     * Times of the last press and release, in milliseconds from System.currentTimeMillis.
     */
    public long lastDownTime = 0;
    public long lastUpTime = 0;
    /**
     * Last raw touch point, stored on down and after each move.
     */
    private float touchY;
    private float touchX;
    public void onShareStart() {

    }

    public void onShareCancel() {

    }
}
