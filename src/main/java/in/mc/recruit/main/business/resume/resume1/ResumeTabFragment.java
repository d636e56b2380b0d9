/*
 * Shows one tab of an employer's received resumes: a paged, pull-to-refresh list fed by a
 * CompanyCvContract presenter, plus row actions (open detail, start a chat, mark a resume
 * unsuitable), with status updates going through a second CvStatusContract presenter. Lifecycle
 * methods build the views and listeners, and each resume triggers a reload. Presenter callbacks
 * then fill cvList, move the page counter and swap a status overlay inside the content layout.
 * EventBus messages from elsewhere force a reload from page one. The adapter has a header view, so
 * each adapter position is one more than its cvList index.
 */
package in.mc.recruit.main.business.resume.resume1;

import android.app.Dialog;
import android.app.Activity;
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
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import unnamed.ItemSpacingDecoration;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class ResumeTabFragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {
    public Unbinder unbinder;
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * Filter values copied from the arguments in onCreateView and sent on every loadCvList call;
     * type is sent only by onResume, and the other reloads send 0 in its place.
     */
    private int type;
    private int status;
    private int view;
    private int jobId;
    /**
     * Current page of the paged list; when it is 1, the next successful load replaces cvList
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Adapter position of the row last tapped for detail or delete; onCvStatusUpdated turns it
     * back into a cvList index by subtracting one.
     */
    private int clickedPosition;

    private CompanyCvAdapter cvAdapter;
    private View headerView;
    private Dialog loadingDialog;

    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    public RetryListener retryListener;

    /**
     * Backing list shared with cvAdapter, so it is changed in place and the adapter is then
     * notified, rather than being replaced.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    //简历请求接口
    private CompanyCvContract.Presenter resumePresenter;
    //请求操作
    private CvStatusContract.Presenter cvPresenter;
    //简历状态
    private String statusFilter = "全部简历";
    /**
     * True while a status update is in flight; it blocks a second delete tap until either status
     * callback clears it.
     */
    private boolean requesting;

    public ResumeTabFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the filters into arguments under the same keys that onCreateView and onResume read
     * back, so the values survive fragment recreation.
     */
    public static ResumeTabFragment newInstance(int type, int status, int view, int jobId, int page) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);

        ResumeTabFragment fragment = new ResumeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Presenters are created only once but reattached on each call, since onCreateView can run
     * again for the same fragment instance.
     */
    public void initPresenter() {
        if (resumePresenter == null) {
            resumePresenter = new CompanyCvPresenter();
        }
        resumePresenter.attachView(this);
        if (cvPresenter == null) {
            cvPresenter = new CvStatusPresenter();
        }
        cvPresenter.attachView(this);
    }

    public void detachPresenter() {
        resumePresenter.detachView();
        cvPresenter.detachView();
    }

    public void releasePresenter() {
        resumePresenter.detachView();
        cvPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewFragment = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, viewFragment);
        // The guard avoids a second registration when the view is recreated; unregistering happens
        // only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // With no page argument the default of 0 is used.
        page = getArguments().getInt("page", 0);

        headerView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        cvAdapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // The header takes adapter position 0, which is why every row callback below subtracts
        // one: tapping adapter position 3 reads cvList.get(2).
        cvAdapter.addHeaderView(headerView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(cvAdapter);
        cvAdapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onSendImClick(int position) {
                // With no cached user nothing happens; only a verification status of 1 may start a
                // chat, and any other status gets a dialog whose confirm opens enterprise
                // verification.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        // The loading dialog stays up through the status check and any chat
                        // creation, and is dismissed by whichever chat callback ends the flow.
                        loadingDialog.show();
                        resumePresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(String content) {
                                Intent intent = new Intent(getActivity(),
                                        EnterpriseAnthenticationActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onContentClick(int position) {
                clickedPosition = position;
                statusFilter = ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(),
                        0, 0, 0);
                // Marks the row as viewed locally and redraws only that row, with no network
                // reload.
                cvList.get(position - 1).setView(2);
                cvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                if (!requesting) {
                    requesting = true;
                    clickedPosition = position;
                    // Requests status 4 with a fixed reason; the row's status text changes only
                    // when onCvStatusUpdated reports back.
                    cvPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }

            }

        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 so the success callback clears the list
                // before adding results.
                page = 1;
                resumePresenter.loadCvList(0, status, view, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back.
                page++;
                resumePresenter.loadCvList(0, status, view, jobId, page);
            }
        });
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                // Retry shows the loading overlay again before reloading the first page.
                page = 1;
                showState(1);
                resumePresenter.loadCvList(0, status, view, jobId, page);
            }
        });
        return viewFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        showState(1);
        // This reloads on every resume from the page stored in the arguments, so returning from
        // the detail screen refetches.
        page = getArguments().getInt("page", 0);
        resumePresenter.loadCvList(type, status, view, jobId, page);
    }

    public void hideLoading() {

    }

    public void showLoading() {

    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
        loadingDialog.dismiss();
        // A reply can arrive after onDestroyView has unbound the view and left the bound fields
        // null.
        if (mResumeRv == null) {
            return;
        }

        // Once the overlay is removed, the next showState call inflates a fresh one.
        removeLoadingView();
        //总简历数为0 显示缺省页
        if (result.getTotal() == 0) {
            showState(2);
            mResumeRv.setVisibility(View.GONE);
        } else {
            //显示简历列表
            mResumeRv.setVisibility(View.VISIBLE);
            // Only a first-page result replaces the list; with page 3, the new rows are appended
            // after those of pages 1 and 2.
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(result.getData());
            cvAdapter.notifyDataSetChanged();
        }
        // Both indicators are closed after a 2000 ms delay, since the same callback serves refresh
        // and load-more.
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
    }

    @Override
    public void onChatStatusChecked(int uid, int chatStatus, String nickName) {
        // Status 0 opens the chat at once; any other value first asks the presenter to create the
        // chat, and the flow continues in onChatCreated or onChatCreateFailed.
        if (chatStatus == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(uid), nickName,
                    2, 0);
        } else {
            resumePresenter.createChat(2, uid, 0, nickName);
        }
    }

    @Override
    public void onChatCreated(int uid, String nickName) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(uid), nickName,
                2, 0);
    }

    @Override
    public void onCvListFailed(String e) {
        loadingDialog.dismiss();
        // refreshView is null-checked because the failure may arrive after the view was unbound.
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        if (page > 1) {
            // The page never drops below 1 here: a page of 1, or the 0 taken from arguments, is
            // left as it is.
            page--;
        }
        // With no connection the network state is shown; otherwise the load-error state is shown
        // along with the server message. Both states offer retry.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
        } else {
            showState(4);
            ToastUtils.getInstance().show(e);
        }
    }

    @Override
    public void onChatStatusFailed(String e) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(e);
    }

    @Override
    public void onChatCreateFailed(String e) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(e);
    }

    @Override
    public void onCvStatusUpdated(String s) {
        requesting = false;
        // Writes the returned status text into the row recorded by onDeleteClick and redraws only
        // that row.
        cvList.get(clickedPosition - 1).setStatusstr(s);
        cvAdapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void onCvStatusUpdateFailed(String e) {
        // Clearing the guard lets the user try the delete again.
        requesting = false;
        ToastUtils.getInstance().show(e);
    }

    /**
     * Runs on the main thread so each branch can touch views and the dialog directly; all three
     * tags reload page 1, and only the last does so without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventBean) {
        String tag = eventBean.getMessage();

        switch (tag) {
            case "tab_1_1":
                loadingDialog.show();
                page = 1;
                resumePresenter.loadCvList(0, status, view, jobId, page);
                break;

            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                resumePresenter.loadCvList(0, status, view, jobId, page);
                break;

            case "read_b_cvstatus":
                page = 1;
                resumePresenter.loadCvList(0, status, view, jobId, page);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; callbacks that arrive later see nulls, hence the null checks in
        // the list callbacks.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenters, the EventBus registration and the dialog outlive the view, so they are
        // released here rather than in onDestroyView.
        detachPresenter();
        releasePresenter();
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1000 with RESULT_OK is handled, and it returns early when there is no
        // intent data or no parcelable under cvModel.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            if (data == null) {
                return;
            }
            Bundle bun = data.getExtras();
            CompanyCvModel cvModel = bun.getParcelable("cvModel");
            if (cvModel == null) {
                return;
            }

        }
    }

    /**
     * Removes the overlay added by showStateWithOffset, found by its loadingPreLayout id; it does
     * nothing if no overlay is present or the view is unbound.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View oldView = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (oldView != null) {
                mContentLayout.removeView(oldView);
            }
        }
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * Receives the state (3 or 4) that was on screen when the retry button was pressed.
     */
    public interface RetryListener {
        void onRetry(int status);
    }

    /**
     * Shortcut with no top offset.
     */
    public void showState(int status) {
        showStateWithOffset(status, 0);
    }

    /**
     * Adds the overlay to mContentLayout once, found by id, and caches its child views in fields;
     * later calls only switch visibility and content. States: 1 loading animation, 2 empty, 3 no
     * network with retry, 4 load error with retry. Any other value leaves the overlay unchanged.
     */
    public void showStateWithOffset(final int status, int offset) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) loadingView.findViewById(R.id.loadingPreLayout);
                // The offset is in dp and converted to pixels; showState passes 0, which gives a
                // zero top margin.
                int topMargin = DensityUtil.dp2px(getActivity(), offset);
                topMargin += 0;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                params.topMargin = topMargin;
                loadingPreLayout.setLayoutParams(params);
                mContentLayout.addView(loadingView);
                loadingImage = (ImageView) loadingView.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingView.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) loadingView.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) loadingView.findViewById(R.id.mIvLoading);

            }
            if (status == 1) { //正在加载
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (status == 2) {//没数据
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Glide loads a plain color into the now hidden GIF view, replacing the loading
                // animation image.
                RequestBuilder<Drawable> build = Glide.with
                        (getActivity().getApplicationContext()).
                        load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform());
                build.into(loadingGif);

                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (status == 3) {//网络出错
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                RequestBuilder<Drawable> build = Glide.with
                        (getActivity().getApplicationContext()).
                        load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform());
                build.into(loadingGif);

                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener is set each time this state is shown and captures the current
                // status for onRetry.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(status);
                        }
                    }
                });
            } else if (status == 4) {//加载数据出错
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);

                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);

                RequestBuilder<Drawable> build = Glide.with
                        (getActivity().getApplicationContext()).
                        load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform());
                build.into(loadingGif);

                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(status);
                        }
                    }
                });
            }
        }
    }
}
