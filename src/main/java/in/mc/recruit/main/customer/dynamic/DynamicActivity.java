/*
 * Shows a paged list of DynamicBean messages and sends a tap on each one to another screen.
 * initView inflates the layout, binds the views and calls setupContent, which attaches the
 * presenter, requests page 1 and wires the refresh, load-more, retry and item-click handlers. The
 * presenter answers through onDataLoaded or onError. The shared page counter decides whether a
 * reply replaces dataList or is appended to it. Tapping an item navigates by its type, tells the
 * presenter the item was read, and repaints that row as viewed.
 */
package in.mc.recruit.main.customer.dynamic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.moneycard.MoneyCardActivity;
import in.mc.recruit.main.customer.myinvitation.MyInvitationActivity;
import in.mc.recruit.main.customer.mywallet.WalletActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.rewardprogress.RewardProgressActivity;
import in.mc.recruit.main.customer.wallet.GoldDetailActivity;
import in.mc.recruit.main.customer.wallet.RedEnvelopesDetailActivity;

import java.util.ArrayList;

import unnamed.ActivityNavigator;
import unnamed.DynamicContract;
import unnamed.DynamicPresenterImpl;
import unnamed.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;
import unnamed.ToastUtils;

public class DynamicActivity extends BaseActivity implements DynamicContract.DynamicView{

    /**
     * The page to request next. When it is 1, the next reply replaces the list. Load-more
     * increments it, and refresh, retry and onRefreshData reset it to 1.
     */
    private int page = 1;

    private DynamicAdapter adapter;

    @BindView(R.id.dynamicRecyclerView)
    public RecyclerView dynamicRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;

    /**
     * The adapter shows this list directly, so each change here is followed by a notify call.
     */
    private ArrayList<DynamicBean> dataList = new ArrayList<>();
    private ArrayList<String> idList = new ArrayList<>();

    public DynamicContract.DynamicPresenter presenter;

    @Override
    public String getActivityTitle() {
        return "消息动态";
    }

    /**
     * The first request goes out before the adapter is created. onDataLoaded calls
     * adapter.notifyDataSetChanged, so the presenter must deliver its reply after this method
     * returns.
     */
    private void setupContent(){
        initPresenters();
        presenter.getDynamicList(page);
        showLoadingStateNoOffset(1,"",0);
        adapter = new DynamicAdapter(R.layout.item_dunamic_body_layout,dataList);
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dynamicRecyclerView.setAdapter(adapter);
        refreshView.setOnLoadMoreListener(refreshLayout -> DynamicActivity.this.onLoadMore(refreshLayout));
        refreshView.setOnRefreshListener(refreshLayout -> DynamicActivity.this.onRefresh(refreshLayout));
        adapter.setOnItemClickListener((adapter,view,position) -> DynamicActivity.this.onItemClick(adapter,view,position));
        setRetryListener((position)->{
            DynamicActivity.this.onReloadClick(position);
        });
    }

    /**
     * Asks the presenter to mark everything read, passing 1. onRefreshData and onError both
     * dismiss the loading dialog shown here.
     */
    private void onMarkReadClick(View view){
        showLoadingDialog();
        presenter.markAllRead(1);
    }

    /**
     * Example: after page 1 has loaded, a pull-up sets page to 2, and that reply is appended
     * because onDataLoaded clears the list only on page 1.
     */
    private void onLoadMore(RefreshLayout refreshLayout){
        page++;
        presenter.getDynamicList(page);
    }

    private void onRefresh(RefreshLayout refreshLayout){
        page = 1;
        presenter.getDynamicList(page);
    }

    /**
     * position indexes dataList directly, which works because the adapter was built on this same
     * list. Types 1, 6, 7, 9, 10 and 11 start activities by class. Types 2, 3, 4, 5 and 12 go
     * through ActivityNavigator, and type 13 uses AnswerDetailActivity.launch. Type 8 posts
     * "jump_tab_2" on EventBus and closes this screen. Any other type navigates nowhere.
     */
    private void onItemClick(BaseQuickAdapter adapter,View view,int position){
        Intent intent = new Intent();
        if(dataList.get(position) == null) return;
        switch (dataList.get(position).getType()){
            case 1:
                intent.setClass(this, WalletActivity.class);
                startActivity(intent);
                break;
            case 2:
                ActivityNavigator.openPostPublisher(this,dataList.get(position).getObjid());
                break;
            case 3:
                ActivityNavigator.openDeliveryRecord(this);
                break;
            case 4:
                ActivityNavigator.openMyMeet(this);
                break;
            case 5:
                ActivityNavigator.openMyInvitation(this);
                break;
            case 6:
                intent.setClass(this, MyInvitationActivity.class);
                startActivity(intent);
                break;
            case 7:
                intent.setClass(this, GoldDetailActivity.class);
                startActivity(intent);//金币详情
                break;
            case 8:
                EventBus.getDefault().post(new EventMessage("jump_tab_2"));
                finish();
                break;
            case 9:
                intent.setClass(this, RewardProgressActivity.class);
                startActivity(intent);
                break;
            case 10:
                intent.setClass(this, MoneyCardActivity.class);
                startActivity(intent);
                break;
            case 11:
                intent.setClass(this, RedEnvelopesDetailActivity.class);
                intent.putExtra("activityId", dataList.get(position).getObjid());//红包详情
                startActivity(intent);
                break;
            case 12:
                ActivityNavigator.openCustomerJobDetail(this,dataList.get(position).getObjid());
                break;
            case 13:
                AnswerDetailActivity.launch(this,dataList.get(position).getObjid(),0,0,0);
                break;
            default:
                break;
        }
        // Runs for every type, including 8 after finish() and unknown types. Setting isview to 2
        // switches the row to the viewed style, because DynamicAdapter treats any value other than
        // 1 as viewed.
        presenter.markRead(Long.valueOf(dataList.get(position).getId()));
        dataList.get(position).setIsview(2);
        this.adapter.notifyItemChanged(position);
    }

    /**
     * The retry position is ignored; a retry always reloads from page 1 behind loading state 1.
     */
    private void onReloadClick(int position){
        showLoadingStateNoOffset(1,"",0);
        page = 1;
        presenter.getDynamicList(page);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void setLoading(boolean show) {

    }

    @Override
    public void initData() {

    }

    /**
     * Closes any loading dialog, such as the one opened by onMarkReadClick, and reloads from page
     * 1.
     */
    @Override
    public void onRefreshData() {
        dismissLoadingDialog();
        page = 1;
        presenter.getDynamicList(1);
    }

    @Override
    public void onDataLoaded(ApiResult<DynamicBean> result) {
        // Clearing only on page 1 makes a refresh replace the list and a load-more append to it.
        removeLoadingPreLayout();
        if(page == 1){
            dataList.clear();
            idList.clear();
        }
        // Both finish calls run on every reply, so neither the refresh spinner nor the load-more
        // spinner is left running. SmartRefreshLayout takes 2000 as a delay in milliseconds before
        // closing them.
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        // A null result or a total of 0 shows loading state 2. Otherwise setFunctionButton with
        // index 0 installs a "标记已读" (mark as read) button that calls onMarkReadClick.
        if(result == null || result.getTotal() == 0){
            showLoadingStateNoOffset(2,"",0);
        }else{
            setFunctionButton(0,"标记已读",view->onMarkReadClick(view));
        }
        // Rows are appended only when data is present, so an empty reply on a later page leaves
        // the earlier rows in place.
        if(result != null && result.getData() != null){
            dataList.addAll(result.getData());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenters() {
        // Keeps an existing presenter and attaches this view again on every call.
        if(presenter == null){
            presenter = new DynamicPresenterImpl();
        }
        presenter.attachView(this);
    }


    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void cancelPresenters() {
        presenter.detachView();
    }

    @Override
    public void stopPresenters() {
        presenter.detachView();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dynamic);
        //初始化statusbar颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0F);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        hideDivider();
        ButterKnife.bind(this);
        setupContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Both calls detach the presenter, and they run after super.onDestroy.
        super.onDestroy();
        cancelPresenters();
        stopPresenters();
    }

    @Override
    public void onNetworkState(String message) {
        // Shows loading state 3 when NetworkUtils reports no connection, and state 4 otherwise.
        if(!NetworkUtils.isConnected(this)){
            showLoadingStateNoOffset(3,"",0);
        }else{
            showLoadingStateNoOffset(4,"",0);
        }
    }
}
