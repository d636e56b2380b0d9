/*
 * Shows a paged, pull-to-refresh list of company resumes, requested with the type, status, view
 * and jobId arguments, and handles the actions on each row. A CompanyCvContract presenter loads
 * pages and opens chats, and a CvStatusContract presenter updates one resume's status; both report
 * back through the view callbacks here. Results land in cvList, which the adapter shares. Until
 * data arrives, an overlay inside mContentLayout shows the loading, empty, offline or error state.
 * EventBus messages received between onCreateView and onDestroyView trigger a reload from page 1.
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
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.AppCache;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.CvStatusContract;
import unnamed.CvStatusPresenter;
import unnamed.CompanyCvContract;
import unnamed.CompanyCvPresenter;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NetworkUtils;
import unnamed.ItemSpacingDecoration;

public class ResumeTab2_3Fragment extends BaseFragment implements CompanyCvContract.View, CvStatusContract.View {

    @BindView(R.id.mResumeRv)
    public RecyclerView mResumeRv;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;

    private LinearLayout loadingLayout;
    private GifImageView loadingGif;
    private ImageView loadingIcon;
    private TextView loadingText;
    private Button retryButton;

    public Unbinder unbinder;
    private int type;//简历类型
    private int status;//简历状态
    /**
     * Passed unchanged, with type, status and jobId, to every loadCvList call; the onCreateView
     * local of the same name shadows it, so it is written as this.view there.
     */
    private int view;
    private int jobId;//岗位id
    /**
     * 1-based page of the last requested load; reset to 1 on refresh, retry and events, raised by
     * load-more, and rolled back when that load fails.
     */
    private int page=1;


    private CompanyCvAdapter adapter;
    /**
     * Backing list shared with the adapter; its index is the adapter position minus one because of
     * the header row.
     */
    private ArrayList<CompanyCvModel> cvList=new ArrayList<>();
    private View headerView;

    /**
     * True while a status update is in flight; it blocks a second delete and keeps position pinned
     * to the row being updated until a result arrives.
     */
    private boolean loading;
    private Dialog loadingDialog;
    public CompanyCvContract.Presenter listPresenter;
    public CvStatusContract.Presenter actionPresenter;
    /**
     * Adapter position (header included) of the row whose status update is pending;
     * onCvStatusUpdated writes to cvList at position - 1.
     */
    private int position;

    private String filterTitle="全部简历";
    /**
     * Arguments are read back in onCreateView, with 0 as the default for each key.
     */
    public static ResumeTab2_3Fragment newInstance(int type, int status, int view,int jobId, int page) {
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("status",status);
        bundle.putInt("view",view);
        bundle.putInt("jobId",jobId);
        bundle.putInt("page",page);
        ResumeTab2_3Fragment fragment = new ResumeTab2_3Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onLoadStart() {

    }

    public void onLoadFinished() {

    }

    @Override
    public void onCvListSuccess(ApiResult<CompanyCvModel> apiResult) {
        // The dialog is dismissed first because event-triggered loads show it; the view check
        // follows because unbind in onDestroyView nulls the bound views while a request may still
        // be answering.
        loadingDialog.dismiss();
        if (mResumeRv==null){
            return;
        }
        removeLoadingView();
        // A zero total shows the empty overlay (state 2) and hides the list without touching
        // cvList.
        if (apiResult.getTotal()==0){
            showState(2);
            mResumeRv.setVisibility(View.GONE);
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }else{
            mResumeRv.setVisibility(View.VISIBLE);
            // Page 1 replaces the list; later pages append, e.g. page 2 adds its rows after page
            // 1's.
            if (page==1){
                cvList.clear();
            }
            cvList.addAll(apiResult.getData());
            adapter.notifyDataSetChanged();
            // Passes a 2000 ms delay to SmartRefreshLayout before it closes the header and footer.
            refreshView.finishRefresh(2000);
            refreshView.finishLoadMore(2000);
        }
    }

    @Override
    public void onCvListFailed(String message) {
        loadingDialog.dismiss();
        // Undoes the increment made by onLoadMore so the next load-more asks for the same page
        // again, e.g. a failed page 3 leaves page at 2; page 1 is never lowered.
        if (page>1){
            page-=1;
        }
        if (refreshView!=null){
            refreshView.finishRefresh();
            refreshView.finishLoadMore();
        }
        // No connection shows the offline state (3); otherwise the error state (4) is shown along
        // with the server message. Both states offer retry.
        if (!NetworkUtils.isConnected(getActivity())){
            showState(3);
        }else{
            showState(4);
            ToastUtils.getInstance().show(message);
        }
    }

    @Override
    public void onChatCreateFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onChatStatusFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onChatStatusChecked(int cuid, int chatstatus, String imaccount) {
        // Status 0 opens the chat at once; any other value first asks the presenter to create it,
        // and the dialog stays up until onChatCreated or onChatCreateFailed dismisses it.
        if (chatstatus==0){
            loadingDialog.dismiss();
            ChatActivity.startChat(getActivity(),String.valueOf(cuid), imaccount,2,0);
        }else{
            listPresenter.createChat(2,cuid,0,imaccount);
        }

    }

    @Override
    public void onChatCreated(int cuid, String imaccount) {
        loadingDialog.dismiss();
        ChatActivity.startChat(getActivity(),String.valueOf(cuid), imaccount,2,0);
    }

    @Override
    public void onCvStatusUpdated(String str) {
        loading=false;
        // Uses the stored position, not a callback argument, so the row updated is the one
        // onDeleteClick recorded.
        cvList.get(position-1).setStatusstr(str);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onCvStatusUpdateFailed(String message) {
        loading=false;
        ToastUtils.getInstance().show(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This local shadows the view field, so the field is reached as this.view below.
        View view = inflater.inflate(R.layout.fragment_resume_tab,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Registered here and unregistered in onDestroyView; onEvent only receives messages in
        // between.
        EventBus.getDefault().register(this);
        // Presenters must be attached before the first loadCvList call below.
        bindPresenters();
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        this.view = getArguments().getInt("view", 0);
        jobId = getArguments().getInt("jobId", 0);
        // A missing page argument yields 0, not 1, for this first request; refresh, retry and
        // events start from 1.
        page = getArguments().getInt("page", 0);

        listPresenter.loadCvList(type,status,this.view,jobId,page);
        showState(1);
        // Retry from the offline or error overlay restarts at page 1 and shows the loading state
        // again.
        setOnRetryListener(new OnRetryListener() {
            @Override
            public void onRetry(int state) {
                page=1;
                showState(1);
                listPresenter.loadCvList(type,status,ResumeTab2_3Fragment.this.view,jobId,page);
            }
        });
        // Inflated with no parent, then added as the adapter header. This header is why each row
        // callback subtracts one from the position, e.g. tapping the first resume gives position 1
        // and reads cvList.get(0).
        headerView= LayoutInflater.from(getContext()).inflate(R.layout.headview_joblook_layout,null);
        adapter = new CompanyCvAdapter(R.layout.item_resume_layout2,cvList,getContext());
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        adapter.addHeaderView(headerView);
        mResumeRv.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        mResumeRv.addItemDecoration(new ItemSpacingDecoration());
        mResumeRv.setAdapter(adapter);
        adapter.setListener(new CompanyCvAdapter.ItemButtonListener() {
            @Override
            public void onContentClick(int position) {
                // position is only replaced when no status update is pending, so an update in
                // flight keeps its target row.
                if (!loading){
                    ResumeTab2_3Fragment.this.position=position;
                }
                filterTitle= ResumeFragment.newInstance().getCurrentResumeType();
                ResumeDetailTwoActivity.start(getActivity(),cvList.get(position-1).getCompanycvid(),0,0,0);
                // Sets the row's view value to 2 locally and redraws only that row, without a
                // reload.
                cvList.get(position-1).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeleteClick(int position) {
                // Ignored while another update is pending. Otherwise it records the row, sets
                // loading, and requests status 4 with a fixed label; loading is cleared in both
                // result callbacks.
                if (!loading){
                    ResumeTab2_3Fragment.this.position=position;
                    loading=true;
                    actionPresenter.updateCvStatus(cvList.get(position-1).getCompanycvid(),4,"不合适");
                }
            }

            @Override
            public void onSendImClick(int position) {
                // A null cached user makes the tap do nothing. A verifystatus of 1 checks the chat
                // status behind the loading dialog; any other value offers to open the
                // verification screen.
                UserInfoModel infoModel= AppCache.userInfo;
                if (infoModel!=null){
                    if (infoModel.getVerifystatus()==1){//已经认证
                        loadingDialog.show();
                        listPresenter.checkChatStatus(cvList.get(position-1).getCuid(),cvList.get(position-1).getNickname());
                    }else{//没有认证
                        DialogUtils.showDownloadResumeDialog(getActivity(), "只有认证的企业才能够发起聊天哦～", new DialogCallback() {
                            @Override
                            public void onConfirm(String content) {
                                Intent intent = new Intent(getActivity(), EnterpriseAnthenticationActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel() { }
                        });
                    }
                }
            }
        });
        // Pull-to-refresh reloads page 1; onCvListSuccess then clears cvList before adding the
        // results.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                listPresenter.loadCvList(type,status,ResumeTab2_3Fragment.this.view,jobId,page);
            }
        });
        // Load-more requests the next page; onCvListFailed steps page back if that request fails.
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page+=1;
                listPresenter.loadCvList(type,status,ResumeTab2_3Fragment.this.view,jobId,page);
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenters();
        destroyPresenters();
        // The dialog is cancelled only when it is showing.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the generated binding.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with the overlay state (3 or 4) whose retry button was pressed.
     */
    public interface OnRetryListener{
        void onRetry(int status);
    }

    public ResumeTab2_3Fragment.OnRetryListener retryListener;
    public void setOnRetryListener(ResumeTab2_3Fragment.OnRetryListener listener){
        this.retryListener = listener;
    }

    /**
     * Shows the overlay with no top margin.
     */
    public void showState(int status) {
        showLoadingState(status,0);
    }

    /**
     * Adds the overlay once, keyed by R.id.loadingPreLayout, and caches its child views in fields.
     * Later calls reuse them until removeLoadingView removes the overlay; the next call then
     * inflates a fresh one. State 1 shows the loading animation and 2 the empty message without
     * retry. States 3 and 4 show the no-network and load-error messages, both with retry. Other
     * values change nothing, and nothing happens while the views are unbound.
     */
    public void showLoadingState(final int status, int topMargin) {
        if (mContentLayout != null) {
            // 判断是否存在Loading
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null){
                View loadingView = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayout = (RelativeLayout) loadingView.findViewById(R.id.loadingPreLayout);
                final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // topMargin is given in dp and converted to pixels, e.g. 0 stays 0.
                params.topMargin = DensityUtil.dp2px(getActivity(),topMargin);
                loadingPreLayout.setLayoutParams(params);
                mContentLayout.addView(loadingView);

                loadingIcon = (ImageView) loadingView.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingView.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) loadingView.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) loadingView.findViewById(R.id.loadingLayout);
                loadingGif = (GifImageView) loadingView.findViewById(R.id.mIvLoading);
            }

            if (status == 1){
                loadingIcon.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            }else if (status == 2){
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无该状态简历");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
            }else if (status == 3){
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                loadingIcon.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The listener captures this call's status and is replaced each time the state is
                // shown.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null){
                            retryListener.onRetry(status);
                        }
                    }
                });
            }else if (status == 4){
                loadingIcon.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
                loadingText.setText("加载数据出错");
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform()).into(loadingGif);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (retryListener != null){
                            retryListener.onRetry(status);
                        }
                    }
                });
            }
        }
    }

    /**
     * Called on each successful load so the list underneath becomes visible; does nothing when no
     * overlay exists.
     */
    public void removeLoadingView(){
        if (mContentLayout != null){
            View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingView != null){
                mContentLayout.removeView(loadingView);
            }
        }
    }


    /**
     * Delivered on the main thread. Each known message reloads page 1: tab_2_3 and
     * updata_resume_list show the loading dialog, while read_b_cvstatus reloads without it. Other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage messageEvent) {
        switch (messageEvent.getMessage()) {
            case "tab_2_3":
                page=1;
                loadingDialog.show();
                listPresenter.loadCvList(type,status,view,jobId,page);
                break;
            case "read_b_cvstatus":
                page=1;
                listPresenter.loadCvList(type,status,view,jobId,page);
                break;
            case "updata_resume_list":
                page=1;
                loadingDialog.show();
                listPresenter.loadCvList(type,status,view,jobId,page);
                break;
            default:
                break;
        }
    }

    /**
     * Creates each presenter only if absent, then attaches this fragment, so a recreated view
     * reuses the existing presenters.
     */
    public void bindPresenters() {
        if (listPresenter==null){
            listPresenter = new CompanyCvPresenter();
        }
        listPresenter.attachView(this);
        if (actionPresenter==null){
            actionPresenter = new CvStatusPresenter();
        }
        actionPresenter.attachView(this);
    }

    /**
     * This method and destroyPresenters both detach the two presenters; onDestroy calls them in
     * turn.
     */
    public void detachPresenters() {
        listPresenter.detachView();
        actionPresenter.detachView();
    }

    public void destroyPresenters() {
        listPresenter.detachView();
        actionPresenter.detachView();
    }
}
