/*
 * Shows a pageable list of company resume records in a RecyclerView under a header row, with
 * pull-to-refresh, load-more and an overlay panel for loading, empty and error states.
 * onCreateView reads the arguments, binds views, registers with EventBus and wires the adapter,
 * refresh and retry listeners. onResume and EventBus messages then ask the list presenter for a
 * page, and its success or failure callback either fills cvList or picks a panel state. The shared
 * page counter goes up on load-more, is reset to 1 by every full reload, and steps back when a
 * later page fails. Row buttons use a second presenter to send a status update, and the list
 * presenter to check or open a chat.
 */
package in.mc.recruit.main.business.resume.resume1;

import android.app.Activity;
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

import com.bumptech.glide.request.RequestOptions;
import unnamed.AppCache;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.NetworkUtils;
import unnamed.ItemSpacingDecoration;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

/**
 * Implements both presenter view contracts, so each presenter calls back into this one fragment.
 * The callbacks use views, adapter and loadingDialog, so they assume onCreateView has already run.
 */
public class ResumeTab1_2Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {
    public CompanyCvContract.Presenter listPresenter;
    public CvStatusContract.Presenter interviewPresenter;
    /********************************分页加载变量*********************************/
    private int page = 1;
    /**
     * Backs the adapter directly. Because the adapter also holds a header view, adapter positions
     * are one more than cvList indices: position 1 maps to cvList.get(0), which is why every row
     * callback reads position - 1.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    private CompanyCvAdapter adapter;
    private Unbinder unbinder;
    private int resumeType;
    private int status;
    private int viewType;
    private int jobId;
    private View headerView;
    private Dialog loadingDialog;
    /**
     * Guards onDeleteClick so a second status update cannot start, and overwrite position, before
     * the first has answered. It is cleared by both status callbacks and in onDestroyView.
     */
    private boolean isRequesting;//是否正在请求网络
    /**
     * Holds the adapter position, not the cvList index. onCvStatusUpdated reads it later to find
     * and redraw the row.
     */
    private int position;//被点击的item的position
    private String statusText = "全部简历";//状态文字内容
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout; // 加载状态显示面板
    /********************************加载状态控件变量*********************************/
    private ImageView loadingImage;
    private TextView loadingText;
    private Button reloadButton;
    private GifImageView loadingGif;
    private LinearLayout loadingLayout;
    /**
     * Called by the reload button in panel states 3 and 4 with that state number. onCreateView
     * installs a listener that reloads from page 1.
     */
    public RetryListener retryListener;
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public  LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * The bundle keys written here are read back in onCreateView, each with a default of 0 when
     * absent.
     */
    public static ResumeTab1_2Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("view", view);
        bundle.putInt("jobId", jobId);
        bundle.putInt("page", page);
        ResumeTab1_2Fragment fragment = new ResumeTab1_2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each presenter is created only when missing, but it is attached on every call, so calling
     * this again re-attaches the same instances.
     */
    public void initPresenter() {
        if (listPresenter == null) { // 按需创建对象
            listPresenter = new CompanyCvPresenter();
        }
        listPresenter.attachView(this); //绑定view
        if (interviewPresenter == null) {
            interviewPresenter = new CvStatusPresenter();
        }
        interviewPresenter.attachView(this); //绑定view
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    /**
     * Detaches both presenters so that results arriving after the view is destroyed are not
     * delivered to it.
     */
    public void cancelPresenterRequests() {
        listPresenter.detachView();
        interviewPresenter.detachView();
    }

    public void detachPresenterView() {
        listPresenter.detachView();
        interviewPresenter.detachView();
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> apiResult) {
        removeLoadingView();
        loadingDialog.dismiss();
        if (apiResult.getTotal() == 0) {
            showLoadingState(2);
            mResumeRv.setVisibility(View.GONE);
            // Both indicators are finished whichever gesture started the request, with a 2000 ms
            // delay as the library's argument.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            // Only a reload of page 1 replaces the list; later pages append. For example, page 2
            // with 10 items after 10 existing ones gives 20 rows.
            if (page == 1)//刷新list
                cvList.clear();
            cvList.addAll(apiResult.getData());
            adapter.notifyDataSetChanged();
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    @Override
    public void onChatCreateFailed(String s) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void onCvListFailed(String s) {
        loadingDialog.dismiss();
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Undoes the load-more increment so the next pull asks for the same page again. For
        // example, if page 3 fails, page becomes 2, and the next load-more raises it back to 3.
        if (page > 1) {
            page--;
        }
        // Chooses between the no-network panel (3) and the generic error panel (4). The toast with
        // the server message is shown only in the second case.
        if (!NetworkUtils.isConnected(getActivity())) {
            showLoadingState(3);
        } else {
            showLoadingState(4);
            ToastUtils.getInstance().show(s);
        }
    }

    @Override
    public void onCvStatusUpdateFailed(String s) {
        isRequesting = false;
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void onChatCreated(int i, String data) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(i), data, 2, 0);
    }

    @Override
    public void onCvStatusUpdated(String data) {
        isRequesting = false;
        // Relies on position having been stored by onDeleteClick. The returned text replaces the
        // row's status string, and the adapter position (not the index) is redrawn.
        cvList.get(position - 1).setStatusstr(data);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onChatStatusFailed(String s) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void onChatStatusChecked(int i, int i1, String data) {
        // When the second flag is 0 the chat opens at once. Otherwise a chat is created first, and
        // loadingDialog stays visible until onChatCreated or onChatCreateFailed dismisses it.
        if (i1 == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(i), data, 2, 0);
        } else {
            listPresenter.createChat(2, i, 0, data);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before any use of the @BindView fields below. The EventBus
        // registration here is undone in onDestroyView.
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initPresenter();
        resumeType = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        viewType = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // A missing page argument gives 0; onResume restarts the list from page 1.
        page = getArguments().getInt("page", 0);
        // The header is inflated without a parent. Adding it to the adapter is what shifts every
        // data row down by one position.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        // One dialog instance is reused for every blocking request and is cancelled in onDestroy
        // if it is still showing.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        adapter.addHeaderView(headerView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        //=============================简历布局开始逻辑=======================================
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                // Stores the adapter position on the fragment, because the listener's parameter
                // shadows the field.
                ResumeTab1_2Fragment.this.position = position;
                statusText = ResumeFragment.newInstance().getCurrentResumeType();
                //跳转到简历详情
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                // Changes the local model's view value to 2 and redraws only that row. Nothing is
                // reloaded from the server here.
                cvList.get(position - 1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // A tap while a status update is still pending is ignored.
                if (!isRequesting) {
                    ResumeTab1_2Fragment.this.position = position;
                    isRequesting = true;
                    interviewPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {
                // If there is no cached user, the tap does nothing. Only verify status 1 starts
                // the chat check; any other value shows a dialog whose confirm opens the
                // enterprise authentication screen.
                if (AppCache.userInfo != null) {//当前的简历发生聊天
                    if (AppCache.userInfo.getVerifystatus() == 1) { //认证通过才能发起聊天
                        // This dialog is dismissed by whichever callback ends the chat flow:
                        // onChatStatusChecked with flag 0, onChatStatusFailed, onChatCreated or
                        // onChatCreateFailed.
                        loadingDialog.show();
                        listPresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        //提示用户认证
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String msg) {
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
        //=============================简历布局结束逻辑=======================================
        //=============================下拉加载更多=======================================
        //下拉刷新事件
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts at page 1, so onCvListSuccess clears the list
                // before adding.
                page = 1;
                listPresenter.loadCvList(0, status, viewType, jobId, page);
            }
        });
        //上拉加载更多事件
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. onCvListFailed lowers it again if this
                // request fails.
                page++;
                listPresenter.loadCvList(0, status, viewType, jobId, page);
            }
        });

        //加载错误回调
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int type) {
                // Shows the loading panel, which replaces the error view in the same overlay, and
                // reloads page 1.
                page = 1;
                showLoadingState(1);
                listPresenter.loadCvList(0, status, viewType, jobId, page);
            }
        });
        //=============================下拉加载更多=======================================
        return view;
    }

    /**
     * Every caller in this class goes through here, so the panel's top margin is always 0.
     */
    public void showLoadingState(int type) {
        showLoadingView(type, 0);
    }

    /**
     * 加载数据状态显示
     *
     * @param marginTop 预加载面板显示向上便宜量
     */
    public void showLoadingView(int type, int marginTop) {
        // Does nothing once the bound views have been cleared, for example after onDestroyView.
        if (mContentLayout != null) {
            //如果该布局不存在则填入加载布局
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingPre = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadLayout = (RelativeLayout) loadingPre.findViewById(R.id.loadingPreLayout);
                int tempMargin = 0;
                // Converts dp to pixels. A marginTop of 0, as passed by showLoadingState, gives 0
                // px.
                tempMargin = tempMargin + DensityUtil.dp2px(getActivity(), marginTop);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                params.topMargin = tempMargin;
                loadLayout.setLayoutParams(params);
                mContentLayout.addView(loadingPre);
                loadingImage = (ImageView) loadingPre.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingPre.findViewById(R.id.tvLoadingDescribe);
                reloadButton = (Button) loadingPre.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) loadingPre.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) loadingPre.findViewById(R.id.mIvLoading);
            }
            // States: 1 is loading (animated image only), 2 is empty (image and text), 3 is no
            // network, and 4 is another error. States 3 and 4 also show the reload button. Any
            // other value leaves the panel as it is.
            if (type == 1) {//加载中...
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (type == 2) { //空界面数据
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (type == 3) { //网络错误
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The state is copied into a final local so the anonymous listener can capture it.
                // The retry listener receives 3 or 4.
                final int finalType = type;
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // Without a retry listener the button click only reaches the analytics
                        // hook.
                        if (retryListener != null) {
                            retryListener.onRetry(finalType);
                        }
                    }
                });
            } else if (type == 4) { //其他出错
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                final int finalType = type;
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (retryListener != null) {
                            retryListener.onRetry(finalType);
                        }
                    }
                });
            }
        }
    }

    /**
     * Replaces any earlier listener. The panel's reload buttons read the field at click time.
     */
    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public interface RetryListener {
        void onRetry(int state);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // For request code 1000 this only extracts the parcelled model, returning early when
            // the intent or the model is null.
            if (requestCode == 1000) {

                if (data == null)
                    return;
                CompanyCvModel companyCvModel = data.getExtras().getParcelable("cvModel");
                if (companyCvModel == null)
                    return;
            }
        }
    }


    @Override
    public void onDestroyView() {
        // Teardown order: presenters are detached, EventBus is unregistered, the request guard is
        // reset, and finally the view fields are unbound.
        super.onDestroyView();
        cancelPresenterRequests();
        detachPresenterView();//解除与view的绑定
        // Paired with EventBus.getDefault().register(this) in onCreateView.
        EventBus.getDefault().unregister(this);
        // Reset so a rebuilt view can start a new status update even if the last one never
        // answered.
        isRequesting = false;
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog outlives onDestroyView, so it is cancelled here to avoid leaving it showing
        // after the fragment is gone.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Runs on the main thread because of ThreadMode.MAIN. Messages other than the three below
        // are ignored.
        switch (message.getMessage()) {

            case "read_b_cvstatus":
                // Reloads page 1 quietly, without the loading dialog, passing 1 directly instead
                // of the page field.
                page = 1;
                //这是读取了简历，需要更新列表状态
                listPresenter.loadCvList(0, status, viewType, jobId, 1);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                // Unlike the case above, these reloads block with loadingDialog, which
                // onCvListSuccess or onCvListFailed dismisses.
                listPresenter.loadCvList(0, status, viewType, jobId,page);
                break;
            case "tab_1_2":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(0, status, viewType, jobId, page);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground shows the loading panel and reloads from page 1 with
        // the fragment's own resume type; refresh, load-more and events pass 0 instead.
        page = 1;
        showLoadingState(1);
        listPresenter.loadCvList(resumeType, status, viewType, jobId, page);
    }

    /**
     * Undoes showLoadingView by removing the inflated panel, so that panel states can be rebuilt
     * later.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View child = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (child != null) {
                mContentLayout.removeView(child);
            }
        }
    }
}
