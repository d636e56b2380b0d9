/*
 * Shows job details as swipeable pages, one JobDetailFragment per job id. The ids come from the
 * intent's job list or from AppCache.jobSearchIds, depending on the jumpType extra. When the last
 * page is selected, the activity posts a load request over EventBus and sets a loading flag. It
 * then waits for the matching success event, which appends pages. The selected page is mirrored
 * into an AppCache position field and reset to -1 on back. Fragments report their phone settings
 * through updatePhoneButton, and a confirmed delivery goes through the job detail presenter back
 * to the page that asked.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dj.basemodule.base.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.jobsearch.JobSearchResult;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApplyContract;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.DetailPresenterImpl;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.IntentHelper;
import unnamed.JobDetailContract;
import unnamed.JobDetailPresenter;
import unnamed.AppCache;
import unnamed.ShareContract2;
import unnamed.SharePresenter;
import unnamed.PrefsUtil;
import unnamed.StringUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 职位详情左右滑动页
 *
 */

public class JobDetailViewPagerActivity extends BaseActivity implements JobDetailContract.JobDetailView,ShareContract2.ShareView, ApplyContract.ApplyView {
    /**
     * Bound by ButterKnife in initView. It is null before the bind and again after unbind.
     */
    @BindView(R.id.viewPager)            public ViewPager    viewPager;
    /**
     * Built in initPager over the same fragments list the activity appends to, so adding fragments
     * and calling notifyDataSetChanged adds pages.
     */
    private FragmentListAdapter        adapter;

    /**
     * Read from the APPID string resource in initPager. callPhone compares it with fixed values to
     * choose the prompt text of the phone dialog.
     */
    private String                     appId;         //appId
    /**
     * 加载后的新列表fragment集合
     */
    private List<Fragment>             fragments     = new ArrayList<>();
    /**
     * 适配器用来刷新的元素列表
     */
    private List<Integer>              jobIds     = new ArrayList<>();
    private List<Integer>              jobIdsCopy     = new ArrayList<>();
    /**
     * Snapshot of AppCache.loadedJobs taken on each list or part-time load success. Entries at or
     * beyond jobList's current size become new pages.
     */
    private ArrayList<JobSearchResult.NmcJobsItem> cachedJobs = new ArrayList<>();
    private int                        pageIndex;
    private int                        startPosition;                  //jobList的当前position值
    /**
     * Set only by updatePhoneButton, together with currentModel, and only for the page that is
     * current at that moment.
     */
    private int                        currentJobId;
    /**
     * Pager index taken when delivery is confirmed. onDeliverySuccess uses it instead of the
     * current item, so a swipe during the request still updates the page that asked.
     */
    private int                        deliveryPosition;
    /**
     * Copy of AppCache.jobSearchIds taken on each search load success. Ids past jobIds' size are
     * appended as pages.
     */
    private List<Integer>              searchJobIds     = new ArrayList<>();
    /**
     * Null when the intent has no data extra. jumpType 1 and 3 iterate it, and list and part-time
     * success events compare against its size.
     */
    private ArrayList<JobSearchResult.NmcJobsItem> jobList;                  //存放传过来的jobList
    private ApplyContract.ApplyPresenterContract applyPresenter;                  //用来请求申请

    /**
     * 分享复用Presenter
     */
    private ShareContract2.SharePresenter        sharePresenter;  //请求分享
    /**
     * 职位详情Presenter
     */
    private   JobDetailContract.JobDetailPresenterContract                jobDetailPresenter;
    private int                        currentModel;
    /**
     * Cleared by every share callback, by onRequestFailed and by onSubmitFailed.
     */
    private boolean                    requesting;    //是否正在请求
    private int                        shareChannel;        //分享渠道
    /**
     * 1职位列表
     * 2职位搜索
     * 3兼职
     */
    private int jumpType;
    /**
     * Attached to the mini program and web page shares. Every callback is empty, so result, error
     * and cancel lead to no action here.
     */
    private UMShareListener            shareListener         = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //分享开始的回调
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * 实现一个自己的fragment适配器
     */

    public class FragmentListAdapter extends FragmentStatePagerAdapter {
        /**
         * The activity's own fragments list, held by reference rather than copied, so pages
         * appended there are counted by getCount.
         */
        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.fragments = list;
        }

        /**
         * //显示多少个页面
         * @return
         */
        @Override
        public int getCount() {
            return fragments.size();
        }

        //返回到某个Fragment
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The base class returns POSITION_UNCHANGED, so existing pages keep their indexes and
            // notifyDataSetChanged only picks up pages added at the end.
            return super.getItemPosition(object);
        }
    }

    /**
     * 初始化viewpager
     * 根据jumpType做出适当的处理
     * 显示遮罩层
     */

    private void initPager() {
        // Runs from initView after ButterKnife.bind, because it uses viewPager, and after
        // initPresenters.
        appId = this.getResources().getString(R.string.APPID);

        /**
         * 是否第一次进入引导页
         */
        boolean isFirstLaunch = PrefsUtil.getBoolean(getApplication(), "isfirstinJob",
                                                     true);
        /**
         * 将传过来的job列表以及所对应的position进行初始化
         */
        jobList = (ArrayList<JobSearchResult.NmcJobsItem>) getIntent().getSerializableExtra(
                "data");
        // startPosition is both the first page shown and the initial AppCache position for the
        // mode. If the extra is missing, the pager starts at page 0.
        startPosition = getIntent().getIntExtra("position", 0);
        // The local copy shadows the field. The field is set right away so the page listener can
        // read it through getJumpType. Values other than 1, 2 or 3 build no pages.
        int jumpType = getIntent().getIntExtra("jumpType", 0);
        this.jumpType = jumpType;

        switch (jumpType) {
            case 1:
                // Pages are added in list order to an empty list, so the index passed to each
                // fragment equals its page index.
                for (int i = 0; i < jobList.size(); i++) {
                    jobIds.add(jobList.get(i).getJobid());
                    fragments.add(JobDetailFragment.newInstance(jobList.get(i).getJobid(), i));
                }
                //记录当前职位位置
                AppCache.jobListPosition = startPosition;
                break;
            case 2:
                // Search mode ignores jobList and builds its pages from the cached search ids, so
                // AppCache.jobSearchIds must already be filled when this runs.
                for (int i = 0; i < AppCache.jobSearchIds.size(); i++) {
                    jobIds.add(AppCache.jobSearchIds.get(i));
                    fragments.add(JobDetailFragment.newInstance(AppCache.jobSearchIds.get(i), i));
                }
                //记录当前职位位置
                AppCache.jobSearchPosition = startPosition;
                break;
            case 3:
                for (int i = 0; i < jobList.size(); i++) {
                    jobIds.add(jobList.get(i).getJobid());
                    fragments.add(JobDetailFragment.newInstance(jobList.get(i).getJobid(), i));
                }
                //记录当前职位位置
                AppCache.pluralismPosition = startPosition;
                break;
        }
        //设置沉浸栏
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white),
                                         0.0f);
        StatusBarUtils.setLightMode(this, true);
        setActionBarBackgroundColor(R.color.white);

        //去掉标题栏下面的虚线。
        getDivider().setVisibility(View.GONE);

        /**
         * 加载列表存放在jobIdsCopy列表中
         */
        jobIdsCopy.addAll(jobIds);
        /**
         * 初始化适配器
         */
        adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // The adapter is set before setCurrentItem so the start index exists. The offscreen limit
        // keeps two pages on each side created, so neighbouring fragments load ahead.
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(startPosition);
        adapter.notifyDataSetChanged();


        //viewPager滑动切换事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected page in the AppCache field for the mode, so the list screen
                // can find the job the user ended on.
                int jumpType = getJumpType(JobDetailViewPagerActivity.this);
                switch (jumpType) {
                    case 1:
                        AppCache.jobListPosition = position;
                        break;
                    case 2:
                        AppCache.jobSearchPosition = position;
                        break;
                    case 3:
                        AppCache.pluralismPosition = position;
                        break;
                }

                // Reaching the last page asks the list screen for more. For example, with 20
                // pages, selecting index 19 posts the request once. loading then blocks repeat
                // posts until onEvent handles the matching success message and clears it. If no
                // success event arrives, loading stays true and later visits post nothing.
                if (position==getFragments(JobDetailViewPagerActivity.this).size()-1){
                    switch (getJumpType(JobDetailViewPagerActivity.this)) {
                        case 1:
                            if (isLoading(JobDetailViewPagerActivity.this)){
                                return;
                            }
                            EventBus.getDefault()
                                    .post(new EventMessage("loadJob"));
                            setLoading(JobDetailViewPagerActivity.this,true);
                            break;
                        case 2:
                            if (isLoading(JobDetailViewPagerActivity.this)){
                                return;
                            }
                            EventBus.getDefault()
                                    .post(new EventMessage("loadJobsearch"));
                            setLoading(JobDetailViewPagerActivity.this,true);
                            break;
                        case 3:
                            if (isLoading(JobDetailViewPagerActivity.this)){
                                return;
                            }
                            EventBus.getDefault()
                                    .post(new EventMessage("loadPluralism"));
                            setLoading(JobDetailViewPagerActivity.this,true);
                            break;

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //第一次进入显示遮罩层
        if (isFirstLaunch){
            // The preference defaults to true and is set false only on confirm, so cancelling the
            // mask leaves it to show again on the next open.
            DialogUtils.showJobMaskDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    PrefsUtil.putBoolean(getApplication(), "isfirstinJob",false);
                }

                @Override
                public void onCancel() {

                }
            });
        }
        //设置返回键
        getBackButton().setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    /**
     * action 根据状态值请求网络
     * action==2为点击投递按钮
     * 其他为直接电话
     *
     * @param action
     * @param jobId
     * @param phone
     * @param view
     */
    private void callPhone(int action,final int jobId, final String phone, View view) {
        // Clicks are dropped when the base activity's click guard refuses them.
        if (!isActivityClickAllowed()) {
            return;
        }
        // action 2 asks for delivery confirmation instead of calling. deliveryPosition is taken on
        // confirm, not when the dialog opens.
        if (action == 2) {
            DialogUtils.showNeedDeliveryDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    showLoadingDialog();
                    deliveryPosition = viewPager.getCurrentItem();
                    getJobDetailPresenter(JobDetailViewPagerActivity.this).deliverJob(jobId);
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            // For other actions, an empty phone only shows a toast. A non-empty phone opens a call
            // dialog whose prompt depends on appId; an appId matching none of the six values opens
            // nothing.
            if (!StringUtils.isEmpty(phone)) {
                if (appId.equals("3001")) {
                    DialogUtils.showJobDetailPhoneDialog(this, phone, "请告诉对方是在星辰人才上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            // Dials only after the user confirms. Intent.ACTION_CALL places the
                            // call directly rather than opening the dialer.
                            IntentHelper.callPhone(JobDetailViewPagerActivity.this, Intent.ACTION_CALL, phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (appId.equals("100001")) {
                    DialogUtils.showJobDetailPhoneDialog(this, phone, "请告诉对方是在晨光工作网上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            IntentHelper.callPhone(JobDetailViewPagerActivity.this, Intent.ACTION_CALL, phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (appId.equals("10001")) {
                    DialogUtils.showJobDetailPhoneDialog(this, phone, "请告诉对方是在蓝海职场上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            IntentHelper.callPhone(JobDetailViewPagerActivity.this, Intent.ACTION_CALL, phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (appId.equals("5001")) {
                    DialogUtils.showJobDetailPhoneDialog(this, phone, "请告诉对方是在青木用工上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            IntentHelper.callPhone(JobDetailViewPagerActivity.this, Intent.ACTION_CALL, phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                } else if (appId.equals("4001")) {
                    DialogUtils.showJobDetailPhoneDialog(this, phone, "请告诉对方是在云帆就业上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            IntentHelper.callPhone(JobDetailViewPagerActivity.this, Intent.ACTION_CALL, phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }else if (appId.equals("3003")){
                    DialogUtils.showJobDetailPhoneDialog(this, phone, "请告诉对方是在远山人力上看到的", new DialogCallback() {
                        @Override
                        public void onConfirm(String content) {
                            IntentHelper.callPhone(JobDetailViewPagerActivity.this, Intent.ACTION_CALL, phone);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            } else {
                ToastUtils.getInstance().show("该公司未展示号码");
            }
        }
    }

    /*******************
     * 下面是Presenter相关的方法
     ***************/
    @Override
    public void initPresenters() {
        // Each presenter is created once and reattached on every call, so calling this again
        // reuses the same instances.
        if (jobDetailPresenter == null) {
            jobDetailPresenter = new JobDetailPresenter();
        }
        jobDetailPresenter.attachView(this);
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);
        if (applyPresenter == null) {
            applyPresenter = new DetailPresenterImpl();
        }
        applyPresenter.attachView(this);
    }

    @Override
    public void releasePresenters() {
        // onDestroy calls this before cancelPresenters.
        jobDetailPresenter.detachView();
        // Share requests are cancelled here while the other two presenters are detached.
        // cancelPresenters then detaches all three.
        sharePresenter.cancelRequests();
        applyPresenter.detachView();
    }
    /**
     * Dismisses the loading dialog before the toast, so a message from a presenter also ends any
     * pending wait.
     */
    public void showMessage(String info) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(info);
    }

    /**
     * Static accessor used from the anonymous delivery callback in callPhone.
     */
    public static   JobDetailContract.JobDetailPresenterContract getJobDetailPresenter(JobDetailViewPagerActivity activity) {
        return activity.jobDetailPresenter;
    }
    @Override
    public void cancelPresenters() {
        jobDetailPresenter.detachView();
        sharePresenter.detachView();
        applyPresenter.detachView();
    }

    public void onContextReady(Context context) {
    }




    /********************
     * 分享职位Presenter回调
     **********************/
    @Override
    public void onRequestFailed(String error) {
        requesting = false;
        ToastUtils.getInstance().show(error);
    }


    public void onPageChanged(int index) {
    }



    @Override
    public void shareMiniProgram(ShareXcxModel data) {
        // Builds a mini program message whose thumbnail, title, description and path come from the
        // server model, and sends it to SHARE_MEDIA.WEIXIN.
        requesting = false;
        dismissLoadingDialog();
        UMMin umMin = new UMMin("http://jobsite.example/index.html");
//打开小程序后显示的网页

        umMin.setThumb(new UMImage(this, data.getImgurl()));
        //小程序消息封面图片
        umMin.setTitle(data.getTitle());
        //小程序消息title
        umMin.setDescription(data.getDescription());
        //小程序消息描述
        umMin.setPath(data.getPath());
        //小程序页面路径
        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
        //小程序原始id
        new ShareAction(this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void shareImageToCircle(String data) {
        requesting = false;
        dismissLoadingDialog();
        // Image share to WEIXIN_CIRCLE with no callback, so its outcome is not reported.
        UMImage umImage = new UMImage(this, data);
        //分享到朋友圈
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(umImage)
                .share();
    }

    @Override
    public void shareWebPage(JobShareBean data) {
        // The description always has the address line. A non-empty welfare adds a second line,
        // e.g. addr "A" and welfare "B" give "工作地点:A\n公司福利:B".
        requesting = false;
        UMImage image = new UMImage(JobDetailViewPagerActivity.this, data.getLogo());
        UMWeb web = new UMWeb(data.getUrl());
        web.setTitle(data.getTitle());
        if (StringUtils.isEmpty(data.getWelfare())) {
            web.setDescription("工作地点:" + data.getAddr());
        } else {
            web.setDescription("工作地点:" + data.getAddr() + "\n公司福利:" + data.getWelfare());
        }

        web.setThumb(image);
        // shareChannel picks the target: 1 is WEIXIN, 2 is WEIXIN_CIRCLE and 3 is QQ. Any other
        // value shares nothing.
        if (shareChannel == 1) {
            new ShareAction(JobDetailViewPagerActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
        }
        if (shareChannel == 2) {
            new ShareAction(JobDetailViewPagerActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
        }
        if (shareChannel == 3) {
            new ShareAction(JobDetailViewPagerActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
        }
    }




    @Override
    public void onShareFailed(String error) {
        requesting = false;
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Order matters: EventBus must be registered before initPager so load events are received,
        // and binding must precede initPager, which uses viewPager.
        setContentView(R.layout.activity_job_detail_view_pager);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initPresenters();
        initPager();
    }

    @Override
    public void onBackPressed() {
        //应该返回的时候设置为-1
        AppCache.jobListPosition = -1;
        // All three positions are reset regardless of jumpType, so whichever list screen resumes
        // sees -1.
        AppCache.jobSearchPosition = -1;
        AppCache.pluralismPosition = -1;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEvent from running after destroy. Presenters are then released and
        // detached.
        EventBus.getDefault().unregister(this);
        releasePresenters();
        cancelPresenters();
    }

    /**
     * Static accessors over instance fields, used from the anonymous page listener.
     */
    public static boolean isLoading(JobDetailViewPagerActivity activity){
        return  activity.loading;
    }

    public static  boolean setLoading(JobDetailViewPagerActivity activity,boolean loading){
       activity.loading=loading;
       return loading;
    }

    public static List getFragments(JobDetailViewPagerActivity activity){
       return    activity.fragments;
    }
    public static int getJumpType(JobDetailViewPagerActivity activity){
        return   activity.jumpType;
    }
    /**
     * True from posting a load request until the matching success event arrives. It starts false,
     * so the first visit to the last page may load.
     */
    private boolean loading = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        // List and part-time success both read AppCache.loadedJobs and append the entries from
        // jobList.size() on, growing jobList in step with fragments. For example, with 20 pages
        // and 35 loaded jobs, jobs 20 to 34 become pages 20 to 34. Unknown messages are ignored,
        // and delivery on the main thread keeps adapter updates on the UI thread.
        String action = event.getMessage();
        if ("loadJobListSuccess".equals(action)) {
            cachedJobs.clear();
            cachedJobs.addAll(AppCache.loadedJobs);
            for (int i=jobList.size();i<cachedJobs.size();i++){
                fragments.add(JobDetailFragment.newInstance(cachedJobs.get(i).getJobid(), i));
                jobList.add(cachedJobs.get(i));
            }
            adapter.notifyDataSetChanged();
            loading=false;
        } else if ("loadJobSearchSuccess".equals(action)) {
            // Search pages are appended from the id copy, and jobIds grows with them, so the next
            // success only adds ids beyond it.
            searchJobIds.clear();
            searchJobIds.addAll(AppCache.jobSearchIds);
            for (int i=jobIds.size();i<searchJobIds.size();i++){
                fragments.add(JobDetailFragment.newInstance(searchJobIds.get(i), i));
                jobIds.add(searchJobIds.get(i));
            }
            adapter.notifyDataSetChanged();
            loading=false;
        } else if ("loadPluralismSuccess".equals(action)) {
            cachedJobs.clear();
            cachedJobs.addAll(AppCache.loadedJobs);
            for (int i=jobList.size();i<cachedJobs.size();i++){
                fragments.add(JobDetailFragment.newInstance(cachedJobs.get(i).getJobid(), i));
                jobList.add(cachedJobs.get(i));
            }
            adapter.notifyDataSetChanged();
            loading=false;
        }
    }


    /**
     * 实现更新电话按钮的逻辑
     *
     * @param model
     * @param Index    接口所需的id
     * @param Position 当前页
     * @param phone
     * @param phoneDisplay
     * @param action
     * @param flag
     */
    public void updatePhoneButton(int model, int Index, int Position, String phone,  int phoneDisplay,int action, int flag) {
        // Acts only for the current item, so an offscreen neighbour that finishes loading cannot
        // replace the visible page's button.
        if (Position == viewPager.getCurrentItem()) {
            currentModel = model;
            currentJobId = Index;
            // Only flag 1 with phoneDisplay 1 gets a working button. Every other combination shows
            // the inactive icon with a click handler that does nothing.
            if (flag == 1) {
                if (phoneDisplay == 1) {
                    setFunctionButton(R.mipmap.icon_job_phone_top, "电话", view -> {
                        callPhone(action,Index, phone, view);
                    });
                } else {
                    setFunctionButton(R.mipmap.icon_phone_undelivery, "电话", view -> {
                    });
                }
            } else {
                setFunctionButton(R.mipmap.icon_phone_undelivery, "电话", view -> {
                });
            }
        }
    }

    @Override
    public void onTipError(String s) {

    }

    @Override
    public void onChatFailed(String s) {

    }

    public void onProblemError(String s) {

    }

    @Override
    public String getActivityTitle() {
        return "职位详情";
    }

    /**
     * Assumes every page is a JobDetailFragment, which holds because only those are added. It
     * updates the page that was current when delivery was confirmed, calling onDeliverySuccess
     * before setDeliveryMode(1).
     */
    @Override
    public void onDeliverySuccess(DeliverySuccessModel response) {
        //申请工作成功
        dismissLoadingDialog();
        ((JobDetailFragment) fragments.get(deliveryPosition)).onDeliverySuccess(response);
        ((JobDetailFragment) fragments.get(deliveryPosition)).setDeliveryMode(1);
    }
    @Override
    public void onSubmitFailed(String error) {
        // Clears request state and the loading dialog that the delivery confirm showed.
        requesting = false;
        dismissLoadingDialog();
        ToastUtils.getInstance()
                .show(error);
    }
    @Override
    public void hideLoading() {

    }

    @Override
    public void onJobDetailLoaded(JobDetailModel model) {

    }

    @Override
    public void onChatCreated() {

    }

    public void onPresenterReady() {

    }
}
