/*
 * Shows a paged list of part-time jobs for one city, with city switching, pull-to-refresh,
 * load-more, opening a job's details and one-tap application. Every search goes through
 * JobSearchPresenter.searchJobs with the current pageNo and areaCode and the fixed last argument
 * "5". Results return to showSearchResult, which replaces jobList on page 1 and appends otherwise,
 * merges the page into AppCache.loadedJobs and posts "loadJobListSuccess". Applying goes through
 * deliverResume and returns in showDeliverySuccess, which marks the row at selectedPosition as
 * applied. The activity listens on EventBus from initView until onDestroy for the "loadPluralism"
 * and "deliverySuccess" events.
 */
package in.mc.recruit.main.customer.pluralism;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.base.ApiResult;
import com.dj.basemodule.base.BaseActivity;
import com.dj.basemodule.view.HasRoundImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.JobDetailViewPagerActivity;
import in.mc.recruit.main.customer.index.ListDeliverySuccessModel;
import in.mc.recruit.main.customer.index.ServiceCityActivity;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventMessage;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.EventBus;
import unnamed.StringUtils;
import unnamed.AppCache;
import unnamed.JobSearchContract;
import unnamed.JobSearchPresenter;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import com.bumptech.glide.Glide;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;

public class PluralismLsitActivity extends BaseActivity  implements JobSearchContract.View{

    @BindView(R.id.postRv)
    public RecyclerView postRv;
    @BindView(R.id.refreshView)
    public SmartRefreshLayout refreshView;
    @BindView(R.id.cityName)
    public TextView cityName;
    @BindView(R.id.cityLayout)
    public LinearLayout cityLayout;
    @BindView(R.id.emptyLayout)
    public LinearLayout emptyLayout;

    /**
     * Shown in cityName. It comes from the "currentCity" intent extra and is replaced by the city
     * picker's result.
     */
    private String currentCity;
    /**
     * 1-based. A refresh or city change resets it to 1. showSearchResult reads it to choose between
     * replacing and appending.
     */
    private int pageNo = 1;
    private JobListAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so clearing or adding here changes what
     * the adapter shows once it is notified. The whole list is also passed to the detail screen.
     */
    private ArrayList<JobSearchResult.NmcJobsItem> jobList = new ArrayList<>();
    private JobSearchContract.Presenter presenter;
    private GrowingIO tracker = GrowingIO.getInstance();
    /**
     * Set by onDeliveryClick and read by showDeliverySuccess to find the row to mark as applied.
     */
    private int selectedPosition;

    /**
     * Draws one job row: welfare tags, company name and logo, title, salary, top and type tags,
     * refresh time and an apply button. Clicks on the row or the apply button go to the
     * ItemActionListener with the row's position.
     */
    public static class JobListAdapter extends BaseQuickAdapter<JobSearchResult.NmcJobsItem, BaseViewHolder> {
        private Context context;

        public JobListAdapter(int layoutResId, @Nullable List<JobSearchResult.NmcJobsItem> data, Context ct) {
            super(layoutResId, data);
            this.context = ct;
        }

        /**
         * Set by the activity. Both callbacks receive the row's layout position at the moment of
         * the click.
         */
        public interface ItemActionListener {
            void onItemClick(int position);
            void onDeliveryClick(int position);
        }


        private ItemActionListener listener;

        public void setListener(ItemActionListener listener) {
            this.listener = listener;
        }

        @Override
        public void convert(BaseViewHolder helper, JobSearchResult.NmcJobsItem item) {
            LinearLayout tagLay = (LinearLayout) helper.getView(R.id.tagLayout);
            TextView deliveryTv = (TextView) helper.getView(R.id.Delivery);
            ImageView deliveryImg = (ImageView) helper.getView(R.id.DeliveryImage);
            LinearLayout deliveryLayout = (LinearLayout) helper.getView(R.id.DeliveryLayout);
            // Rows are recycled, so the previous item's tags are removed before this item's tags
            // are added.
            tagLay.removeAllViews();
            if (item.getWelfares() != null && item.getWelfares().size() > 0) {
                for (int i = 0; i < item.getWelfares().size(); i++) {
                    TextView tv = new TextView(context);
                    tv.setGravity(Gravity.CENTER);
                    tv.setText(item.getWelfares().get(i).getValue());
                    tv.setTextSize(12);
                    tv.setBackgroundResource(R.drawable.job_requirement_shape);
                    tv.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    tv.setPadding(DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4),
                            DensityUtil.dp2px(context, 4), DensityUtil.dp2px(context, 4));
                    // Only tags after the first get a 5dp left margin, so the first tag starts
                    // flush and later tags are spaced apart.
                    if (i != 0) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(DensityUtil.dp2px(context, 5), 0, 0,
                                0);
                        tv.setLayoutParams(layoutParams);
                    }
                    tagLay.addView(tv);
                }
            }

            helper.setText(R.id.simpleName, item.getCompanyname()).
                    setText(R.id.companyName, item.getContent()).
                    setText(R.id.city, item.getAreastr());
            // A non-empty logo URL gets a resize query appended that asks for a 120x120 fill.
            // Otherwise the bundled default company image is loaded with Glide.
            if (!StringUtils.isEmpty(item.getCompanylogo()))
                ImageLoader.loadWhiteImage(context.getApplicationContext(), item.getCompanylogo() + "?x-oss-process=image/resize,m_fill,h_120,w_120",
                        (HasRoundImageView) helper.getView(R.id.companyLogo));
            else
                Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView) helper.getView(R.id.companyLogo));

            TextView workName = (TextView) helper.getView(R.id.workName);
            TextView salaryType = (TextView) helper.getView(R.id.salaryType);
            if (!StringUtils.isEmpty(item.getTitile())) {
                // Titles longer than 10 characters are cut to the first 10 plus "...". For
                // example, a 12-character title shows 10 characters and then "...".
                if (item.getTitile().length() > 10) {
                    workName.setText(item.getTitile().substring(0, 10) + "...");
                } else {
                    workName.setText(item.getTitile());
                }
            }
            if (!StringUtils.isEmpty(item.getSalaryinfo())) {
                salaryType.setText(item.getSalaryinfo());
            }

            // A view value of 1 draws the title in the main colour and the salary in red; any
            // other value mutes both. onItemClick sets view to 2, so a row that has been opened
            // redraws muted.
            if (item.getView() == 1) {
                workName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor));
                salaryType.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                workName.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                salaryType.setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            }
            TextView tagTop = (TextView) helper.getView(R.id.jobTop_tag);
            if (item.getTop() == 1) {
                tagTop.setVisibility(View.VISIBLE);
            } else {
                tagTop.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(item.getRefreshdateStr())) {
                helper.setText(R.id.system, item.getRefreshdateStr());
            }

            // Status 1 shows an enabled red "报名" button. Any other value shows the grey "已报名"
            // state with the button disabled, and the activity sets status 2 to move a row into
            // that state.
            if (item.getStatus() == 1) {
                deliveryTv.setText("报名");
                deliveryLayout.setEnabled(true);
                deliveryImg.setImageResource(R.mipmap.icon_zhifeiji_red);
                deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_red);
                deliveryTv.setTextColor(ContextCompat.getColor(context, R.color.mainRed));
            } else {
                deliveryTv.setText("已报名");
                deliveryLayout.setEnabled(false);
                deliveryImg.setImageResource(R.mipmap.icon_zhifeiji_gray);
                deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_gary);
                deliveryTv.setTextColor(ContextCompat.getColor(context, R.color.mainLightColor));
            }
            // Listeners are set again on every bind and read getLayoutPosition when clicked, so
            // they report the row's current position rather than its position at bind time.
            helper.getView(R.id.contentLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onItemClick(helper.getLayoutPosition());
                    }
                }
            });
            deliveryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (listener != null) {
                        listener.onDeliveryClick(helper.getLayoutPosition());
                    }
                }
            });

            TextView typeTv = (TextView) helper.getView(R.id.jobType_tag);
            if (!StringUtils.isEmpty(item.getTypestr())) {
                typeTv.setVisibility(View.VISIBLE);
                typeTv.setText(item.getTypestr());
            } else {
                typeTv.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Opens the city picker with isSend=1. Its result comes back in onActivityResult under request
     * code 123.
     */
    @OnClick(R.id.cityLayout)
    public void onClick(){
        Intent intent = new Intent(this, ServiceCityActivity.class);
        intent.putExtra("isSend", 1);
        startActivityForResult(intent, 123);

    }


    public void attachPresenter() {
        if (presenter == null) {
            presenter = new JobSearchPresenter();
        }
        presenter.attachView(this);
    }

    public void detachPresenter() {
        presenter.cancelRequests();
    }

    public void destroyPresenter() {
        presenter.detachView();
    }
    /**
     * Defaults to 0 when the intent has no "areaCode" extra. Every search sends it.
     */
    private int areaCode;
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pluralism_lsit);
        ButterKnife.bind(this);

        areaCode = getIntent().getIntExtra("areaCode", 0);
        currentCity=getIntent().getStringExtra("currentCity");
        cityName.setText(currentCity);
        attachPresenter();
        EventBus.getDefault().register(this);
        // The full-screen loading state shown here is removed by showSearchResult through
        // removeLoadingPreLayout.
        showLoadingStateNoOffset(1, "", 0);
        presenter.searchJobs(pageNo, areaCode, "", "", "", "", "", "", "5");
        // Calls the private no-argument initView below, which builds the list, adapter and
        // listeners.
        initView();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            // A null result intent, or one without "cityName", leaves the city, areaCode and page
            // unchanged.
            if (data == null) return;
            Bundle bundle= data.getExtras();

            currentCity = bundle.getString("cityName");
            if (currentCity == null) {
                return;
            }
            areaCode = bundle.getInt("areaCode");
            cityName.setText(currentCity);
            // Reset to 1 so that showSearchResult replaces the list instead of appending the new
            // city's jobs to the old ones.
            pageNo = 1;
            showLoadingStateNoOffset(1, "", 0);
            presenter.searchJobs(pageNo, areaCode, "", "", "", "", "", "", "5");
        }

    }


    private void initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);
        getDivider().setVisibility(View.GONE);

        postRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new PluralismLsitActivity.JobListAdapter(R.layout.item_newindextab_layout3, jobList, this);
        postRv.setAdapter(adapter);
        // Retry re-requests whatever pageNo currently holds, behind the full-screen loading state;
        // pageNo is not reset here.
        setRetryListener(next -> reloadFirstPage(next));

        // Load-more and pull-to-refresh both go through searchJobs; only the page number differs.
        refreshView.setOnLoadMoreListener(refreshlayout -> loadNextPage(refreshlayout));
        refreshView.setOnRefreshListener(refreshlayout -> refreshPage(refreshlayout));
        adapter.setListener(new PluralismLsitActivity.JobListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(int position) {
                // The detail pager gets the whole jobList, the clicked index and jumpType 3. The
                // row is then set to view 2 and redrawn in muted colours.
                Intent intent = new Intent(PluralismLsitActivity.this, JobDetailViewPagerActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("data", jobList);
                intent.putExtra("jumpType",3);
                startActivity(intent);
                jobList.get(position).setView(2);
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onDeliveryClick(int position) {
                // Saved so that showDeliverySuccess can find the row again after the asynchronous
                // reply.
                selectedPosition = position;
                showLoadingDialog();
                presenter.deliverResume(jobList.get(position).getJobid(), jobList.get(position));
            }
        });
    }

    private void reloadFirstPage(int next) {
        showLoadingStateNoOffset(1, "", 0);
        // Sends the current pageNo unchanged, so after a failed load-more it retries that same
        // later page.
        presenter.searchJobs(pageNo, areaCode, "", "", "", "", "",  "", "5");
    }
    private void loadNextPage(RefreshLayout refreshlayout) {
        // Increments pageNo before sending. For example, after page 1 loads, a load-more asks for
        // page 2.
        presenter.searchJobs(++pageNo, areaCode, "", "", "", "", "", "", "5");
    }

    private void refreshPage(RefreshLayout refreshlayout) {
        // Back to page 1 so that showSearchResult clears jobList and the shared cache before
        // filling them again.
        pageNo=1;
        presenter.searchJobs(pageNo, areaCode, "", "", "", "","", "", "5");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String messageType = message.getMessage();
        if ("loadPluralism".equals(messageType)) {
            presenter.searchJobs(++pageNo, areaCode, "", "", "", "", "", "", "5");
        }
        else if("deliverySuccess".equals(messageType)){
            if(AppCache.pluralismPosition!=-1){
                jobList.get(AppCache.pluralismPosition).setStatus(2);
                adapter.notifyItemChanged(AppCache.pluralismPosition);
            }
        }
    }


    @Override
    public void showSearchResult(ApiResult<JobSearchResult> apiResult) {
        removeLoadingPreLayout();
        // A total of 0 hides the list and disables both refresh and load-more; changing city still
        // starts a new search.
        if (apiResult.getTotal() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            postRv.setVisibility(View.GONE);
            refreshView.setEnableRefresh(false);
            refreshView.setEnableLoadMore(false);
        } else {
            refreshView.setEnableRefresh(true);
            refreshView.setEnableLoadMore(true);
            emptyLayout.setVisibility(View.GONE);
            postRv.setVisibility(View.VISIBLE);
            if (apiResult.getData() != null) {
                // Page 1 means a first load, a refresh or a city change, so jobList and
                // AppCache.loadedJobs are both emptied before the new items are added. Later pages
                // are appended.
                if (pageNo == 1) {
                    AppCache.loadedJobs.clear();
                    jobList.clear();

                    // Closes the refresh header, or the load-more footer in the branch below,
                    // after a 20 ms delay.
                    refreshView.finishRefresh(20);
                } else {
                    refreshView.finishLoadMore(20);
                }
                // Only the first element of getData() is read; its job items make up the page.
                jobList.addAll(apiResult.getData().get(0).getJobitems());
                adapter.notifyDataSetChanged();
                // Merge the new page into the shared job cache, replacing entries with the same job id
                if(AppCache.loadedJobs.size()>0){
                    // For each new job, the first cached entry with the same job id is removed and
                    // the new item is appended. For example, a cache [A, B] and a page [B', C]
                    // become [A, B', C].
                    for (int j=0;j<apiResult.getData().get(0).getJobitems().size();j++){
                        for (int i=0;i<AppCache.loadedJobs.size();i++){
                            if(apiResult.getData().get(0).getJobitems().get(j).getJobid()==AppCache.loadedJobs.get(i).getJobid()){
                                AppCache.loadedJobs.remove(i);
                                break;
                            }
                        }
                        AppCache.loadedJobs.add(apiResult.getData().get(0).getJobitems().get(j));
                    }
                }else{
                    AppCache.loadedJobs.addAll(apiResult.getData().get(0).getJobitems());
                }

                // Posted only after jobList and the cache hold the new page, so subscribers read
                // the updated data.
                EventBus.getDefault().post(new EventMessage("loadJobListSuccess"));
            }
        }
    }

    @Override
    public void showDeliverySuccess(ListDeliverySuccessModel model, JobSearchResult.NmcJobsItem jobsItem) {
        // After the tracking event, the row saved in selectedPosition is set to status 2, which
        // shows its disabled "已报名" state.
        tracker.track("mc_c_zhiweitoudi");
        dismissLoadingDialog();
        jobList.get(selectedPosition).setStatus(2);
        adapter.notifyItemChanged(selectedPosition);
        ToastUtils.getInstance().show("职位投递成功!");
    }

    @Override
    public void showMessage(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    @Override
    public void showSearchError(String msg) {
        // Only a load-more (pageNo > 1) has a footer to close. Either way, the screen then shows
        // state 3 when there is no network connection, or state 4 plus a toast of msg otherwise.
        if (pageNo > 1) {
            refreshView.finishLoadMore();
        }
        if (!NetworkUtils.isConnected(this)) {
            showLoadingStateNoOffset(3, "", 0);
        } else {
            showLoadingStateNoOffset(4, "", 0);
            ToastUtils.getInstance().show(msg);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels and then detaches the presenter, and unregisters from EventBus to undo the
        // registration made in initView.
        super.onDestroy();
        detachPresenter();
        destroyPresenter();
        EventBus.getDefault().unregister(this);
    }

    public void onEmpty() {

    }

    public void onRetry() {

    }

    @Override
    public void initData(Context context) {

    }
    @Override
    public String getActivityTitle() {
        return "兼职职位";
    }
}
