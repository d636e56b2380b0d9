/*
 * Shows one tab of a company's received résumés as a paged, refreshable list, and lets the user
 * mark a résumé unsuitable, open its detail, or start a chat. onCreateView reads the arguments
 * packed by newInstance, attaches two presenters, requests the first page and shows a loading
 * overlay; presenter callbacks then fill the list, swap in an empty or error overlay, or update a
 * single row. The page counter is shared by pull-to-refresh, load-more, retry and EventBus
 * reloads, while isLoading and position tie one pending status update to its row. Chat goes
 * through a status check that either opens the chat at once or asks the presenter to create one
 * first.
 */
package in.mc.recruit.main.business.resume.resume3;

import com.bumptech.glide.request.RequestOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ItemSpacingDecoration;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.CompanyCvPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class ResumeTab3Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {


    /**
     * Current page; onCreateView overwrites it from the arguments (default 0). Load-more
     * increments it, refresh, retry and events reset it to 1, and a failed load rolls it back when
     * above 1.
     */
    private int page = 1;
    /**
     * These four query values come from the arguments once and are reused by every later reload.
     */
    private int type;
    private int status;
    private int view;
    private int jobId;
    public Unbinder unbinder;
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    private ArrayList<CompanyCvModel> list = new ArrayList<>();
    private CompanyCvAdapter adapter;
    /**
     * True while a status update is pending; it blocks new delete clicks and stops content clicks
     * from moving position.
     */
    private boolean isLoading;
    /**
     * Row whose status update is pending; onCvStatusUpdated writes the result into this row.
     */
    private int position;
    private String resumeType = "全部简历";
    private Dialog loadingDialog;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    public CompanyCvContract.Presenter cvPresenter;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    public CvStatusContract.Presenter operatePresenter;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    /**
     * Overlay child views, cached when the overlay is inflated; they keep pointing at the last
     * inflated overlay even after it is removed.
     */
    private View headerView;
    private ImageView emptyImage;
    private TextView loadingDescribe;
    private Button reloadButton;
    private GifImageView loadingGif;
    private AnimationDrawable animationDrawable;
    private LinearLayout loadingLayout;
    /**
     * Called by the overlay's reload button; onCreateView installs a listener that reloads from
     * page 1.
     */
    public RetryListener retryListener;


    /**
     * Packs the five query values into the arguments, which onCreateView reads back; the page
     * value becomes the first page requested.
     */
    public static ResumeTab3Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);
        ResumeTab3Fragment fragment = new ResumeTab3Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void onLoadStart() {

    }

    public void onLoadFinished() {

    }

    @Override
    public void onCvStatusUpdated(String msg) {
        // position is the row of the pending delete request, so the returned status text lands on
        // that row.
        isLoading = false;
        list.get(position).setStatusstr(msg);
        adapter.notifyItemChanged(position);
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Receives the overlay state, 3 or 4, whose reload button was pressed.
     */
    public interface RetryListener {
        void onRetry(int type);
    }

    @Override
    public void onChatCreated(int companyCvId, String chatId) {
        // Closes the dialog opened in onSendImClick, then opens the chat under the newly created
        // chat id.
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(companyCvId), chatId, 2, 0);
    }

    /**
     * Same as the two-argument form with a zero top margin.
     */
    public void showLoadingState(int type) {
        showLoadingState(type, 0);
    }

    /**
     * Each presenter is created only once but attached on every call, so a recreated view reuses
     * the existing presenters.
     */
    public void bindPresenters() {
        if (cvPresenter == null)
            cvPresenter = new CompanyCvPresenter();
        cvPresenter.attachView(this);
        if (operatePresenter == null)
            operatePresenter = new CvStatusPresenter();
        operatePresenter.attachView(this);
    }

    /**
     * @param type 0 默认,1.本地正在请求，2请求结果为空,3网络错误，4服务器错误
     */
    public void showLoadingState(int type, int topMargin) {
        // The overlay is inflated into contentLayout only when no view with its id exists; later
        // calls just switch visibilities on the cached children. The top margin therefore applies
        // only on the inflating call, and types other than 1 to 4 change nothing after that.
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                // The margin is given in dp and converted to pixels before it is set on the
                // overlay.
                topMargin = DensityUtil.dp2px(getActivity(), topMargin) + 0;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = topMargin;
                relativeLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(view);
                emptyImage = (ImageView) view.findViewById(R.id.ivLoadingMain);
                loadingDescribe = (TextView) view.findViewById(R.id.tvLoadingDescribe);
                reloadButton = (Button) view.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) view.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) view.findViewById(R.id.mIvLoading);
            }
            // Type 1 hides the image, text and button and shows only the animated loading GIF.
            if (type == 1) {
                emptyImage.setVisibility(View.GONE);
                loadingDescribe.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);

                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (type == 2) {
                emptyImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);

                loadingGif.setVisibility(View.GONE);
                // Loads a plain gray colour into the hidden GIF view, replacing the loading
                // animation it held.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                emptyImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingDescribe.setText("暂无该状态简历");
            } else if (type == 3) {
                emptyImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);

                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                emptyImage.setImageResource(R.mipmap.icon_no_network);
                loadingDescribe.setText("请检查您的网络连接");
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (retryListener != null)
                            retryListener.onRetry(type);
                    }
                });
            } else if (type == 4) {
                emptyImage.setVisibility(View.VISIBLE);
                loadingDescribe.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);

                emptyImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingDescribe.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (retryListener != null)
                            retryListener.onRetry(type);
                    }
                });
            }
        }
    }


    /**
     * Both this method and destroyPresenters detach the two presenters, and onDestroy calls them
     * in turn.
     */
    public void detachPresenters() {
        cvPresenter.detachView();
        operatePresenter.detachView();
    }

    public void destroyPresenters() {
        cvPresenter.detachView();
        operatePresenter.detachView();
    }


    @Override
    public void onChatStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> data) {
        // Closes the dialog that event reloads open; dismissing a dialog that is not showing has
        // no effect.
        loadingDialog.dismiss();

        // The overlay is removed before the view check, so it disappears even when the list view
        // is already unbound.
        removeLoadingPreLayout();
        if (mResumeRv == null)
            return;

        // A total of 0 hides the list and re-adds the overlay in its empty state.
        if (data.getTotal() == 0) {
            showLoadingState(2);
            mResumeRv.setVisibility(View.GONE);
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows and later pages append: a refresh sets page to 1 and clears
            // the list, and a load-more to page 2 adds its rows below.
            if (page == 1)
                list.clear();
            list.addAll(data.getData());
            adapter.notifyDataSetChanged();
        }
        // Both calls close the header and footer after a 2000 ms delay; only the one that is
        // active is affected.
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
    }


    @Override
    public void onCvListFailed(String msg) {
        loadingDialog.dismiss();
        // Views may already be unbound when a late failure arrives, hence the null check.
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // Rolls back the load-more increment so the next attempt asks for the same page: page 3
        // fails, page becomes 2, and the next load-more requests 3 again.
        if (page > 1)
            page--;
        // Offline shows the network state with no toast; online shows the server-error state and
        // toasts the message. Rows already loaded stay in the adapter under the overlay.
        if (!NetworkUtils.isConnected(getActivity())) {
            showLoadingState(3);
        } else {
            showLoadingState(4);
            ToastUtils.getInstance().show(msg);
        }
    }

    @Override
    public void onChatCreateFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onChatStatusChecked(int companyCvId, int chatId, String cuid) {
        // A chat id of 0 opens the chat directly using cuid; otherwise the dialog stays open until
        // onChatCreated or onChatCreateFailed closes it.
        if (chatId == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(companyCvId), cuid, 2, 0);
        } else {
            cvPresenter.createChat(2, companyCvId, 0, cuid);
        }

    }

    @Override
    public void onCvStatusUpdateFailed(String msg) {
        // Clears the pending flag so another delete can be sent; the row is left unchanged.
        isLoading = false;
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        // Views must be bound before anything below touches them; unbind in onDestroyView clears
        // them again.
        unbinder = ButterKnife.bind(this, rootView);
        // The guard keeps a recreated view from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Presenters must be attached before the first loadCvList call.
        bindPresenters();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        page = getArguments().getInt("page", 0);
        // Only this first request uses the type argument; every later reload in this class passes
        // 2.
        cvPresenter.loadCvList(type, status, view, jobId, page);
        showLoadingState(1);
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int type) {
                // Retry starts over from page 1 and puts the overlay back into its loading state.
                page = 1;
                showLoadingState(1);
                cvPresenter.loadCvList(2, status, view, jobId, page);
            }
        });
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, list, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onDeleteClick(int pos) {
                // The row is recorded only when the request is sent, so the status result
                // updates the row it was sent for.
                if (!isLoading) {
                    // position and isLoading are set together before sending, and are both reset
                    // by the success and failure callbacks.
                    position = pos;
                    isLoading = true;
                    operatePresenter.updateCvStatus(list.get(pos).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onContentClick(int pos) {
                // position moves only when nothing is pending, so a pending status result still
                // lands on its own row.
                if (!isLoading)
                    position = pos;
                resumeType = ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(), list.get(pos).getCompanycvid(), 0, 0, 0);
                // Sets the row's view value to 2 and redraws only that row, without reloading the
                // list.
                list.get(pos).setView(2);
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void onSendImClick(int pos) {
                // Does nothing while no user info is cached; verify status 1 starts the chat
                // check, and any other value shows a prompt whose confirm opens the enterprise
                // authentication screen.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        loadingDialog.show();
                        cvPresenter.checkChatStatus(list.get(pos).getCuid(), list.get(pos).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback(){
                            @Override
                            public void onConfirm(String msg) {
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
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 so onCvListSuccess replaces the rows rather than appending.
                page = 1;
                cvPresenter.loadCvList(2, status, view, jobId, page);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onCvListFailed rolls it back if the load fails.
                page++;
                cvPresenter.loadCvList(2, status, view, jobId, page);
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        // Cancels the dialog only if it is still showing.
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.cancel();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four bound views, which the null checks in onEvent, the list
        // callbacks and the overlay methods rely on.
        unbinder.unbind();
    }

    /**
     * 收到事件时重新加载简历列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        // Every handled message reloads from page 1. "read_b_cvstatus" does so without the loading
        // dialog. Unknown messages are ignored, as are all messages while the views are unbound.
        if (refreshView == null)
            return;
        // "updata_resume_list" and "tab_3_1" behave the same; both open the loading dialog before
        // reloading.
        switch (msg.getMessage()) {
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(2, status, view, jobId, page);
                break;
            case "tab_3_1":
                page = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(2, status, view, jobId, page);
                break;
            case "read_b_cvstatus":
                page = 1;
                // The literal 1 equals the page just set.
                cvPresenter.loadCvList(2, status, view, jobId, 1);
                break;
        }
    }


    /**
     * Removing the overlay makes the next showLoadingState inflate a fresh one and re-cache its
     * children.
     */
    public void removeLoadingPreLayout() {
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null) {
                mContentLayout.removeView(view);
            }
        }
    }
}
