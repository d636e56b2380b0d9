/*
 * Shows a paged, pull-to-refresh list of excellent answerers below a header view, and opens the
 * ask-a-question screen for a chosen user. onCreateView binds views, registers with EventBus,
 * attaches the presenter and calls initView, which requests page 1. showUsers and showError
 * receive the results and adjust pageIndex, and showLoadingState draws a loading, empty,
 * no-network or error overlay inside mContentLayout. Tapping ask calls presenter.followUser, whose
 * callback updateFollowState opens the question screen. An add_problem_success event reloads page
 * 1, and onDestroyView undoes the binding, the presenter attachment and the EventBus registration.
 */
package in.mc.recruit.main.customer.qacommunity.excellentanswer;

import android.app.Dialog;
import android.os.Bundle;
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
import in.mc.recruit.main.customer.qacommunity.goquestion.GoQuestionActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import unnamed.DialogUtils;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.ExcellentUserContract;
import unnamed.ExcellentUserPresenterImpl;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * 优秀答主列表
 */
public class ExcellentanswerFragment extends BaseFragment implements ExcellentUserContract.ExcellentUserView {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.friendMainLayout)
    public RelativeLayout mContentLayout;

    private List<ExcellentUserModel> userList = new ArrayList<>();
    /**
     * The last page requested. loadMore increments it before the request, and showError steps it
     * back when a later page fails. For example, if page 3 fails, pageIndex returns to 2 and the
     * next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    private ExcellentanswerAdapter adapter;
    private ExcellentUserContract.ExcellentUserPresenter presenter;
    private LinearLayout loadingLayout;
    private ImageView loadingImage;
    private TextView loadingText;
    private Button retryButton;
    private GifImageView loadingGif;
    /**重新加载接口*/
    public RetryListener retryListener;
    /**
     * Created in initView, shown before followUser, and dismissed by showToast or
     * updateFollowState.
     */
    private Dialog loadingDialog;
    private View headView;//头布局
    public Unbinder unbinder;

    /**
     * 创建fragment
     *
     * @return fragment
     */
    public static ExcellentanswerFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no input.
        Bundle args = new Bundle();
        ExcellentanswerFragment fragment = new ExcellentanswerFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_excellentanswer, container, false);
        unbinder= ButterKnife.bind(this, v);
        // Paired with the unregister call in onDestroyView, so onEvent receives messages only
        // while the view exists.
        EventBus.getDefault().register(this);
        // The presenter must be attached before initView, because initView calls loadUsers
        // straight away.
        initPresenter();
        initView();
        return v;
    }

    /**释放资源*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases in reverse order of onCreateView: first the view bindings, then the presenter,
        // then the EventBus registration.
        unbinder.unbind();
        this.detachPresenter();
        this.unsubscribePresenter();
        EventBus.getDefault().unregister(this);
    }

    private void initView(){
        loadingDialog = DialogUtils.createLoadingDialog(getContext());
        // State 1 shows the GIF loading indicator while page 1 loads.
        showState(1);
        presenter.loadUsers(pageIndex);

        // Inflated with no parent. addHeaderView puts it at adapter position 0, so every listener
        // position is one higher than the userList index.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_excellentanswer, null);

        adapter = new ExcellentanswerAdapter(R.layout.item_excellentanswer_layout,userList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));

        mRecyclerView.setAdapter(adapter);
        adapter.addHeaderView(headView);

        adapter.setListener(new ExcellentanswerAdapter.ItemClickListener() {

            @Override
            public void onAvatarClick(int position) {
                // Because the header takes position 0, position 1 maps to userList index 0. An own
                // flag of 1 passes 1 to the avatar screen; any other value passes 0.
                if(userList.get(position - 1).getOwn() == 1){//本人
                    HeadImageDetailActivity.start(getActivity(), userList.get(position - 1).getPhotourl(),userList.get(position - 1).getUid(),1);
                }else{//非本人
                    HeadImageDetailActivity.start(getActivity(), userList.get(position - 1).getPhotourl(),userList.get(position - 1).getUid(),0);
                }
            }

            @Override
            public void onFocusClick(int position) {
                // The dialog stays up until updateFollowState or showToast dismisses it.
                loadingDialog.show();
                // The user's uid and username go to followUser and come back in updateFollowState,
                // which opens the question screen for that user.
                presenter.followUser(userList.get(position - 1).getUid(),userList.get(position - 1).getUsername());
            }
        });

        // Pulling down reloads page 1; pulling up asks for the next page.
        refreshView.setOnRefreshListener((RefreshLayout refreshlayout) -> refreshData(refreshlayout));
        refreshView.setOnLoadMoreListener((RefreshLayout refreshLayout) -> loadMore(refreshLayout));


        // A retry from the overlay's button runs reloadData, which shows the loading state and
        // fetches page 1.
        this.setRetryListener(position -> reloadData(position));
    }

    private void refreshData(RefreshLayout refreshlayout){
        // Setting pageIndex back to 1 makes showUsers clear the list before it adds the new first
        // page.
        pageIndex = 1;
        presenter.loadUsers(1);
    }

    private void loadMore(RefreshLayout refreshLayout){
        // Pre-increment, so with pageIndex at 2 the request is for page 3, and pageIndex stays 3
        // unless showError rolls it back.
        presenter.loadUsers(++pageIndex);
    }
    private void reloadData(int position){
        this.showState(1);
        pageIndex = 1;
        presenter.loadUsers(1);
    }
    public void showLoadingState(int state,int offset){
        // When there is no content layout, nothing is drawn.
        if(mContentLayout!=null) {
            // The overlay is inflated and added only once. Later calls reuse it and only switch
            // which child views are visible, through the child references kept in fields.
            if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
                View loadingPreLayout = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
                RelativeLayout loadingPreLayoutContainer = (RelativeLayout) loadingPreLayout.findViewById(R.id.loadingPreLayout);
                int finalTopMargin = 0;
                // The top margin is the offset in dp converted to pixels; showState passes 0, so
                // the overlay fills the content layout.
                finalTopMargin = DensityUtil.dp2px(getActivity(), offset) + finalTopMargin;
                RelativeLayout.LayoutParams animLayoutParams = new RelativeLayout.LayoutParams(-1, -1);//MATCH_PARENT, MATCH_PARENT
                animLayoutParams.topMargin = finalTopMargin;
                loadingPreLayoutContainer.setLayoutParams(animLayoutParams);

                mContentLayout.addView(loadingPreLayout);
                loadingImage = (ImageView) loadingPreLayout.findViewById(R.id.ivLoadingMain);
                loadingText = (TextView) loadingPreLayout.findViewById(R.id.tvLoadingDescribe);
                retryButton = (Button) loadingPreLayout.findViewById(R.id.btnReLoading);
                loadingLayout = (LinearLayout) loadingPreLayout.findViewById(R.id.loadingLayout);

                loadingGif = (GifImageView)loadingPreLayout.findViewById(R.id.mIvLoading);
            }
            // State 1 shows only the GIF loading indicator.
            if (state == 1) {
                loadingImage.setVisibility(View.GONE);
                loadingText.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.VISIBLE);
                loadingGif.setImageResource(R.drawable.icon_loading);
            }else if(state == 2){
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_jobpoint_empty);
                loadingText.setText("暂无优秀答主");
            }else if(state == 3){
                loadingImage.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                retryButton.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                loadingGif.setVisibility(View.GONE);
                (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
                loadingImage.setImageResource(R.mipmap.icon_no_network);
                loadingText.setText("请检查您的网络连接");
                // The click handler is set each time this state is shown. It reports the click to
                // the analytics agent, then passes 3 to retryListener if one is set.
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if(retryListener != null ){
                            retryListener.onRetryClick(state);
                        }
                    }
                });
            }else if(state == 4){
                // State 4 shows the load-failed image and text, with a retry button that passes 4.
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
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if(retryListener != null ){
                            retryListener.onRetryClick(state);
                        }
                    }
                });
            }
        }
    }
    @Override
    public void initPresenter() {
        // The presenter is created once; every call attaches this view again.
        if(presenter == null){
            presenter = new ExcellentUserPresenterImpl();
        }
        presenter.attachView(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String msg) {
        // Any toast also ends the dialog opened for a follow request.
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(msg);
    }

    /**显示用户列表*/
    @Override
    public void showUsers(ApiResult<ExcellentUserModel> apiResult) {
        // The overlay is removed first, so the list becomes visible.
        removeLoadingView();
        // Both refresh and load-more indicators finish after a 2000 ms delay, for any result.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        // A total of zero or less, or null data, shows empty state 2 and leaves userList
        // untouched.
        if(apiResult.getTotal() <= 0 || apiResult.getData() == null){
            showState(2);
        }else{
            // Only page 1 replaces the list; later pages append. For example, 10 rows from a
            // refresh and then 10 more from load-more leave 20 rows.
            if(pageIndex == 1){
                userList.clear();
            }
            userList.addAll(apiResult.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void unsubscribePresenter() {
        presenter.detachView();
    }

    @Override
    public void updateFollowState(int userId, String userName) {
        // Closes the dialog from onFocusClick and opens the question screen with the user id and
        // name; the other arguments are passed as given.
        loadingDialog.dismiss();
        GoQuestionActivity.start(getActivity(),3, 0, 0, "", userId, userName,0);
    }

    /**接收提问成功的Event*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // Only the add_problem_success message reloads. It fetches page 1 again, and showUsers
        // then replaces the list.
        if("add_problem_success".equals(event.getMessage())) {
            pageIndex = 1;
            presenter.loadUsers(1);
        }
    }

    public void removeLoadingView(){
        // Finds the overlay by its id and removes it; if no overlay is present, it does nothing.
        if(mContentLayout != null) {
            View loadingPreLayout = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingPreLayout != null) {
                mContentLayout.removeView(loadingPreLayout);
            }
        }
    }

    /**加载数据出错*/
    @Override
    public void showError(String msg) {
        // Both indicators stop at once here, without the 2000 ms delay used in showUsers.
        refreshView.finishLoadMore();
        refreshView.finishRefresh();
        // Undoes the increment from loadMore, so the failed page is asked for again next time.
        // pageIndex never drops below 1.
        if(pageIndex > 1){
            pageIndex--;
        }
        // With no connection the overlay shows state 3; any other failure shows state 4. Both
        // states have a retry button that ends in reloadData.
        if(!NetworkUtils.isConnected(getActivity())){
            showState(3);
        }else{
            showState(4);
        }
    }

    /**
     * Receives the overlay state, 3 or 4, whose retry button was pressed.
     */
    public interface RetryListener{
        /**
         * 无网络点击重试
         * @param state 页面加载状态
         */
        void onRetryClick(int state);
    }
    public void setRetryListener(RetryListener listener){
        this.retryListener = listener;
    }
    /**
     * Shows an overlay state with a top offset of zero.
     */
    public void showState(int state) {
        showLoadingState(state,0);
    }
}
