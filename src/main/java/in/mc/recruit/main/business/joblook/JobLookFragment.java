/*
 * Shows a paged list of resumes for the job passed as the jobId argument, and lets the user open a
 * resume, mark one, or start a chat with its owner. onCreateView binds views, attaches three
 * presenters, shows the loading overlay and asks for page 1. Pull-to-refresh, load-more, the retry
 * button and a "loadResumeLook" event all fetch again, and the shared page and loadType fields
 * decide whether onResumesLoaded replaces or appends. A chat goes through checkChatStatus, then
 * either opens at once or fills a job picker whose choice calls createChat, sends a job card and
 * opens the chat.
 */
package in.mc.recruit.main.business.joblook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import in.mc.recruit.R;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.recommend.MyJobOnLineModel;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.MyJobResumeContract;
import unnamed.OptionsPickerBuilder;
import com.bumptech.glide.request.RequestOptions;
import unnamed.EventMessage;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.JobOnLineContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.OptionsPickerView;
import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import unnamed.JobResumePresenter;
import unnamed.JobOnLinePresenter;
import unnamed.ItemSpacingDecoration;

/**
 * Implements both contracts' views, so each presenter attached in attachPresenters reports back
 * through the callback methods below.
 */
public class JobLookFragment extends BaseFragment implements MyJobResumeContract.View,
        JobOnLineContract.View2 {

    @BindView(R.id.jobLooKRv)               public RecyclerView     jobLooKRv;

    public Unbinder unbinder;

    /**
     * Fetches resume pages; resumePresenter, also a JobResumePresenter, handles markViewed.
     */
    private MyJobResumeContract.Presenter         presenter;
    /**
     * Runs the chat flow in three steps: checkChatStatus, loadOnlineJobs and createChat.
     */
    private JobOnLineContract.Presenter           invitePresenter;
    private MyJobResumeContract.Presenter         resumePresenter;
    private MyJobResumeAdapter                    adapter;
    private Dialog                                loadingDialog;
    /**
     * Built once in initViews; showOnlineJobs refills its options before each show.
     */
    private OptionsPickerView                                    jobPicker;
    private List<String>                          jobTitles = new ArrayList<>();
    private List<MyJobOnLineModel>                jobs      = new ArrayList<>();
    /**
     * A 1-based page number sent with each fetch. It goes up before a load-more request and back
     * down in onNetworkError when that request fails, so the next try asks for the same page.
     */
    private int                                   page = 1;
    /**
     * Read in onResumesLoaded to choose between replacing and appending, and in onNetworkError to
     * choose which refresh animation to stop.
     */
    private int                                   loadType = 1; // 1正常  2加载更多
    private int                                   jobId;
    /**
     * cuid and nickname keep the resume owner picked in onSendImClick for inviteJob, which runs
     * later from the picker.
     */
    private int                                   cuid;
    private String                                nickname;
    /**
     * The adapter's backing list. It is passed whole to the detail screen and replaced from that
     * screen's result.
     */
    private ArrayList<MyJobResumeModel> resumes = new ArrayList<>();
    private List<TIMConversation> conversations = new ArrayList<>();
    /** 所选简历的位置 */
    private int                 selectedPosition;
    /**
     * Set while a markViewed request is pending, so repeated taps send only one. It is cleared in
     * onItemUpdated or onLoadError.
     */
    private boolean             loading;
    /** 显示加载中、刷新、请求异常信息 */
    private ImageView loadingIcon;
    private TextView loadingText;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    /**
     * Called by the reload button in states 3 and 4. onCreateView installs one that restarts from
     * page 1.
     */
    public JobLookFragment.ReloadListener reloadListener;
    public interface ReloadListener {
        void onRetry(int state);
    }
    @BindView(R.id.friendMainLayout)        public RelativeLayout   mContentLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;  //上拉刷新控件

    /**
     * Stores jobId in the arguments, where onCreateView reads it, so the value survives the
     * fragment being recreated.
     */
    public static JobLookFragment newInstance(int jobId) {
        Bundle bundle = new Bundle();
        bundle.putInt("jobId",jobId);
        JobLookFragment fragement = new JobLookFragment();
        fragement.setArguments(bundle);
        return fragement;
    }

    @Override
    public void attachPresenters() {
        if (presenter == null) {
            presenter = new JobResumePresenter();
        }
        presenter.attachView(this);
        if (resumePresenter == null) {
            resumePresenter = new JobResumePresenter();
        }
        resumePresenter.attachView(this);
        if (invitePresenter == null) {
            invitePresenter = new JobOnLinePresenter();
        }
        invitePresenter.attachView(this);
    }

    // 隐藏 loadingPreLayout 布局
    public void removeLoadingView() {
        // Does nothing when the overlay was never added or the layout is unbound. A later
        // showState inflates a fresh overlay.
        if (mContentLayout != null) {
            View parent = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (parent != null) {
                mContentLayout.removeView(parent);
            }
        }
    }

    public void setReloadListener(JobLookFragment.ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /** 设置 四种状态(加载，为空，无网络，错误) */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /** 显示状态，topMargin 为顶部偏移 */
    public void showStateWithOffset(int state, int topMargin) {
        // The overlay is inflated and added only when none is present, and its child views are
        // cached at that point. Later calls reuse the cached views, so showState(1) followed by
        // showState(2) inflates once and only switches visibility.
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View parent = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout mForm = parent.findViewById(R.id.loadingPreLayout);
                int add = 0;
                // topMargin is given in dp and converted to pixels here.
                add += DensityUtil.dp2px(getActivity(), topMargin);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = add;
                mForm.setLayoutParams(lp);
                mContentLayout.addView(parent);
                loadingIcon = parent.findViewById(R.id.ivLoadingMain);
                loadingText = parent.findViewById(R.id.tvLoadingDescribe);
                reloadButton = parent.findViewById(R.id.btnReLoading);
                loadingLayout = parent.findViewById(R.id.loadingLayout);
                loadingGif = parent.findViewById(R.id.mIvLoading);
            }
            // State 1 shows only the animated loading image. States 2 to 4 hide it and show an
            // icon and text, and only 3 and 4 add the reload button. Any other value leaves
            // visibility as it was.
            if (state == 1) {
                loadingIcon.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {//为空 暂无数据
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无数据");
            } else if (state == 3) {//没有网络
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener captures state, so onRetry receives the state that was on screen
                // when the button was wired.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloadListener != null)
                            reloadListener.onRetry(state);
                    }
                });
            } else if (state == 4) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloadListener != null)
                            reloadListener.onRetry(state);
                    }
                });
            }
        }
    }

    /**
     * Builds the loading dialog, the list adapter with its row callbacks, and the job picker.
     */
    private void initViews() {
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        adapter = new MyJobResumeAdapter(R.layout.item_resume_layout, resumes, getContext());
        jobLooKRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jobLooKRv.addItemDecoration(new ItemSpacingDecoration());
        jobLooKRv.setAdapter(adapter);
        adapter.setListener(new MyJobResumeAdapter.OnResumeActionListener() {
            @Override
            public void onContentClick(int position) {
                selectedPosition = position;
                Intent intent = new Intent();
                intent.setClass(getActivity(), ResumeDetailLookViewPagerActivity.class);
                intent.putExtra("data", resumes);
                intent.putExtra("position", position);

                // A view value of 1 is cleared to 2 when the resume is opened, so the activity's
                // unread count drops only on the first open of that resume.
                if (resumes.get(position).getView() == 1) {  // 查看详情清除未读数
                    if (getActivity() != null) { // 未读数--
                        // This cast requires the fragment to be hosted by JobLookActivity; under
                        // any other activity the click throws ClassCastException.
                        JobLookActivity act = (JobLookActivity)getActivity();
                        act.decrementBrowseUnread();
                    }
                    resumes.get(position).setView(2);
                }

                // Redraws the row before leaving, so it shows as read when the user returns.
                adapter.notifyItemChanged(position);

                // onActivityResult matches request code 1000.
                startActivityForResult(intent, 1000);
            }

            @Override public void onDeleteClick(int position) {
                // Ignores taps while an earlier markViewed is still pending.
                if (!loading) {
                    loading = true;
                    // The position travels with the request and comes back in onItemUpdated, so
                    // only that row is redrawn.
                    resumePresenter.markViewed(resumes.get(position).getJobviewid(), position);
                }
            }

            @Override
            public void onSendImClick(int position) {
                // Saved because inviteJob runs later from the picker and gets only a job index,
                // not the resume position.
                cuid = resumes.get(position).getCuid();
                if (!StringUtils.isEmpty(resumes.get(position).getNickname())) {
                    nickname = resumes.get(position).getNickname();
                } else {
                    nickname = "";
                }

                // With no cached user nothing happens. A verifystatus of 1 allows the chat; any
                // other value offers to open enterprise verification.
                UserInfoModel userInfo = AppCache.userInfo;
                if (userInfo != null) {
                    if (userInfo.getVerifystatus() == 1) {
                        // The dialog stays up until a later callback dismisses it:
                        // onChatStatusChecked for type 0, showOnlineJobs, onChatCreated,
                        // showError, showMessage or showEmpty.
                        loadingDialog.show();//  显示进度对话框
                        invitePresenter.checkChatStatus(resumes.get(position).getCuid(), resumes.get(position).getNickname());
                    } else {//企业未认证
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String msg) {
                                Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() { }
                        });
                    }
                }

            }
        });

        // The picker passes the chosen option index to inviteJob.
        jobPicker = new OptionsPickerBuilder(getContext(),
                this::inviteJob).setSubmitText("确定").setCancelText("取消")
                .setTitleText("选择沟通的职位").setSubCalSize(15).setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646")).setSubmitColor(ContextCompat.getColor(getContext(), R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3")).setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();
    }

    /**
     * i indexes jobs. jobs and jobTitles are filled in the same order in showOnlineJobs, so the
     * picked title maps to that job. cuid and nickname come from the last onSendImClick.
     */
    private void inviteJob(int i, int i1, int i2, View view) {
        loadingDialog.show();
        invitePresenter.createChat(2, cuid, nickname, jobs.get(i).getJobid(), jobs.get(i));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_job_look, container, false);
        // Fills the @BindView fields; onDestroyView releases the returned Unbinder.
        unbinder = ButterKnife.bind(this, view);
        // 注册，需在对应的生命周期里取消注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        attachPresenters();
        // Falls back to 0 when the key is absent.
        jobId = getArguments().getInt("jobId", 0);
        // The overlay goes up before the request, and onResumesLoaded removes it.
        showState(1);
        presenter.fetchMyJobResume(jobId, page);
        initViews();
        setReloadListener(new JobLookFragment.ReloadListener() {
            @Override
            public void onRetry(int state) {
                loadType = 1;
                page = 1;
                presenter.fetchMyJobResume(jobId, page);
            }
        });

        // 上拉加载
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout rl) {
                loadType = 2;
                // Increments before sending: from page 1, the first load-more asks for page 2.
                presenter.fetchMyJobResume(jobId, ++page);
            }
        });
        // 下拉刷新
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout rl) {
               // Resetting to page 1 with loadType 1 makes the reply replace the list rather than
               // append to it.
               loadType = 1;
               page = 1;
               presenter.fetchMyJobResume(jobId, page);
            }
        });
        return view;
    }

    @Override
    public void onResumesLoaded(ApiResult<MyJobResumeModel> result) {
        removeLoadingView();
        // A total of 0 shows the empty state even on a load-more, and leaves the list and adapter
        // as they were.
        if (result.getTotal() == 0) {
            refreshView.finishRefresh();
            showState(2);
        } else {
            // loadType 1 replaces the list and 2 appends to it. For example, 10 rows shown plus a
            // 10-row page gives 20 rows.
            if (loadType == 1) {
                resumes.clear();
                // The argument is a delay in milliseconds before the header animation ends.
                refreshView.finishRefresh(2000);
                resumes.addAll(result.getData());
            } else {
                refreshView.finishLoadMore(2000);
                resumes.addAll(result.getData());
                // After an append, AppCache.loadedResumes holds only the newest page, not the
                // whole list. The event tells listeners that this page is ready.
                AppCache.loadedResumes.clear();
                AppCache.loadedResumes.addAll(result.getData());
                EventBus.getDefault().post(new EventMessage("loadResumeLookSuccess"));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEmptyAction() { }

    @Override
    public void onNoOp() { }

    @Override
    public void stopPresenters() {
        presenter.detachView();
        resumePresenter.detachView();
        invitePresenter.detachView();
    }

    @Override
    public void releasePresenters() {
        presenter.detachView();
        resumePresenter.detachView();
        invitePresenter.detachView();
    }

    @Override
    public void showError(String error) {
        loadingDialog.dismiss();;
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onNetworkError(String error) {
        // A failed load-more steps the page back. For example, failing on page 3 leaves page at 2,
        // so the next pull asks for page 3 again.
        if (loadType == 2) {
            page--;
            refreshView.finishLoadMore();
        } else {
            refreshView.finishRefresh();
        }
        // No connection shows state 3 and any other failure shows state 4; both show the reload
        // button wired in onCreateView.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
        }
    }

    @Override
    public void onLoadError(String error) {
        // Releases the markViewed guard so the user can try again.
        loading = false;
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void showMessage(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);;
    }

    @Override
    public void onItemUpdated(int position) {
        // Releases the guard after markViewed succeeds and redraws only the row that changed.
        loading = false;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onChatStatusChecked(int cuid, int type, String nickname) { //邀请与沟通
        // Type 0 opens the chat straight away. Any other type loads the job list so the user can
        // pick a job, and the dialog stays up until showOnlineJobs dismisses it.
        if (type == 0) {//沟通
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(cuid), nickname, 2,0);
        } else {
            invitePresenter.loadOnlineJobs(cuid, nickname);
        }

    }

    @Override
    public void showOnlineJobs(int id, ApiResult<MyJobOnLineModel> result, String nickname) {
        loadingDialog.dismiss();
        // Both lists are cleared first, so a second invite does not add the earlier titles again.
        if ((result.getData() != null && result.getData().size() > 0)) {
            jobs.clear();
            jobTitles.clear();
            jobs.addAll(result.getData());
            for (int i = 0; i < jobs.size(); i++) {
                jobTitles.add(jobs.get(i).getTitile());
            }
            jobPicker.setPicker(jobTitles);
            jobPicker.show();
        } else {//职位全部下线
            DialogUtils.showAddJobDialog(getContext(), "职位已全部下线，请重新上线职位或发布职位～", new DialogCallback() {
                @Override
                public void onConfirm(String msgs) {
                    // requireNonNull throws if the fragment is no longer attached when the user
                    // confirms.
                    Objects.requireNonNull(getActivity()).finish();
                }

                @Override
                public void onCancel() { }
            });
        }
    }

    @Override
    public void onChatCreated(int cuid, String nickname, MyJobOnLineModel model) { //发送聊天消息card
        loadingDialog.dismiss();
        String welfares = "";
        // Joins at most the first two welfare names with a comma. Three welfares A, B and C give
        // "A,B"; a null or empty list gives an empty string.
        if (model.getWelfares() != null && model.getWelfares().size() > 0) {
            if (model.getWelfares().size() >= 2) {
                welfares = model.getWelfares().get(0).getName() + "," + model.getWelfares().get(1).getName();
            }
            if (model.getWelfares().size() == 1) {
                welfares = model.getWelfares().get(0).getName();
            }
        }
        // The card is serialized to JSON with Gson and wrapped as a custom IM message.
        ChatActivity.CustomMessageData cName = new ChatActivity.CustomMessageData(2, model.getCompanyname(), model.getRefreshdate(),
                model.getTitile(), model.getJobid(), model.getSalaryinfo(), model.getAreastr(), welfares,
                model.getCompanylogo(), model.getContent(), false);
        MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(cName));
        // The list holds exactly one C2C conversation, keyed by the user id as a string.
        conversations.clear();
        conversations.add(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(cuid)));
        for (int i = 0; i < conversations.size(); i++) {
            // Send results are ignored, and the chat screen opens right after without waiting for
            // them.
            conversations.get(i).sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                @Override
                public void onError(int i, String s) { }

                @Override
                public void onSuccess(TIMMessage timMessage) { }
            });
        }
        // Passes 1 as the last argument, where the direct-chat path in onChatStatusChecked passes
        // 0.
        ChatActivity.startChat(getActivity(), String.valueOf(cuid), nickname, 2,1);
    }

    @Override
    public void showEmpty(String emptyMsg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(emptyMsg);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 1000 replaces the list.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // The extra "cvModel" carries the pager's list (with the pages it loaded and any new
            // companycvid). A missing intent or list leaves the list unchanged.
            if (data == null) {
                return;
            }
            // An unchecked cast: the other screen must put an ArrayList of MyJobResumeModel under
            // "cvModel".
            ArrayList<MyJobResumeModel> models = (ArrayList<MyJobResumeModel>) data.getExtras().getSerializable("cvModel");
            if (models == null) {
                return;
            }
            resumes.clear();
            resumes.addAll(models);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPresenters();
        releasePresenters();
        // 取消注册
        EventBus.getDefault().unregister(this);
        // Closes a dialog still showing from a chat request that got no reply.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; a second call would throw, because the binding clears its
        // target.
        unbinder.unbind();
    }

    // 接收分派的事件
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(EventMessage event) {
        // 下一页
        if ("loadResumeLook".equals(event.getMessage())) {
            // Asks for the next page as an append. The reply reaches onResumesLoaded with loadType
            // 2, which fills AppCache.loadedResumes and posts "loadResumeLookSuccess".
            loadType = 2;
            ++page;
            presenter.fetchMyJobResume(jobId, page);
        }
    }
}
