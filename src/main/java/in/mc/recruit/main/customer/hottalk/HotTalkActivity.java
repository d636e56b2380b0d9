/*
 * Shows a paged list of hot discussions fetched through a presenter, and opens an answer detail
 * screen when a row is tapped. initView inflates the layout, binds views, attaches the presenter
 * and wires the list, which requests page 1. Pull-to-refresh, load-more and retry each change
 * pageNum and call getHotTalkList again. The presenter answers through onHotTalkLoaded or
 * onHotTalkFailed, which update modelList, the adapter's backing list, and end the refresh or
 * load-more animation.
 */
package in.mc.recruit.main.customer.hottalk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.qacommunity.QACommunityActivity;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.HotTalkContract;
import unnamed.HotTalkPresenter;
import unnamed.NetworkUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 热门讨论
 * */
public class HotTalkActivity extends BaseActivity implements HotTalkContract.View {

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.jumpToQA)
    public LinearLayout jumpToQA;
    private HotTalkAdapter adapter;
    private List<HotTalkModel> modelList = new ArrayList<>();
    private HotTalkContract.Presenter presenter;
    /**
     * Page requested most recently; onHotTalkLoaded reads it to decide whether a result replaces
     * the list (page 1) or is appended.
     */
    private int pageNum = 1;


    @Override
    public void showLoading() {

    }

    @Override
    public String getActivityTitle() {
        return "热门讨论";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_talk);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white),0);
        StatusBarUtils.setLightMode(this,true);
        setActionBarBackgroundColor(R.color.white);
        // Binding must follow setContentView so the bound views exist. initPresenter must come
        // before initViews because initViews already calls presenter.getHotTalkList.
        ButterKnife.bind(this);
        initPresenter();
        initViews();
    }

    private void initViews(){
        // The adapter is given modelList, which onHotTalkLoaded later clears and fills before
        // calling notifyDataSetChanged.
        adapter = new HotTalkAdapter(R.layout.item_hottalk_layout,modelList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(HotTalkActivity.this,LinearLayoutManager.VERTICAL,false));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the last row gets a 12dp bottom offset; with 10 items that is the child at
                // adapter position 9.
                if(parent.getChildAdapterPosition(view) == getModelList(HotTalkActivity.this).size()-1) {
                    outRect.bottom = DensityUtil.dp2px(parent.getContext(),12.0);
                }
            }
        });
        // The same state-1 call precedes the reload in onRetry.
        showLoadingStateNoOffset(1,"", 0);
        presenter.getHotTalkList(pageNum);
        refreshView.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshView.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        setRetryListener(index -> onRetry(index));
        adapter.setOnItemClickListener((adapter,view,position) -> onItemClick(adapter, view, position));
    }

    private void onRefresh(RefreshLayout refreshLayout){
        // Refresh restarts at page 1 so the next successful result replaces the list instead of
        // being appended to it.
        pageNum = 1;
        presenter.getHotTalkList(pageNum);
    }
    private void onLoadMore(RefreshLayout refreshLayout){
        // Load-more advances the page before requesting it. If that page comes back empty,
        // onHotTalkLoaded only ends the animation and pageNum keeps the advanced value.
        pageNum++;
        presenter.getHotTalkList(pageNum);
    }
    private void onRetry(int index){
        // Retry shows state 1 again and restarts from page 1, like a refresh.
        showLoadingStateNoOffset(1, "", 0);
        pageNum = 1;
        presenter.getHotTalkList(pageNum);
    }
    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // position indexes modelList directly, which matches the adapter's rows since no header
        // rows are added here.
        AnswerDetailActivity.launch(HotTalkActivity.this,modelList.get(position).getProblemid(),0,0,0);
    }
    /**
     * Static accessor that the anonymous item decoration uses to read the current list size.
     */
    public static List getModelList(HotTalkActivity activity){
        return activity.modelList;
    }
    @Override
    public void initData(Context context) {

    }

    @Override
    public void hideLoading() {

    }

    public void releasePresenter() {
        presenter.detachView();
    }

    public void unbindPresenter() {
        presenter.detachView();
    }

    public void initPresenter() {
        // The presenter is created only once; later calls just attach this view again.
        if (presenter == null) {
            presenter = new HotTalkPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onHotTalkLoaded(ApiResult<HotTalkModel> result) {
        removeLoadingPreLayout();
        // A total of 0 shows the empty state, empties the list and ends the refresh animation.
        if(result.getTotal() == 0){
            modelList.clear();
            adapter.notifyDataSetChanged();
            refreshView.finishRefresh();
            showLoadingStateNoOffset(2,"暂无热门讨论",0);
            return;
        }else{
            // With a non-zero total and data, page 1 clears the old rows first. Twenty new rows on
            // page 1 leave exactly those 20, while on page 2 they are appended after the existing
            // ones.
            if(result.getData() != null && result.getData().size() > 0){
                if(pageNum == 1){
                    modelList.clear();
                    // The argument delays ending the refresh animation by 2000 milliseconds.
                    refreshView.finishRefresh(2000);
                }
                // finishLoadMore runs for every page, page 1 included, so whichever animation is
                // running ends.
                refreshView.finishLoadMore(2000);
                modelList.addAll(result.getData());
                adapter.notifyDataSetChanged();
            }else{
                // An empty data list with a non-zero total leaves the list untouched and only ends
                // the load-more animation.
                refreshView.finishLoadMore(2000);
            }
        }

    }

    @Override
    public void onHotTalkFailed(String message) {
        ToastUtils.getInstance().show(message);
        // Both animations are ended because the failed request may have come from either a refresh
        // or a load-more.
        refreshView.finishRefresh();
        refreshView.finishLoadMore();
        // The state shown depends on connectivity: 3 when no network is connected, 4 otherwise.
        if(!NetworkUtils.isConnected(this)){
            showLoadingStateNoOffset(3,"",0);
        }else{
            showLoadingStateNoOffset(4,"",0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindPresenter();
        releasePresenter();
    }

    @OnClick(R.id.jumpToQA)
    public void onClick() {
        QACommunityActivity.start(HotTalkActivity.this,1);
    }
}
