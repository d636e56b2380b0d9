/*
 * Shows one tab of a company's received résumés as a paged, pull-to-refresh list, backed by two
 * presenters: one loads the list and handles chat setup, the other changes a résumé's status.
 * onCreateView binds views, registers with EventBus, attaches the presenters, requests the first
 * page and installs the adapter and listeners. Presenter callbacks then fill or reset resumeList,
 * which the adapter shares, and swap a loading/empty/error overlay inside mContentLayout. EventBus
 * messages, pull-to-refresh and the overlay's reload button all restart from page 1. Teardown
 * detaches the presenters and unregisters from EventBus in onDestroy, and clears view bindings in
 * onDestroyView.
 */
package in.mc.recruit.main.business.resume.resume3;

import com.bumptech.glide.request.RequestOptions;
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

import com.bumptech.glide.Glide;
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
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;

public class ResumeTab3_3Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    public Unbinder unbinder;

    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    private ImageView loadingImage;
    private TextView loadingText;
    private Button reloadButton;
    private LinearLayout loadingLayout;



    private View headView;
    public ReloadListener reloadListener;
    private Dialog loadingDialog;
    private CompanyCvAdapter adapter;
    /**
     * Index of the row last tapped for content or for a sent delete request, read back when the
     * status update returns.
     */
    private int position;
    /**
     * Page number of the most recent list request; 1 means the next success replaces the list
     * instead of appending to it.
     */
    private int page = 1;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * The same list instance is handed to the adapter, so clearing or adding here followed by a
     * notify call is what changes the rows on screen.
     */
    private ArrayList<CompanyCvModel> resumeList = new ArrayList<>();

    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    private int type, status, view, jobId;
    private GifImageView loadingGif;
    private String tabTitle = "全部简历";

    /**
     * Arguments are read back in onCreateView with 0 as the default, so a fragment created without
     * this factory requests page 0.
     */
    public static ResumeTab3_3Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);
        ResumeTab3_3Fragment fragment = new ResumeTab3_3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public CompanyCvContract.Presenter presenter;
    public CvStatusContract.Presenter listPresenter;

    /**
     * True while a status update is in flight; both update callbacks reset it, and onDeleteClick
     * ignores taps until then.
     */
    private boolean requesting;

    /**
     * state: 1 loading, 2 empty, 3 no network, 4 load error
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /**
     * Presenters are created only once but attached on every call, so a second call re-attaches
     * the existing instances to this fragment.
     */
    public void initPresenters() {
        if (presenter == null) {
            presenter = new CompanyCvPresenter();
        }
        presenter.attachView(this);
        if (listPresenter == null) {
            listPresenter = new CvStatusPresenter();
        }
        listPresenter.attachView(this);
    }

    /**
     * The overlay is inflated into mContentLayout on first use and then found again by its id, so
     * later calls reuse the same views. offset is in dp and becomes the overlay's top margin in
     * pixels; an offset of 0 gives no margin. A state other than 1 to 4 only ensures the overlay
     * exists and changes nothing else. Nothing happens once the bindings are cleared and
     * mContentLayout is null.
     */
    public void showStateWithOffset(int state, int offset) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View pre_loading = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout preLoadingLayout = (RelativeLayout) pre_loading.findViewById(R.id.loadingPreLayout);
                int topMargin = 0 + DensityUtil.dp2px(getActivity(), offset);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = topMargin;
                preLoadingLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(pre_loading);

                loadingImage = (ImageView) pre_loading.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) pre_loading.findViewById(R.id.tvLoadingDescribe);
                reloadButton = (Button) pre_loading.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) pre_loading.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) pre_loading.findViewById(R.id.mIvLoading);
            }
            // Loading shows only the animated gif and hides the image, text and reload button.
            if (state == 1) { // 加载
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) { // 暂无数据
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Loads a plain colour into the hidden gif view, replacing the loading animation
                // set by state 1.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) { // 无网络
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The click passes the state that was shown to reloadListener, which in this
                // fragment ignores it and reloads page 1.
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloadListener != null) {
                            reloadListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) { // 加载出错
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                reloadButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reloadListener != null) {
                            reloadListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    public interface ReloadListener {
        void onRetry(int state);
    }

    /**
     * Both this and cancelPresenters detach the two presenters; they assume initPresenters already
     * ran, since neither checks for null.
     */
    public void stopPresenters() {
        presenter.detachView();
        listPresenter.detachView();
    }

    public void cancelPresenters() {
        presenter.detachView();
        listPresenter.detachView();
    }

    @Override
    public void onChatStatusFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    public void onComplete() {

    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> resumeListModel) {
        // The list request can start without the dialog showing, as on first load, so dismissing
        // here only hides it when an event handler had opened it.
        loadingDialog.dismiss();
        removeLoadingView();
        // After onDestroyView the unbinder sets the bound views to null, so a late response stops
        // here instead of touching them.
        if (mResumeRv == null) {
            return;
        }
        // Decided by the server's total, not by the size of this page's data; a total of 0 shows
        // the empty state and ends both refresh animations at once.
        if (resumeListModel.getTotal()== 0){
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }else{
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the rows; any later page appends, e.g. page 3 adds its data after
            // the 20 or so rows already held.
            if (page == 1) {
                resumeList.clear();
            }
            resumeList.addAll(resumeListModel.getData());
            adapter.notifyDataSetChanged();
            // A delay of 2000 ms is passed when ending the refresh and load-more animations.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    @Override
    public void onCvListFailed(String errMsg) {
        loadingDialog.dismiss();
        // Undoes the increment made by load-more so the same page is asked for next time, e.g. a
        // failed page 3 leaves page at 2 and the next load-more requests 3 again.
        if (page > 1) {
            page--;
        }
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // A lost connection shows the no-network overlay without a toast; any other failure shows
        // the error overlay plus the server message.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        }else {
            showState(4);
            ToastUtils.getInstance().show(errMsg);
        }
    }

    @Override
    public void onChatCreateFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onChatCreated(int id, String nickName) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(id), nickName, 2, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenters();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        this.view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        page = getArguments().getInt("page", 0);
        // The first request uses the type from the arguments, while every later reload in this
        // class passes 2 as the type.
        presenter.loadCvList(type, status, this.view, jobId, page);
        showState(1);
        // Retry starts again from page 1 and shows the loading overlay, since the list will be
        // replaced.
        setReloadListener(new ReloadListener() {
            @Override
            public void onRetry(int state) {
                page = 1;
                showState(1);
                presenter.loadCvList(2, status, ResumeTab3_3Fragment.this.view, jobId, page);
            }
        });
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, resumeList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);

        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                ResumeTab3_3Fragment.this.position = position;
                // Opens the detail screen for that résumé and marks the row with view value 2
                // right away, without waiting for the server.
                tabTitle = ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(), resumeList.get(position).getCompanycvid(),0,0,0);
                resumeList.get(position).setView(2);
                adapter.notifyItemChanged(position);

            }

            @Override
            public void onDeleteClick(int position) {
                // Only one status update runs at a time; the request sets status 4 and a reason
                // text on the tapped résumé.
                if (!requesting) {
                    ResumeTab3_3Fragment.this.position = position;
                    requesting = true;
                    listPresenter.updateCvStatus(resumeList.get(position).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int positon) {
                // With no cached user the tap does nothing; an unverified user gets a dialog whose
                // confirm button opens the enterprise verification screen.
                UserInfoModel userInfo = AppCache.userInfo;

                if (userInfo!=null){
                    if (userInfo.getVerifystatus() == 1) {
                        // The dialog stays up through the chat check and is dismissed by whichever
                        // chat callback ends the flow.
                        loadingDialog.show();
                        presenter.checkChatStatus(resumeList.get(positon).getCuid(), resumeList.get(positon).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～",new DialogCallback() {
                            @Override
                            public void onConfirm(String message) {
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

        // Pull-to-refresh resets to page 1, so onCvListSuccess clears the list before adding.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadCvList(2, status, ResumeTab3_3Fragment.this.view, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is increased before the request; onCvListFailed lowers it again if the
                // request fails.
                page++;
                presenter.loadCvList(2, status, ResumeTab3_3Fragment.this.view, jobId, page);
            }
        });
        return view;
    }

    /**
     * Unregisters what onCreateView registered with EventBus. It cancels a dialog still showing so it
     * does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPresenters();
        cancelPresenters();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Clears the bound view fields; callbacks that arrive later must check them for null, as
     * onCvListSuccess does for mResumeRv.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onRefreshComplete() {
    }

    /**
     * A res of 0 opens the chat at once with businssId, passing err as the chat title; any other
     * res asks the presenter to create the chat, which ends in onChatCreated or
     * onChatCreateFailed.
     */
    @Override
    public void onChatStatusChecked(int businssId, int res, String err) {
        if (res == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(businssId), err, 2, 0);
        } else {
            presenter.createChat(2, businssId, 0, err);
        }
    }

    /**
     * position is whatever the last delete tap that sent a request stored. If the list was
     * reloaded in between, it indexes the new contents.
     */
    @Override
    public void onCvStatusUpdated(String tips) {
        // Clears the guard first so the next delete tap can send a request, then writes the
        // returned text into the stored row.
        requesting = false;
        resumeList.get(position).setStatusstr(tips);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCvStatusUpdateFailed(String err) {
        requesting = false;
        ToastUtils.getInstance().show(err);
    }

    /**
     * Runs on the main thread because every case touches views and the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // All three messages reload page 1 with type 2; the last two also show the loading dialog,
        // while "read_b_cvstatus" reloads without it. Here view is the int field, not a View.
        switch (message.getMessage()) {
            case "read_b_cvstatus":
                page = 1;
                presenter.loadCvList(2, status, view, jobId, 1);
                break;
            case "tab_3_3":
                page = 1;
                loadingDialog.show();
                presenter.loadCvList(2,status,view,jobId,page);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                presenter.loadCvList(2, status, view, jobId, page);
                break;
        }
    }

    /**
     * Removes the overlay added by showStateWithOffset, so the next showState call inflates a
     * fresh one.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View pre_loading = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (pre_loading != null) {
                mContentLayout.removeView(pre_loading);

            }
        }
    }

}
