/*
 * Lists system messages page by page in a pull-to-refresh RecyclerView and opens a related screen
 * when a message is tapped. initView styles the status bar, registers with EventBus, binds views,
 * attaches a DynamicPresenter, then calls setupViews, which requests page 1 and shows a loading
 * state. Results arrive in onDynamicsLoaded, which replaces the rows on page 1 and appends them
 * for later pages. Failures arrive in showNetworkState. pageIndex and loadingMore together track
 * the page in flight, and onDestroy detaches the presenter and unregisters from EventBus.
 */
package in.mc.recruit.main.business.message;

import android.app.Activity;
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
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.jobpoint.MyJobPointActivity;
import in.mc.recruit.main.business.mysetmeal.MyResumePointActivity;
import in.mc.recruit.main.business.setmeal.MySetMealPurchaseRecordActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import in.mc.recruit.main.customer.dynamic.DynamicBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.DynamicContract;
import unnamed.DynamicPresenter;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * B端动态页面
 */
public class DynamicBActivity extends BaseActivity implements DynamicContract.View2 {
    @BindView(R.id.dynamicRecyclerView)
    public RecyclerView dynamicRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    private DynamicContract.Presenter presenter;
    /**
     * The page last requested. Refresh, retry and reloadData set it back to 1.
     */
    private int pageIndex = 1;
    /**
     * True while a load-more request is pending, so a failure can step pageIndex back.
     */
    private boolean loadingMore;
    private DynamicBAdapter adapter;
    /**
     * The adapter is built on this list, so the activity changes it and then calls a notify method
     * to redraw the rows.
     */
    private ArrayList<DynamicBean> dynamicList = new ArrayList<>();

    @Override
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new DynamicPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void releasePresenter() {
        presenter.detachView();
    }

    @Override
    public void clearPresenter() {
        presenter.detachView();
    }

    @Override
    public void reloadData() {
        dismissLoadingDialog();
        pageIndex = 1;
        presenter.loadDynamicPage(pageIndex);
    }

    @Override
    public void showNetworkState(String s) {
        // Undoes a failed load-more, so the next pull asks for the same page: a failed request for
        // page 3 sets pageIndex back to 2. Both spinners are stopped, and the loading state shows
        // 3 when offline and 4 otherwise.
        if (loadingMore) {
            loadingMore = false;
            pageIndex--;
        }
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        if (!NetworkUtils.isConnected(this))
            showLoadingStateNoOffset(3, "", 0);
        else
            showLoadingStateNoOffset(4, "", 0);
    }

    @Override
    public void markItemViewed(int index) {
        // Stores isview 2, which the adapter draws with the viewed label, and redraws only that
        // row.
        dynamicList.get(index).setIsview(2);
        adapter.notifyItemChanged(index);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public String getActivityTitle() {
        return "系统消息";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and attachPresenter before setupViews,
        // which calls the presenter straight away.
        setContentView(R.layout.activity_dynamic_b);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0.0f);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        hideDivider();
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        attachPresenter();
        setupViews();
    }

    private void setupViews() {
        presenter.loadDynamicPage(pageIndex);
        showLoadingStateNoOffset(1, "", 0);
        adapter = new DynamicBAdapter(R.layout.item_dunamic_body_b_layout, dynamicList);
        dynamicRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dynamicRecyclerView.setAdapter(adapter);
        // Load-more and refresh both go through the presenter's page request, and the two differ
        // only in how pageIndex is set.
        refreshView.setOnLoadMoreListener(this::onLoadMore);
        refreshView.setOnRefreshListener(this::onRefresh);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        setRetryListener(this::onRetry);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePresenter();
        clearPresenter();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String tag = event.getMessage();
        if ("jump_b_tab_4".equals(tag)) {
            finish();
        }
    }

    @Override
    public void onLoadingShow() {

    }

    @Override
    public void onLoadingHide() {

    }

    @Override
    public void onDynamicsLoaded(ApiResult<DynamicBean> apiResult) {
        // loadingMore is cleared first, so a later failure cannot roll back a page that has
        // already arrived. On page 1 the old rows are dropped; later pages append. A total of 0
        // shows the empty state with the no-messages text, and any other total adds the
        // mark-all-read button. A null data list adds nothing. The spinners finish after 2000 ms.
        loadingMore = false;
        removeLoadingPreLayout();
        if (pageIndex == 1) {
            dynamicList.clear();
        }
        refreshView.finishLoadMore(2000);
        refreshView.finishRefresh(2000);
        if (apiResult.getTotal() == 0) {
            showLoadingStateNoOffset(2, "暂无系统消息", 0);
        } else {
            setFunctionButton(0, "标记已读", this::markAllRead);
        }
        if (apiResult.getData() != null)
            dynamicList.addAll(apiResult.getData());
        adapter.notifyDataSetChanged();
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, DynamicBActivity.class));
    }

    /**
     * Passes 2, the same value that markItemViewed stores as isview.
     */
    private void markAllRead(View view) {
        removeLoadingPreLayout();
        //标记已读
        presenter.markAllRead(2);
    }

    /**
     * pageIndex is incremented before the request, so showNetworkState can undo it if the request
     * fails.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        loadingMore = true;
        presenter.loadDynamicPage(++pageIndex);
    }

    /**
     * Resets to page 1 and turns off the load-more rollback.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadingMore = false;
        pageIndex = 1;
        presenter.loadDynamicPage(pageIndex);
    }

    /**
     * A null item returns before any navigation. Types 1 to 4 open fixed screens, type 5 opens
     * resume details for the item's objid, and any other type opens nothing. Every non-null item
     * is then marked read through the presenter, with its id converted to long and its position.
     */
    private void onItemClick(BaseQuickAdapter adapter, View v, int p) {
        Intent intent = new Intent();
        if (dynamicList.get(p) == null)
            return;
        switch (dynamicList.get(p).getType()) {
            case 1:
                intent.setClass(this, EnterpriseAnthenticationActivity.class);
                startActivity(intent);
                break;
            case 2://跳转到购买记录页面
                intent.setClass(this, MySetMealPurchaseRecordActivity.class);
                startActivity(intent);
                break;
            case 3://跳转到简历膨胀
                intent.setClass(this, MyResumePointActivity.class);
                startActivity(intent);
                break;
            case 4://跳转到职位膨胀
                intent.setClass(this, MyJobPointActivity.class);
                startActivity(intent);
                break;
            case 5://跳转到简历详情
                ResumeDetailTwoActivity.start(this, dynamicList.get(p).getObjid(), 0, 0, 0);
                break;
        }
        presenter.markRead(Long.valueOf(dynamicList.get(p).getId()), p);
    }

    private void onRetry(int v) {
        // Retrying after an error shows the loading state and starts again from page 1.
        showLoadingStateNoOffset(1, "", 0);
        pageIndex = 1;
        presenter.loadDynamicPage(pageIndex);
    }
}
