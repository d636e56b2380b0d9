package in.mc.recruit.main.customer.JobDetail;

import static in.mc.recruit.main.customer.index.JobsTestSupport.idle;
import static in.mc.recruit.main.customer.index.JobsTestSupport.postJob;
import static in.mc.recruit.main.customer.index.JobsTestSupport.seeker;
import static in.mc.recruit.main.customer.index.JobsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.index.JobsTestSupport;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.UserManager;

/** A job's detail (JobDetailActivity) and the report screen: jobs 6, 14, 16. */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = JobsTestSupport.server();
    }

    private JobDetailActivity open(long jobId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailActivity.class);
        intent.putExtra("jobId", (int) jobId);
        JobDetailActivity a = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        idle();
        return a;
    }

    private Map<String, Object> find(String table, long userId, long jobId) {
        for (Map<String, Object> r : server.table(table).values()) {
            if (((Number) r.get("userid")).longValue() == userId && ((Number) r.get("jobid")).longValue() == jobId) {
                return r;
            }
        }
        return null;
    }

    @Test
    public void seekerSeesTheJobAndTheViewIsRecorded() throws Exception {
        long jobId = postJob("13600000201", "详情科技", "Java主管02");
        User me = seeker("13600000202");
        JobDetailActivity a = open(jobId);

        assertEquals("Java主管02", ((TextView) a.findViewById(R.id.jobName)).getText().toString());
        assertEquals("8000-10000元", ((TextView) a.findViewById(R.id.jobSalary)).getText().toString());
        assertEquals("详情科技", ((TextView) a.findViewById(R.id.simpleName)).getText().toString());
        assertEquals("立即报名", ((TextView) a.findViewById(R.id.delivery)).getText().toString());
        assertNotNull(find("jobviews", me.id, jobId));
    }

    @Test
    public void collectThenUncollect() throws Exception {
        long jobId = postJob("13600000203", "收藏科技", "Java主管03");
        User me = seeker("13600000204");
        JobDetailActivity a = open(jobId);

        a.findViewById(R.id.collect).performClick();
        idle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(find("collections", me.id, jobId));

        open(jobId).findViewById(R.id.collect).performClick();
        idle();
        assertEquals("取消收藏", ShadowToast.getTextOfLatestToast());
        assertNull(find("collections", me.id, jobId));
    }

    @Test
    public void signUpThenOneKeySignUpForTheSuggestedJob() throws Exception {
        long similar = postJob("13600000205", "相似科技", "Java主管05");
        long jobId = postJob("13600000206", "报名科技", "Java主管06");
        User me = seeker("13600000207");
        JobDetailActivity a = open(jobId);

        a.findViewById(R.id.delivery).performClick();
        idle();
        assertNotNull(find("deliveries", me.id, jobId));
        assertEquals("已报名", ((TextView) a.findViewById(R.id.delivery)).getText().toString());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).contains("Java主管05"));

        popup.getContentView().findViewById(R.id.oneKeyDelivery).performClick();
        idle();
        assertNotNull(find("deliveries", me.id, similar));
        assertEquals("已投递", ((TextView) popup.getContentView().findViewById(R.id.tvOneKey)).getText().toString());
    }

    @Test
    public void signUpWithoutAFinishedResumeShowsTheServerMessage() throws Exception {
        long jobId = postJob("13600000208", "简历科技", "Java主管08");
        UserManager.getInstance().setToken(JobsTestSupport.signIn("13600000209"));
        JobDetailActivity a = open(jobId);

        a.findViewById(R.id.delivery).performClick();
        idle();
        assertEquals("请先完善个人信息", ShadowToast.getTextOfLatestToast());
        assertEquals("立即报名", ((TextView) a.findViewById(R.id.delivery)).getText().toString());
    }

    @Test
    public void reportAJob() throws Exception {
        long jobId = postJob("13600000210", "举报科技", "Java主管10");
        User me = seeker("13600000211");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportActivity.class);
        intent.putExtra("state", 1);
        intent.putExtra("type", 1);
        intent.putExtra("jobid", (int) jobId);
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        TextView submit = a.findViewById(R.id.tv_function);

        submit.performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());

        android.support.v7.widget.RecyclerView reasons = a.findViewById(R.id.reportRv);
        JobsTestSupport.row(reasons, 0).performClick();
        ((EditText) a.findViewById(R.id.etResume)).setText("工资与描述不符");
        submit.performClick();
        idle();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        boolean stored = false;
        for (Map<String, Object> c : server.table("complaints").values()) {
            stored |= ((Number) c.get("userid")).longValue() == me.id && "信息不实".equals(c.get("reason"))
                    && "工资与描述不符".equals(c.get("content"));
        }
        assertTrue(server.table("complaints").toString(), stored);
    }
}
