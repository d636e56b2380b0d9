/*
 * Hosts a swipeable series of resume detail pages, one ResumeDetailFragment per ResumeBean passed
 * in the launching intent, opening at the intent's "position". Fragments call back through the
 * Host methods to set a shared function button (invite, report or invited), but only the fragment
 * at the pager's current item may change it. Inviting runs in stages: a verification check, the
 * presenter's loadInitJob, showJobList filling a picker, then invite with the chosen job, answered
 * by onInviteSuccess or onInviteFailed. Reaching the last page posts an EventBus request for more
 * recommendations, and the reply event appends fragments; on back the updated bean list is
 * returned as the result.
 */
package in.mc.recruit.main.business.userresumedetail;

import android.app.Activity;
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
import in.mc.recruit.main.business.recommend.ResumeBean;
import in.mc.recruit.main.business.resume.CompanyCvModel;
import in.mc.recruit.splash.UserInfoModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppCache;
import unnamed.ActivityNavigator;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.EventMessage;
import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.PrefsUtil;
import unnamed.ResumeInitContract;
import unnamed.ResumeInitPresenter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

public class ResumeDetailThreeActivity extends BaseActivity implements ResumeInitContract.View, ResumeDetailFragment.Host {
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * resumeBeans and fragments stay index-aligned: pager item i shows resumeBeans.get(i), and
     * both lists only grow by appending.
     */
    private ArrayList<ResumeBean> resumeBeans;
    private int pendingIndex;
    private List<Fragment> fragments = new ArrayList<>();
    private ResumeDetailPagerAdapter pagerAdapter;
    private ResumeInitContract.Presenter presenter;
    /**
     * Set by showInviteButton for the current page; inviteWithJob reads its uid, so an invite
     * depends on the invite button having been shown first.
     */
    private CompanyCvResumeModel companyCvResume;
    private OptionsPickerView jobPickerDialog;
    private List<String> jobNames = new ArrayList<>();
    private List<InitJobModel> jobs = new ArrayList<>();
    /**
     * Stops a second "loadRecommend" request from being posted while one is outstanding; cleared
     * when "loadRecommendSuccess" arrives.
     */
    private boolean isLoadingRecommend = false;
    private int startPosition;

    /**
     * Picker submit callback; only options1 is used, because the picker holds one flat list of job
     * names, so options1 indexes jobs directly.
     */
    private void inviteWithJob(int options1, int options2, int options3, View v) {
        showLoadingDialog();
        InitJobModel model = jobs.get(options1);
        presenter.invite(model.getJobid(), companyCvResume.getUid());
    }

    /**
     * When the cached verifystatus is anything but 1, a dialog leads to enterprise authentication
     * instead of an invite; when AppCache.userInfo is null the check is skipped and the job list
     * is loaded.
     */
    private void onInviteClick(View view) {
        UserInfoModel userInfoModel = AppCache.userInfo;
        if (userInfoModel != null && userInfoModel.getVerifystatus() != 1) {
            DialogUtils.showDownloadResumeDialog(this, "未认证企业无法向求职者发起投递邀请，请完善认证。", new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    Intent intent = new Intent(ResumeDetailThreeActivity.this, EnterpriseAnthenticationActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            showLoadingDialog();
            presenter.loadInitJob();
        }
    }

    /**
     * Opens the report screen with the resume's id; a null model does nothing.
     */
    private void onReportClick(CompanyCvResumeModel companyCvResume, View view) {
        if (companyCvResume != null) {
            ActivityNavigator.openReport(ResumeDetailThreeActivity.this
                    , 3, 3, 0, 0, companyCvResume.getId(), 0, 0, 0);
        }
    }

    /**
     * Reuses an existing presenter rather than creating a new one, then attaches this view to it.
     */
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new ResumeInitPresenter();
        }
        presenter.attachView(this);
    }

    public void onShowLoading() {

    }

    public void onHideLoading() {

    }

    /**
     * Unless the message is "1", the current page's resume model is marked with invitation 2 and
     * the button is disabled; with "1" only the toast is shown.
     */
    @Override
    public void onInviteSuccess(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("已向该求职者发送邀请，请静候佳音。");
        if (!message.equals("1")) {
            ((ResumeDetailFragment) fragments.get(viewPager.getCurrentItem())).getResumeModel().setInvitation(2);
            setFunctionEnabled(R.color.mainTextColor3, false);
            setFunctionButton(0, "已邀请", v -> {
            });
        }
    }

    @Override
    public void onInviteFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    public void initData() {
        presenter.detachView();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Second stage of inviting: jobs and jobNames are replaced together so picker index i matches
     * jobs.get(i); an empty list instead offers to leave this screen through the "jump_b_tab_3"
     * event.
     */
    @Override
    public void showJobList(List<InitJobModel> jobModels) {
        dismissLoadingDialog();
        if (jobModels.size() > 0) {
            jobs.clear();
            jobs.addAll(jobModels);
            jobNames.clear();
            for (int i = 0; i < jobs.size(); i++) {
                jobNames.add(jobs.get(i).getInfo());
            }
            jobPickerDialog.setPicker(jobNames);
            jobPickerDialog.show();
        } else {
            DialogUtils.showAddJobDialog(this, "您还未发布职位或职位已下线，无法向用户发起投递邀请。", new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    EventBus.getDefault().post(new EventMessage("jump_b_tab_3"));
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public void showError(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);
    }

    @Override
    public void initData(Context context) {

    }

    /**
     * Binding must come before any use of viewPager, and the presenter must exist before a button
     * is clicked; the "data" extra must be non-null and long enough for startPosition, or the loop
     * or get(startPosition) throws.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume_detail_three);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        attachPresenter();
        boolean isFirstin = PrefsUtil.getBoolean(getApplication(), "isfirstinResume", true);
        startPosition = getIntent().getIntExtra("position", 0);
        resumeBeans = (ArrayList<ResumeBean>) getIntent().getSerializableExtra("data");
        for (int i = 0; i < resumeBeans.size(); i++) {
            // The last argument i is the page index the fragment later passes back to the Host
            // methods, where it is compared with the pager's current item.
            fragments.add(ResumeDetailFragment.newInstance(resumeBeans.get(i).getCompanycvid(), resumeBeans.get(i).getDailyrecommendationid(), 0, i));
        }
        pagerAdapter = new ResumeDetailPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side alive, so neighbouring fragments load while not selected,
        // which is why the Host callbacks filter by position.
        viewPager.setOffscreenPageLimit(2);
        // Marks the opening bean as viewed here because the page listener is added afterwards and
        // is not called for the starting page.
        resumeBeans.get(startPosition).setView(2);

        viewPager.setCurrentItem(startPosition);
        pagerAdapter.notifyDataSetChanged();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (resumeBeans != null && resumeBeans.size() > 0) {
                    resumeBeans.get(position).setView(2);
                }
                // With 10 pages, selecting index 9 posts one request; later selections of that
                // page post nothing until the flag is reset.
                if (position == fragments.size() - 1) { // 滑动到最后一个需要刷新加载新的数据
                    if (!isLoadingRecommend) {
                        EventBus.getDefault().post(new EventMessage("loadRecommend"));
                        isLoadingRecommend = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Built once here and refilled by showJobList each time; its submit callback carries the
        // invite on with the chosen job.
        jobPickerDialog = new OptionsPickerBuilder(this, (options1, options2, options3, v) ->
                inviteWithJob(options1, options2, options3, v))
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
        // The mask dialog appears until the user confirms it once, which stores false under
        // "isfirstinResume"; cancelling leaves it to appear next time.
        if (isFirstin) {
            DialogUtils.showResumeMaskDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String content) {
                    PrefsUtil.putBoolean(getApplication(), "isfirstinResume", false);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Returns the bean list, with its setView marks and changed companycvid values, under
     * "cvModel" with RESULT_OK so the caller can update its own list.
     */
    @Override
    public void onBackPressed() {
        if (resumeBeans != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cvModel", resumeBeans);
            intent.putExtras(bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public String getActivityTitle() {
        return "用户简历";
    }

    /**
     * Detaches the presenter and unregisters from EventBus so no further events are delivered to
     * this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        initData();
        detachPresenter();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the list and adapter changes below run on the UI thread as
     * the pager requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage) {
        String action = eventMessage.getMessage();
        if ("loadRecommendSuccess".equals(action)) {
            // Appends AppCache.recommendResumes, then creates fragments only for the new tail:
            // with 10 beans and 5 new ones, the loop runs i = 10 to 14.
            resumeBeans.addAll(AppCache.recommendResumes);
            for (int i = resumeBeans.size() - AppCache.recommendResumes.size(); i < resumeBeans.size(); i++) {
                fragments.add(ResumeDetailFragment.newInstance(resumeBeans.get(i).getCompanycvid(), resumeBeans.get(i).getDailyrecommendationid(), 0, i));
            }
            pagerAdapter.notifyDataSetChanged();
            isLoadingRecommend = false; // 重置状态
        } else if ("jump_b_tab_4".equals(action)) {
            finish();
        }
    }

    /**
     * Calls for pages other than the current one are ignored; otherwise the new companycvid goes
     * to both the bean and the fragment, so the back result carries it.
     */
    public void onCompanyCvChanged(CompanyCvModel companyCvModel, int position) {
        if (position != viewPager.getCurrentItem()) {
            return;
        }
        resumeBeans.get(viewPager.getCurrentItem()).setCompanycvid(companyCvModel.getCompanycvid());
        ((ResumeDetailFragment) fragments.get(viewPager.getCurrentItem())).setCompanyCvId(companyCvModel.getCompanycvid());
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Ignored unless position is the current page; stores the model for the later invite and
     * enables the button.
     */
    public void showInviteButton(CompanyCvResumeModel companyCvResumeModel, int position) {
        if (position != viewPager.getCurrentItem()) {
            return;
        }
        companyCvResume = companyCvResumeModel;
        setFunctionEnabled(R.color.mainTextColor2, true);
        setFunctionButton(0, "邀请投递", v -> {
            onInviteClick(v);
        });
    }

    public void showReportButton(CompanyCvResumeModel companyCvResumeModel, int position) {
        if (position != viewPager.getCurrentItem()) {
            return;
        }
        setFunctionEnabled(R.color.mainTextColor2, true);
        setFunctionButton(0, "举报", v -> {
            onReportClick(companyCvResumeModel, v);
        });
    }

    public void showInvitedButton(int position) {
        if (position != viewPager.getCurrentItem()) {
            return;
        }
        setFunctionEnabled(R.color.mainTextColor3, false);
        setFunctionButton(0, "已邀请", v -> {
        });
    }

    /**
     * Holds the activity's own fragments list by reference, so appends made in onEvent are seen
     * after notifyDataSetChanged; the default getItemPosition keeps existing pages in place.
     */
    public class ResumeDetailPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;

        public ResumeDetailPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }
    }
}
