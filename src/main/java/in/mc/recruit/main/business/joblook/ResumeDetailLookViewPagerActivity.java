/*
 * Shows job-seeker resumes as swipeable pages, one ResumeDetailFragment per entry of the "data"
 * list from the launching intent, and opens at the "position" extra. On reaching the last page it
 * posts "loadResumeLook" over EventBus. On "loadResumeLookSuccess" it appends
 * AppCache.loadedResumes as new fragments. Fragments call the Host methods to set the shared
 * function button to invite, invited or report, and only calls from the visible page take effect.
 * Inviting runs presenter.loadInitJob, then showJobList fills a job picker, and the picked job
 * with the selected resume's uid goes to presenter.invite. Back returns the extended, edited
 * resume list as the "cvModel" result.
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

import unnamed.OptionsPickerBuilder;
import unnamed.AppCache;
import unnamed.ActivityNavigator;
import unnamed.DialogCallback;
import unnamed.DialogUtils;
import unnamed.EventMessage;
import org.greenrobot.eventbus.EventBus;
import unnamed.OptionsPickerView;
import unnamed.PrefsUtil;
import unnamed.ResumeInitContract;
import unnamed.ResumeInitPresenter;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:简历详情展示
 */
public class ResumeDetailLookViewPagerActivity extends BaseActivity implements ResumeInitContract.View, ResumeDetailFragment.Host {

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    private int index = 0;

    /**
     * Page shown first, taken from the "position" extra and 0 when the extra is absent.
     */
    private int startPosition = 0;

    /**
     * Page i, fragments.get(i) and resumes.get(i) always refer to the same resume. The adapter
     * holds this very list, so appending here and notifying it grows the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter adapter;
    private ArrayList<MyJobResumeModel> resumes;
    private OptionsPickerView optionPicker;

    private ResumeInitContract.Presenter presenter;

    /**
     * Picker labels, rebuilt in showJobList in the same order as jobs, so a picker index is also
     * an index into jobs.
     */
    private List<String> jobNames = new ArrayList<>();

    private List<InitJobModel> jobs = new ArrayList<>();

    /**
     * Resume of the visible page, set by showInviteButton; onInviteConfirmed sends its uid as the
     * invitee.
     */
    private CompanyCvResumeModel selectedResume;

    /**
     * Set when a load-more request is posted and cleared only by the success event, so reaching
     * the last page again meanwhile posts nothing.
     */
    private boolean loading = false;

    @Override
    public String getActivityTitle() {
        return "用户简历";
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume_detail_three);
        // Must run before viewPager is used below, because only the generated binding fills that
        // field.
        ButterKnife.bind(this);
        // 注册事件订阅
        EventBus.getDefault().register(this);
        // Attached before any click can reach loadInitJob or invite.
        attachPresenter();
        // Defaults to true, so the guide mask below keeps appearing until the user confirms it
        // once.
        boolean isFirstInResume = PrefsUtil.getBoolean(getApplication(), "isfirstinResume", true);
        startPosition = getIntent().getIntExtra("position", 0);
        // The launcher must supply this extra as an ArrayList of MyJobResumeModel, because the
        // loop reads its size directly.
        resumes = (ArrayList<MyJobResumeModel>) getIntent().getSerializableExtra("data");
        for (int i = 0; i < resumes.size(); i++) {
            // Each fragment receives its own index i and passes it back to the Host methods, which
            // compare it with the current item.
            ResumeDetailFragment fragment = ResumeDetailFragment.newInstance(resumes.get(i).getCompanycvid(), 0,  resumes.get(i).getJobviewid(), i);
            fragments.add(fragment);
        }
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(startPosition);
        adapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // 达到最后一个条目时加载更多
                if (position == fragments.size() - 1) {
                    if (!loading) {
                        // onEvent appends whatever AppCache.loadedResumes holds when
                        // "loadResumeLookSuccess" arrives.
                        EventBus.getDefault().post(new EventMessage("loadResumeLook"));
                        loading = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 职位选择器：按钮文字、标题、字号与颜色
        optionPicker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
            onInviteConfirmed(options1, options2, options3, view);
        })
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
        if (isFirstInResume) {
            DialogUtils.showResumeMaskDialog(this, new DialogCallback() {
                @Override
                public void onConfirm(String s) {
                    // Only confirming clears the flag, so cancelling shows the mask again on the
                    // next visit.
                    PrefsUtil.putBoolean(getApplication(), "isfirstinResume", false);
                }

                @Override
                public void onCancel() {
                    // ignore
                }
            });
        }
    }

    /**
     * options1 indexes jobs, because the picker was filled from jobNames in the same order; the
     * other parameters are unused. selectedResume must already be set by showInviteButton.
     */
    private void onInviteConfirmed(int options1, int options2, int options3, View view) {
        showLoadingDialog();
        presenter.invite(jobs.get(options1).getJobid(), selectedResume.getUid());
    }

    private void onInviteClicked(View view) {
        UserInfoModel userInfo = AppCache.userInfo;
        // A null userInfo skips the check and goes straight to loading jobs. A known user with any
        // verifystatus other than 1 gets the verification prompt instead.
        if (userInfo != null && userInfo.getVerifystatus() != 1) {
            DialogUtils.showDownloadResumeDialog(this, "未认证企业无法向求职者发起投递邀请，请完善认证。", new DialogCallback() {
                @Override
                public void onConfirm(String s) {
                    // 进入企业认证页面
                    Intent intent = new Intent(ResumeDetailLookViewPagerActivity.this, EnterpriseAnthenticationActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                    // ignore
                }
            });
            return;
        }
        showLoadingDialog();
        // showJobList or showError dismisses the loading dialog opened above.
        presenter.loadInitJob();
    }

    private void onReportClicked(CompanyCvResumeModel model, View view) {
        if (model != null) {
            // Only the model's id varies between resumes; the other arguments are fixed.
            ActivityNavigator.openReport(this, 3, 3, 0, 0, model.getId(), 0, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The result includes pages appended by load-more and companycvid changes from
        // onCompanyCvChanged. The default back behaviour runs only when the list is null.
        if (resumes != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("cvModel", resumes);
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
        cancelPresenter();
        detachPresenter();
        // 取消事件订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the fragment list and adapter change on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage event) {
        String type = event.getMessage();
        if ("loadResumeLookSuccess".equals(type)) {
            resumes.addAll(AppCache.loadedResumes);
            // Starts at the first appended index. With 10 resumes before and 5 loaded, the list
            // has 15 and i runs from 10 to 14, so each new fragment gets its own index.
            for (int i = resumes.size() - AppCache.loadedResumes.size(); i < resumes.size(); i++) {
                ResumeDetailFragment fragment = ResumeDetailFragment.newInstance(resumes.get(i).getCompanycvid(), 0,  resumes.get(i).getJobviewid(), i);
                fragments.add(fragment);
            }
            adapter.notifyDataSetChanged();
            // Lets the next arrival at the last page request another batch.
            loading = false;
        } else if ("jump_b_tab_4".equals(type)) {
            // MyJobPointActivity's add button posts this message too, and this page closes in
            // response.
            finish();
        }
    }

    /**
     * Applies the new companycvid only for the visible page. It updates both the fragment and the
     * model that back returns.
     */
    public void onCompanyCvChanged(CompanyCvModel event, int position) {
        if (position == viewPager.getCurrentItem()) {
            resumes.get(viewPager.getCurrentItem()).setCompanycvid(event.getCompanycvid());
            ((ResumeDetailFragment)fragments.get(viewPager.getCurrentItem())).setCompanyCvId(event.getCompanycvid());
            adapter.notifyDataSetChanged();
        }
    }

    public void showInviteButton(CompanyCvResumeModel model, int position) {
        // Each of these three Host callbacks ignores other pages, so an offscreen fragment held by
        // the offscreen limit cannot overwrite the shared button.
        if (position == viewPager.getCurrentItem()) {
            selectedResume = model;
            setFunctionEnabled(R.color.mainTextColor2, true);
            setFunctionButton(0, "邀请投递", v -> onInviteClicked(v));
        }
    }

    public void showInvitedButton(int position) {
        if (position == viewPager.getCurrentItem()) {
            setFunctionEnabled(R.color.mainTextColor3, false);
            setFunctionButton(0, "已邀请", v -> {});
        }
    }

    public void showReportButton(CompanyCvResumeModel model, int position) {
        if (position == viewPager.getCurrentItem()) {
            setFunctionEnabled(R.color.mainTextColor2, true);
            // The lambda keeps this model, so the report opens for the resume that set the button.
            setFunctionButton(0, "举报", v -> onReportClicked(model, v));
        }
    }

    public void attachPresenter() {
        // Reuses an existing presenter and only re-attaches this view.
        if (presenter == null) {
            presenter = new ResumeInitPresenter();
        }
        presenter.attachView(this);
    }

    @Override
    public void onInviteSuccess(String result) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show("已向该求职者发送邀请，请静候佳音。");
        // Any result other than "1" sets invitation 2 on the visible fragment's resume and
        // switches the button to the disabled invited state. A result of "1" only shows the toast.
        if (!result.equals("1")) {
            ((ResumeDetailFragment)fragments.get(viewPager.getCurrentItem())).getResumeModel().setInvitation(2);
            setFunctionEnabled(R.color.mainTextColor3, false);
            setFunctionButton(0, "已邀请", v -> {});
        }
    }

    @Override
    public void onInviteFailed(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    public void cancelPresenter() {
        presenter.detachView();
    }

    public void detachPresenter() {
        presenter.detachView();
    }

    @Override
    public void showJobList(List<InitJobModel> list) {
        dismissLoadingDialog();
        // With no jobs, confirming the dialog posts jump_b_tab_3 and closes this page.
        if (list.size() <= 0) {
            DialogUtils.showAddJobDialog(this,
                    "您还未发布职位或职位已下线，无法向用户发起投递邀请。",
                    new DialogCallback() {
                        @Override
                        public void onConfirm(String s) {
                            EventBus.getDefault().post(new EventMessage("jump_b_tab_3"));
                            finish();
                        }

                        @Override
                        public void onCancel() {
                            // ignore
                        }
                    });
        } else {
            // jobs and jobNames are rebuilt together so that picker indexes keep matching.
            jobs.clear();
            jobs.addAll(list);
            jobNames.clear();
            for (int i = 0; i < jobs.size(); i++) {
                jobNames.add(jobs.get(i).getInfo());
            }
            // 设置选项并弹出选择器
            optionPicker.setPicker(jobNames);
            optionPicker.show();
        }
    }

    @Override
    public void showError(String error) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(error);
    }

    public void showLoading() {

    }

    public void hideLoading() {

    }

    /**
     * Counts and returns items straight from the shared fragments list, so appended fragments
     * appear after notifyDataSetChanged.
     */
    public class FragmentAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragments;
        public FragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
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
            // PagerAdapter's default reports every page as unchanged, so notifying adds new pages
            // without recreating existing ones.
            return super.getItemPosition(object);
        }
    }
}
