/*
 * Shows a company's paged list of received resumes in a pull-to-refresh RecyclerView, and lets the
 * user open a resume, mark it unsuitable, or start a chat with the person who sent it. List loads
 * go through cvPresenter.loadCvList and come back to onCvListSuccess or onCvListFailed. The shared
 * pageIndex decides whether a result replaces cvList or is added to it. Status changes go through
 * companyPresenter, which reports back to the row saved in clickedPosition. Starting a chat takes
 * two steps: checkChatStatus, then createChat when the check reports a non-zero status. An overlay
 * added to mContentLayout on demand shows the loading, empty, offline and error states, and
 * EventBus messages trigger reloads.
 */
package in.mc.recruit.main.business.resume.resume2;

import com.bumptech.glide.request.RequestOptions;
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
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * 简历（企业）
 */
public class ResumeTab2Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    /**
     * 简历筛选类型
     */
    private int type;
    /**
     * Read from the fragment arguments and passed unchanged to every list request.
     */
    private int status;
    private int viewType;
    private int jobId;
    /**
     * Page sent with the next list request; 1 means the result replaces cvList instead of being
     * added to it.
     */
    private int pageIndex = 1;
    private View headerView;
    private CompanyCvAdapter adapter;
    /**
     * Backs the adapter; because the adapter also holds a header view, adapter position p maps to
     * cvList index p - 1.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    /**
     * Set while a status update is pending, so repeated delete taps send no second request until a
     * success or failure callback clears it.
     */
    private boolean requesting;
    private String tabTitle = "全部简历";
    /**
     * Adapter position (header included) of the row whose status update is pending, read back in
     * onCvStatusUpdated.
     */
    private int clickedPosition;

    public CompanyCvContract.Presenter cvPresenter;
    public CvStatusContract.Presenter companyPresenter;

    public Unbinder unbinder;
    //自定义loading [开始]
    private GifImageView loadingGif;
    private TextView loadingText;
    private Button retryButton;
    private ImageView loadingImage;
    private LinearLayout loadingLayout;
    private Dialog loadingDialog;
    /**
     * Called by the retry button of the offline and error overlays with the state that was
     * showing.
     */
    public OnRetryListener retryListener;

    //自定义loading [结束]
    public interface OnRetryListener {
        void onRetry(int state);
    }

    /**
     * Keys written here are read back in onCreateView: "view" becomes viewType and "page" becomes
     * the starting pageIndex.
     */
    public static ResumeTab2Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);
        ResumeTab2Fragment fragment = new ResumeTab2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void hideLoading() {

    }

    /**
     * Creates each presenter only the first time but attaches this view on every call.
     */
    public void initPresenter() {
        if (cvPresenter == null)
            cvPresenter = new CompanyCvPresenter();
        cvPresenter.attachView(this);
        if (companyPresenter == null)
            companyPresenter = new CvStatusPresenter();
        companyPresenter.attachView(this);
    }

    public void showLoading() {

    }

    public void releasePresenter() {
        cvPresenter.detachView();
        companyPresenter.detachView();
    }

    public void detachPresenter() {
        cvPresenter.detachView();
        companyPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        // Binding must happen before any field annotated with BindView is used below; the binding
        // sets those fields to null again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so no events arrive after the
        // views have been unbound.
        EventBus.getDefault().register(this);
        initPresenter();
        // Requires the arguments set by newInstance; each missing key falls back to 0.
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        viewType = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        pageIndex = getArguments().getInt("page", 0);
        // The first load passes type from the arguments; the later reloads (retry, refresh, load
        // more, events) pass 1 in that position.
        cvPresenter.loadCvList(type, status, viewType, jobId, pageIndex);
        // The overlay stays in its loading state until onCvListSuccess removes it or
        // onCvListFailed switches it to the offline or error state.
        showState(1);
        //loading状态点击事件回调
        setRetryListener(new OnRetryListener() {
            @Override
            public void onRetry(int state) {
                // Resetting to page 1 makes the next successful response replace the list rather
                // than add to it.
                pageIndex = 1;
                showState(1);
                cvPresenter.loadCvList(1, status, viewType, jobId, pageIndex);
            }
        });
        //HeaderView
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout,
                null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // The header takes adapter position 0, which is why every click handler below subtracts 1
        // before indexing cvList.
        adapter.addHeaderView(headerView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        //adapter点击事件
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                // Marks the opened resume with view 2 and redraws only that row, without reloading
                // the list; position 1, for example, updates cvList.get(0).
                clickedPosition = position;
                tabTitle = ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                cvList.get(position - 1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // The status update sends code 4 with its label; clickedPosition tells
                // onCvStatusUpdated which row to change.
                if (!requesting) {
                    requesting = true;
                    clickedPosition = position;
                    companyPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {
                // Nothing happens when no user info is cached; only a verify status of 1 may start
                // a chat, and any other value shows a dialog leading to the authentication screen.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        // The dialog stays up until onChatStatusChecked with status 0,
                        // onChatCreated, or one of the two chat failure callbacks dismisses it.
                        loadingDialog.show();
                        cvPresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String text) {
                                //前往认证页面
                                Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                ResumeTab2Fragment.this.startActivity(intent);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
            }
        });
        //刷新事件
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh restarts at page 1 so the success callback clears the old rows
                // first.
                pageIndex = 1;
                cvPresenter.loadCvList(1, status, viewType, jobId, pageIndex);
            }
        });
        //加载更多事件
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onCvListFailed lowers it again, so a
                // failed load of page 3 leaves pageIndex at 2 and the next load-more asks for page
                // 3 again.
                pageIndex++;
                cvPresenter.loadCvList(1, status, viewType, jobId, pageIndex);
            }
        });
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // All three messages reload page 1; "read_b_cvstatus" does so without showing the loading
        // dialog.
        switch (event.getMessage()) {
            case "updata_resume_list":
                pageIndex = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(1, status, viewType, jobId, pageIndex);
                break;
            case "read_b_cvstatus":
                pageIndex = 1;
                cvPresenter.loadCvList(1, status, viewType, jobId, 1);
                break;
            case "tab_2_1":
                pageIndex = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(1, status, viewType, jobId, pageIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        releasePresenter();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // Returns early when no result intent came back, because its extras are read next.
            if (data == null) {
                return;
            }
            //获取关闭页面的回传值
            CompanyCvModel msg = data.getExtras().getParcelable("cvModel");
            if (msg != null) {

            }
        }
    }

    /**
     * 修改类型后成功回调
     *
     * @param statusStr 简历状态
     */
    @Override
    public void onCvStatusUpdated(String statusStr) {
        requesting = false;
        cvList.get(clickedPosition - 1).setStatusstr(statusStr);
        adapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
        loadingDialog.dismiss();
        if (refreshView == null) {
            return;
        }
        // Removes the overlay; in the empty case showState(2) adds it again as the empty state.
        removeLoadingView();
        // A total of 0 hides the list and clears it. Otherwise page 1 replaces the rows and later
        // pages are appended: 10 rows held at page 2 plus 10 returned gives 20.
        if (result.getTotal() == 0) {
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            cvList.clear();
            adapter.notifyDataSetChanged();
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            if (pageIndex == 1)
                cvList.clear();
            cvList.addAll(result.getData());
            adapter.notifyDataSetChanged();
        }
        //刷新完成
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
    }

    @Override
    public void onCvListFailed(String errorMsg) {
        loadingDialog.dismiss();
        // Lowers pageIndex to undo the increment made by load-more, but never below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        if (refreshView == null) {
            return;
        }
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Shows the offline state when there is no connection; any other failure shows the error
        // state and toasts the message. Both states offer retry.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(errorMsg);
        }
    }

    @Override
    public void onChatCreated(int userId, String userInfoStr) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(userId), userInfoStr, 2,
                0);
    }

    @Override
    public void onChatStatusChecked(int userId, int status, String userInfoStr) {
        // A status of 0 opens the existing chat at once. Any other value asks the presenter to
        // create the chat, and the dialog stays up until onChatCreated or onChatCreateFailed.
        if (status == 0) //获取用户信息成功
        {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(userId), userInfoStr, 2,
                    0);
        } else {
            cvPresenter.createChat(2,
                    userId, 0, userInfoStr);
        }
    }

    @Override
    public void onChatStatusFailed(String errorMsg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void onChatCreateFailed(String errorMsg) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void onCvStatusUpdateFailed(String errorMsg) {
        // Clears the flag so the user can tap delete again after the error toast.
        requesting = false;
        ToastUtils.getInstance().show(errorMsg);
    }

    public void setRetryListener(OnRetryListener listener) {
        retryListener = listener;
    }

    /**
     * 下拉刷新状态，更新界面
     *
     * @param state 状态[1:加载中，2:暂无记录，3:无网络，4:加载出错]
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /**
     * Inflates the overlay into mContentLayout only when it is not already there, and keeps
     * references to its child views for later calls. offset is in dp, so 0 gives a top margin of
     * 0. States 2 to 4 hide the loading GIF and load a gray color into it in place of the
     * animation. Only states 3 and 4 wire the retry button to retryListener, passing the state
     * that was showing. A state other than 1 to 4 changes nothing beyond adding the overlay.
     */
    public void showStateWithOffset(final int state, int offset) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreView = (RelativeLayout) view.findViewById(R.id.loadingPreLayout);
                int topMargin = DensityUtil.dp2px(getActivity(), offset);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = topMargin;
                loadingPreView.setLayoutParams(layoutParams);
                mContentLayout.addView(view);
                loadingImage = view.findViewById(R.id.ivLoadingMain);
                loadingText = view.findViewById(R.id.tvLoadingDescribe);
                retryButton = view.findViewById(R.id.btnReLoading);
                loadingLayout = view.findViewById(R.id.loadingLayout);
                loadingGif = view.findViewById(R.id.mIvLoading);
            }
            if (state == 1) { //加载中
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) { //暂无记录
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) { //无网络
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) { //加载出错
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
    }

    public void removeLoadingView() {
        // Removing the overlay means the next showState call inflates a fresh one and rebinds the
        // loading view fields.
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null) {
                mContentLayout.removeView(view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering matches the register call in onCreateView; unbind then sets the bound
        // views to null, which the list callbacks check through refreshView.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

}
