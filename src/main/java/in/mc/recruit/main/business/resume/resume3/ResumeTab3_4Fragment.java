/*
 * Shows one filtered, paged list of company CVs in a RecyclerView with pull-to-refresh and
 * load-more, and lets each row be rejected, opened or used to start a chat. onCreateView reads the
 * arguments written by newInstance, binds views, registers for EventBus, attaches both presenters
 * and asks listPresenter for the first page. Results come back through the CompanyCvContract.View
 * and CvStatusContract.View callbacks, which share the page counter, cvList, the loading flag and
 * deletePosition with the click and refresh handlers. A loading, empty or error overlay is
 * inflated into mContentLayout by showState and removed once a list arrives. EventBus messages and
 * the retry button reload from page 1.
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

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppCache;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import unnamed.ItemSpacingDecoration;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

public class ResumeTab3_4Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    /**
     * Current page of the list; refresh, retry and EventBus reloads set it to 1, load-more raises
     * it before asking, and onCvListFailed lowers it again.
     */
    private int page = 1;
    public CompanyCvContract.Presenter listPresenter;
    public CvStatusContract.Presenter actionPresenter;
    private int type, status, view, jobId;
    /**
     * Index of the most recently clicked row.
     */
    private int position;
    /**
     * Row of the pending status request; onCvStatusUpdated writes to this index.
     */
    private int deletePosition;
    /**
     * True while a status update is in flight; it blocks further delete clicks until
     * onCvStatusUpdated or onCvStatusUpdateFailed clears it.
     */
    private boolean loading;
    public Unbinder unbinder;
    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter must be notified
     * after every change.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    private ImageView loadingIcon;
    private TextView loadingText;
    private Button retryButton;
    private Dialog loadingDialog;
    private View headView;
    private String filterLabel = "全部简历";
    private GifImageView loadingGif;
    private LinearLayout loadingLayout;
    private AnimationDrawable loadingAnimation;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;


    private CompanyCvAdapter adapter;
    public OnRetryListener retryListener;

    /**
     * The bundle keys here must match the ones onCreateView reads back; a missing key reads as 0
     * there.
     */
    public static ResumeTab3_4Fragment newInstance(int type, int status, int view, int jobid, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobid);
        args.putInt("page", page);
        ResumeTab3_4Fragment fragment = new ResumeTab3_4Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onChatCreated(int cuid, String nickname) {
        // Reached after onChatStatusChecked asked for a new chat, so the dialog shown by the chat
        // click is still open until here.
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(cuid), nickname, 2, 0);
    }

    @Override
    public void onCvStatusUpdated(String msg) {
        loading = false;
        // Only the status text of the stored row changes locally; the list is not reloaded.
        cvList.get(deletePosition).setStatusstr(msg);
        adapter.notifyItemChanged(deletePosition);
    }

    @Override
    public void onChatStatusChecked(int cuid, int pptype, String nickname) {
        // A pptype of 0 opens the chat at once; any other value first asks the presenter to create
        // it, and the dialog stays open until onChatCreated or onChatCreateFailed closes it.
        if (pptype == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(cuid), nickname, 2, pptype);
        } else {
            listPresenter.createChat(2, cuid, 0, nickname);
        }
    }

    @Override
    public void onCvStatusUpdateFailed(String msg) {
        loading = false;
        ToastUtils.getInstance().show(msg);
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

    public void hideLoading() {

    }

    @Override
    public void onCvListFailed(String msg) {
        loadingDialog.dismiss();
        // Undoes the increment made by load-more, so after a failed request for page 3 the counter
        // is back at 2 and the next load-more asks for page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // With no connection the overlay shows state 3 and no toast; otherwise state 4 is shown
        // along with the server message.
        if (!NetworkUtils.isConnected(getActivity())) {
            showState(3);
            return;
        }
        showState(4);
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
        loadingDialog.dismiss();
        removeLoadingView();
        // After onDestroyView the bound views are null, so a late response stops here.
        if (mResumeRv == null) {
            return;
        }
        // A total of 0 returns early, after closing the refresh and load-more indicators.
        if (result.getTotal() == 0) {
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
            return;
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
        }
        // Page 1 replaces the list and any later page is appended; for example, 10 rows from page
        // 1 followed by 10 from page 2 leave 20 rows.
        if (page == 1) {
            cvList.clear();
        }
        cvList.addAll(result.getData());
        adapter.notifyDataSetChanged();
        // The indicators are closed with a 2000 ms delay, unlike the failure and empty paths,
        // which close them at once.
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
    }

    public void showLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initPresenter and the first load, because the callbacks and
        // showState rely on the bound fields.
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check avoids a second registration when the view is created again for the same
        // fragment, since registration is only undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPresenter();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        this.view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        page = getArguments().getInt("page", 0);
        // The first request uses the type argument, while every later reload in this class passes
        // 2 as the type.
        listPresenter.loadCvList(type, status, this.view, jobId, page);
        showState(1);

        // Retry resets to page 1 and shows the loading overlay again before asking, so a success
        // replaces the list and removes the overlay.
        setRetryListener(new OnRetryListener() {
            @Override
            public void onRetry(int status) {
                page = 1;
                showState(1);
                listPresenter.loadCvList(2, ResumeTab3_4Fragment.this.status,
                        ResumeTab3_4Fragment.this.view, jobId, page);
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
            public void onDeleteClick(int position) {
                // Both onDeleteClick and onContentClick record the clicked row in position.
                ResumeTab3_4Fragment.this.position = position;
                // A click while loading is set still overwrites position, but the pending response
                // updates the row that sent the request.
                if (!loading) {
                    loading = true;
                    deletePosition = position;
                    // Sends the row's company CV id with status 4 and a fixed reason text; the
                    // reply lands in onCvStatusUpdated or onCvStatusUpdateFailed.
                    actionPresenter.updateCvStatus(cvList.get(position).getCompanycvid(), 4, "不合适");
                }
            }

            @Override
            public void onContentClick(int position) {
                ResumeTab3_4Fragment.this.position = position;
                filterLabel = ResumeFragment.newInstance().getCurrentResumeType();
                // The row is marked with view value 2 locally right after the detail screen is
                // started, so it is redrawn without waiting for a reload.
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position).getCompanycvid(), 0, 0, 0);
                cvList.get(position).setView(2);
                adapter.notifyItemChanged(position);

            }

            @Override
            public void onSendImClick(int position) {

                // With no cached user info the click does nothing; only a verify status of 1 may
                // start a chat, and any other value offers the enterprise authentication screen
                // instead.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        // The dialog stays open across checkChatStatus and, where needed,
                        // createChat, and is closed by whichever chat callback ends the chain.
                        loadingDialog.show();
                        listPresenter.checkChatStatus(cvList.get(position).getCuid(), cvList.get(position).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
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
                page = 1;
                listPresenter.loadCvList(2, status, ResumeTab3_4Fragment.this.view, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load steps it back.
                page++;
                listPresenter.loadCvList(2, status, ResumeTab3_4Fragment.this.view, jobId, page);
            }
        });

        return view;
    }


    /**
     * 设置View加载状态
     *
     * @param state 1 加载中, 2 无数据, 3 无网络, 4 加载失败
     */
    public void showState(int state) {
        showStateWithOffset(state, 0);
    }

    /**
     * The overlay is inflated only when none is present in mContentLayout, so the offset applies
     * only at that moment and later calls just switch visibility on the existing views. The view
     * fields are looked up again on each inflation, which keeps them pointing at the current
     * overlay after removeLoadingView. A state outside 1 to 4 leaves the overlay unchanged, and a
     * null mContentLayout makes the whole call a no-op.
     */
    public void showStateWithOffset(final int state, int contentOffset) {
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View rootView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) rootView.findViewById(R.id.loadingPreLayout);
                // The offset is given in dp and converted to pixels for the top margin, so for
                // example 50 dp becomes 150 px on a screen of density 3.
                int paddingTop = DensityUtil.dp2px(getActivity(), contentOffset);
                RelativeLayout.LayoutParams loadingPreLayoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                loadingPreLayoutParams.topMargin = 0 + paddingTop;
                loadingPreLayout.setLayoutParams(loadingPreLayoutParams);
                mContentLayout.addView(rootView);
                loadingIcon = (ImageView) rootView.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) rootView.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) rootView.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) rootView.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) rootView.findViewById(R.id.mIvLoading);
            }

            if (state == 1) {
                loadingIcon.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Loads a gray color into the hidden GIF view, replacing its loading image.
                Glide.with(getActivity().getApplicationContext()).load(
                        R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(
                        R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener is replaced on each call and captures the state shown, which is the
                // value handed to onRetry.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(
                        R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            }
        }
    }

    /**
     * Removing the overlay means the next showState inflates a new one.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View loadingPreLayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingPreLayout != null) {
                mContentLayout.removeView(loadingPreLayout);
            }
        }
    }

    public interface OnRetryListener {
        void onRetry(int state);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why the list callbacks and showStateWithOffset
        // check them for null.
        unbinder.unbind();
    }

    /**
     * Each presenter is created only once but attached on every call, so a recreated view
     * reattaches the same presenters.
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

    public void detachPresenter() {
        listPresenter.detachView();
        actionPresenter.detachView();
    }

    public void cancelRequests() {
        listPresenter.detachView();
        actionPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        cancelRequests();
        // Unregistering here matches the registration in onCreateView, so events stop only when
        // the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * Runs on the main thread because it touches the dialog and starts requests whose callbacks
     * update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        // The first two messages reload page 1 behind the loading dialog; the third reloads page 1
        // without showing it.
        switch (messageEvent.getMessage()) {
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(2, status, view, jobId, page);
                break;
            case "tab_3_4":
                page = 1;
                loadingDialog.show();
                listPresenter.loadCvList(2, status, view, jobId, page);
                break;
            case "read_b_cvstatus":
                page = 1;
                listPresenter.loadCvList(2, status, view, jobId, 1);

                break;
        }
    }
}
