/*
 * Shows a paged list of recommended resumes with pull-to-refresh and load-more, and lets the user
 * open a resume, delete an entry, or start a chat tied to one of their online jobs. Each load sets
 * pageIndex and loadType first, and showRecommendResumes reads loadType to decide whether the
 * arriving page replaces or extends the shared resumes list that the adapter draws. Delete and
 * chat flows keep state across callbacks: requesting and deletingId for deletion, and cuid and
 * nickname from the tapped row for the job picker. A status overlay for loading, empty, no network
 * or error is inflated into friendMainLayout on demand and removed when results arrive.
 * onCreateView binds views, registers for EventBus and builds everything in initViews; onDestroy
 * detaches the presenters and unregisters.
 */
package in.mc.recruit.main.business.recommend;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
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

import com.dj.basemodule.app.ConfigType;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.addjob.ChoiceJobTypeActivity;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailThreeActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppCache;
import unnamed.AppContext;
import unnamed.DeleteRecommendContract;
import unnamed.DeleteRecommendPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.JobOnLineContract;
import unnamed.JobOnLinePresenter;
import unnamed.NetworkUtils;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.RecommendResumeContract;
import unnamed.RecommendResumePresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * Acts as the view for three presenters; their results come back through the overridden contract
 * callbacks below.
 */
public class RecommendFragment extends BaseFragment implements RecommendResumeContract.View, DeleteRecommendContract.View,
        JobOnLineContract.View2 {

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    @BindView(R.id.emptyLayout)
    public NestedScrollView emptyLayout;

    @BindView(R.id.addJob)
    public Button addJob;

    @BindView(R.id.recommendRecyclerView)
    public RecyclerView mRecommendRecyclerView;

    /**
     * The same list instance is handed to the adapter, so every change to it must be followed by a
     * notify call; it is also passed whole to the detail screen and replaced from that screen's
     * result.
     */
    private ArrayList<ResumeBean> resumes = new ArrayList<>();

    private RecommendResumeAdapter resumeAdapter;

    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    /**
     * 1-based page number; refresh and retry reset it to 1, while load-more and the
     * "loadRecommend" event advance it before requesting.
     */
    private int pageIndex = 1;

    /**
     * Must be set before each load request, because showRecommendResumes checks it when the page
     * arrives: 1 clears the list and refills it, 2 appends.
     */
    private int loadType = 1; //1.刷新 2.加载更多

    private RecommendResumeContract.Presenter resumePresenter;

    private DeleteRecommendContract.Presenter deletePresenter;

    public Unbinder unbinder;

    private Dialog loadingDialog;

    private JobOnLineContract.Presenter jobPresenter;

    private OptionsPickerView jobPicker;//职位选择器

    private List<String> jobTitles = new ArrayList<>();

    private List<MyJobOnLineModel> jobList = new ArrayList<>();

    /**
     * Captured when the chat button is tapped and read later in onJobPicked, after the status
     * check and the job picker have finished.
     */
    private int cuid; //聊天的cuid

    private String nickname;//聊天人的昵称

    /**
     * True from a delete request until onDeleteSuccess or onDeleteFailed, so taps on other delete
     * buttons are ignored meanwhile.
     */
    private boolean requesting;

    /**
     * Id of the entry being deleted; onDeleteSuccess matches on this instead of its position
     * argument.
     */
    private int deletingId;

    /**
     * Reused for each chat creation; it is cleared and then holds the single conversation with the
     * chosen user.
     */
    private List<TIMConversation> conversations = new ArrayList<>();

    /**
     * Parent that the status overlay is added to and removed from.
     */
    private RelativeLayout friendMainLayout;//整个页面布局

    private Button retryButton;

    private TextView loadingDescText;

    private ImageView loadingIcon;

    private LinearLayout loadingLayout;

    private GifImageView loadingGif;

    /**
     * Set to onRetryLoad in initViews; the overlay's retry button calls it with the state that was
     * showing.
     */
    public OnRetryListener retryListener;

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static RecommendFragment newInstance() {
        Bundle args = new Bundle();
        RecommendFragment fragment = new RecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_recommend_b, container, false);
        //1.初始化
        unbinder = ButterKnife.bind(this, view);
        //2.注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //3.初始化页面
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Undoes the setup from onCreateView: the presenters lose this view, onEvent stops
        // receiving, and the loading dialog is cancelled if it is still up.
        super.onDestroy();
        //1.销毁presenter
        detachPresenters();
        cancelPresenterRequests();
        //2.取消eventbus
        EventBus.getDefault().unregister(this);

        if ( loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Each presenter is created only on the first call; later calls reuse the instances and just
     * attach this fragment again.
     */
    public void initPresenters() {
        if (resumePresenter == null) {
            //初始化牛简历推荐列表presenter
            resumePresenter = new RecommendResumePresenter();
        }
        resumePresenter.attachView(RecommendFragment.this);
        if (deletePresenter == null) {
            //初始化删除推荐presenter
            deletePresenter = new DeleteRecommendPresenter();
        }
        deletePresenter.attachView(RecommendFragment.this);
        if (jobPresenter == null) {
            //初始化职位列表presenter
            jobPresenter = new JobOnLinePresenter();
        }
        jobPresenter.attachView(RecommendFragment.this);
    }

    @Override
    public void showLoadFailed(String error) {
        //无网络与加载出错显示不同的状态
        if (!NetworkUtils.isConnected(getActivity())) {
            showLoadingState(3);
        } else {
            showLoadingState(4);
        }
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
    }

    @Override
    public void showError(String error) {
        // Relies on loadingDialog having been created in initViews.
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onDeleteSuccess(int position) {//删除成功
        // Removes the item whose id was captured at tap time, wherever it now sits in the list.
        // The requesting flag keeps a second delete from starting in between.
        requesting = false;
        //刷新列表
        for (int i = 0; i < resumes.size(); i++) {
            if (resumes.get(i).getDailyrecommendationid() == deletingId) {
                resumes.remove(i);
                resumeAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    @Override
    public void onDeleteFailed(String error) {
        requesting = false;
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void showMessage(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    //初始化界面
    private void initViews(View view) {
        friendMainLayout = view.findViewById(R.id.friendMainLayout);
        // Created before anything that can trigger a callback, since several callbacks show or
        // dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        //加载presenter
        initPresenters();
        UserInfoModel userInfo = AppCache.userInfo;
        if (userInfo != null) {
            // When popuptob is 0 a dialog appears; confirm opens a web page whose address is the
            // configured API host plus a fixed path, and both confirm and cancel ask the resume
            // presenter to preload data.
            if (userInfo.getPopuptob() == 0) {
                DialogUtils.showRecommendGoldRecruitDialog(getContext(), new DialogCallback() {
                    @Override
                    public void onConfirm(String string) {
                        Intent toWebHActivity = new Intent(getContext(),WebH5Activity.class);
                        toWebHActivity.putExtra("url",AppContext.getConfigurations().get(ConfigType.API_HOSTS.name()) + "/webapp/#/cityhotrecruitactivity");
                        startActivity(toWebHActivity);
                        //调用接口
                        getResumePresenter(RecommendFragment.this).preloadData();
                    }
                    @Override
                    public void onCancel() {
                        getResumePresenter(RecommendFragment.this).preloadData();
                    }
                });
            }
        }
        // Shows the loading overlay before the first request; showRecommendResumes removes it when
        // a page arrives.
        showLoadingState(1);
        //1.加载数据
        resumePresenter.loadRecommendResumes(pageIndex);
        //2.初始化适配器
        resumeAdapter = new RecommendResumeAdapter(R.layout.item_resume_layout, resumes, getContext());
        mRecommendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecommendRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dp2px(parent.getContext(), 10.0);
                outRect.left = DensityUtil.dp2px(parent.getContext(), 12.0);
                outRect.right = DensityUtil.dp2px(parent.getContext(), 12.0);
            }
        });
        // Each row gets a 10dp top gap and 12dp left and right insets from the decoration above.
        mRecommendRecyclerView.setAdapter(resumeAdapter);

        resumeAdapter.setListener(new RecommendResumeAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position) {
                //1.跳转详情
                Intent intent = new Intent();
                intent.setClass(getActivity(), ResumeDetailThreeActivity.class);
                // The whole list goes to the detail screen, which returns a full list under
                // "cvModel" to onActivityResult for request code 1000. The tapped row is then
                // marked with view value 2 and redrawn.
                intent.putExtra("data", resumes);
                intent.putExtra("position", position);
                startActivityForResult(intent, 1000);
                resumes.get(position).setView(2);
                //刷新
                resumeAdapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                if (!requesting) {
                    //2.删除项目
                    requesting = true;
                    deletingId = resumes.get(position).getDailyrecommendationid();
                    // position is also passed, but onDeleteSuccess locates the row by deletingId.
                    deletePresenter.deleteRecommend(resumes.get(position).getDailyrecommendationid(), position);

                }
            }

            @Override
            public void onSendImClick(int position) {

                //1.跳转聊天
                cuid = resumes.get(position).getCuid();
                if (!StringUtils.isEmpty(resumes.get(position).getNickname())) {
                    nickname = resumes.get(position).getNickname();
                } else {
                    nickname = "";
                }

                UserInfoModel userInfo = AppCache.userInfo;
                if (userInfo != null) {
                    // A verifystatus of 1 shows the loading dialog and checks chat status; any
                    // other value offers the enterprise authentication screen. When userInfo is
                    // null nothing happens.
                    if (userInfo.getVerifystatus() == 1) {
                        loadingDialog.show();
                        jobPresenter.checkChatStatus(resumes.get(position).getCuid(), resumes.get(position).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String string) {
                                Intent intent1 = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                startActivity(intent1);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }
            }
        });
        refreshView.setOnRefreshListener(this::onRefresh);
        refreshView.setOnLoadMoreListener(this::onLoadMore);

        setRetryListener(this::onRetryLoad);

        // options1 is the index of the chosen title, and it indexes jobList directly because
        // showOnlineJobs fills jobTitles in the same order; the other two columns are not used.
        jobPicker = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) ->
                onJobPicked(options1, option2, options3, v)).setSubmitText("确定")
                .setCancelText("取消").setTitleText("选择沟通的职位").setSubCalSize(15).setTitleSize(15).setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20).setOutSideCancelable(true).build();

    }

    private void onRefresh(RefreshLayout refreshLayout) {
        //刷新
        loadType = 1;
        pageIndex = 1;
        resumePresenter.loadRecommendResumes(pageIndex);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; for example, after pages 1 and 2 have loaded, pageIndex
        // goes from 2 to 3 and page 3 is appended.
        pageIndex++;
        loadType = 2;
        resumePresenter.loadRecommendResumes(pageIndex);
    }

    /**
     * state is the overlay state whose retry button was pressed, 3 or 4.
     */
    public interface OnRetryListener {

       void onRetry(int state);
    }

    public void setRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }

    /**
     * Retry reloads page 1 as a refresh whichever state was showing; pageIndex is reset to 1
     * here.
     */
    private void onRetryLoad(int state) {
        showLoadingState(1);//显示加载中布局
        loadType = 1;
        pageIndex = 1;
        resumePresenter.loadRecommendResumes(1);
    }

    @Override
    public void showEmpty(String emptyView) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(emptyView);
    }

    /**
     * Shows the overlay with no top margin.
     */
    public void showLoadingState(int state) {
        showStateView(state, 0);
    }

    //1.加载中 2.无推荐简历 3.无网络 4.加载出错
    public void showStateView(int nothingState, int marginTop) {
        if (friendMainLayout != null) {
            // Looking the overlay up by id keeps calls from stacking copies, and the child-view
            // fields are reassigned only when a new overlay is inflated.
            if (friendMainLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadView = getLayoutInflater().inflate(R.layout.loading_pre_layout, friendMainLayout, false);

                RelativeLayout relativeLayout = loadView.findViewById(R.id.loadingPreLayout);
                // marginTop is in dp and is converted to pixels for the top margin.
                int i1 = DensityUtil.dp2px(getActivity(), marginTop);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = i1;
                relativeLayout.setLayoutParams(params);

                friendMainLayout.addView(loadView);

                loadingIcon = loadView.findViewById(R.id.ivLoadingMain);
                loadingDescText = loadView.findViewById(R.id.tvLoadingDescribe);
                retryButton = loadView.findViewById(R.id.btnReLoading);

                loadingLayout = loadView.findViewById(R.id.loadingLayout);

                loadingGif = loadView.findViewById(R.id.mIvLoading);
            }
            if (nothingState == 1) {
                loadingIcon.setVisibility(View.GONE);
                loadingDescText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);

                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (nothingState == 2) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingDescText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);

                // Before this, Glide loads a plain gray colour into the hidden gif view, replacing
                // the animated loading image set in state 1.
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingDescText.setText("暂无推荐简历");
            } else if (nothingState == 3) {
                loadingIcon.setVisibility(View.VISIBLE);

                loadingDescText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);

                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);

                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingDescText.setText("请检查您的网络连接");
                // The listener is set again each time this state is shown, and it reports state 3
                // to retryListener.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            retryListener.onRetry(nothingState);
                        }
                    }
                });
            } else if (nothingState == 4) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingDescText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);

                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingDescText.setText("加载数据出错");

                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);

                // Same as state 3, but it reports state 4.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            retryListener.onRetry(nothingState);
                        }
                    }
                });
            }
        }
    }

    //推荐简历加载结果
    @Override
    public void showRecommendResumes(ApiResult<ResumeBean> data) {
        // The overlay is removed first, so an empty result below inflates a fresh overlay in state
        // 2.
        removeLoadingView();
        // Reads userInfo without a null check; when isRelease is false, only emptyLayout with its
        // add-job button is shown and the list is left as it is.
        if (AppCache.userInfo.isRelease()) {

            emptyLayout.setVisibility(View.GONE);

            // A total of 0 disables pull-to-refresh and shows the empty-state overlay instead of
            // the list.
            if (data.getTotal() == 0) {
                //无推荐简历
                scrollView.setVisibility(View.VISIBLE);
                refreshView.setEnableRefresh(false);
                mRecommendRecyclerView.setVisibility(View.GONE);
                showStateView(2, 0);

            } else {
                scrollView.setVisibility(View.GONE);
                mRecommendRecyclerView.setVisibility(View.VISIBLE);
                refreshView.setEnableRefresh(true);
                if (data.getData() != null) {
                    // A refresh clears and refills the list. Load-more appends, copies only the
                    // new page into AppCache.recommendResumes, and posts "loadRecommendSuccess". The
                    // 2000 passed to finish is a delay in milliseconds. A null page leaves the
                    // list unchanged.
                    if (loadType == 1) {
                        //刷新
                        resumes.clear();
                        refreshView.finishRefresh(2000);
                        resumes.addAll(data.getData());
                    } else {
                        //加载更多
                        refreshView.finishLoadMore(2000);
                        resumes.addAll(data.getData());
                        AppCache.recommendResumes.clear();
                        AppCache.recommendResumes.addAll(data.getData());
                        EventBus.getDefault().post(new EventMessage("loadRecommendSuccess"));
                    }
                }
                //刷新适配器
                resumeAdapter.notifyDataSetChanged();
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessor used by the dialog callbacks in initViews; it returns the given fragment's
     * resumePresenter.
     */
    public static RecommendResumeContract.Presenter getResumePresenter(RecommendFragment token) {
        return token.resumePresenter;
    }

    @OnClick(R.id.addJob)
    public void onClick() {
        // Opens the job type screen; an "addJobSuccess" event received later reloads the list.
        startActivity(new Intent(getContext(), ChoiceJobTypeActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's OK result with request code 1000 is handled, and it replaces
        // the whole list with the "cvModel" extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getExtras();
            ArrayList<ResumeBean> cvModel = (ArrayList<ResumeBean>) extras.getSerializable("cvModel");

            resumes.clear();
            resumes.addAll(cvModel);
            resumeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from onDestroy before cancelPresenterRequests; it assumes initPresenters has already
     * run.
     */
    public void detachPresenters() {
        resumePresenter.detachView();
        deletePresenter.detachView();
        jobPresenter.detachView();
    }

    /**
     * Cancels the resume presenter's requests and calls detachView on the delete and job
     * presenters.
     */
    public void cancelPresenterRequests() {
        resumePresenter.cancelRequests();
        deletePresenter.detachView();
        jobPresenter.detachView();
    }

    /**
     * Delivered on the main thread. "addJobSuccess" requests page 1 with loadType 1, so the result
     * replaces the list. "loadRecommend" advances pageIndex and appends the result, just as
     * onLoadMore does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String type = event.getMessage();
        if ("addJobSuccess".equals(type)) {
            scrollView.setVisibility(View.VISIBLE);
            showLoadingState(1);//显示加载中布局
            if (resumePresenter != null) {
                loadType = 1;
                resumePresenter.loadRecommendResumes(1);
            }
        } else if ("loadRecommend".equals(type)) {
            if (resumePresenter != null) {
                loadType = 2;
                pageIndex += 1;
                resumePresenter.loadRecommendResumes(pageIndex);
            }
        }
    }

    @Override
    public void onChatStatusChecked(int id, int cuid, String avatar) {
        // A cuid of 0 opens the chat at once; any other value first loads the user's online jobs
        // so one can be picked, and the dialog is dismissed in showOnlineJobs.
        if (cuid == 0) {
            //发起聊天
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(id), avatar, 2, 0);
        } else {
            //刷新用户职位列表
            jobPresenter.loadOnlineJobs(id, avatar);
        }
    }

    @Override
    public void showOnlineJobs(int userId, ApiResult<MyJobOnLineModel> data, String avatar) {
        loadingDialog.dismiss();
        // With no online jobs the chat opens anyway after a toast. Otherwise jobList and jobTitles
        // are rebuilt in step, so a picker index also indexes jobList.
        if (data.getData() == null || data.getData().size() <= 0) {
            ToastUtils.getInstance().show("暂无在线职位可供选择");
            ChatActivity.startChat(getActivity(), String.valueOf(userId), avatar, 2, 0);
        } else {
            jobList.clear();
            jobTitles.clear();
            jobList.addAll(data.getData());
            for (int i = 0; i < jobList.size(); i++) {
                jobTitles.add(jobList.get(i).getTitile());
            }
            //1.设置数据
            jobPicker.setPicker(jobTitles);
            //2.弹载选择器
            jobPicker.show();
        }
    }

    private void onJobPicked(int options1, int option2, int options3, View v) {
        //更新当前选中的职位
        loadingDialog.show();
        // Uses the cuid and nickname stored when the chat button was tapped, together with the
        // picked job.
        jobPresenter.createChat(2, cuid, nickname, jobList.get(options1).getJobid(), jobList.get(options1));
    }

    @Override
    public void onChatCreated(int cuid, String nickname, MyJobOnLineModel model) {
        loadingDialog.dismiss();
        // Builds a welfare summary from at most two names: ["A","B","C"] gives "A,B", ["A"] gives
        // "A", and a null or empty list gives "".
        List<MyJobOnLineModel.SysNmcWelfare> welfares = model.getWelfares();
        String strCallName = "";
        if (welfares != null && model.getWelfares().size() > 0) {
            if (model.getWelfares().size() >= 2) {
                strCallName = model.getWelfares().get(0).getName() + "," + model.getWelfares().get(1).getName();
            }
            if (model.getWelfares().size() == 1) {
                strCallName = model.getWelfares().get(0).getName();
            }
        }
        ChatActivity.CustomMessageData customMessageData = new ChatActivity.CustomMessageData(2, model.getCompanyname(),model.getRefreshdate(),model.getTitile(),model.getJobid(), model.getSalaryinfo(), model.getAreastr(), strCallName, model.getCompanylogo(),model.getContent(),false);
        // The job card is serialized to JSON with Gson and wrapped as a custom message.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(customMessageData));

        conversations.clear();
        // Opens a one-to-one conversation with the cuid parameter of this callback, not the stored
        // field.
        conversations.add(TIMManager.getInstance().getConversation(
                TIMConversationType.C2C,    //会话类型：单聊
                String.valueOf(cuid)));                      //会话对方用户帐号
        for (int i = 0; i < conversations.size(); i++) {
            // The send callbacks are empty, and the chat screen below opens without waiting for
            // the result.
            conversations.get(i).sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess(TIMMessage timMessage) {

                }
            });
        }

        ChatActivity.startChat(getActivity(), String.valueOf(cuid), nickname, 2, 1);
    }

    /**
     * Removes the overlay if one is present, so the next showStateView call inflates a fresh one.
     */
    public void removeLoadingView() {
        if (friendMainLayout != null) {
            View loadingPageView = friendMainLayout.findViewById(R.id.loadingPreLayout);
            if (loadingPageView != null) {
                friendMainLayout.removeView(loadingPageView);
            }
        }
    }

    public void showLoading(){

    }

    public void hideLoading(){

    }
}
