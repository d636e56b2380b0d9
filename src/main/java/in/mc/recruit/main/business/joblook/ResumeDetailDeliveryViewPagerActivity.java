/*
 * Shows a swipeable series of resume detail pages, one ResumeDetailFragment per CompanyCvModel in
 * the launching intent, and runs the invite-to-apply flow for the page on screen. More pages
 * arrive over EventBus: selecting the last page posts a load request, and a success event appends
 * AppCache.loadedCvModels and their fragments to the same lists the pager adapter reads. Page
 * fragments drive the shared function button through the show...Button methods, which act only for
 * the current page index. An invite runs as a chain: verification check, presenter.loadInitJob,
 * showJobList filling the picker, a pick calling presenter.invite, then onInviteSuccess or
 * onInviteFailed.
 */
package in.mc.recruit.main.business.joblook;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import in.mc.recruit.R;
import in.mc.recruit.main.business.anthentication.EnterpriseAnthenticationActivity;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.main.business.userresumedetail.CompanyCvResumeModel;
import in.mc.recruit.main.business.userresumedetail.InitJobModel;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailFragment;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.AppCache;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import unnamed.PrefsUtil;
import unnamed.ResumeInitContract;
import unnamed.ResumeInitPresenter;
import unnamed.ToastUtils;
import unnamed.OptionsPickerBuilder;
import org.greenrobot.eventbus.EventBus;
import unnamed.OptionsPickerView;
import org.greenrobot.eventbus.Subscribe;

public class ResumeDetailDeliveryViewPagerActivity extends BaseActivity implements ResumeInitContract.View, ResumeDetailFragment.Host {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Index of the page to open first, taken from the intent's position extra (0 when the extra is
     * absent).
     */
    private int position;
    private DeliveryPagerAdapter pagerAdapter;

    /**
     * This is the same list object handed to DeliveryPagerAdapter, so adding a fragment here grows
     * the pager once notifyDataSetChanged runs. Its indexes line up with cvModels.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Picker labels kept in the same order as jobs, so the index the picker reports selects the
     * matching InitJobModel.
     */
    private List<String> infoList = new ArrayList<>();
    private List<InitJobModel> jobs = new ArrayList<>();
    private OptionsPickerView optionsPicker;
    private ResumeInitContract.Presenter presenter;
    /**
     * Set by showInviteButton for the current page. onInviteJobPicked reads its uid, so that call
     * must have happened before an invite is sent.
     */
    private CompanyCvResumeModel cvResume;
    private int pageIndex;


    private ArrayList<CompanyCvModel> cvModels;
    /**
     * True from posting a load request until the success event arrives, so repeated selections of
     * the last page post at most one request.
     */
    private boolean loadingMore = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume_detail_three);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initPresenter();

        // Defaults to true and is written false only when the mask dialog is confirmed, so
        // cancelling it shows it again next time.
        boolean isFirstIn = PrefsUtil.getBoolean(getApplication(), "isfirstinResume", true);

        position = getIntent().getIntExtra("position", 0);
        // The extra must be present, since the loop below calls size() on it. This list is also
        // what onBackPressed returns.
        cvModels = (ArrayList<CompanyCvModel>) getIntent().getSerializableExtra("data");

        for (int i = 0; i < cvModels.size(); i++) {
            CompanyCvModel cvModel = cvModels.get(i);
            // The last argument, i, is the page's index in the pager.
            fragments.add(ResumeDetailFragment.newInstance(cvModel.getCompanycvid(), 0, 0, i));
        }

        pagerAdapter = new DeliveryPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side alive off screen. For this reason the show...Button methods
        // check that pageIndex equals the current item before touching the shared button.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setCurrentItem(position);

        pagerAdapter.notifyDataSetChanged();

        // The listener is added after setCurrentItem, so the first jump to position does not pass
        // through onPageSelected. Opening on the last page therefore posts no load request until
        // that page is selected again.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: with 10 pages, selecting index 9 posts loadResumeDelivery once and sets
                // loadingMore.
                if (i == fragments.size() - 1) {
                    if (!loadingMore) {
                        EventBus.getDefault().post(new EventMessage("loadResumeDelivery"));
                        loadingMore = true;
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The picker callback's first index points into infoList, and therefore into jobs.
        optionsPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                onInviteJobPicked(options1, option2, options3, v))
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("邀请投递职位")
                .setSubCalSize(15)
                .setTitleSize(15)
                .setTitleColor(Color.parseColor("#ff464646"))
                .setSubmitColor(ContextCompat.getColor(this, R.color.mainTextColor2))
                .setCancelColor(Color.parseColor("#ffc3c3c3"))
                .setContentTextSize(20)
                .setOutSideCancelable(true)
                .build();

        if (isFirstIn) {
            DialogUtils.showResumeMaskDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String msg) {
                    PrefsUtil.putBoolean(getApplication(), "isfirstinResume", false);
                }

                @Override
                public void onCancel() {

                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Returns the list under the cvModel key, including pages appended by loading and any
        // companycvid changed by onCompanyCvChanged. The activity finishes in either branch.
        if (cvModels != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cvModel", cvModels);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        initData();
        detachPresenter();
        // After this the bus no longer calls onEvent on the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so appending fragments and notifying the pager happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String type = event.getMessage();
        if ("loadResumeDeliverySuccess".equals(type)) {
            cvModels.addAll(AppCache.loadedCvModels);
            // Starts at the first appended entry. With 10 pages and 5 loaded models, cvModels
            // grows to 15 and fragments are made for indexes 10 to 14.
            for (int i = cvModels.size() - AppCache.loadedCvModels.size(); i < cvModels.size(); i++) {
                CompanyCvModel cvModel = cvModels.get(i);
                fragments.add(ResumeDetailFragment.newInstance(cvModel.getCompanycvid(), 0, 0, i));
            }
            pagerAdapter.notifyDataSetChanged();

            // Only after this reset can the last page post another load request.
            loadingMore = false;
        } else if ("jump_b_tab_4".equals(type)) {
            // The jump_b_tab_4 event closes this activity without setting a result.
            finish();
        }
    }

    /**
     * 向切换用户求职意向详情
     */
    public void onCompanyCvChanged(CompanyCvModel cvModel, int pageIndex) {
        // Only the current page may change the data; calls from off-screen pages are ignored.
        if (pageIndex != viewPager.getCurrentItem()) {
            return;
        }

        // Writing the id into cvModels keeps the list returned on back in step with the fragment.
        cvModels.get(viewPager.getCurrentItem()).setCompanycvid(cvModel.getCompanycvid());

        ResumeDetailFragment fragment = (ResumeDetailFragment) fragments.get(viewPager.getCurrentItem());
        fragment.setCompanyCvId(cvModel.getCompanycvid());

        pagerAdapter.notifyDataSetChanged();
    }

    public void showInviteButton(CompanyCvResumeModel resume, int pageIndex) {
        if (pageIndex != viewPager.getCurrentItem()) {
            return;
        }

        // Kept for onInviteJobPicked, which sends this resume's uid with the chosen job.
        cvResume = resume;

        setFunctionEnabled(R.color.mainTextColor2, true);
        setFunctionButton(0, "邀请投递", (v) -> {
            onInviteClick(v);
        });
    }

    public void showReportButton(CompanyCvResumeModel resume, int pageIndex) {
        if (pageIndex != viewPager.getCurrentItem()) {
            return;
        }

        setFunctionEnabled(R.color.mainTextColor2, true);
        setFunctionButton(0, "举报", (v) -> {
            onReportClick(resume, v);
        });
    }

    public void showInvitedButton(int pageIndex) {
        if (pageIndex != viewPager.getCurrentItem()) {
            return;
        }

        setFunctionEnabled(R.color.mainTextColor3, false);
        // The button is shown disabled with an empty listener, so taps do nothing.
        setFunctionButton(0, "已邀请", (v) -> {
        });
    }

    private void onInviteClick(View v) {
        UserInfoModel userInfoModel = AppCache.userInfo;
        // Only a verifystatus of 1 passes; any other value shows the certification dialog and
        // stops. When no user info is cached, the check is skipped and the job list is requested
        // anyway.
        if (userInfoModel != null) {
            int status = userInfoModel.getVerifystatus();
            if (status != 1) {
                DialogUtils.showDownloadResumeDialog(this, "未认证企业无法向求职者发起投递邀请，请完善认证。", new DialogCallback() {
                    @Override
                    public void onConfirm(String s) {
                        Intent intent = new Intent(ResumeDetailDeliveryViewPagerActivity.this, EnterpriseAnthenticationActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                return;
            }
        }


        // The loading dialog stays up until showJobList or showError dismisses it.
        showLoadingDialog();
        presenter.loadInitJob();
    }

    private void onReportClick(CompanyCvResumeModel resume, View v) {
        // A null resume does nothing. Otherwise the report screen opens with the resume's id.
        if (resume != null) {
            ActivityNavigator.openReport(this, 3, 3, 0
                    , 0, resume.getId(), 0, 0, 0);
        }
    }


    /**
     * Reads the activity's fragments list directly, so its count follows each append after
     * notifyDataSetChanged.
     */
    public class DeliveryPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragments;

        public DeliveryPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        /**
         * Returns the FragmentStatePagerAdapter default, POSITION_UNCHANGED. notifyDataSetChanged
         * therefore adds new pages at the end but never rebuilds existing fragments.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }
    }


    @Override
    public String getActivityTitle() {
        return "用户简历";
    }

    public void initData() {
        presenter.detachView();
    }

    public void initPresenter() {
        if (presenter == null) {
            presenter = new ResumeInitPresenter();
        }
        presenter.attachView(this);
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void showJobList(List<InitJobModel> jobList) {
        dismissLoadingDialog();
        // An empty list offers to leave: confirming posts jump_b_tab_3 and closes this activity.
        if (jobList.size() <= 0) {
            DialogUtils.showAddJobDialog(this, "您还未发布职位或职位已下线，无法向用户发起投递邀请。", new DialogCallback() {
                @Override
                public void onConfirm(String s) {
                    EventBus.getDefault().post(new EventMessage("jump_b_tab_3"));
                    ResumeDetailDeliveryViewPagerActivity.this.finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Both lists are rebuilt together on each load so the picker index and the job index
            // agree. For example, three jobs give labels at indexes 0 to 2, and picking 1 invites
            // jobs.get(1).
            jobs.clear();
            jobs.addAll(jobList);
            infoList.clear();
            for (int i = 0; i < jobs.size(); i++) {
                InitJobModel jobModel = jobs.get(i);
                infoList.add(jobModel.getInfo());
            }
            optionsPicker.setPicker(infoList);
            optionsPicker.show();
        }
    }

    private void onInviteJobPicked(int options1, int option2, int options3, View v) {
        showLoadingDialog();
        InitJobModel jobModel = jobs.get(options1);
        presenter.invite(jobModel.getJobid(), cvResume.getUid());
    }

    @Override
    public void onInviteSuccess(String status) {
        dismissLoadingDialog();

        ToastUtils.getInstance().show("已向该求职者发送邀请，请静候佳音。");

        // Only when status is not "1" is the current page's resume marked with invitation 2 and
        // the button switched to the disabled invited state. With "1", only the toast shows.
        if (!status.equals("1")) {
            //手动改变简历邀请状态
            ResumeDetailFragment fragment = (ResumeDetailFragment) fragments.get(viewPager.getCurrentItem());
            CompanyCvResumeModel cvResume = fragment.getResumeModel();
            cvResume.setInvitation(2);
            setFunctionEnabled(R.color.mainTextColor3, false);
            setFunctionButton(0, "已邀请", (v) -> {
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Both failure paths close the loading dialog before showing the message, so it does not
        // stay up after a failed request.
        dismissLoadingDialog();
        ToastUtils.getInstance().show(errorMsg);
    }

    @Override
    public void onInviteFailed(String msg) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(msg);
    }

    /**
     * Left empty; no loading feedback is drawn through these two callbacks.
     */
    public void onLoadingStart() {

    }

    public void onLoadingFinish() {

    }

    @Override
    public void initData(Context context) {

    }

}
