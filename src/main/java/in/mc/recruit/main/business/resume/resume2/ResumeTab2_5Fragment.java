/*
 * Shows a paged, pull-to-refresh list of candidate resumes for one filter (type, status, view, job
 * id) taken from the fragment arguments, and lets the user open a resume, mark it unsuitable or
 * start a chat. onCreateView binds views, registers on EventBus, attaches both presenters, starts
 * the first load and shows the loading overlay. Presenter callbacks then fill cvList, redraw
 * single rows, or switch the overlay to the empty, no-network or error state. Click positions
 * count one header row, so list lookups subtract one. The page field is shared by refresh,
 * load-more, retry and events, and is rolled back when a later page fails.
 */
package in.mc.recruit.main.business.resume.resume2;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import unnamed.AppCache;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.EventMessage;
import unnamed.CompanyCvContract;
import unnamed.ItemSpacingDecoration;
import unnamed.CompanyCvPresenter;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

public class ResumeTab2_5Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    
    public CompanyCvContract.Presenter listPresenter;
    public CvStatusContract.Presenter cvPresenter;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    private ImageView loadingImage;
    private TextView loadingText;
    private Button reloadButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    /**
     * Filter values read once from the arguments and passed to every loadCvList call.
     */
    private int type;
    private int status;
    private int viewType;
    public RetryListener retryListener;
    private String title = "全部简历";

    private CompanyCvAdapter cvAdapter;
    private int jobId;
    /**
     * Replaced by the "page" argument in onCreateView; reset to 1 on refresh, retry and events,
     * incremented on load-more and decremented when a page above 1 fails.
     */
    private int page = 1;
    /**
     * Backing list shared with cvAdapter; adapter positions run one ahead of its indexes because
     * of the header view.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    /**
     * Adapter position of the last clicked row, saved so that onCvStatusUpdated knows which row to
     * change.
     */
    private int position;
    private AnimationDrawable loadingAnimation;
    /**
     * Set while a status update is pending so that a second delete click is ignored; cleared on
     * either update result.
     */
    private boolean sending;
    private Dialog loadingDialog;
    private View headView;
    public Unbinder unbinder;
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        // Fills the @BindView fields through the generated binding; the returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it is already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before the loadCvList call below, which needs listPresenter.
        bindPresenters();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        viewType = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // The default is 0 if no "page" argument was passed.
        page = getArguments().getInt("page", 0);
        listPresenter.loadCvList(type, status, viewType, jobId, page);
        // This overlay stays up until onCvListSuccess removes it or a failure replaces its state.
        showState(1);
        // Called by the reload button in the no-network and error states; it restarts from page 1
        // and ignores its argument.
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int type) {
                page = 1;
                showState(1);
                listPresenter.loadCvList(1, status, viewType, jobId, page);
            }
        });
        // Added as the adapter header at the next steps, which shifts every resume row down by one
        // position.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        cvAdapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        // One dialog serves chat requests and event-triggered reloads; the list and chat callbacks
        // dismiss it.
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        cvAdapter.addHeaderView(headView);

        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(cvAdapter);
        cvAdapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                ResumeTab2_5Fragment.this.position = position;
                title = ResumeFragment.newInstance().getCurrentResumeType();
                // The header takes position 0, so adapter position 1 maps to cvList index 0.
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                // Marks the row as viewed locally and redraws only that row, with no reload.
                cvList.get(position - 1).setView(2);
                cvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                if (!sending) {
                    ResumeTab2_5Fragment.this.position = position;
                    sending = true;
                    // Requests status 4 with its label; the result comes back in onCvStatusUpdated
                    // or onCvStatusUpdateFailed.
                    cvPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {
                UserInfoModel userInfo = AppCache.userInfo;
                // With no cached user nothing happens; verify status 1 proceeds to chat, and any
                // other value offers the enterprise authentication screen.
                if (userInfo != null) {
                    if (userInfo.getVerifystatus() == 1) {
                        loadingDialog.show();
                        // Answered by onChatStatusChecked or onChatStatusFailed, which handle the
                        // dialog shown above.
                        listPresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String text) {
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
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes onCvListSuccess clear the list before adding the fresh
                // first page.
                page = 1;
                listPresenter.loadCvList(1, status, viewType, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request; if it fails, onCvListFailed lowers it
                // again. For example, a failed load of page 3 returns page to 2, so the next
                // load-more asks for page 3 again.
                page++;
                listPresenter.loadCvList(1, status, viewType, jobId, page);
            }
        });

        return view;
    }


    /**
     * Stores the filter in the arguments that onCreateView reads; the "view" key becomes viewType.
     */
    public static ResumeTab2_5Fragment create(int type, int status, int view, int jobId, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("view", view);
        bundle.putInt("jobId", jobId);
        bundle.putInt("page", page);
        ResumeTab2_5Fragment fragment = new ResumeTab2_5Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCvStatusUpdated(String status) {
        // Clearing the flag re-enables delete clicks.
        sending = false;

        // position is an adapter position, shifted by the header view
        cvList.get(position - 1).setStatusstr(status);
        cvAdapter.notifyItemChanged(position);
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }


    @Override
    public void onChatCreated(int chatId, String name) {
        // The dialog was shown by onSendImClick and kept open through createChat until this
        // result.
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(chatId), name, 2, 0);
    }

    /**
     * Same as showStateWithTop with no extra top offset.
     */
    public void showState(int state) {
        showStateWithTop(state, 0);
    }

    public void onLoadStart() {

    }

    public void onLoadFinished() {

    }


    /**
     * Presenters are created only when absent, so repeat calls reuse them but attach this view
     * again.
     */
    public void bindPresenters() {
        if (listPresenter == null) {
            listPresenter = new CompanyCvPresenter();
        }
        listPresenter.attachView(this);
        if (cvPresenter == null) {
            cvPresenter = new CvStatusPresenter();
        }
        cvPresenter.attachView(this);
    }


    // state: 1 loading, 2 empty, 3 no network, 4 load error
    public void showStateWithTop(int state, int top) {
        // The overlay is inflated once and found by id afterwards; its widget fields are assigned
        // only on that first inflation, so they stay valid only while it stays attached. If
        // mContentLayout is null, nothing is shown.
        if (mContentLayout != null) {
            // 如果没有加入loading过渡节目, 默认加载
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View v1 = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) v1.findViewById(R.id.loadingPreLayout);
                int topMargin = 0;
                // The offset is given in dp and converted to pixels; a top of 0 gives no margin.
                topMargin += DensityUtil.dp2px(getActivity(), top);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = topMargin;
                loadingPreLayout.setLayoutParams(params);
                mContentLayout.addView(v1);
                loadingImage = (ImageView) v1.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) v1.findViewById(R.id.tvLoadingDescribe);
                reloadButton = (Button) v1.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) v1.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) v1.findViewById(R.id.mIvLoading);

            }
            // Loading shows only the animated gif; the image, text and button are hidden.
            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                // Empty state: image and message without a reload button.
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()))
                        .into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) {
                // No-network state: image, message and a reload button.
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()))
                        .into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener is set again on each call and passes the current state number to
                // retryListener.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                // Load-error state: same layout as no-network with its own image and message.
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()))
                        .into(loadingGif);
                reloadButton.setOnClickListener(new View.OnClickListener() {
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


    /**
     * onDestroy calls this and destroyPresenters in turn, so each presenter is detached twice.
     */
    public void detachPresenters() {
        listPresenter.detachView();
        cvPresenter.detachView();
    }

    public void destroyPresenters() {
        listPresenter.detachView();
        cvPresenter.detachView();
    }

    @Override
    public void onChatStatusFailed(String msg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
        // Also covers reloads started by events, which show the dialog.
        loadingDialog.dismiss();
        removeLoadingView();
        // After onDestroyView the bound fields are null, so a late result stops here.
        if (mResumeRv == null) {
            return;
        }
        // Decided by the server's total, not by the size of this page; a zero total finishes both
        // indicators at once and shows the empty overlay.
        if (result.getTotal() == 0) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
            showState(2);
            mResumeRv.setVisibility(View.GONE);
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(result.getData());
            cvAdapter.notifyDataSetChanged();
            // Both indicators finish after a 2000 ms delay when data arrived.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    @Override
    public void onCvListFailed(String msg) {
        loadingDialog.dismiss();
        // refreshView may already be unbound when the result arrives.
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
        // No connection shows the no-network state; otherwise the error state plus the server
        // message.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(msg);
        }
    }

    @Override
    public void onCvStatusUpdateFailed(String msg) {
        sending = false;
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onChatStatusChecked(int id, int status, String name) {
        // With status 0 the returned id is used as the chat id at once; any other status asks the
        // presenter to create a chat, answered by onChatCreated or onChatCreateFailed.
        if (status == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(id), name, 2, 0);
        } else
            listPresenter.createChat(2, id, 0, name);
    }

    @Override
    public void onChatCreateFailed(String msg) {
        sending = false;
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }


    @Override
    public void onDestroy() {
        // Presenters are detached and the EventBus subscription removed so that no callback or
        // event reaches the destroyed fragment; an open dialog is cancelled.
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound view fields; later callbacks must check them.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String tag = message.getMessage();
        switch (tag) {
            case "read_b_cvstatus":
                page = 1;
                listPresenter.loadCvList(1, status, viewType, jobId, 1);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(1, status, viewType, jobId,page);
                break;
            case "tab_2_5":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(1, status, viewType, jobId,page);
                break;
            default:
                break;
        }
    }

    /**
     * After removal, the next showStateWithTop inflates a new overlay and refreshes the widget
     * fields.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingView != null) {
                mContentLayout.removeView(loadingView);
            }
        }
    }

    /**
     * Receives the state number (3 or 4) whose reload button was pressed.
     */
    public interface RetryListener {
        void onRetry(int type);
    }


}
