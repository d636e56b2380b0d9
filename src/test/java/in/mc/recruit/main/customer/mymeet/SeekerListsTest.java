package in.mc.recruit.main.customer.mymeet;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.collectjob.MyCollectJobActivity;
import in.mc.recruit.main.customer.pluralism.PluralismLsitActivity;
import in.mc.recruit.main.customer.postpublisher.PostPublisherActivity;
import in.mc.recruit.main.customer.seeme.SeeMeActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 19, 21, 26, 29, 30: a company's page, my interviews, who viewed me, favourite jobs, part-time jobs. */
@RunWith(RobolectricTestRunner.class)
public class SeekerListsTest {
    private User me;
    private User hr;

    @Before
    public void setUp() throws Exception {
        hr = seeker("李经理");
        hr.set("currentstatus", 1);
        call(hr, ApiUrls.COMPANY_ADD, "companyname", "蓝海科技", "fullname", "蓝海科技有限公司");
        me = signIn("列表用户");
    }

    @Test
    public void myInterviewsListsTheInvitation() throws Exception {
        insert("interviews", "userid", me.id, "companyuserid", hr.id, "title", "前台接待",
                "companyname", "蓝海科技", "salarystr", "4000-6000", "meetingdatestr", "2024-06-01 10:00",
                "addrcomplete", "人民路1号", "contactname", "李经理", "contactmobile", "13900000000", "seen", 0);
        MyMeetActivity a = open(MyMeetActivity.class);
        RecyclerView list = a.findViewById(R.id.myMeetRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(findText(row(list, 0), "前台接待") != null);
        assertTrue(findText(row(list, 0), "人民路1号") != null);
    }

    @Test
    public void whoViewedMeOpensTheCompany() throws Exception {
        insert("resumeviews", "userid", me.id, "companyuserid", hr.id, "seen", 0);
        SeeMeActivity a = open(SeeMeActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(findText(row(list, 0), "蓝海科技有限公司") != null);
        row(list, 0).performClick();
        settle();
        assertEquals(PostPublisherActivity.class.getName(), startedClass(a));
    }

    private long postJob(String title, int type) throws Exception {
        long job = insert("jobs", "userid", hr.id, "title", title, "type", type, "func", 1, "funcname", "仓管",
                "city", "310001", "cityname", "上海", "minsalary", "5000", "maxsalary", "7000",
                "salarystr", "5000-7000", "status", 1, "statusstr", "招聘中", "jobdate", "2024-05-01");
        server().table("jobs").get(job).put("jobid", job);
        return job;
    }

    private boolean delivered(long job) throws Exception {
        for (java.util.Map<String, Object> d : server().table("deliveries").values()) {
            if (((Number) d.get("jobid")).longValue() == job && ((Number) d.get("userid")).longValue() == me.id) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void companyPageListsItsJobsAndApplies() throws Exception {
        long job = postJob("夜班保安", 1);
        PostPublisherActivity a = open(PostPublisherActivity.class, "jobId", (int) hr.id);
        assertTrue(shows(a, "蓝海科技"));
        RecyclerView list = a.findViewById(R.id.jobRecyclerView);
        rowWith(list, "夜班保安").findViewById(R.id.DeliveryLayout).performClick();
        settle();
        assertTrue(toasted("职位投递成功！"));
        assertTrue(delivered(job));
        assertTrue(findText(rowWith(list, "夜班保安"), "已报名") != null);
    }

    @Test
    public void favouriteJobsAreListed() throws Exception {
        long job = postJob("仓库管理员", 1);
        insert("collections", "userid", me.id, "jobid", job);
        MyCollectJobActivity a = open(MyCollectJobActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(findText(row(list, 0), "仓库管理员") != null);
    }

    @Test
    public void partTimeJobsOfTheCityAndApply() throws Exception {
        long job = postJob("周末促销员", 5);
        postJob("全职会计", 1);
        PluralismLsitActivity a = open(PluralismLsitActivity.class, "areaCode", 310001, "currentCity", "上海市");
        RecyclerView list = a.findViewById(R.id.postRv);
        assertTrue(findText(list, "全职会计") == null);
        rowWith(list, "周末促销员").findViewById(R.id.DeliveryLayout).performClick();
        settle();
        assertTrue(toasted("职位投递成功!"));
        assertTrue(delivered(job));
    }
}
