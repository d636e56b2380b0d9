/*
 * Shows one tab of a paged list of received résumés filtered by type, status, view and job id, and
 * lets the user open a résumé, change its status or start a chat with the candidate. onCreateView
 * reads the arguments, attaches the two presenters, makes the first request for the list and wires
 * the list, pull-to-refresh and load-more to the presenter. Results come back through the contract
 * callbacks, which fill cvList and switch a loading, empty or error overlay inside mContentLayout.
 * Any EventBus message with a matching tag reloads page 1, and onDestroy detaches the presenters
 * and unregisters from the bus.
 */
package in.mc.recruit.main.business.resume.resume2;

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
import unnamed.CompanyCvPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.CompanyCvContract;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;

public class ResumeTab2_4Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * Filter values and the current page are filled from the arguments in onCreateView; page is
     * 1-based, set back to 1 on refresh, retry and bus events, and raised by load-more.
     */
    private int type,status,view,jobId,page=1;

    /**
     * Holds the rows shown by the adapter; adapter position p maps to cvList index p - 1 because
     * the header view takes position 0.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();

    private CompanyCvAdapter adapter;

    public Unbinder unbinder;

    /**
     * Header row added to the adapter, which shifts every item position by one.
     */
    private View headView;
    private String tabTitle = "全部简历";


    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    /**
     * Adapter position of the last clicked row; onCvStatusUpdated uses it to find which row to
     * update when the server replies.
     */
    private int clickPosition;
    private LinearLayout loadingLayout;
    private AnimationDrawable loadingAnimation;
    private GifImageView loadingGif;
    private Button retryButton;
    private ImageView loadingImage;
    private TextView loadingText;

    public CompanyCvContract.Presenter cvPresenter;
    public CvStatusContract.Presenter chatPresenter;
    private Dialog loadingDialog;
    /**
     * True while a status update is in flight, so a second delete click is ignored until
     * onCvStatusUpdated or onCvStatusUpdateFailed clears it.
     */
    private boolean loading;

    /**
     * Stores every filter value and the start page in the arguments Bundle, which onCreateView
     * reads back under the same keys.
     */
    public static ResumeTab2_4Fragment newInstance(int type, int status, int view, int job_id, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("view", view);
        bundle.putInt("jobId", job_id);
        bundle.putInt("page", page);
        ResumeTab2_4Fragment fragment = new ResumeTab2_4Fragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The local name view hides the int field view, so the field is reached as this.view or
        // ResumeTab2_4Fragment.this.view further down.
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with EventBus.getDefault().unregister(this) in onDestroy, so the object is never
        // left registered after destruction.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Presenters must be attached before the first loadCvList call below.
        initPresenters();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        this.view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // A missing page argument defaults to 0, not 1, so the first request uses whatever page
        // the caller passed.
        page = getArguments().getInt("page", 0);
        cvPresenter.loadCvList(type, status, this.view, jobId,page);

        // Shows the loading GIF overlay until onCvListSuccess removes it or onCvListFailed swaps
        // it for an error state.
        showState(1);
        setRetryListener(new OnRetryListener() {
            @Override
            public void onRetry(int requestCode) {
                // A retry always starts again from page 1, so the success callback clears the old
                // rows.
                page = 1;
                showState(1);
                cvPresenter.loadCvList(type, status, ResumeTab2_4Fragment.this.view, jobId,page);
            }
        });
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        adapter.addHeaderView(headView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);

        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                clickPosition = position;
                tabTitle = ResumeFragment.newInstance().getCurrentResumeType();
                // The row at position - 1 is the one under the tapped adapter position, as the
                // header occupies position 0.
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                //修改简历状态,直接改变viewType，不用重新请求数据
                cvList.get(position - 1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {//不合适
                if (!loading) {
                    clickPosition = position;
                    loading = true;
                    // Sends status 4 with the fixed label; the row's text is changed only after
                    // the presenter reports success.
                    chatPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(final int position) {
                // Nothing happens when no user info is cached; only verifystatus 1 may start a
                // chat, others get a dialog leading to the authentication screen.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        // The dialog stays up through checkChatStatus and, if needed, createChat,
                        // and is dismissed by whichever callback ends that chain.
                        loadingDialog.show();
                        cvPresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String baseMessage) {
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

        //下拉刷新
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-down always reloads the first page, which makes the success callback
                // replace cvList instead of appending.
                page=1;
                cvPresenter.loadCvList(type, status, ResumeTab2_4Fragment.this.view, jobId, page);
            }
        });
        //上拉加载
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, onCvListFailed lowers it
                // again so the next pull-up asks for the same page.
                page++;
                cvPresenter.loadCvList(type, status, ResumeTab2_4Fragment.this.view, jobId, page);
            }
        });

        return view;
    }

    public void hideLoading() {

    }

    public void cancelPresenterRequests() {
        // Detaches both presenters so later replies are no longer delivered to this fragment.
        cvPresenter.detachView();
        chatPresenter.detachView();
    }

    @Override
    public void onChatCreateFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    /**
     * Reuses presenter instances that already exist and attaches this view to each on every call.
     */
    public void initPresenters() {
        if (cvPresenter == null) {
            cvPresenter = new CompanyCvPresenter();
        }
        cvPresenter.attachView(this);
        if (chatPresenter == null) {
            chatPresenter = new CvStatusPresenter();
        }
        chatPresenter.attachView(this);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> cvModel) {
        loadingDialog.dismiss();
        // ButterKnife clears the view fields in onDestroyView, so a reply arriving after that
        // finds mResumeRv null and is dropped.
        if (mResumeRv == null) {
            return;
        }
        removeLoadingView();
        // A total of 0 shows the empty overlay and hides the list but leaves cvList as it was;
        // both refresh indicators still have to be finished.
        if (cvModel.getTotal()==0){
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            // finishRefresh and finishLoadMore take a delay in milliseconds, so the indicators
            // close 2000 ms after the data arrives.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
            return;
        }else {
            mResumeRv.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the rows and any later page appends, e.g. page 2 after 10 rows gives 10
        // plus the new rows.
        if (page == 1) {
            cvList.clear();
        }
        cvList.addAll(cvModel.getData());
        adapter.notifyDataSetChanged();
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
    }

    public void detachPresenters() {
        cvPresenter.detachView();
        chatPresenter.detachView();
    }

    @Override
    public void onChatStatusFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onCvListFailed(String errorMessage) {
        loadingDialog.dismiss();
        // Undoes the increment made by load-more: a failed page 3 sets page to 2, so the next
        // pull-up requests 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // No connection shows the network overlay (state 3); otherwise the load-error overlay
        // (state 4) and the server message are shown, both with a retry button.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(errorMessage);
        }

    }

    @Override
    public void onChatStatusChecked(int job_id, int token, String nickname) {
        // Token 0 means the chat can open directly; any other value first asks the presenter to
        // create the chat, and onChatCreated then opens it.
        if (token == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(job_id), nickname, 2, 0);
        } else {
            cvPresenter.createChat(2, job_id, 0, nickname);
        }
    }

    @Override
    public void onChatCreated(int job_id, String nickname) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(job_id), nickname, 2, 0);
    }

    @Override
    public void onCvStatusUpdated(String s) {
        loading = false;
        // Uses clickPosition saved by onDeleteClick, minus one for the header, and redraws only
        // that row.
        cvList.get(clickPosition - 1).setStatusstr(s);
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void onCvStatusUpdateFailed(String message) {
        loading = false;
        ToastUtils.getInstance().show(message);
    }

    public void showLoading() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; callbacks that arrive later must check them for null.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenters before unregistering, so no reply or bus event reaches the
        // fragment after it is destroyed.
        detachPresenters();
        cancelPresenterRequests();
        EventBus.getDefault().unregister(this);
        // Cancels the loading dialog only if it is still showing, e.g. when the fragment is
        // destroyed during a chat check.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Runs on the main thread, so it may touch the dialog and start requests directly; view here
     * is the int field, since no local hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String messageTag = message.getMessage();
        switch (messageTag) {
            case "updata_resume_list":
                page=1;
                loadingDialog.show();
                // Both this tag and the next one reload page 1 behind the loading dialog, which
                // the list callbacks dismiss.
                cvPresenter.loadCvList(type, status, view, jobId, page);
                break;
            case "tab_2_4":
                page=1;
                loadingDialog.show();
                cvPresenter.loadCvList(type, status, view, jobId, page);
                break;
            case "read_b_cvstatus":
                page=1;
                // Reloads page 1 without showing the dialog.
                cvPresenter.loadCvList(type, status, view, jobId, 1);
                break;
        }

    }

    /**
     * 重新加载回调接口
     */
    public interface OnRetryListener {
        void onRetry(int requestCode);
    }

    public OnRetryListener retryListener;

    /**
     * The listener is called by the retry button in states 3 and 4 with that state's code.
     */
    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * 加载进入页面的时候默认显示LoadingView
     */
    public void showState(int requestCode) {
        // Same as showStateWithTopMargin with no top margin.
        showStateWithTopMargin(requestCode, 0);
    }

    /**
     * 加载进入页面的时候默认显示LoadingView，带有topMargin
     */
    public void showStateWithTopMargin(int requestCode, int topMargin) {
        // Inflates the overlay only if none is attached, caching its child views in the fields;
        // later calls reuse those fields, and the margin takes effect only on that first inflate.
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View layout = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) layout.findViewById(R.id.loadingPreLayout);
                // The margin is given in dp and converted to pixels for this device before being
                // set.
                topMargin = DensityUtil.dp2px(getActivity(), topMargin);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = topMargin;
                loadingPreLayout.setLayoutParams(params);
                mContentLayout.addView(layout);
                loadingImage = (ImageView) layout.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) layout.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) layout.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) layout.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) layout.findViewById(R.id.mIvLoading);
            }
            // Code 1 shows only the loading GIF; 2 shows the empty image and text; 3 and 4 show an
            // image, text and retry button; any other code leaves the overlay unchanged.
            if (requestCode == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (requestCode == 2) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Loads a plain background colour into the hidden GIF view in place of the
                // animation.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (requestCode == 3) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);

                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The click listener captures requestCode, so the retry callback learns which
                // state triggered it.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry(requestCode);
                        }
                    }
                });
            } else if (requestCode == 4) {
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
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry(requestCode);
                        }
                    }
                });
            }
        }
    }

    /**
     * 若加载成功则移除LoadingView
     */
    public void removeLoadingView() {
        // Removing the overlay means the next showState call inflates a new one and refreshes the
        // cached child views.
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null) {
                mContentLayout.removeView(view);
            }
        }
    }

}
