package in.mc.recruit.main.business;

import static in.mc.recruit.main.business.BusinessTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.business.InvitationFace.InvitationFaceActivity;
import in.mc.recruit.main.business.recommend.ResumeBean;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailThreeActivity;
import in.mc.recruit.main.business.userresumedetail.ResumeDetailTwoActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** One resume in full (download, collect, status), the recommended-resume pager (invite to apply), the interview invitation. */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetailTest {

    @After
    public void closeScreens() {
        closeAll();
    }
    private User boss;
    private User seeker;
    private int jobId;

    /** A signed-in employer with a job the seeker applied to; returns the received resume's id. */
    private int applied(String company, String name) throws Exception {
        boss = signedInEmployer(company);
        seeker = seeker(name);
        jobId = postJob(boss, "Java开发");
        deliver(seeker, jobId);
        return companyCvId(boss, seeker);
    }

    /** The detail screen as the resume lists open it (ResumeDetailTwoActivity.start). */
    private ResumeDetailTwoActivity detail(int companyCvId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeDetailTwoActivity.class);
        intent.putExtra("companycvid", companyCvId);
        intent.putExtra("dailyrecommendationid", 0);
        intent.putExtra("jobviewid", 0);
        intent.putExtra("resumeid", 0);
        return open(ResumeDetailTwoActivity.class, intent);
    }

    @Test
    public void downloadingTakesAResumePointAndShowsTheMobile() throws Exception {
        int cvId = applied("下载科技", "赵磊");
        call(seeker, ApiUrls.USER_SAVE_SECOND_STEP, "degree", "本科", "expryear", "3", "wantfuns", "102",
                "wantcitys", "310001", "salarytype", "月薪", "wantsalary", "5000-8000");
        account(boss).put("cvpoint", 1);
        ResumeDetailTwoActivity a = detail(cvId);
        assertEquals("赵磊", a.nickName.getText().toString());
        // names and texts as the seeker's own resume shows them, not codes
        assertEquals("3年", a.expr.getText().toString());
        assertEquals("上海市", a.wantCitys.getText().toString());
        assertEquals("月薪5000-8000", a.wantSalary.getText().toString());
        assertTrue(shows(row(a.jobRecyclerView, 0), "Android开发"));
        assertEquals("下载简历后可查看联系方式", a.mobile.getText().toString());

        click(a.downLoadResume);
        settle();
        assertTrue(shows(dialog().getWindow().getDecorView(), "剩余简历点：1"));
        clickInDialog(R.id.sure);
        settle();
        assertEquals("下载成功", toast());
        assertEquals(seeker.mobile, a.mobile.getText().toString());
        assertEquals(1, ((Number) cv(boss, seeker).get("download")).intValue());
        assertEquals(0, ((Number) account(boss).get("cvpoint")).intValue());
    }

    @Test
    public void withoutResumePointsTheDownloadLeadsToThePackages() throws Exception {
        ResumeDetailTwoActivity a = detail(applied("没点科技", "钱多"));
        click(a.downLoadResume);
        settle();
        assertTrue(shows(dialog().getWindow().getDecorView(), "简历点不足，购买套餐后可下载简历"));
        clickInDialog(R.id.sure);
        assertTrue(a.isFinishing());
        assertEquals(0, ((Number) cv(boss, seeker).get("download")).intValue());
    }

    @Test
    public void collectingAndMarkingTheResumeAreKept() throws Exception {
        ResumeDetailTwoActivity a = detail(applied("收藏科技", "孙丽"));
        click(a.collcetLayoutOne);
        settle();
        assertEquals("收藏成功", toast());
        assertEquals("已收藏", a.tvCollectOne.getText().toString());
        assertEquals(1, server().table("resumecollections").values().stream()
                .filter(c -> ((Number) c.get("companyuserid")).longValue() == boss.id).count());

        click(a.signState);
        clickInDialog(R.id.status1);
        settle();
        assertEquals("待沟通", a.signstr.getText().toString());
        assertEquals(2, ((Number) cv(boss, seeker).get("status")).intValue());
    }

    @Test
    public void recommendedResumeInvitesTheSeekerToApply() throws Exception {
        boss = employer("邀请科技", true);
        jobId = postJob(boss, "UI设计师");
        dismissRecommendations(boss);
        seeker = seeker("周洁");
        call(seeker, ApiUrls.USER_SAVE_SECOND_STEP, "degree", "本科", "expryear", "11", "wantfuns", "102",
                "wantcitys", "310001", "salarytype", "月薪", "wantsalary", "5000-8000");
        signIn(boss);
        // the list the recommend tab hands over
        ArrayList<ResumeBean> list = new ArrayList<>();
        for (JsonElement item : call(boss, ApiUrls.RESUME_RECOMMENDS, "page", 1).getAsJsonArray("data")) {
            list.add(new Gson().fromJson(item, ResumeBean.class));
        }
        assertEquals("上海市", list.get(0).getWantcity());
        assertTrue(list.get(0).getBaseinfo().contains("10年以上"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResumeDetailThreeActivity.class);
        intent.putExtra("data", list);
        intent.putExtra("position", 0);
        ResumeDetailThreeActivity a = open(ResumeDetailThreeActivity.class, intent);
        assertTrue(shows(a, "周洁"));

        click(findText(a.getWindow().getDecorView(), "邀请投递"));
        settle();
        clickInDialog("确定");
        settle();
        assertEquals("已向该求职者发送邀请，请静候佳音。", toast());
        assertTrue(shows(a, "已邀请"));
        boolean invited = false;
        for (Map<String, Object> inv : server().table("jobinvitations").values()) {
            invited |= ((Number) inv.get("userid")).longValue() == seeker.id && ((Number) inv.get("jobid")).intValue() == jobId;
        }
        assertTrue(invited);
    }

    @Test
    public void interviewInvitationIsSentWithTheJobsAddressAndContact() throws Exception {
        int cvId = applied("面试科技", "吴昊");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationFaceActivity.class);
        intent.putExtra("companycvid", cvId);
        InvitationFaceActivity a = open(InvitationFaceActivity.class, intent);
        click(a.sendFace);
        assertEquals("请选择面试职位", toast());

        later();
        click(a.choicePost);
        settle();
        clickInDialog("确定");
        settle();
        assertEquals("Java开发", a.post.getText().toString());
        assertEquals("北京市中关村大街1号", ((EditText) a.addressStr).getText().toString());
        assertEquals("王经理", a.contactName.getText().toString());
        click(a.choiceFaceTime);
        clickInDialog("确定");
        later();
        click(a.sendFace);
        settle();
        assertEquals("发送成功", toast());
        assertTrue(a.isFinishing());
        Map<String, Object> cv = cv(boss, seeker);
        assertEquals(3, ((Number) cv.get("status")).intValue());
        Map<String, Object> iv = server().table("interviews").get(((Number) cv.get("interviewid")).longValue());
        assertEquals("王经理", iv.get("contactname"));
        assertEquals(boss.mobile, iv.get("contactmobile"));
        assertTrue(((String) iv.get("meetingdatestr")).endsWith(" 8:00:00"));
    }
}
