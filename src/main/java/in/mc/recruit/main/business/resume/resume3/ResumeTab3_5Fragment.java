/*
 * Shows one tab of received resumes as a paged, pull-to-refresh list and lets the user chat with,
 * delete or open each entry. onCreateView reads the filter arguments, attaches both presenters,
 * starts the first load and wires the adapter, refresh and retry callbacks. List results come back
 * through onCvListSuccess and onCvListFailed, which choose between the list and an overlay drawn
 * by showStateWithOffset. The shared page counter decides whether results replace or extend
 * cvList, and every reload path resets it to 1. Chat runs checkChatStatus and then either opens a
 * chat or calls createChat first; delete goes through updateCvStatus and patches the matching row.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import unnamed.NetworkUtils;
import unnamed.CompanyCvPresenter;
import unnamed.CompanyCvContract;
import unnamed.ItemSpacingDecoration;

/**
 * Resume list for one tab. It fills cvList from CompanyCvContract and handles row actions (chat,
 * delete, open) through CvStatusContract and the chat checks.
 */
public class ResumeTab3_5Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {


    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    /**
     * Kept until onDestroyView, whose unbind sets the bound view fields to null while the
     * presenters stay attached until onDestroy, which is why later callbacks check those views for
     * null.
     */
    public Unbinder unbinder;
    /**
     * List and chat presenter: loads pages and runs checkChatStatus and createChat; created once
     * in initPresenter.
     */
    public CompanyCvContract.Presenter contract;
    /**
     * Status presenter used only by the delete action.
     */
    public CvStatusContract.Presenter presenter;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    /**
     * Filter values read from the arguments; status, viewType and jobId go into every loadCvList
     * call.
     */
    private int type;
    private int status;
    private int viewType;
    private int jobId;
    /**
     * Page last requested; page 1 makes onCvListSuccess clear cvList before adding, any other page
     * appends. Load-more raises it before the request and onCvListFailed lowers it again when
     * above 1, so the failed page is asked for again next time.
     */
    private int page = 1;

    private String tabTitle = "全部简历";

    /**
     * Backing list shared with the adapter; the ids passed to the item listener are positions in
     * this list.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    private CompanyCvAdapter adapter;
    private View headView;
    private int position;
    /**
     * Lets only one delete request run at a time; both status callbacks clear it.
     */
    private boolean requesting;
    /**
     * Row whose status update is in flight; onCvStatusUpdated finds it with indexOf instead of
     * trusting a stored position, and skips the patch when no element matches.
     */
    private CompanyCvModel pendingCv;
    /**
     * Modal shown for event reloads and chat checks; dismissed in the list and chat callbacks.
     */
    private Dialog loadingDialog;
    /**
     * These overlay views are looked up when showStateWithOffset first inflates the overlay and
     * reused while it stays attached.
     */
    private Button retryButton;
    private TextView loadingText;
    private ImageView loadingImage;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private AnimationDrawable animation;

    /**
     * Called by the overlay's retry button with state 3 or 4.
     */
    public RetryListener retryListener;

    /**
     * Stores the five values under keys onCreateView reads back; viewType is stored under "view".
     */
    public static ResumeTab3_5Fragment newInstance(int type, int status, int viewType, int jobId, int page) {
        ResumeTab3_5Fragment fragment = new ResumeTab3_5Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("view", viewType);
        bundle.putInt("jobId", jobId);
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, and unregistering waits until
        // onDestroy, so a recreated view of this instance must skip registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Presenters must be attached before the first load so its result is delivered back here.
        initPresenter();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        viewType = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // When absent, page defaults to 0 here, not to the field's initial 1.
        page = getArguments().getInt("page", 0);

        // The first load passes the type argument; refresh, load-more, retry and event reloads all
        // pass 2.
        contract.loadCvList(type, status, viewType, jobId, page);
        // Covers the content with the loading overlay until a result or failure arrives.
        showState(1);
        // Retry restarts from page 1 with the overlay back in its loading state.
        setOnRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                page =1;
                showState(1);
                contract.loadCvList(2, status, viewType, jobId, page);
            }
        });
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onSendImClick(int id) {
                // With no cached user info the tap does nothing.
                UserInfoModel json = AppCache.userInfo;
                if (json != null) {
                    // 只有已认证的企业才能发起聊天
                    if (json.getVerifystatus() == 1) {
                        // The dialog stays up through checkChatStatus and possibly createChat
                        // until one of the chat callbacks dismisses it.
                        loadingDialog.show();
                        contract.checkChatStatus(cvList.get(id).getCuid(),
                                cvList.get(id).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(),
                                "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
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

            @Override
            public void onDeleteClick(int id) {
                position = id;
                // Taps while a request is running are ignored, though position is still updated.
                if (!requesting) {
                    requesting = true;
                    pendingCv = cvList.get(id);
                    // Sends status 4 with a fixed reason text; the reply text becomes the row's
                    // status string in onCvStatusUpdated.
                    presenter.updateCvStatus(cvList.get(id).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onContentClick(int id) {
                position = id;
                tabTitle = ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(id).getCompanycvid(), 0, 0, 0);
                // Sets the row's view value to 2 locally and redraws only that row, with no
                // reload.
                cvList.get(id).setView(2);
                adapter.notifyItemChanged(id);
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the result replace the whole list.
                page = 1;
                contract.loadCvList(2, status, viewType, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                contract.loadCvList(2, status, viewType, jobId, page);
            }
        });
        return view;
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Delivered on the main thread. All three known tags reload from page 1; "read_b_cvstatus"
     * does so without the modal dialog, and any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String messageTag = message.getMessage();
        switch (messageTag) {
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                //更新当前列表
                contract.loadCvList(2, status, viewType, jobId, page);
                break;
            case "read_b_cvstatus":
                page = 1;
                //更新当前列表
                contract.loadCvList(2, status, viewType, jobId, 1);
                break;
            case "tab_3_5":
                //更新当前列表
                page = 1;
                loadingDialog.show();
                contract.loadCvList(2, status, viewType, jobId, page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching keeps late presenter results from reaching this fragment after destruction.
        detachPresenter();
        releasePresenter();
        EventBus.getDefault().unregister(this);
        // Cancelling a still-showing dialog keeps it from outliving the fragment's window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> data) {
        // Dismissed before the null check so the modal never stays up, even when the view is gone.
        loadingDialog.dismiss();
        if (mResumeRv == null || refreshView == null) return;
        // The overlay is removed in both branches; the empty branch re-inflates it through
        // showState(2).
        removeLoadingView();
        // A total of 0 is treated as an empty result: empty overlay, hidden list, and refresh and
        // load-more finished at once.
        if (data.getTotal() == 0) {
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            // For example a refresh returns page 1 and replaces the list, while load-more
            // returning page 3 appends to pages 1 and 2.
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(data.getData());
            adapter.notifyDataSetChanged();
            // The 2000 argument delays finishing the refresh and load-more animations by 2000 ms.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    @Override
    public void onCvListFailed(String errMsg) {
        loadingDialog.dismiss();
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // For example a load-more that moved page from 2 to 3 and failed sets it back to 2; page 1
        // or 0 is left as is.
        if (page > 1) {
            page--;
        }
        // With rows already shown, the list stays and only a toast reports the error.
        if (!cvList.isEmpty()) {
            removeLoadingView();
            ToastUtils.getInstance().show(errMsg);
            return;
        }
        // With an empty list the overlay shows the network state (3) when offline, otherwise the
        // data-error state (4) plus a toast.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(errMsg);
        }
    }

    public void showState(int state) {
        showStateWithOffset(state,0);
    }

    /**
     * Inflates the overlay into mContentLayout only if none is attached, then sets which of its
     * views show for the state: 1 loading, 2 empty, 3 offline, 4 data error. topOffset is in dp
     * and becomes a top margin in px only when the overlay is first inflated, so a later call
     * cannot move an existing overlay. Any other state value only ensures the overlay exists.
     */
    public void showStateWithOffset(int state,int topOffset){
        if (mContentLayout == null) return;
        //防止加载界面重复执行
        if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
            View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
            RelativeLayout loadingPreLayout = loadingView.findViewById(R.id.loadingPreLayout);

            int topMarginOffset = 0 + DensityUtil.dp2px(getActivity(), topOffset);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = topMarginOffset;
            loadingPreLayout.setLayoutParams(layoutParams);

            mContentLayout.addView(loadingView);
            loadingImage = loadingView.findViewById(R.id.ivLoadingMain);
            loadingText = loadingView.findViewById(R.id.tvLoadingDescribe);
            retryButton = loadingView.findViewById(R.id.btnReLoading);
            loadingLayout = loadingView.findViewById(R.id.loadingLayout);
            loadingGif = loadingView.findViewById(R.id.mIvLoading);
        }
        //加载中
        if (state == 1) {
            loadingImage.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            retryButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingGif.setVisibility(View.VISIBLE);
            loadingGif.setImageResource(R.drawable.icon_loading);
            //空view
        } else if (state == 2) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
            loadingText.setText("暂无该状态简历");

            //网络错误
        } else if (state == 3) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
            loadingImage.setImageResource(R.mipmap.icon_no_network);
            loadingText.setText("请检查您的网络连接");

            // The click listener is set again on each state-3 or state-4 call, so retry always
            // reports the state last shown.
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                }
            });
            //数据异常
        } else if (state == 4) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            loadingImage.setImageResource(R.mipmap.icon_loading_failed);
            loadingText.setText("加载数据出错");
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                }
            });
        }
    }

    /**
     * After removal the next showState call inflates a fresh overlay and refreshes the cached
     * overlay view fields.
     */
    public void removeLoadingView() {
        if (mContentLayout == null) return;
        View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
        if (loadingView != null) {
            mContentLayout.removeView(loadingView);
        }
    }

    /**
     * Status 0 opens the chat at once with the given id; any other status first calls createChat,
     * and onChatCreated opens the chat when it succeeds.
     */
    @Override
    public void onChatStatusChecked(int id, int status, String name) {
        if (status == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(id), name, 2, 0);
        } else {
            contract.createChat(2, id, 0, name);
        }
    }

    @Override
    public void onChatStatusFailed(String s) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(s);
    }

    /**
     * Existing presenters are reused; each call attaches this fragment again.
     */
    public void initPresenter() {
        if (contract == null) {
            contract = new CompanyCvPresenter();
        }
        contract.attachView(this);

        if (presenter == null) {
            presenter = new CvStatusPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * onDestroy calls this and releasePresenter one after the other; both detach the same two
     * presenters.
     */
    public void detachPresenter() {
        contract.detachView();
        presenter.detachView();
    }

    public void releasePresenter() {
        contract.detachView();
        presenter.detachView();
    }

    @Override
    public void onCvStatusUpdateFailed(String errMsg) {
        // Clearing the flag lets the next delete tap through.
        requesting = false;
        ToastUtils.getInstance().show(errMsg);
    }

    @Override
    public void onCvStatusUpdated(String msg) {
        requesting = false;
        // 更新当前点击条目的状态并刷新
        int index = cvList.indexOf(pendingCv);
        if (index >= 0) {
            cvList.get(index).setStatusstr(msg);
            adapter.notifyItemChanged(index);
        }
    }

    /**
     * The chat opens with the companycvid returned by createChat as its id.
     */
    @Override
    public void onChatCreated(int companycvid, String name) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(companycvid), name, 2, 0);
    }

    @Override
    public void onChatCreateFailed(String errMsg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(errMsg);
    }

    /**
     * Both do nothing; loading is shown through loadingDialog and the overlay instead.
     */
    public void showLoading() {}

    public void hideLoading() {}

    /**
     * Receives the overlay state (3 or 4) whose retry button was pressed.
     */
    public interface RetryListener {
        void onRetry(int state);
    }
}
