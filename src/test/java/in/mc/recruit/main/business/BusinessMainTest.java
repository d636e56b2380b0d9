package in.mc.recruit.main.business;

import static in.mc.recruit.main.business.BusinessTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.addjob.ChoiceJobTypeActivity;
import in.mc.recruit.main.business.job.JobFragment;
import in.mc.recruit.main.business.job.JobTabFragment;
import in.mc.recruit.main.business.joblook.JobLookActivity;
import in.mc.recruit.main.business.message.BImMessageFragment;
import in.mc.recruit.main.business.message.DynamicBActivity;
import in.mc.recruit.main.business.recommend.NewRecommendFragment;
import in.mc.recruit.main.business.recommend.RecommendFragment;
import in.mc.recruit.main.business.resume.resume1.ResumeTabFragment;
import in.mc.recruit.main.business.resume.resume2.ResumeTab2Fragment;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailThreeActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** The employer's main screen: tabs and red dots, recommended and received resumes, my jobs, messages. */
@RunWith(RobolectricTestRunner.class)
public class BusinessMainTest {

    @After
    public void closeScreens() {
        closeAll();
    }

    /** The main screen as the sign-in opens it (ActivityNavigator.openBusinessMain). */
    private BusinessMainActivity openMain() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BusinessMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return open(BusinessMainActivity.class, intent);
    }

    private static JsonObject redDot(User boss) throws Exception {
        return call(boss, ApiUrls.SYS_GET_BTAB_RED_POINT).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    @Test
    public void aViewedJobShowsTheJobTabDotUntilTheTabIsOpened() throws Exception {
        User boss = signedInEmployer("红点科技");
        int job = postJob(boss, "Java开发");
        call(seeker("李雷"), ApiUrls.JOB_GET_DETAIL_TOC, "jobid", job, "location", "");
        BusinessMainActivity a = openMain();
        assertEquals(View.VISIBLE, a.findViewById(R.id.jobRedDot).getVisibility());

        click(a.findViewById(R.id.tabJob));
        settle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(View.GONE, a.findViewById(R.id.jobRedDot).getVisibility());
        assertEquals(0, redDot(boss).get("jobstatus").getAsInt());
    }

    @Test
    public void recommendedResumeIsListedOpenedAndDismissed() throws Exception {
        User boss = employer("推荐科技", true);
        boss.set("popuptob", 1);
        postJob(boss, "Android开发");
        dismissRecommendations(boss);
        User seeker = seeker("韩梅梅");
        signIn(boss);
        BusinessMainActivity a = openMain();
        RecommendFragment f = fragment(a, RecommendFragment.class);
        assertTrue(shows(row(f.mRecommendRecyclerView, 0), "韩梅梅"));

        click(row(f.mRecommendRecyclerView, 0).findViewById(R.id.content));
        Intent detail = started(a);
        assertEquals(ResumeDetailThreeActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, detail.getIntExtra("position", -1));

        clickInRow(f.mRecommendRecyclerView, 0, R.id.btnDelete);
        settle();
        assertEquals(0, f.mRecommendRecyclerView.getAdapter().getItemCount());
        for (Map<String, Object> dr : server().table("dailyrecommendations").values()) {
            if (((Number) dr.get("userid")).longValue() == seeker.id && ((Number) dr.get("companyuserid")).longValue() == boss.id) {
                assertEquals(1, ((Number) dr.get("sign")).intValue());
            }
        }
    }

    @Test
    public void withoutAPostedJobTheRecommendTabAsksForOne() throws Exception {
        signedInEmployer("新开张科技");
        BusinessMainActivity a = openMain();
        RecommendFragment f = fragment(a, RecommendFragment.class);
        assertEquals(View.VISIBLE, f.emptyLayout.getVisibility());
        click(f.addJob);
        assertEquals(ChoiceJobTypeActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void bannerOpensTheActivityPageWithTokenAndInviteCode() throws Exception {
        User boss = signedInEmployer("横幅科技");
        BusinessMainActivity a = openMain();
        NewRecommendFragment f = fragment(a, NewRecommendFragment.class);
        layout(f.banner);
        ImageView first = (ImageView) ((ViewPager) f.banner.getChildAt(0)).getChildAt(0);
        click(first);
        Intent web = started(a);
        assertEquals(WebH5Activity.class.getName(), web.getComponent().getClassName());
        assertEquals(server().url() + "/webapp/#/cityhotrecruitactivity?t=" + token(boss) + "&code=" + boss.get("invitecode"),
                web.getStringExtra("url"));
    }

    @Test
    public void receivedResumeIsListedMarkedUnsuitableAndOpened() throws Exception {
        User boss = signedInEmployer("收简历科技");
        User seeker = seeker("张伟");
        deliver(seeker, postJob(boss, "测试工程师"));
        BusinessMainActivity a = openMain();
        ResumeTabFragment all = fragment(a, ResumeTabFragment.class);
        View row = row(all.mResumeRv, 1);
        assertTrue(shows(row, "张伟"));
        assertTrue(shows(row, "待查看"));

        click(row.findViewById(R.id.btnDelete));
        settle();
        assertEquals(4, ((Number) cv(boss, seeker).get("status")).intValue());
        assertTrue(shows(row(all.mResumeRv, 1), "不合适"));

        click(row(all.mResumeRv, 1).findViewById(R.id.content));
        Intent detail = started(a);
        assertEquals(ResumeDetailTwoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((Number) cv(boss, seeker).get("id")).intValue(), detail.getIntExtra("companycvid", 0));
    }

    @Test
    public void theTypePopupShowsOnlyDeliveredResumes() throws Exception {
        User boss = signedInEmployer("分类科技");
        deliver(seeker("许诺"), postJob(boss, "仓库管理"));
        // 另一份是从推荐里打开并下载的
        User other = seeker("曹操");
        account(boss).put("cvpoint", 1);
        call(boss, ApiUrls.COMPANY_CV_RESUME_NEW, "companycvid", 0, "dailyrecommendationid", 0, "jobviewid", 0, "resumeid", other.id);
        call(boss, ApiUrls.COMPANY_CV_DOWN_NEW, "companycvid", cv(boss, other).get("id"));
        BusinessMainActivity a = openMain();
        NewRecommendFragment f = fragment(a, NewRecommendFragment.class);
        assertEquals(3, fragment(a, ResumeTabFragment.class).mResumeRv.getAdapter().getItemCount());

        click(f.selectLayout);
        click(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.delivery));
        settle();
        assertEquals("投递", f.resumeType.getText().toString());
        ResumeTab2Fragment delivered = fragment(a, ResumeTab2Fragment.class);
        assertEquals(2, delivered.mResumeRv.getAdapter().getItemCount());
        assertTrue(shows(row(delivered.mResumeRv, 1), "许诺"));
    }

    @Test
    public void jobTabCountsListsAndRefreshesMyJobs() throws Exception {
        User boss = signedInEmployer("职位科技");
        int online = postJob(boss, "产品经理");
        call(boss, ApiUrls.JOB_CHANGE_STATUS, "jobid", postJob(boss, "运营专员"), "operatetype", 3);
        BusinessMainActivity a = openMain();
        click(a.findViewById(R.id.tabJob));
        settle();
        assertTrue(shows(a, "进行中(1)"));
        assertTrue(shows(a, "已下线(1)"));
        JobFragment ongoing = null;
        for (JobFragment f : fragments(a.getSupportFragmentManager(), JobFragment.class)) {
            if (f.getArguments().getInt("status") == 1) {
                ongoing = f;
            }
        }
        View row = row(ongoing.jobRecyclerView, 1);
        assertTrue(shows(row, "产品经理"));
        click(row.findViewById(R.id.look));
        Intent look = started(a);
        assertEquals(JobLookActivity.class.getName(), look.getComponent().getClassName());
        assertEquals(online, look.getIntExtra("jobId", 0));

        click(ongoing.dragView);
        settle();
        assertEquals("职位刷新成功", toast());
        assertTrue(server().table("jobs").get((long) online).containsKey("refreshtime"));
    }

    @Test
    public void postingWithoutJobPointsIsRefused() throws Exception {
        User boss = signedInEmployer("没点科技");
        account(boss).put("jobpoint", 0);
        BusinessMainActivity a = openMain();
        JobTabFragment f = fragment(a, JobTabFragment.class);
        click(f.addJob);
        settle();
        assertEquals("职位点不足，无法发布职位", toast());
        assertEquals(null, started(a));
    }

    @Test
    public void messagesTabShowsTheLatestSystemMessageAndOpensTheList() throws Exception {
        User boss = signedInEmployer("消息科技");
        deliver(seeker("王芳"), postJob(boss, "前端开发"));
        BusinessMainActivity a = openMain();
        BImMessageFragment f = fragment(a, BImMessageFragment.class);
        assertEquals("王芳 投递了您发布的职位「前端开发」", f.content.getText().toString());
        assertEquals("1", f.unReadCount.getText().toString());
        click(f.systemMessageLayout);
        assertEquals(DynamicBActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
