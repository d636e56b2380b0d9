/*
 * Shows the user's collected jobs as a paged list and lets them open a job or apply to it from the
 * list. initView binds the views, registers with EventBus, attaches the presenter and asks for the
 * first page. The presenter reports back through the View callbacks below. The shared page counter
 * decides whether a result replaces the list (page 1) or is appended to it. The shared position
 * field remembers the last tapped row, so a later delivery success, or a "deliverySuccess" event,
 * marks that row as applied. The nested adapter draws each job and sends content and apply taps
 * back through its listener.
 */
package in.mc.recruit.main.customer.collectjob;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.growingio.android.sdk.collection.GrowingIO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.MyCollectJobContract;
import unnamed.MyCollectJobPresenter;
import unnamed.NetworkUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

/**
 * 我收藏的职位
 */

public class MyCollectJobActivity extends BaseActivity implements MyCollectJobContract.View {
    /**
     * Assigned by the generated binding during ButterKnife.bind(this), which writes the field
     * directly, so it must not be private.
     */
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    /**
     * Created in initView from the same jobs list instance, so any change to jobs followed by a
     * notify call redraws the screen.
     */
    private CollectJobAdapter adapter;
    private MyCollectJobContract.Presenter presenter;
    /**
     * Read by onCollectJobsLoaded and onLoadFailed to tell the first page (replace, full-screen
     * states) from later pages (append, toast only).
     */
    private int page = 1;//当前页
    /**
     * Shared with the adapter as its data, so it is only mutated in place and never reassigned.
     */
    private List<JobSearchResult.NmcJobsItem> jobs = new ArrayList<>();//职位list列表
    /**
     * Index of the row whose content or apply button was last tapped; onDeliverySuccess and
     * onEvent use it after the tap has returned.
     */
    private int position;
    private GrowingIO analytics = GrowingIO.getInstance();


    @Override
    public void initView(Bundle bundle) {
        setContentView(R.layout.activity_my_collect_job);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without registration onEvent would never receive
        // messages.
        EventBus.getDefault().register(this);
        initPresenter();
        showLoadingStateNoOffset(1, "", 0);//状态值1--加载中
        presenter.getCollectJobs(page);
        // jobs is still empty here; the loaded items fill it in place, and the adapter sees them
        // on notifyDataSetChanged.
        adapter = new CollectJobAdapter(R.layout.item_newindextab_layout3, jobs, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
        // Retry asks again for the current page value, which refreshPage and onEvent reset to 1.
        setRetryListener(this::loadFirstPage);
        refreshView.setOnLoadMoreListener(this::loadNextPage);
        refreshView.setOnRefreshListener(this::refreshPage);
        adapter.setListener(new CollectJobAdapter.ItemClickListener() {
            @Override
            public void onContentClick(int position) {
                MyCollectJobActivity.this.position = position;
                ActivityNavigator.openCustomerJobDetail(MyCollectJobActivity.this, jobs.get(position).getJobid());
                // Any view value other than 1 makes convert draw the title and salary in grey, so
                // the row shows as already viewed when the user returns.
                jobs.get(position).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeliveryClick(int position) {
                MyCollectJobActivity.this.position = position;
                // The dialog is closed by onDeliveryFailed or onDeliverySuccess, whichever the
                // presenter calls.
                showLoadingDialog();
                presenter.deliverJob(jobs.get(position).getJobid());
            }
        });
    }

    @Override
    public String getActivityTitle() {
        return "职位收藏";
    }

    /**
     * Reuses an existing presenter but attaches the view on every call.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new MyCollectJobPresenter();
        }
        presenter.attachView(this);
    }

    public void unsubscribePresenter() {
        presenter.detachView();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    private void loadFirstPage(int code) {
        showLoadingStateNoOffset(1, "", 0);//状态值1--加载中
        presenter.getCollectJobs(page);
    }

    /**
     * Advances page before requesting, so the result handlers see page > 1 and append instead of
     * replacing.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        presenter.getCollectJobs(page);
    }

    private void refreshPage(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the result clear jobs and close the pull-to-refresh indicator.
        page = 1;
        presenter.getCollectJobs(page);
    }


    public void initData() {

    }

    public void initEvent() {

    }

    @Override
    public void onCollectJobsLoaded(ApiResult<JobSearchResult> result) {
        removeLoadingPreLayout();//移除loading
        // A total of 0 clears the list, closes the refresh/load-more indicators and shows the
        // empty state (state 2).
        if (result.getTotal() == 0) {//置空
            jobs.clear();
            adapter.notifyDataSetChanged();
            // The argument is the delay in milliseconds before the indicator closes.
            refreshView.finishRefresh(20);
            refreshView.finishLoadMore(20);
            showLoadingStateNoOffset(2, "职位收藏列表暂时为空", 0);
        } else {
            // When data is null nothing is cleared or appended.
            if (result.getData() != null) {
                // Example: on page 3 a response with 10 items keeps the existing rows, closes
                // load-more and grows jobs by 10.
                if (page == 1) {
                    jobs.clear();
                    refreshView.finishRefresh(20);
                } else {
                    refreshView.finishLoadMore(20);
                }
                if (result.getData().size() > 0) {
                    // Only the first element of data carries the job items for the page.
                    jobs.addAll(result.getData().get(0).getJobitems());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void onDeliveryFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void onDeliverySuccess() {
        analytics.track("click_app_c_kuaijietoudi");
        dismissLoadingDialog();
        // The status value 2 makes convert show "已报名" and disable the button for the row tapped in
        // onDeliveryClick.
        jobs.get(position).setStatus(2);
        adapter.notifyItemChanged(position);
        ToastUtils.getInstance().show("职位投递成功!");
    }

    /*接口请求失败*/
    @Override
    public void onLoadFailed(String message) {
        // A load-more failure keeps the list and only toasts the message. Otherwise no network
        // shows state 3, and any other failure shows state 4 and also toasts the server message.
        refreshView.finishRefresh(20);
        refreshView.finishLoadMore(20);
        if (page > 1) {
            ToastUtils.getInstance().show(message);
        } else if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(message);
        }
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so it may change the list and adapter
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        String id = msg.getMessage();
        // The message ids are compared exactly against these strings.
        if (id.equals("collecSuccess")) {
            // Goes back to page 1 so the reload replaces the whole list.
            page = 1;
            showLoadingStateNoOffset(1, "", 0);//状态值1--加载中
            presenter.getCollectJobs(page);
        } else if (id.equals("deliverySuccess")) {
            // Marks the row stored in position, the last one tapped in this screen.
            jobs.get(position).setStatus(2);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        detachPresenter();
        unsubscribePresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Draws each NmcJobsItem into the given item layout. Taps are passed to an ItemClickListener
     * with the row's current layout position.
     */
    public static class CollectJobAdapter extends BaseQuickAdapter<JobSearchResult.NmcJobsItem, BaseViewHolder> {
        private Context context;

        public CollectJobAdapter(int layoutResId, @Nullable List<JobSearchResult.NmcJobsItem> data, Context context) {
            super(layoutResId, data);
            this.context = context;
        }

        @Override
        public void convert(BaseViewHolder helper, JobSearchResult.NmcJobsItem item) {
            LinearLayout tagLayout = helper.getView(R.id.tagLayout);
            // Rows are recycled, so tags from the item this holder showed before must be removed
            // before new ones are added.
            tagLayout.removeAllViews();//清除所有子视图
            if (item.getWelfares() != null && item.getWelfares().size() > 0) {
                for (int i = 0; i < item.getWelfares().size(); i++) {
                    TextView textView = new TextView(context);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(item.getWelfares().get(i).getValue());
                    textView.setTextSize(12);
                    textView.setBackgroundResource(R.drawable.job_requirement_shape);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    textView.setPadding(DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4),
                            DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4));
                    // The first tag keeps its default layout params; each later one gets a 5dp
                    // left margin, so the tags sit 5dp apart.
                    if (i != 0) {
                        LinearLayout.LayoutParams rowItemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        rowItemLp.setMargins(DensityUtil.dp2px(context, 5), 0, 0, 0);
                        textView.setLayoutParams(rowItemLp);
                    }
                    tagLayout.addView(textView);
                }
            }
            helper.setText(R.id.simpleName, item.getCompanyname())//公司名称缩略
                    .setText(R.id.companyName, item.getContent())//公司名称
                    .setText(R.id.city, item.getAreastr());//地点
            if (!StringUtils.isEmpty(item.getCompanylogo())) {
                // Appends an image-processing query that asks the server for a 120×120
                // fill-cropped logo.
                ImageLoader.loadCompanyImage(context.getApplicationContext(), item.getCompanylogo() + "?x-oss-process=image/resize,m_fill,h_120,w_120", helper.getView(R.id.companyLogo));
            } else {
                Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_companyimage)
                        .into((HasRoundImageView) helper.getView(R.id.companyLogo));
            }
            TextView workName = helper.getView(R.id.workName);//职位名称
            TextView salaryType = helper.getView(R.id.salaryType);//薪资
            if (!StringUtils.isEmpty(item.getTitile())) {
                // Example: a 12-character title shows its first 10 characters plus "..."; a title
                // of exactly 10 is shown unchanged.
                if (item.getTitile().length() > 10) {
                    workName.setText(item.getTitile().substring(0, 10) + "...");
                } else {
                    workName.setText(item.getTitile());
                }
            } else {
                // Set to empty explicitly so a recycled holder doesn't keep the previous row's
                // title.
                workName.setText("");
            }
            if (!StringUtils.isEmpty(item.getSalaryinfo())) {
                salaryType.setText(item.getSalaryinfo());
            } else {
                salaryType.setText("");
            }
            // View value 1 means unviewed and gets the normal colours; every other value is drawn
            // grey.
            if (item.getView() == 1) {//等于1：还未浏览
                workName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
                salaryType.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                workName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                salaryType.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            }
            TextView jobTopTag = helper.getView(R.id.jobTop_tag);//hot标签
            if (item.getTop() == 1) {//等于1时显示hot标志
                jobTopTag.setVisibility(View.VISIBLE);
            } else {
                jobTopTag.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(item.getRefreshdateStr())) {
                helper.setText(R.id.system, item.getRefreshdateStr());
            }
            TextView delivery = helper.getView(R.id.Delivery);//报名
            ImageView deliveryImage = helper.getView(R.id.DeliveryImage);//报名图标
            LinearLayout deliveryLayout = helper.getView(R.id.DeliveryLayout);//报名按钮区域
            // Status 1 offers "报名"; any other value shows "已报名" and disables the layout so its
            // click listener is not fired.
            if (item.getStatus() == 1) {//等于1时显示报名
                delivery.setText("报名");
                deliveryLayout.setEnabled(true);
                deliveryImage.setImageResource(R.mipmap.icon_zhifeiji_red);
                deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_red);
                delivery.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                delivery.setText("已报名");
                deliveryLayout.setEnabled(false);
                deliveryImage.setImageResource(R.mipmap.icon_zhifeiji_gray);
                deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_gary);
                delivery.setTextColor(ContextCompat.getColor(context, R.color.mainLightColor));
            }
            // Listeners are reattached on every bind and read getLayoutPosition at click time, so
            // the index matches the row's current place in the list.
            helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onContentClick(helper.getLayoutPosition());
                    }
                }
            });
            deliveryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeliveryClick(helper.getLayoutPosition());
                    }
                }
            });
            TextView jobType_tag = helper.getView(R.id.jobType_tag);//职位类型
            if (!StringUtils.isEmpty(item.getTypestr())) {
                jobType_tag.setVisibility(View.VISIBLE);
                jobType_tag.setText(item.getTypestr());
            } else {
                jobType_tag.setVisibility(View.GONE);
            }
        }

        /**
         * Stays null until setListener is called; taps are ignored while it is null.
         */
        private ItemClickListener listener;

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }

        public interface ItemClickListener {
            void onContentClick(int position);

            void onDeliveryClick(int position);
        }
    }

}
