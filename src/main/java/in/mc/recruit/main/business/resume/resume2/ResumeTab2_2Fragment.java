/*
 * Shows one tab of resumes received by a company as a paged, pull-to-refresh list, driven by two
 * presenters. CompanyCvPresenter loads pages and handles chat setup; CvStatusPresenter changes a
 * resume's status. onCreateView reads the tab arguments, attaches the presenters, requests the
 * first page and shows a loading overlay. onCvListSuccess or onCvListFailed then swaps that
 * overlay for the list, an empty state or a retry state. The shared page counter is advanced by
 * load-more, reset to 1 by refresh, retry and EventBus messages, and rolled back on failure, while
 * row clicks store the clicked adapter position so the status callbacks can update that same row.
 */
package in.mc.recruit.main.business.resume.resume2;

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

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.AppCache;
import unnamed.ItemSpacingDecoration;
import unnamed.DensityUtil;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.bumptech.glide.Glide;

/**
 * @description 简历的tab
 */
public class ResumeTab2_2Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {


    /**
     * Modal loading dialog created in onCreateView; shown before chat checks and some event-driven
     * reloads, and dismissed when a list, chat or failure callback ends the request.
     */
    private Dialog loadingDialog;


    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;

    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    public Unbinder unbinder;


    /**
     * Page sent to the presenter: starts from the "page" argument (0 when absent), reset to 1 by
     * refresh, retry and events, incremented by load-more and decremented after a failed page
     * beyond the first.
     */
    private int page=1;
    private int tabType;
    private int status;
    private int viewType;
    private int jobId;
    private ArrayList<CompanyCvModel> cvList = new ArrayList<>();
    private CompanyCvAdapter adapter;
    private View headView;
    private String filterName = "全部简历";
    public CompanyCvContract.Presenter resumePresenter;
    public CvStatusContract.Presenter statusPresenter;
    /**
     * Adapter position of the last clicked row, counting the header at position 0; rows map to
     * cvList index position-1, so the first resume row is position 1 and cvList index 0.
     */
    private int position;

    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * True while a status update started by onDeleteClick is pending; it blocks a second update so
     * position is not overwritten before onCvStatusUpdated uses it.
     */
    private boolean isLoading;


    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    /**
     * Overlay views, assigned only when showStateWithTopOffset inflates the overlay; they keep
     * pointing at the last inflated overlay after removeLoadingView detaches it.
     */
    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    private LinearLayout loadingLayout;

    private GifImageView loadingGif;


    /**
     * Called by the retry button in states 3 and 4; onCreateView installs one that reloads page 1.
     */
    public RetryListener retryListener;


    /**
     * Packs the tab's filter values and starting page into the fragment arguments, which
     * onCreateView reads back; arguments are kept when the system recreates the fragment.
     */
    public static ResumeTab2_2Fragment newInstance(int type,int status,int view,int jobId,int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putInt("view", view);
        bundle.putInt("jobId", jobId);
        bundle.putInt("page", page);
        ResumeTab2_2Fragment fragment = new ResumeTab2_2Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCvStatusUpdated(String content) {
        // Writes the new status text into the row chosen in onDeleteClick; the list index is
        // position-1, while notifyItemChanged takes the adapter position, so only that row is
        // redrawn.
        isLoading=false;
        cvList.get(position-1).setStatusstr(content);
        adapter.notifyItemChanged(position);
    }


    public interface RetryListener {
        void onRetry(int state);
    }

    public void setRetryListener(RetryListener l) {
        retryListener = l;
    }

    /**
     * Second step of the chat flow, reached after onChatStatusChecked asked for createChat; opens
     * the chat with the returned id as a string.
     */
    @Override
    public void onChatCreated(int cuid, String nickname) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(), String.valueOf(cuid),nickname,2,0);
    }

    public void showState(int state) {
        showStateWithTopOffset(state, 0);
    }

    public void onLoadStart() {

    }

    public void onLoadFinish() {

    }

    /**
     * Creates each presenter only once, so the same instances survive a view recreation, and
     * re-attaches this fragment as their view each time onCreateView runs.
     */
    public void attachPresenters() {
        if (resumePresenter == null) {
            resumePresenter = new CompanyCvPresenter();
        }
        resumePresenter.attachView(this);
        if (statusPresenter==null){
            statusPresenter=new CvStatusPresenter();
        }
        statusPresenter.attachView(this);
    }

    /**
     * Builds the overlay inside mContentLayout on first use, then only switches which of its views
     * are visible: 1 loading gif, 2 empty, 3 no network with retry, 4 load error with retry; other
     * values change nothing. topOffset is in dp, so 48 becomes 48 × screen density pixels of top
     * margin. The margin is applied only when the overlay is inflated, so a later call with
     * another offset keeps the first margin. Does nothing once the view binding is cleared.
     */
    public void showStateWithTopOffset(final int state, int topOffset) {
        if (mContentLayout != null) {
            // Returns null after removeLoadingView has detached the overlay, so the next call
            // inflates a fresh one.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) loadingView.findViewById(R.id.loadingPreLayout);
                int defaultMargin = 0;
                int otherMargin = DensityUtil.dp2px(getActivity(), topOffset);
                int margin = defaultMargin + otherMargin;
                RelativeLayout.LayoutParams lp;
                lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                lp.topMargin = margin;
                loadingPreLayout.setLayoutParams(lp);
                mContentLayout.addView(loadingView);

                loadingImage = (ImageView) loadingView.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingView.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) loadingView.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) loadingView.findViewById(R.id.mIvLoading);
            }
            if (state == 1) { // 正在加载
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            } else if(state == 2){ // 暂无数据
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                // Loads the gray background color into the now hidden gif view in place of the
                // loading animation.
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
            } else if (state == 3) { // 无网络连接
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // state is final, so the listener reports the state that was shown; each call
                // replaces the previous listener.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (retryListener != null) {
                            retryListener.onRetry(state);
                        }
                    }
                });
            } else if (state == 4) { // 加载数据出错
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


    public void detachPresenters() {
        resumePresenter.detachView();
        statusPresenter.detachView();
    }

    public void destroyPresenters() {
        resumePresenter.detachView();
        statusPresenter.detachView();
    }

    @Override
    public void onChatStatusFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> dataResult) {
        // Both the dialog and the overlay are cleared before the null check, so they go away even
        // when the view is already unbound.
        loadingDialog.dismiss();
        removeLoadingView();
        if (mResumeRv == null) {
            return;
        }

        // A total of 0 shows the empty state, hides the list and closes the indicators at once.
        // Otherwise page 1 replaces the list and later pages append: page 2 with 10 items grows a
        // 10-item list to 20, and the indicators close after 2000 ms.
        if (dataResult.getTotal()==0){
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }else {
            mResumeRv.setVisibility(View.VISIBLE);
            if (page == 1) {
                cvList.clear();
            }
            cvList.addAll(dataResult.getData());

            adapter.notifyDataSetChanged();
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }


    @Override
    public void onCvListFailed(String message) {
        loadingDialog.dismiss();
        // Undoes the increment made by load-more: a failed page 3 sets page to 2, so the next
        // load-more asks for 3 again; page 1 is kept as is.
        if (page > 1) {
            page--;
        }
        if (refreshView != null) {
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // When offline, shows the no-network state; otherwise shows the error state plus the
        // server message.
        if(!NetworkUtils.isConnected(getActivity())){
            showState(3);
        }else{
            showState(4);
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void onCvStatusUpdateFailed(String message) {
        isLoading=false;
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onChatStatusChecked(int count, int identity, String cname) {
        // identity 0 opens ChatActivity directly with count as its id. Any other value asks the
        // presenter to create a chat, and the dialog stays up until onChatCreated or
        // onChatCreateFailed.
        if (identity==0){
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(), String.valueOf(count), cname,2,0);
        }else {
            resumePresenter.createChat(2, count, 0, cname);
        }

    }

    @Override
    public void onChatCreateFailed(String message) {
        isLoading=false;
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound and presenters attached before the first loadCvList, and
        // the arguments are read before that call so it uses this tab's values.
        View view=inflater.inflate(R.layout.fragment_resume_tab,container,false);
        unbinder=ButterKnife.bind(this,view);
        // Guarded because the view can be recreated while the fragment, and its EventBus
        // registration, live on until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        attachPresenters();
        tabType=getArguments().getInt("type",0);
        status=getArguments().getInt("status",0);
        viewType=getArguments().getInt("view",0);
        jobId=getArguments().getInt("jobId",0);
        page=getArguments().getInt("page",0);

        // The first request uses the tab type and starting page from the arguments; retry,
        // refresh, load-more and events pass type 1 instead.
        resumePresenter.loadCvList(tabType,status,viewType,jobId,page);

        showState(1);

        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                // Retry starts over at page 1, so onCvListSuccess clears the old rows before
                // adding.
                page=1;
                showState(1);
                resumePresenter.loadCvList(1,status,viewType,jobId,page);
            }
        });
        // The header shifts every row down by one adapter position, which is why the listeners
        // index cvList with position-1.
        headView= LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout,null);
        adapter=new CompanyCvAdapter(R.layout.item_resume_layout2,cvList,getContext());
        loadingDialog= DialogUtils.createLoadingDialog(getContext());
        adapter.addHeaderView(headView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                // Opens the detail screen, sets the item's view field to 2 and redraws that row
                // without reloading the list.
                ResumeTab2_2Fragment.this.position=position;
                filterName=ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(),cvList.get(position-1).getCompanycvid(),0,0,0);
                cvList.get(position-1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // While isLoading is true, further delete clicks are ignored. onCvStatusUpdated and
                // onCvStatusUpdateFailed clear the flag.
                if (!isLoading){
                    ResumeTab2_2Fragment.this.position=position;
                    isLoading=true;
                    // Requests status 4 with a reason text for this resume; the result arrives in
                    // onCvStatusUpdated or onCvStatusUpdateFailed, both of which clear isLoading.
                    statusPresenter.updateCvStatus(cvList.get(position-1).getCompanycvid(),4,"不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {
                // Nothing happens when no user info is cached. Users whose verify status is 1
                // start the chat check with the dialog shown; others get a prompt whose confirm
                // opens enterprise authentication.
                if (AppCache.userInfo!=null){
                    if (AppCache.userInfo.getVerifystatus()==1){
                        loadingDialog.show();
                        resumePresenter.checkChatStatus(cvList.get(position-1).getCuid(),cvList.get(position-1).getNickname());
                    }else {
                        //私信聊天发起需要企业权限的判断
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm(String zhName) {
                                Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }
        });

        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the success callback clears cvList before
                // adding.
                page=1;
                resumePresenter.loadCvList(1,status,viewType,jobId,page);
            }
        });

        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; onCvListFailed undoes the increment if
                // the request fails.
                page++;
                resumePresenter.loadCvList(1,status,viewType,jobId,page);
            }
        });
        return view;
    }


    /**
     * Delivered on the main thread because it touches views and the dialog. All three known
     * messages reset to page 1 and reload; "read_b_cvstatus" reloads without the dialog, the other
     * two show it, and unknown messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        switch (event.getMessage()) {
            case "read_b_cvstatus":
                page=1;
                resumePresenter.loadCvList(1,status,viewType,jobId,1);
                break;
            case "tab_2_2":
                page=1;
                loadingDialog.show();
                resumePresenter.loadCvList(1,status,viewType,jobId,page);
                break;
            case "updata_resume_list":
                page=1;
                loadingDialog.show();
                resumePresenter.loadCvList(1,status,viewType,jobId,page);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
        // Pairs the registration made in onCreateView, and a still-showing dialog is cancelled so
        // it does not outlive the fragment.
        EventBus.getDefault().unregister(this);
        if (loadingDialog!= null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; later callbacks then find mResumeRv or mContentLayout null
        // and skip view work where those checks exist.
        unbinder.unbind();
    }


    /**
     * Detaches the overlay so the content beneath shows; does nothing when there is no overlay or
     * the layout is no longer bound.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View loadingPreLayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingPreLayout != null) {
                mContentLayout.removeView(loadingPreLayout);
            }
        }
    }

}
