/*
 * Displays one tab of a paginated list of résumés submitted to a company and lets the user open,
 * reject or start a chat about each entry. Loading goes through
 * CompanyCvContract.Presenter.loadCvList, whose results come back in onCvListSuccess or
 * onCvListFailed; rejection goes through the CvStatus presenter, and chats go through
 * checkChatStatus and then, if needed, createChat. The list reloads on resume, on pull-to-refresh,
 * on load-more, on retry and on three EventBus messages. A full-screen overlay inside
 * mContentLayout shows the loading, empty, offline or error state and is removed once a page
 * arrives.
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
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.request.RequestOptions;
import unnamed.EventMessage;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CompanyCvPresenter;
import unnamed.CompanyCvContract;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;

/**
 * Acts as the view for both presenters, so every on... callback below is invoked by one of them
 * with the result of a request this fragment started.
 */
public class ResumeTab1_5Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * page is the 1-based page of the latest request; load-more increments it before asking, and a
     * failed request steps it back.
     */
    private int type, status, view, jobId;
    private int page = 1;
    /**
     * Handed to the adapter at construction; the fragment edits this list and then notifies the
     * adapter, which puts a header row in front of it.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();

    private CompanyCvAdapter adapter;

    public CompanyCvContract.Presenter presenter;
    public Unbinder unbinder;

    // 加载是否频繁点击
    private boolean loading;
    /**
     * Modal spinner shown before a chat check and before two of the event-driven reloads; the chat
     * and list callbacks dismiss it.
     */
    private Dialog loadingDialog;
    //记录点击的位置
    private int clickPosition;
    private String resumeFilter = "全部简历";

    public CvStatusContract.Presenter interviewPresenter;

    private View headView;

    private GifImageView loadingGif;//加载
    private LinearLayout loadingLayout;//加载提示动画
    private ImageView loadingImage;//提示图片
    private TextView loadingText;//描述信息
    private Button retryButton;//重试按钮
    /**
     * Packs the five filter values into the arguments that onCreateView reads back; a missing
     * "page" reads back as 0, not 1.
     */
    public static ResumeTab1_5Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);
        ResumeTab1_5Fragment fragment = new ResumeTab1_5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    @Override
    public void onCvStatusUpdated(String s) {
        loading = false;
        // clickPosition is an adapter position that counts the header row, so the résumé sits at
        // index clickPosition - 1 while the row to redraw is clickPosition; for example, the first
        // résumé is at adapter position 1 and list index 0.
        cvList.get(clickPosition - 1).setStatusstr(s);
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        // onCreateView can run again while the fragment is still alive, but unregistering only
        // happens in onDestroy, so the check keeps the fragment from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        page = getArguments().getInt("page", 0);
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // Because this header takes adapter position 0, every click callback below subtracts 1
        // from the position to index cvList.
        adapter.addHeaderView(headView);

        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                clickPosition = position;
                resumeFilter = ResumeFragment.newInstance().getCurrentResumeType();
                // The detail screen opens with the résumé id; the row is then marked with view
                // state 2 and redrawn locally, without reloading the list.
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                cvList.get(position - 1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // loading blocks a second reject request until onCvStatusUpdated or
                // onCvStatusUpdateFailed clears it; clickPosition remembers which row to update.
                if (!loading) {
                    clickPosition = position;
                    loading = true;
                    interviewPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {
                UserInfoModel userInfo = AppCache.userInfo;
                // With no cached user info, a chat tap does nothing.
                if (userInfo == null) {

                } else if (userInfo.getVerifystatus() == 1) {
                    // Only a user with verify status 1 may chat; the spinner stays up until
                    // onChatStatusChecked, onChatStatusFailed or the chat-creation callbacks
                    // dismiss it.
                    loadingDialog.show();
                    presenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                } else {
                    DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                        @Override
                        public void onConfirm(String des) {
                            Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                            startActivity(intent);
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
                // Pull-to-refresh restarts at page 1 with type 0, so onCvListSuccess replaces the
                // list instead of appending to it.
                page = 1;
                presenter.loadCvList(0, status, view, jobId, page);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, onCvListFailed steps it
                // back so the next load-more asks for the same page again.
                page++;
                presenter.loadCvList(0, status, view, jobId, page);
            }
        });

        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                // The retry button re-shows the loading overlay and reloads from page 1; the state
                // it receives is not used here.
                page = 1;
                showState(1);
                presenter.loadCvList(0, status, view, jobId, page);
            }
        });

        return contentView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 1000 is inspected, and a missing intent or a
        // missing "cvModel" extra ends the method early.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data == null) {
                return;
            }
            CompanyCvModel cvModel = data.getExtras().getParcelable("cvModel");
            if (cvModel == null) {
                return;
            }
        }
    }

    public void showLoading() {

    }

    @Override
    public void onChatCreated(int id, String userId) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(id), userId, 2, 0);
    }

    public void initPresenter() {
        // Presenters are created only once, but they are re-attached to this view on every call.
        if (presenter == null) {
            presenter = new CompanyCvPresenter();
        }
        presenter.attachView(this);
        if (interviewPresenter == null) {
            interviewPresenter = new CvStatusPresenter();
        }
        interviewPresenter.attachView(this);
    }

    public void detachPresenter() {
        presenter.detachView();
        interviewPresenter.detachView();
    }

    public void releasePresenter() {
        presenter.detachView();
        interviewPresenter.detachView();
    }

    @Override
    public void onChatStatusFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> data) {
        // The overlay is removed before the total is checked; an empty result adds it back through
        // showState(2).
        removeLoadingView();
        loadingDialog.dismiss();
        // Views are cleared by unbind in onDestroyView, so a response that arrives after that
        // point is dropped here.
        if (mResumeRv == null) {
            return;
        }
        if (data.getTotal() == 0) {
            showState(2);//显示提示空
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        } else {
            //数据显示
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and later pages append; for example, a second page of 10
            // rows placed after 10 existing rows gives 20.
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            // Closing the refresh and load-more indicators is delayed by 2000 ms on success, while
            // the empty and failure paths close them at once.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    @Override
    public void onCvListFailed(String e) {
        loadingDialog.dismiss();
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // Undoes the increment from load-more; for example, a failed page 3 leaves page at 2, so
        // the next load-more asks for 3 again, while page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // A missing connection shows the offline state without a toast; otherwise the error state
        // is shown and the server message is toasted.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);//显示提示网络
        } else {
            showState(4);//显示加载失败
            ToastUtils.getInstance().show(e);
        }
    }

    @Override
    public void onChatCreateFailed(String s) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(s);
    }

    public void hideLoading() {

    }

    @Override
    public void onChatStatusChecked(int type, int isAdd, String userId) {
        // An isAdd of 0 means a chat already exists, so it opens at once; any other value first
        // creates the chat, and the spinner stays up until onChatCreated or onChatCreateFailed.
        if (isAdd == 0) {
            loadingDialog.dismiss();
            // 此时已添加 直接进入聊天页面
            ChatActivity.startChat(getActivity(), String.valueOf(type), userId, 2, 0);
        } else {
            presenter.createChat(2, type, 0, userId);
        }
    }

    @Override
    public void onCvStatusUpdateFailed(String s) {
        // Clears the reject guard so the user can tap reject again after a failure.
        loading = false;
        ToastUtils.getInstance().show(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        showState(1);//显示加载中
        // Fetches on every resume with the type from the arguments, restarting from page 1 once
        // the list has rows. Unlike the other fetches, it does not send type 0.
        if (!cvList.isEmpty()) {
            // Once rows are shown, resuming restarts at page 1 to replace them; with an empty
            // list, page keeps its current value, which starts as the "page" argument.
            page = 1;
        }
        presenter.loadCvList(type, status, view, jobId, page);
    }

    public void removeLoadingView() {
        if (mContentLayout != null) {
            // The overlay is found by its root id, and removing it makes the next showStateLayout
            // call inflate a fresh one.
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null)
                mContentLayout.removeView(view);
        }
    }

    public interface RetryListener {
        void onRetry(int state);
    }

    public RetryListener retryListener;

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        // Each message resets to page 1 and reloads with type 0; "read_b_cvstatus" reloads without
        // the modal spinner.
        switch (eventMessage.getMessage()) {
            case "read_b_cvstatus":
                page = 1;
                presenter.loadCvList(0, status, view, jobId, 1);
                break;
            case "tab_1_5":
                page = 1;
                loadingDialog.show();
                presenter.loadCvList(0, status, view, jobId, page);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                presenter.loadCvList(0, status, view, jobId, page);
                break;
        }
    }

    // 显示缺省页
    public void showState(int state) {
        showStateLayout(state, 0);
    }

    public void showStateLayout(int state, int offsetHeight) {
        //state 1是加载等待 2是无数据 3是网络错误 4是加载出错
        if (mContentLayout != null) {
            //检测是否已经显示了loadingview
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                //新增显示加载
                LayoutInflater inflater = getLayoutInflater();
                // Inflation happens only when no overlay with the loadingPreLayout id is present,
                // so repeated state changes reuse one overlay and the cached child views assigned
                // below.
                View loadingView = inflater.inflate(R.layout.loading_pre_layout, mContentLayout, false);

                RelativeLayout mLoadingPreLayout = (RelativeLayout) loadingView.findViewById(R.id.loadingPreLayout);
                // offsetHeight is converted from dp to pixels for the overlay's top margin;
                // showState always passes 0, so the overlay covers the whole content layout.
                int topMargin = DensityUtil.dp2px(getActivity(), offsetHeight);
                RelativeLayout.LayoutParams linearLayoutParam = new RelativeLayout.LayoutParams
                        (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                linearLayoutParam.topMargin = topMargin;
                mLoadingPreLayout.setLayoutParams(linearLayoutParam);

                mContentLayout.addView(loadingView);

                loadingImage = (ImageView) loadingView.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingView.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) loadingView.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) loadingView.findViewById(R.id.mIvLoading);
            }
            // These branches use the child views cached when the overlay was last inflated; any
            // state outside 1 to 4 adds the overlay but changes none of its children.
            if (state == 1) {//显示加载
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {//显示数据为空
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);//显示默认背景图
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);//显示为空图片
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) {//提示网络错误
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);//显示默认背景图
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (retryListener != null) {
                            // The retry listener receives the state that was showing when the
                            // button was set up, 3 or 4.
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {//提示数据加载有误
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);//显示默认背景图
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both presenters are detached before the bus is unregistered, so no callback from a
        // presenter or from EventBus reaches the destroyed fragment.
        detachPresenter();
        releasePresenter();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null until onCreateView binds them again,
        // which is why the list callbacks check for null views.
        unbinder.unbind();
    }
}
