/*
 * Shows a paged, pull-to-refresh list of red-envelope lottery activities and lets the user sign up
 * for one with coins. `initView` binds the views, attaches a `LotteryWalletPresenter` and starts
 * the first page request. Results arrive through the `LotteryContract.View2` callbacks, which fill
 * or patch the shared `activityList` that the adapter displays. A balance check gates sign-up, and
 * a successful sign-up is broadcast on EventBus; this activity also receives that event and
 * reloads. `onDestroy` stops the adapter timers, unregisters from EventBus, cancels requests and
 * detaches the presenter.
 */
package in.mc.recruit.main.customer.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dj.basemodule.base.BaseActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessage;
import unnamed.RedEnvelopeAdapter;
import unnamed.DialogUtils;
import unnamed.LotteryWalletPresenter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.LotteryContract;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import unnamed.ItemClickListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import org.greenrobot.eventbus.Subscribe;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.NetworkUtils;

public class AllRedEnvelopesActivity extends BaseActivity  implements LotteryContract.View2{

    /**
     * Filled by `ButterKnife.bind` in `initView`; null before that call.
     */
    @BindView(R.id.back)
    public RelativeLayout back;
    @BindView(R.id.topLayout)
    public RelativeLayout topLayout;
    @BindView(R.id.allRv)
    public RecyclerView allRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private LotteryContract.Presenter presenter;
    /**
     * The same list object is passed to the adapter, so every change here must be followed by a
     * `notify...` call for the screen to match.
     */
    private List<LotteryActivityModel> activityList = new ArrayList<>();
    private RedEnvelopeAdapter adapter;
    /**
     * The 1-based number of the last page requested. Load-more raises it before its request, and a
     * failed load lowers it again.
     */
    private int pageIndex =1;
    /**
     * The index into `activityList` that the join and update callbacks read and replace.
     */
    private int selectedPosition;
    /**
     * The price in coins that `onBalanceLoaded` compares with the balance and shows in the
     * confirmation dialog.
     */
    private int minCoin;
    @Override
    public void initView(Bundle bundle) {
        // The layout is set first so `ButterKnife.bind` can find the views. The presenter is
        // created before `initList` because `initList` issues the first request through it.
        setContentView(R.layout.activity_all_red_envelopes);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initPresenter();
        initList();
    }

    /**
     * 创建并绑定 Presenter
     */
    public void initPresenter() {
        // A second call reuses the existing presenter and only attaches this view to it again.
        if (presenter == null){
            presenter = new LotteryWalletPresenter();
        }
        presenter.attachView(this);
    }

    /**
     * 解绑 Presenter
     */
    public void detachPresenter() {
        presenter.detachView();
    }

    public void releaseResources() {
        presenter.cancelRequests();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if `initView` never reached `initList`; otherwise its timers are
        // stopped before the activity goes away.
        if (adapter !=null){
            adapter.cancelAllTimers();
        }
        // Pairs with the `register` in `initView`, so events stop reaching this destroyed
        // instance.
        EventBus.getDefault().unregister(this);
        //解绑需要销毁的资源
        releaseResources();
        // Detaching comes after cancelling, so the pending requests are cancelled while the
        // presenter is still attached.
        detachPresenter();
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onBalanceFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onRequestFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void onBalanceLoaded(WallatBalanceBean balanceBean) {
        // The comparison uses `>=`, so an exact balance is enough; with a coin count of 50 and a
        // `minCoin` of 50, the confirmation dialog appears.
        if (balanceBean.getCoin() >= minCoin){//有足够金币
            dismissLoadingDialog();
            DialogUtils.showSignupCoinDialog(this, String.valueOf(minCoin+"金币"), new DialogCallback() {
                @Override
                public void onConfirm(String password) {
                    // This loading dialog stays open until `onJoinSuccess` closes it, or, after
                    // `onJoinFailed`, until `onActivityUpdated` does.
                    showLoadingDialog();
                    presenter.joinLottery(activityList.get(selectedPosition).getLotteryactivityid());
                }

                @Override
                public void onCancel() {

                }
            });
        }else {
            // With too few coins, only a failure dialog is shown, and both of its callbacks do
            // nothing.
            dismissLoadingDialog();
            DialogUtils.showFailedSignupDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String password) {
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void onActivityListFailed(String message) {
        // Both indicators are stopped because the failed request may have come from either a
        // pull-to-refresh or a load-more.
        removeLoadingPreLayout();
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // This rolls back the load-more increment so the next load-more asks for the same page
        // again. For example, page 3 fails, the index drops to 2, and the next load-more requests
        // 3 again. The index never goes below 1.
        if (pageIndex > 1){
            pageIndex--;
        }
        // State 3 is chosen when there is no network connection, and state 4 otherwise.
        if (!NetworkUtils.isConnected(this)){
            showLoadingStateNoOffset(3, "", 0);
        }else {
            showLoadingStateNoOffset(4, "", 0);
        }
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onActivityListLoaded(List<LotteryActivityModel> modelList) {
        removeLoadingPreLayout();
        // Page 1 replaces the list: it is cleared and redrawn before the new items are added, so a
        // refresh never duplicates rows.
        if (pageIndex ==1){
            activityList.clear();
            adapter.notifyDataSetChanged();
        }
        // Both indicators are closed with a 2000 ms delay.
        refreshView.finishRefresh(2000);
        refreshView.finishLoadMore(2000);
        // An empty first page shows state 2. An empty later page adds nothing, but `pageIndex`
        // keeps that page's number, so the next load-more asks for the page after it.
        if (modelList.size() ==0){
            if (pageIndex ==1){
                showLoadingStateNoOffset(2, "", 0);
            }
        }else {
            activityList.addAll(modelList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onJoinFailed(String msg) {
        ToastUtils.getInstance().show(msg);
        // The single activity is reloaded so its row shows the server's state; the result arrives
        // in `onActivityUpdated`, which also closes the loading dialog.
        presenter.loadLotteryActivityById(activityList.get(selectedPosition).getLotteryactivityid(),0);
    }

    @Override
    public void onJoinSuccess(LotteryActivityModel model) {
        dismissLoadingDialog();
        // This activity is itself subscribed, so `onEvent` receives this message too and reloads
        // the balance and page 1.
        EventBus.getDefault().post(new EventMessage("sign_upactivity_success"));
        // The row is replaced in place and only that item is redrawn.
        activityList.set(selectedPosition,model);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onActivityUpdated(LotteryActivityModel model) {
        dismissLoadingDialog();
        activityList.set(selectedPosition,model);
        adapter.notifyItemChanged(selectedPosition);
    }

    @Override
    public void onLoadComplete() {

    }

    private void initList() {
        // Loading state 1 is shown and page 1 is requested, matching the initial `pageIndex` of 1.
        showLoadingStateNoOffset(1, "", 0);
        presenter.loadLotteryActivity(1,1);
        allRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RedEnvelopeAdapter(AllRedEnvelopesActivity.this, activityList);
        allRv.setAdapter(adapter);
        // An item click and a button click do the same thing: open the detail screen with the
        // row's `activityId` extra. Neither of them changes `selectedPosition`.
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AllRedEnvelopesActivity.this,RedEnvelopesDetailActivity.class);
                intent.putExtra("activityId",activityList.get(position).getLotteryactivityid());
                startActivity(intent);
            }
            @Override
            public void onButtonClick(int position) {
                Intent intent = new Intent(AllRedEnvelopesActivity.this,RedEnvelopesDetailActivity.class);
                intent.putExtra("activityId",activityList.get(position).getLotteryactivityid());
                startActivity(intent);
            }
        });
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes `onActivityListLoaded` clear the old rows before
                // adding the new ones.
                pageIndex = 1;
                presenter.loadLotteryActivity(1,pageIndex);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before the request; `onActivityListFailed` lowers it again
                // if the load fails.
                pageIndex ++;
                presenter.loadLotteryActivity(1,pageIndex);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // The text is matched with `equals` on the message, so a null message throws; any other
        // text is ignored.
        String  mMesssage = message.getMessage();
        if (mMesssage.equals("end_Time")){
            pageIndex = 1;
            presenter.loadLotteryActivity(1,1);
        }else if(mMesssage.equals("sign_upactivity_success")){
            // After a successful sign-up, the balance is refreshed along with page 1 of the list.
            presenter.loadWalletBalance();
            pageIndex = 1;
            presenter.loadLotteryActivity(1,1);
        }
    }
    @Override
    public String getActivityTitle() {
        return "全部红包";
    }

    @OnClick({R.id.back})
    @Instrumented
    public void onClick(View view) {
        // The click is reported to the GrowingIO agent before it is handled.
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.back) {
            onBackPressed();
        }
    }
}
