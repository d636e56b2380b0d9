/*
 * Shows a paged, pull-to-refresh list of CompanyCvModel items for the type, status, view and jobId
 * values passed in its arguments, acting as the view for two presenters: one loads the list and
 * handles chats, the other changes an item's status. Loads start from onResume, the refresh and
 * load-more gestures, the retry button and three EventBus messages. onCvListSuccess and
 * onCvListFailed then fill cvList or show a placeholder overlay. The shared page field decides
 * whether results replace or extend cvList, while loading and position carry state from an item
 * button tap to its presenter callback. initPresenter runs in onCreateView, before onResume issues
 * the first load.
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
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.ItemSpacingDecoration;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;

public class ResumeTab1_3Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    public CompanyCvContract.Presenter listPresenter;
    public CvStatusContract.Presenter actionPresenter;
    public Unbinder unbinder;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    /**
     * Set when onDeleteClick sends a status update and cleared by either status callback, so only
     * one update is pending at a time.
     */
    private boolean loading;
    private int type;
    private int status;//求职状态
    private int view;//查看属性
    private int jobId;
    /**
     * Page 1 replaces cvList on success, and any other page appends. onCreateView reads the "page"
     * argument, with 0 when it is absent, and onResume resets it to 1.
     */
    private int page = 1;
    private CompanyCvAdapter adapter;
    private View headerView;
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    /**
     * Adapter position, not list index: the header view takes position 0, so cvList is read at
     * position - 1.
     */
    private int position;//选择简历的位置
    private String statusFilter = "全部简历";//初始化筛选状态：全部简历
    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private Dialog loadingDialog;
    public RetryListener retryListener;

    /**
     * Packs the five values into the arguments bundle that onCreateView reads back, each
     * defaulting to 0 when missing.
     */
    public static ResumeTab1_3Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);
        ResumeTab1_3Fragment fragment = new ResumeTab1_3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Writes the returned status text into the item saved by onDeleteClick and redraws that row;
     * for example, adapter row 3 is cvList index 2.
     */
    @Override
    public void onCvStatusUpdated(String result) {
        //更新状态成功
        loading = false;
        cvList.get(position - 1).setStatusstr(result);
        adapter.notifyItemChanged(position);
    }


    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Last step of the chat flow started by onSendImClick: it closes the dialog shown there and
     * opens the chat with the returned id.
     */
    @Override
    public void onChatCreated(int cuid, String userName) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(cuid), userName, 2, 0);
    }

    public void showState(int state) {
        showStateWithTopOffset(state, 0);
    }

    /**
     * Creates each presenter only once but re-attaches this fragment as the view on every call, so
     * repeated calls keep the same presenter instances.
     */
    public void initPresenter() {
        if (listPresenter == null) {
            listPresenter = new CompanyCvPresenter();
        }
        listPresenter.attachView(this);

        if (actionPresenter == null) {
            actionPresenter = new CvStatusPresenter();
        }
        actionPresenter.attachView(this);
    }

    /**
     * Inflates the overlay into mContentLayout on first use and caches its child views in fields,
     * which later calls reuse until removeLoadingView takes the overlay out. State 1 shows the
     * loading gif, 2 the empty message, 3 the no-network message with retry, and 4 the load-error
     * message with retry. Any other value only makes sure the overlay exists. Nothing happens
     * while the views are unbound.
     */
    public void showStateWithTopOffset(int state, int topOffset) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {//无prelayout就添加
                View view = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout preLayout = view.findViewById(R.id.loadingPreLayout);
                int offset = 0;
                // topOffset is in dp and becomes the top margin in pixels; showState passes 0, so
                // the overlay covers the whole content area.
                offset = offset + DensityUtil.dp2px(getActivity(), topOffset);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.topMargin = offset;
                preLayout.setLayoutParams(layoutParams);
                mContentLayout.addView(view);
                loadingImage = view.findViewById(R.id.ivLoadingMain);
                loadingText = view.findViewById(R.id.tvLoadingDescribe);
                retryButton = view.findViewById(R.id.btnReLoading);
                loadingLayout = view.findViewById(R.id.loadingLayout);
                loadingGif = view.findViewById(R.id.mIvLoading);
            }
            if (state == 1) {//加载中
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {//空数据,筛选为空
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform()))
                        .into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) {//断网，无网络
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform()))
                        .into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener reports the state that was shown; the one set in onCreateView
                // ignores it and reloads page 1.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {//数据错误
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext())
                        .load(R.color.core_bg_gray)
                        .apply(RequestOptions.centerCropTransform()))
                        .into(loadingGif);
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

    /**
     * onDestroy calls this and destroyPresenter back to back, so detachView runs twice on each
     * presenter there.
     */
    public void detachPresenter() {
        listPresenter.detachView();
        actionPresenter.detachView();
    }

    public void destroyPresenter() {
        listPresenter.detachView();
        actionPresenter.detachView();
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    @Override
    public void onChatStatusFailed(String result) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(result);
    }

    /**
     * Always dismisses the dialog and removes the overlay first, then stops if the views are
     * unbound. A total of 0 shows the empty overlay and hides the list. Otherwise page 1 replaces
     * cvList and later pages append; for example, a refresh after three pages clears the list
     * before adding the new first page. The indicators close after 2000 ms on success but at once
     * on an empty result.
     */
    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
        loadingDialog.dismiss();
        removeLoadingView();
        if (mResumeRv == null) {
            return;
        }
        if (result.getTotal() == 0) {
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(result.getData());
            adapter.notifyDataSetChanged();
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    /**
     * Rolls page back so a failed load-more can be retried with the same number: if page 3 fails,
     * page becomes 2 and the next pull asks for 3 again. Page 1 stays 1. An offline device gets
     * the no-network state; otherwise the error state shows and the failure text appears as a
     * toast.
     */
    @Override
    public void onCvListFailed(String result) {
        loadingDialog.dismiss();
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        if (page > 1) {
            page--;
        }
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(result);
        }
    }

    @Override
    public void onChatCreateFailed(String result) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(result);
    }

    /**
     * When userId is 0, the chat opens right away with applyId as the peer id. Otherwise
     * createChat is called and the loading dialog stays open for the chat callbacks, which dismiss
     * it.
     */
    @Override
    public void onChatStatusChecked(int applyId, int userId, String nickname) {
        if (userId == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(applyId), nickname, 2, 0);
        } else {
            listPresenter.createChat(2, applyId, 0, nickname);
        }
    }

    @Override
    public void onCvStatusUpdateFailed(String result) {
        loading = false;
        ToastUtils.getInstance().show(result);
    }

    /**
     * Handles only request code 1000 with RESULT_OK: it reads the cvModel extra and stops early
     * when the intent or the model is null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                if (data == null) {
                    return;
                }
                CompanyCvModel model = data.getExtras().getParcelable("cvModel");
                if (model == null) {
                    return;
                }
            }
        }
    }

    /**
     * Binds views, registers for EventBus, attaches presenters and reads the arguments before
     * wiring the adapter and listeners. No list is loaded here; onResume issues the first request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the A(this) call in onDestroyView.
        EventBus.getDefault().register(this);
        initPresenter();
        //获取列表界面类型
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        this.view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        page = getArguments().getInt("page", 0);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);

        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // The header takes adapter position 0, which is why every item callback subtracts 1 to
        // index cvList.
        adapter.addHeaderView(headerView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                ResumeTab1_3Fragment.this.position = position;
                ResumeFragment resumeFragment = ResumeFragment.newInstance();
                statusFilter = resumeFragment.getCurrentResumeType();
                // Opens the detail screen, then sets the item's view value to 2 so that only this
                // row redraws, with no reload.
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                cvList.get(position-1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onSendImClick(int position) {
                // Only a verifystatus of 1 may start a chat. Any other value shows a dialog whose
                // confirm opens the authentication screen, and a null user does nothing.
                UserInfoModel mUserInfo = AppCache.userInfo;//获取认证信息
                if (mUserInfo != null) {
                    if (mUserInfo.getVerifystatus() == 1) {//只有认证了的企业才能跟员工沟通
                        loadingDialog.show();
                        listPresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(),
                                "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm(String res) {
                                        Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                        startActivity(intent);
                                    }
                                });
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // Ignores taps while an earlier status update is pending; the saved position tells
                // onCvStatusUpdated which row to change.
                if (loading) {
                    return;
                }
                ResumeTab1_3Fragment.this.position = position;
                loading = true;
                // Sends status 4 with a reason text; on failure, loading is cleared and a toast is
                // shown, leaving the row unchanged.
                actionPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                listPresenter.loadCvList(0, status, ResumeTab1_3Fragment.this.view, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onCvListFailed decrements it again if the page
                // fails to load.
                page++;
                listPresenter.loadCvList(0, status, ResumeTab1_3Fragment.this.view, jobId, page);
            }
        });
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                page = 1;
                showState(1);
                listPresenter.loadCvList(0, status, ResumeTab1_3Fragment.this.view, jobId, page);
            }
        });
        return view;
    }

    /**
     * Detaches both presenters and cancels loadingDialog if it is still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        destroyPresenter();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in the view lifecycle to match the register in onCreateView, so a recreated
        // view does not register twice; EventBus throws on a second register.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs on the main thread. tab_1_3 and updata_resume_list both reload page 1 behind
     * loadingDialog, and read_b_cvstatus reloads page 1 without it. Other messages are ignored.
     * Here view is the int field, not a View.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getMessage()) {
            case "tab_1_3":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(0, status, view, jobId, page);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(0, status, view, jobId, page);
                break;
            case "read_b_cvstatus":
                page = 1;
                listPresenter.loadCvList(0, status, view, jobId, 1);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume.
        page = 1;
        // onCvListSuccess removes this overlay, and a failure turns it into the no-network or
        // error state.
        showState(1);
        listPresenter.loadCvList(type, status, view, jobId, page);
    }

    /**
     * After removal, showStateWithTopOffset inflates a fresh overlay on its next call and
     * overwrites the cached child view fields.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View view = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (view != null) {
                mContentLayout.removeView(view);
            }
        }
    }

    /**
     * Called by the retry button of states 3 and 4 with the state that was shown when it was
     * tapped.
     */
    public interface RetryListener {
        void onRetry(int state);
    }

}
