/*
 * Shows the resumes delivered for one job as a paged, pull-to-refresh list inside the job tab
 * pager, and lays a loading, empty, no-network or error panel over the content layout.
 * onCreateView reads jobId, attaches two presenters, asks for page 1 and wires the list, retry and
 * refresh listeners. Presenter callbacks then fill resumeList, and refreshState with pageIndex
 * decide whether a page replaces or extends it. A header view shifts adapter positions one above
 * list indexes. Row taps open a detail pager whose result replaces the list, and
 * "loadResumeDelivery" events request further pages.
 */
package in.mc.recruit.main.business.joblook;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.resume.CompanyCvAdapter;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.main.customer.immessage.ChatActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppCache;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ItemSpacingDecoration;
import org.greenrobot.eventbus.EventBus;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.ToastUtils;

//职位投递列表
public class JobDeliveryFragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {
    /**
     * Serves both the resume list loading and the chat check/create calls, despite its name; its
     * results arrive in the onCv* and onChat* callbacks.
     */
    private CompanyCvContract.Presenter chatPresenter;//用户创建聊天的presenter
    private Dialog loadingDialog;//加载框
    /**
     * onCvListSuccess clears the list when this is 1 and appends when it is 2; onCvListFailed uses
     * 2 to undo the page increment.
     */
    private int refreshState = 1;//刷新状态 1是第一次加载，2是下一页
    private int pageIndex = 1;//从1开始
    /**
     * Backing list shared with the adapter; list index i is shown at adapter position i + 1
     * because of the header view.
     */
    private ArrayList<CompanyCvModel> resumeList = new ArrayList<>();
    private CompanyCvAdapter adapter;
    @BindView(R.id.jobLooKRv)
    public RecyclerView jobLooKRv;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private int jobId;//职位id
    /**
     * Blocks a second status update while one is in flight; cleared by onCvStatusUpdated or
     * onCvStatusUpdateFailed.
     */
    private boolean isRejecting;
    private int clickedPosition;//点击的位置
    /**
     * Adapter position, header included, of the row being marked unsuitable; read back when the
     * status result arrives.
     */
    private int rejectingPosition;//不合适操作的位置
    public CvStatusContract.Presenter deliveryPresenter;


    /**
     * 由于是被嵌套在viewpager中通过bundle显示，tab增加时需要特别传递某些参数
     * 此处定义了职位id参数
     *
     * @param jobId 职位id
     * @return 实例化fragment
     */
    public static JobDeliveryFragment newInstance(int jobId) {
        // The "jobId" key is read back in onCreateView with a default of 0.
        Bundle bundle = new Bundle();
        bundle.putInt("jobId", jobId);
        JobDeliveryFragment fragment = new JobDeliveryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;


    /**
     * 初始化列表控件
     */
    private void setupList() {
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);

        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, resumeList, getContext());
        // The header takes adapter position 0, so each click callback subtracts 1 to index
        // resumeList, e.g. a tap at position 3 reads resumeList.get(2).
        adapter.addHeaderView(view);
        jobLooKRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        jobLooKRv.addItemDecoration(new ItemSpacingDecoration());
        jobLooKRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int pos) {
                //点击查看
                clickedPosition = pos;
                Intent intent = new Intent();
                intent.setClass(getActivity(), ResumeDetailDeliveryViewPagerActivity.class);
                // The whole list goes to the detail pager so it can page through it; the adapter
                // position is turned into a list index before sending.
                intent.putExtra("data", resumeList);
                intent.putExtra("position", pos - 1);
                startActivityForResult(intent, 1000);
                // A view value of 1 counts as unread: the host's delivery counter drops once and
                // the row is set to 2, so a second tap does not drop it again. The cast requires
                // the host to be JobLookActivity.
                if (resumeList.get(pos - 1).getView() == 1) {
                    if (getActivity() != null) {
                        ((JobLookActivity) getActivity()).decrementDeliveryUnread();
                    }
                    resumeList.get(pos - 1).setView(2);
                }
                resumeList.get(pos - 1).setView(2);
                // Redraws only the tapped row, using the adapter position rather than the list
                // index.
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void onDeleteClick(int pos) {
                // Position 0 is the header, which has no resume behind it.
                if (pos - 1 == -1) return;//header
                //不合适
                if (!isRejecting) {
                    isRejecting = true;
                    rejectingPosition = pos;
                    // Sends status 4 with the text "不合适" for this resume's id; the row is updated
                    // in onCvStatusUpdated.
                    deliveryPresenter.updateCvStatus(resumeList.get(pos - 1).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int pos) {
                // With no cached user nothing happens; verifystatus 1 allows chatting, any other
                // value shows a prompt leading to enterprise authentication.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        loadingDialog.show();
                        // The loading dialog stays up until onChatStatusFailed,
                        // onChatStatusChecked with id 0, onChatCreated or onChatCreateFailed
                        // dismisses it.
                        chatPresenter.checkChatStatus(resumeList.get(pos - 1).getCuid(), resumeList.get(pos - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(),
                                "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                                    @Override
                                    public void onConfirm(String presetSalary) {
                                        Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }

                }

            }
        });
    }


    /**
     * 首次加载数据
     *
     * @param state 1，加载中，2，空数据，3，无网络，4,数据获取失败
     */
    private void loadFirstPage(int state) {
        // Serves as the retry callback: it switches to replace mode, shows the loading panel and
        // asks again for page 1.
        refreshState = 1;
        showState(1);
        pageIndex = 1;
        //刷新数据
        chatPresenter.loadCvList(1, 0, 0, jobId, 1);
    }


    /**
     * 刷新更多
     *
     * @param refreshLayout 刷新控件
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // Pre-increment: from page 1 this requests page 2; onCvListFailed steps it back if the
        // request fails.
        refreshState = 2;
        //刷新数据
        chatPresenter.loadCvList(1, 0, 0, jobId, ++pageIndex);
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout 刷新控件
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        // Unlike loadFirstPage, no loading panel is shown because the refresh header already shows
        // progress.
        refreshState = 1;
        pageIndex = 1;
        //刷新数据
        chatPresenter.loadCvList(1, 0, 0, jobId, pageIndex);
    }


    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> apiResult) {
        // refreshView is nulled by unbind in onDestroyView, so a response arriving after the view
        // is gone is dropped.
        if (refreshView == null) return;
        hideLoadingView();
        // A total of 0 empties the list and shows the "no data" panel.
        if (apiResult.getTotal() == 0) {
            //数据为空
            resumeList.clear();
            adapter.notifyDataSetChanged();
            refreshView.finishRefresh();
            showState(2);
        } else {
            if (refreshState == 1) {
                resumeList.clear();
                // A fresh load clears the list before adding the page, and closes the refresh
                // header after a 2000 ms delay.
                refreshView.finishRefresh(2000);
                resumeList.addAll(apiResult.getData());

            } else {
                //下一页
                resumeList.addAll(apiResult.getData());
                refreshView.finishLoadMore(2000);
                // Only the newly loaded page is copied into the shared cache, and the event tells
                // subscribers that it is ready.
                AppCache.loadedCvModels.clear();
                AppCache.loadedCvModels.addAll(apiResult.getData());
                EventBus.getDefault().post(new EventMessage("loadResumeDeliverySuccess"));

            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCvListFailed(String msg) {
        // Undoes the pre-increment so the next load-more asks for the same page again, e.g. a
        // failed page 3 sets pageIndex back to 2 and the next request is 3 again.
        if (refreshState == 2) {
            pageIndex--;
        }
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // Either panel shows a retry button whose listener calls loadFirstPage.
        if (!NetworkUtils.isConnected(getActivity())) {
            //无网络
            showState(3);
        } else {
            showState(4);
        }
    }


    @Override
    public void onChatStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onChatCreateFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onChatStatusChecked(int cuid, int id, String name) {
        // An id of 0 opens the chat at once; any other id first creates a chat, and onChatCreated
        // then opens it.
        if (id == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(cuid), name, 2, 0);
        } else {
            //创建一个聊天
            chatPresenter.createChat(2, cuid, 0, name);
        }
    }

    @Override
    public void onChatCreated(int cuid, String name) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(cuid), name, 2, 0);
    }

    public void onEmptyAction() {

    }

    public void onNoOp() {

    }


    @Override
    public void onCvStatusUpdated(String msg) {
        isRejecting = false;
        // A stored position of 0 is the header, so there is no row to update; otherwise the row's
        // status text becomes the returned message.
        if (rejectingPosition - 1 < 0) return;
        resumeList.get(rejectingPosition - 1).setStatusstr(msg);
        adapter.notifyItemChanged(rejectingPosition);
    }



    @Override
    public void onCvStatusUpdateFailed(String msg) {
        isRejecting = false;
        ToastUtils.getInstance().show(msg);
    }



    /**
     * onRetry receives the state that showed the retry button, 3 or 4.
     */
    public interface OnRetryListener {
        void onRetry(int currentState);
    }

    public OnRetryListener retryListener;
    /**
     * These panel views are looked up once when showStateView first inflates the panel, and stay
     * null until then.
     */
    private ImageView loadingImage;//加载中图像
    private TextView loadingText;//加载中文字
    private Button retryButton;//重试
    private GifImageView loadingGif;//加载中
    private LinearLayout loadingLayout;//加载中

    /**
     * 设置重新加载数据监听器
     *
     * @param retryListener 重新加载监听器
     */
    public void setRetryListener(JobDeliveryFragment.OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }


    /**
     * Removes the panel entirely, so the next showStateView inflates it again and refreshes the
     * cached view fields.
     */
    public void hideLoadingView() {
        if (mContentLayout != null) {
            View loadingPreLayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingPreLayout != null) {
                mContentLayout.removeView(loadingPreLayout);
            }
        }
    }


    /**
     * 显示加载进度条界面
     *
     * @param state 界面信息
     */
    public void showState(final int state) {
        showStateView(state, 0);
    }

    /**
     * @param state     状态
     * @param topOffset 顶部偏移，dp
     */
    public void showStateView(final int state, int topOffset) {
        // Nothing is shown once the bound views have been cleared.
        if (mContentLayout == null) {
            return;
        }

        // 状态布局只添加一次
        if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
            int heightDiff = 0;//偏移
            View loadingPreLayout = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
            RelativeLayout loadingMainLayout = (RelativeLayout) loadingPreLayout.findViewById(R.id.loadingPreLayout);
            heightDiff += DensityUtil.dp2px(getActivity(), topOffset);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = heightDiff;
            loadingMainLayout.setLayoutParams(params);
            mContentLayout.addView(loadingPreLayout);
            loadingImage = (ImageView) loadingPreLayout.findViewById(R.id.ivLoadingMain);
            loadingText = (TextView) loadingPreLayout.findViewById(R.id.tvLoadingDescribe);
            retryButton = (Button) loadingPreLayout.findViewById(R.id.btnReLoading);
            loadingLayout = (LinearLayout) loadingPreLayout.findViewById(R.id.loadingLayout);
            loadingGif = (GifImageView) loadingPreLayout.findViewById(R.id.mIvLoading);
        }
        // State 1 shows the loading gif, 2 the empty panel without retry, 3 no network and 4 load
        // failure, both with retry; each branch sets all five views because the panel is reused,
        // and other values change nothing.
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
            (Glide.with(getActivity().getApplicationContext())
                    .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()))
                    .into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
            loadingText.setText("暂无数据");
        } else if (state == 3) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getActivity().getApplicationContext())
                    .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()))
                    .into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_no_network);
            loadingText.setText("请检查您的网络连接");
            // The listener captures state, so the retry callback learns which panel triggered it.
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
            (Glide.with(getActivity().getApplicationContext())
                    .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()))
                    .into(loadingGif);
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 from the detail pager is handled; its "cvModel" list
        // replaces the whole of resumeList.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            ArrayList<CompanyCvModel> cvModels = (ArrayList<CompanyCvModel>) bundle.getSerializable("cvModel");
            if (cvModels == null) return;
            resumeList.clear();
            resumeList.addAll(cvModels);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_job_look, container, false);
        // Views are bound first because the panel and list setup below use mContentLayout,
        // jobLooKRv and refreshView.
        unbinder = ButterKnife.bind(this, view);
        // The check avoids a double registration when the view is recreated for the same fragment,
        // since unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Presenters must be attached before the first loadCvList call below.
        attachPresenters();
        jobId = getArguments().getInt("jobId", 0);
        showState(1);
        chatPresenter.loadCvList(1, 0, 0, jobId, 1);
        setupList();
        // Method references adapt loadFirstPage, loadNextPage and refreshFirstPage to the listener
        // interfaces.
        setRetryListener(this::loadFirstPage);
        refreshView.setOnLoadMoreListener(this::loadNextPage);
        refreshView.setOnRefreshListener(this::refreshFirstPage);
        return view;
    }

    public void attachPresenters() {
        // Existing presenters are reused and attached again to this fragment.
        if (chatPresenter == null) {
            chatPresenter = new CompanyCvPresenter();
        }
        chatPresenter.attachView(this);
        if (deliveryPresenter == null) {
            deliveryPresenter = new CvStatusPresenter();
        }
        deliveryPresenter.attachView(this);
    }

    public void stopPresenters() {
        chatPresenter.detachView();
        deliveryPresenter.detachView();
    }

    public void releasePresenters() {
        chatPresenter.detachView();
        deliveryPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPresenters();
        releasePresenters();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields, which is why the callbacks check refreshView and
        // mContentLayout for null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String tag = message.getMessage();
        if("loadResumeDelivery".equals(tag)){
            refreshState = 2;
            //刷新数据
            chatPresenter.loadCvList(1, 0, 0, jobId, ++pageIndex);
        }
    }

}
