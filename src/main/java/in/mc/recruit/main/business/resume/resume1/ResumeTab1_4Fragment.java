/*
 * Shows one tab of resumes a company has received, as a paged pull-to-refresh list with a header
 * row above the items, and lets the user open a resume, mark it unsuitable or start a chat with
 * its owner. The construction arguments fix the status, view mode and job id that every list
 * request sends to the list presenter. That presenter's success and failure callbacks fill the
 * list or switch an overlay, built in setStateWithTopOffset, between loading, empty, offline and
 * error screens. A second presenter changes a resume's status and reports back for the row
 * position stored when it was tapped. Loads start from onResume, refresh, load-more, the retry
 * button and event bus messages; presenters and the event subscription are bound in onCreateView
 * and released in onDestroyView.
 */
package in.mc.recruit.main.business.resume.resume1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import unnamed.ItemSpacingDecoration;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

public class ResumeTab1_4Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    public Unbinder unbinder;

    private CompanyCvAdapter adapter;
    private View headView;

    private Dialog loadingDialog;

    private int jobId; //职位id
    private int viewMode; //查看模式
    private int status; //简历状态
    /**
     * Current 1-based page. A list success on page 1 replaces cvList and on any later page appends
     * to it, and a failed load steps it back by one.
     */
    private int page = 1;
    /**
     * The "type" argument, sent only by the load in onResume; every other load passes 0 in its
     * place.
     */
    private int contentType;

    /**
     * Adapter position of the row last tapped for delete or open. It counts the header, so the
     * matching cvList index is position - 1.
     */
    private int position;
    /**
     * True while a status update is in flight. Further delete taps are ignored until the presenter
     * reports success or failure, and it is also reset when the view is destroyed.
     */
    private boolean loading;

    public CompanyCvContract.Presenter cvPresenter;
    public CvStatusContract.Presenter jobPresenter;

    /**
     * Backing list handed to the adapter. It is changed in place and followed by notify calls,
     * never replaced, so the adapter keeps seeing it.
     */
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();

    private String filterText = "全部简历";

    /**
     * Packs the five values under the keys that onCreateView reads back; any key missing there
     * falls back to 0.
     */
    public static ResumeTab1_4Fragment newInstance(int type, int status, int view, int jobId, int page) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("status", status);
        args.putInt("view", view);
        args.putInt("jobId", jobId);
        args.putInt("page", page);
        ResumeTab1_4Fragment fragment = new ResumeTab1_4Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resume_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events only arrive while this view
        // exists.
        EventBus.getDefault().register(this);
        // Presenters must be attached before the listeners below can issue any request.
        bindPresenters();
        contentType = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        viewMode = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // A missing page argument gives 0. onResume resets to 1 only when the list already has
        // items, so the first load sends the page that was passed in.
        page = getArguments().getInt("page", 0);
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout, null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2, cvList, getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // The header takes adapter position 0, so the send, delete and status callbacks all index
        // cvList with position - 1.
        adapter.addHeaderView(headView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onSendImClick(int position) {
                // With no cached user the tap does nothing. A verify status of 1 starts the chat
                // check; any other value offers the enterprise verification screen instead.
                if (AppCache.userInfo != null) {
                    if (AppCache.userInfo.getVerifystatus() == 1) {
                        // The dialog stays up until one of the chat callbacks at the end of the
                        // class dismisses it.
                        loadingDialog.show();
                        cvPresenter.checkChatStatus(cvList.get(position - 1).getCuid(), cvList.get(position - 1).getNickname());
                    } else {
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String result) {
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
            public void onDeleteClick(int position) {
                //修改状态
                if (!loading) {
                    // Saved for onCvStatusUpdated, which updates this row when the presenter
                    // answers.
                    ResumeTab1_4Fragment.this.position = position;
                    loading = true;
                    // Requests status 4 with a fixed reason text. Because the loading flag was set
                    // just before, a second tap is ignored until the reply comes back.
                    jobPresenter.updateCvStatus(cvList.get(position - 1).getCompanycvid(), 4, "不合适");
                }

            }

            @Override
            public void onContentClick(int position) {
                ResumeTab1_4Fragment.this.position = position;
                filterText = ResumeFragment.newInstance().getCurrentResumeType();

                // 列表第0项是头部视图，所以数据下标为 position - 1
                ResumeDetailTwoActivity.start(getActivity(), cvList.get(position - 1).getCompanycvid(), 0, 0, 0);
                // Sets the item's view value to 2 locally and redraws only that row, so no reload
                // is needed.
                cvList.get(position - 1).setView(2);
                adapter.notifyItemChanged(position);

            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so onCvListSuccess replaces the list instead
                // of appending to it.
                page = 1;
                cvPresenter.loadCvList(0, status, viewMode, jobId, page);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page before the request. If the request fails, onCvListFailed steps
                // back: page 3 failing returns to 2, so the next pull asks for 3 again.
                page++;
                cvPresenter.loadCvList(0, status, viewMode, jobId, page);
            }
        });
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                // Shows the loading overlay again, then reloads from the first page.
                page = 1;
                setState(1);
                cvPresenter.loadCvList(0, status, viewMode, jobId, page);
            }
        });
        return view;
    }

    /**
     * Creates a presenter only if none exists and always attaches this view, so a view recreated
     * after onDestroyView gets the same presenters reattached.
     */
    public void bindPresenters() {
        if (cvPresenter == null) {
            cvPresenter = new CompanyCvPresenter();
        }
        cvPresenter.attachView(this);
        if (jobPresenter == null) {
            jobPresenter = new CvStatusPresenter();
        }
        jobPresenter.attachView(this);
    }

    public void detachPresenters() {
        cvPresenter.detachView();
        jobPresenter.detachView();
    }

    public void destroyPresenters() {
        cvPresenter.detachView();
        jobPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
        // Cancels a loading dialog still on screen so it does not outlive the fragment.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        detachPresenters();
        // Unregisters the event subscription made in onCreateView, so events are no longer
        // delivered after the views are gone.
        EventBus.getDefault().unregister(this);
        // Clears the in-flight flag, since the presenters were detached above and a pending status
        // reply may never reset it.
        loading = false;
        // Nulls the bound views; this is why setStateWithTopOffset and removeLoadingView check
        // mContentLayout for null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // The first two messages reload page 1 behind the loading dialog, the third reloads page 1
        // without showing it, and any other message is ignored.
        switch (message.getMessage()) {
            case "tab_1_4":
                page = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(0, status, viewMode, jobId, page);
                break;
            case "updata_resume_list":
                page = 1;
                loadingDialog.show();
                cvPresenter.loadCvList(0, status, viewMode, jobId, page);
                break;
            case "read_b_cvstatus":
                page = 1;
                cvPresenter.loadCvList(0, status, viewMode, jobId, page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                if (data == null) {
                    return;
                }
                CompanyCvModel cvModel = data.getExtras().getParcelable("cvModel");
                if (cvModel == null) {
                    return;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Puts up the loading overlay before each reload.
        setState(1);
        // Reloads on every resume, using the "type" argument; a list already shown is reloaded
        // from page 1. The refresh, load-more, retry and event paths pass 0 instead.
        if (!cvList.isEmpty()) {
            page = 1;
        }
        cvPresenter.loadCvList(contentType, status, viewMode, jobId, page);
    }

    public void setState(int state) {
        setStateWithTopOffset(state, 0);
    }

    /**
     * Inflates the overlay only when no view with the loadingPreLayout id is present, caching its
     * child views in fields; later calls only switch visibility. State 1 shows the loading
     * animation, 2 the empty picture and text, 3 the no-network message with retry, and 4 the
     * load-error message with retry. Any other value leaves the overlay as it is.
     */
    public void setStateWithTopOffset(int state, int topMargin) {
        // Does nothing once the views have been unbound.
        if (mContentLayout != null) {
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout preLayout = loadingView.findViewById(R.id.loadingPreLayout);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                // topMargin is given in dp and converted to pixels. setState passes 0, so the
                // overlay covers the whole content area.
                params.topMargin = 0 + DensityUtil.dp2px(getActivity(), topMargin);
                preLayout.setLayoutParams(params);
                mContentLayout.addView(loadingView);
                // These fields are reassigned each time the overlay is inflated again after
                // removeLoadingView took it away.
                loadingImage = loadingView.findViewById(R.id.ivLoadingMain);
                loadingText = loadingView.findViewById(R.id.tvLoadingDescribe);
                retryButton = loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = loadingView.findViewById(R.id.loadingLayout);
                loadingGif = loadingView.findViewById(R.id.mIvLoading);
            }

            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if (state == 2) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无数据");
            } else if (state == 3) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The click passes the state it was shown for to the listener set in onCreateView,
                // which reloads page 1.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) {
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingImage.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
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
     * Called on list success. The next setState call then inflates a fresh overlay.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingView != null) {
                mContentLayout.removeView(loadingView);
            }
        }
    }

    public interface RetryListener {
        void onRetry(int state);
    }

    private Button retryButton;
    private ImageView loadingImage;
    private TextView loadingText;
    private GifImageView loadingGif;
    private LinearLayout loadingLayout;

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public RetryListener retryListener;


    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> result) {
        // Any successful reply removes the overlay and closes the loading dialog before the result
        // is applied.
        removeLoadingView();
        loadingDialog.dismiss();
        // A total of 0 hides the list and shows the empty state.
        if (result.getTotal() == 0) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
            // Re-inflates the overlay removed above in order to show the empty state.
            setState(2);
            mResumeRv.setVisibility(View.GONE);
        } else {
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the list; later pages append to it.
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(result.getData());
            adapter.notifyDataSetChanged();
            // Closes the refresh and load-more indicators after a 2000 ms delay.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    public void onLoadStart() {

    }

    public void onLoadFinished() {

    }

    @Override
    public void onCvStatusUpdateFailed(String error) {
        // Releases the delete guard so the user can tap again.
        loading = false;
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onCvStatusUpdated(String info) {
        loading = false;
        // Writes the returned text into the row saved by onDeleteClick; position - 1 skips the
        // header.
        cvList.get(position - 1).setStatusstr(info);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCvListFailed(String message) {
        loadingDialog.dismiss();
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // Undoes the load-more increment so the same page is requested next time; page 1 stays at
        // 1.
        if (page > 1) {
            page--;
        }
        // Without a connection it shows the offline screen; otherwise it shows the error screen
        // plus the server message.
        if (!NetworkUtils.isConnected(getActivity())) {
            setState(3);
        } else {
            setState(4);
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void onChatCreateFailed(String error) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void onChatStatusChecked(int joblookingstr, int status, String nickname) {
        // Status 0 opens the chat directly. Any other status first asks the presenter to create a
        // chat, and onChatCreated then closes the dialog and opens it.
        if (status == 0) {
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(joblookingstr), nickname, 2, 0);
        } else {
            cvPresenter.createChat(2, joblookingstr, 0, nickname);
        }
    }

    @Override
    public void onChatCreated(int joblookingstr, String nickname) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(joblookingstr), nickname, 2, 0);
    }

    @Override
    public void onChatStatusFailed(String error) {
        // Like onChatCreateFailed, it closes the dialog opened in onSendImClick and shows the
        // error.
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(error);
    }
}
