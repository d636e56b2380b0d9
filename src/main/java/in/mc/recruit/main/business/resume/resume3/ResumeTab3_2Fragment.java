/*
 * Shows a paged, pull-to-refresh list of company resumes for one status and job, loaded through a
 * list presenter whose callbacks fill resumeList and redraw the adapter. A second presenter
 * changes a resume's status, and the requesting flag and updatingCv tie its reply back to the row
 * that was tapped. The chat button checks the user's verification, then asks the list presenter
 * whether a chat exists before opening or creating one. Loading, empty, no-network and error
 * states are drawn as an overlay view added to mContentLayout, and a list reply removes it.
 * EventBus messages trigger reloads from page 1.
 */
package in.mc.recruit.main.business.resume.resume3;

import android.app.Dialog;
import android.content.Intent;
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

import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseFragment;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.resume.CompanyCvAdapter;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.main.business.resume.ResumeFragment;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppCache;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ItemSpacingDecoration;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class ResumeTab3_2Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {
    /**
     * Called by the retry button of the no-network and error overlays with the overlay state that
     * was shown; onCreateView sets it to reload page 1.
     */
    public RetryListener retryListener;    //重新加载界面数据监听者

    /**
     * Receives the overlay state whose retry button was pressed; only states 3 and 4 have a retry
     * button.
     */
    public interface RetryListener {
        void onRetry(int type);
    }
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView; unbind in onDestroyView nulls the four bound
     * view fields.
     */
    public Unbinder butterKnifeUnbinder;

    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    private CompanyCvAdapter adapter;
    private View headView;
    /**
     * Each presenter is created only while still null, so a rebuilt view reuses the same
     * instances.
     */
    public CompanyCvContract.Presenter cvPresenter;
    public CvStatusContract.Presenter jobPresenter;

    /**
     * Backing list shared with the adapter by reference, so rows change by editing this list and
     * notifying the adapter; it is cleared only when a page 1 reply arrives.
     */
    private ArrayList<CompanyCvModel> resumeList = new ArrayList<>();

    /**
     * Read from the arguments; only the first load in onCreateView passes it, and every later
     * reload passes 2 in its place.
     */
    private int requestType;
    private int resumeType;
    private int resumeStatus;
    private int jobId;

    private Dialog loadingDialog;                                                    //加载等候框

    /**
     * page is the list page most recently requested; position is the row last tapped for viewing
     * or status change.
     */
    private int page = 1, position;
    private String filterName = "全部简历";

    /**
     * True while a status update is pending, so further taps are ignored until success or failure
     * clears it.
     */
    private boolean requesting;
    /**
     * Held by reference; onCvStatusUpdated looks it up with indexOf, so a reply after a reload
     * that dropped it changes only the object, not any row.
     */
    private CompanyCvModel updatingCv;

    /**
     * Key names differ from parameter names: resumeType goes under "status", resumeStatus under
     * "view" and viewType under "page", which onCreateView reads back as the starting page.
     */
    public static ResumeTab3_2Fragment newInstance(int requestType, int resumeType, int resumeStatus, int jobId, int viewType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", requestType);
        bundle.putInt("status", resumeType);
        bundle.putInt("view", resumeStatus);
        bundle.putInt("jobId", jobId);
        bundle.putInt("page", viewType);
        ResumeTab3_2Fragment fragment = new ResumeTab3_2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        // Binding has to come before anything touches mResumeRv, refreshView or mContentLayout.
        butterKnifeUnbinder = ButterKnife.bind(this, view);
        // From here onEvent receives EventMessage posts on the main thread.
        EventBus.getDefault().register(this);

        // Presenters must be attached before the first loadCvList below.
        initPresenter();

        requestType = getArguments().getInt("type", 0);
        resumeType = getArguments().getInt("status", 0);
        resumeStatus = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        page = getArguments().getInt("page", 0);
        // The first load uses requestType and the page from the arguments; its reply lands in
        // onCvListSuccess or onCvListFailed.
        cvPresenter.loadCvList(requestType, resumeType, resumeStatus, jobId, page);

        // Covers the list with the loading overlay until a reply removes or replaces it.
        showState(1);
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int type) {
                // Retry restarts at page 1, so a success replaces the list instead of appending.
                page = 1;
                showState(1);
                cvPresenter.loadCvList(2, resumeType, resumeStatus, jobId, page);
            }
        });

        bindRVAdapter();
        return view;
    }

    /**
     * Attaches this fragment as the view of both presenters on every call, so each newly built
     * view receives their callbacks.
     */
    public void initPresenter() {
        if (cvPresenter == null)
            cvPresenter = new CompanyCvPresenter();
        cvPresenter.attachView(this);
        if (jobPresenter == null)
            jobPresenter = new CvStatusPresenter();
        jobPresenter.attachView(this);
    }

    /**
     * Detaches both presenters; initPresenter attaches them again when a view is next built.
     */
    public void detachPresenter() {
        cvPresenter.detachView();
        jobPresenter.detachView();
    }

    /**
     * Makes the same two detach calls as detachPresenter.
     */
    public void destroyPresenter() {
        cvPresenter.detachView();
        jobPresenter.detachView();
    }

    /**
     * Wires the list, the row button callbacks and the pull-to-refresh and load-more handlers;
     * every row callback reads its row from resumeList by the position it receives.
     */
    private void bindRVAdapter() {
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);

        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, resumeList, getContext());
        // One dialog serves the chat check and the reloads; each path dismisses it in its reply
        // callback.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());

        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);

        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {        //查看简历

                ResumeTab3_2Fragment.this.position = position;
                filterName = ResumeFragment.newInstance().getCurrentResumeType();

                ResumeDetailTwoActivity.start(getActivity(), resumeList.get(position).getCompanycvid(), 0, 0, 0);
                // Sets the local view flag without notifying the adapter, so the row shows it on
                // its next bind.
                resumeList.get(position).setView(2);
            }

            @Override
            public void onDeleteClick(int position) {            //不合适
                ResumeTab3_2Fragment.this.position = position;
                // Only one status update at a time; a tap while one is pending is dropped.
                if (!requesting) {
                    requesting = true;
                    updatingCv = resumeList.get(position);
                    // Requests status 4 with the given label; the reply comes back in
                    // onCvStatusUpdated or onCvStatusUpdateFailed.
                    jobPresenter.updateCvStatus(resumeList.get(position).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {     //立即沟通
                // With no cached user info the tap does nothing; verify status 1 starts the chat
                // check, and any other value shows a dialog whose confirm opens
                // EnterpriseAnthenticationActivity.
                if (AppCache.userInfo != null)
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        loadingDialog.show();
                        // The dialog stays up until a chat opens or a failure callback dismisses
                        // it.
                        cvPresenter.checkChatStatus(resumeList.get(position).getCuid(), resumeList.get(position).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String password) {
                                Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                ResumeTab3_2Fragment.this.startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
            }
        });


        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to page 1, so onCvListSuccess clears the list before adding.
                page = 1;
                cvPresenter.loadCvList(2, resumeType, resumeStatus, jobId, page);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request and onCvListFailed lowers it again, e.g. if
                // page 3 fails, the next load-more asks for page 3 once more.
                page++;
                cvPresenter.loadCvList(2, resumeType, resumeStatus, jobId, page);
            }
        });

    }

    @Override
    public void onCvStatusUpdateFailed(String message) {  //更新简历状态失败
        // Clears the guard so the row can be tapped again.
        requesting = false;
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onCvStatusUpdated(String text) {  //更新简历状态成功
        requesting = false;
        // Updates the resume the request was sent for, wherever it now is in the list.
        if (updatingCv != null) {
            updatingCv.setStatusstr(text);
            int index = resumeList.indexOf(updatingCv);
            if (index >= 0)
                adapter.notifyItemChanged(index);
        }
    }

    public void showLoading() {

    }

    public void hideLoading() {
    }

    @Override
    public void onChatStatusFailed(String errMsg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(errMsg);
    }

    @Override
    public void onChatCreateFailed(String errMsg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(errMsg);
    }

    @Override
    public void onChatCreated(int uid, String name) {       //点击立即沟通事件
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(uid), name, 2, 0);
    }

    /**
     * Type 0 opens the chat at once; any other value asks the presenter to create it first,
     * keeping the dialog up until onChatCreated or onChatCreateFailed.
     */
    @Override
    public void onChatStatusChecked(int uid, int type, String name) {
        if (type == 0) {   //直接聊天
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(uid), name, 2, 0);
        } else {
            cvPresenter.createChat(2, uid, 0, name);
        }
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> data) {      //简历列表数据显示
        loadingDialog.dismiss();

        // The overlay is dropped first; an empty total puts the empty state back.
        removeLoadingLayout();
        // Emptiness is judged by the server total, not the page size; with a total of 0 the list
        // is hidden but resumeList keeps any rows it had.
        if (data.getTotal() == 0) {
            showState(2);
            mResumeRv.setVisibility(View.GONE);
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and later pages append, e.g. 20 rows shown plus a page 2 of
            // 20 gives 40.
            if (page == 1)
                resumeList.clear();
            resumeList.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }

        // Both finish calls run whichever gesture started the load, each with a 2000 ms delay.
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);

    }

    @Override
    public void onCvListFailed(String errMsg) {
        loadingDialog.dismiss();
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Undoes the load-more increment so page points at the last page that loaded; page 1 stays
        // at 1.
        if (page > 1)
            page--;
        // With rows already shown and no overlay over them only the message is shown. Otherwise,
        // with no network the no-network state is shown, else the error state is shown with the
        // server message.
        if (!resumeList.isEmpty() && mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
            ToastUtils.getInstance().show(errMsg);
        } else if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(errMsg);
        }
    }


    /**
     * Each of the three messages reloads from page 1 with request type 2; the first two also show
     * the loading dialog, the last reloads silently, and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getMessage()) {
            case "tab_3_2":
                page = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(2, resumeType, resumeStatus, jobId, page);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(2, resumeType, resumeStatus, jobId, page);
                break;
            case "read_b_cvstatus":
                page = 1;
                cvPresenter.loadCvList(2, resumeType, resumeStatus, jobId, 1);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        detachPresenter();
        destroyPresenter();
        EventBus.getDefault().unregister(this);
        // Cancels only a dialog that exists and is still showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenter();
        EventBus.getDefault().unregister(this);
        // Clears the guard so a rebuilt view can send status updates again.
        requesting = false;
        // After this mContentLayout is null, so showStatusLayout and removeLoadingLayout do
        // nothing.
        butterKnifeUnbinder.unbind();
    }

    /**
     * Adds the overlay once, inflated into mContentLayout with a top margin of topHeight dp, and
     * caches its children in fields; each call then switches which children show. State 1 shows
     * the spinner GIF, 2 the empty image and text, 3 the no-network image with retry, 4 the
     * load-error image with retry; other values only add the overlay if it is missing.
     */
    public void showStatusLayout(int type, int topHeight) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                final View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                // Converts the dp height to pixels; showState passes 0, so the overlay fills the
                // layout from the top.
                int topMargin = DensityUtil.dp2px(getActivity(), topHeight) + 0;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = topMargin;
                loadingPreLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(view);

                // Filled only on the call that adds the overlay; after removeLoadingLayout they
                // point at the old children until the next add replaces them.
                ivLoadingMain = (ImageView) view.findViewById(R.id.ivLoadingMain);
                tvLoadingDescribe = (TextView) view.findViewById(R.id.tvLoadingDescribe);
                btnReLoading = (Button) view.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
                mIvLoading = (GifImageView) view.findViewById(R.id.mIvLoading);
            }
            if (type == 1) {  //正在加载中
                ivLoadingMain.setVisibility(View.GONE);
                tvLoadingDescribe.setVisibility(View.GONE);
                btnReLoading.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                mIvLoading.setVisibility(View.VISIBLE);
                mIvLoading.setImageResource(R.drawable.icon_loading);
            } else if (type == 2) {  //加载界面为空
                ivLoadingMain.setVisibility(View.VISIBLE);
                tvLoadingDescribe.setVisibility(View.VISIBLE);
                btnReLoading.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                mIvLoading.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(mIvLoading);
                ivLoadingMain.setImageResource(R.mipmap.icon_jobpoint_empty);
                tvLoadingDescribe.setText("暂无该状态简历");
            } else if (type == 3) {  //加载网络不好
                ivLoadingMain.setVisibility(View.VISIBLE);
                tvLoadingDescribe.setVisibility(View.VISIBLE);
                btnReLoading.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                mIvLoading.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(mIvLoading);
                ivLoadingMain.setImageResource(R.mipmap.icon_no_network);
                tvLoadingDescribe.setText("请检查您的网络连接");
                // The button hands this state, 3, to retryListener.
                btnReLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            retryListener.onRetry(type);
                        }
                    }
                });
            } else if (type == 4) {  //刷新过程中出错
                ivLoadingMain.setVisibility(View.VISIBLE);
                tvLoadingDescribe.setVisibility(View.VISIBLE);
                btnReLoading.setVisibility(View.VISIBLE);
                ivLoadingMain.setImageResource(R.mipmap.icon_loading_failed);
                tvLoadingDescribe.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                mIvLoading.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(mIvLoading);
                // The button hands this state, 4, to retryListener.
                btnReLoading.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (retryListener != null) {
                            retryListener.onRetry(type);
                        }
                    }
                });
            }
        }
    }

    /**
     * Children of the overlay, cached by showStatusLayout.
     */
    private ImageView ivLoadingMain;
    private TextView tvLoadingDescribe;
    private Button btnReLoading;
    private GifImageView mIvLoading;
    private LinearLayout loadingLayout;

    /**
     * 显示对应状态的界面
     */
    public void showState(int state) {
        // Always uses a top margin of 0.
        showStatusLayout(state, 0);
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Does nothing when no overlay exists or the views are unbound.
     */
    public void removeLoadingLayout() {
        if (mContentLayout != null) {
            View preLoadingLayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (preLoadingLayout != null)
                mContentLayout.removeView(preLoadingLayout);
        }
    }
}
