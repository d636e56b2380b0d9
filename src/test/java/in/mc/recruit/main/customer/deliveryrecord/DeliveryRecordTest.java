package in.mc.recruit.main.customer.deliveryrecord;

import static in.mc.recruit.main.customer.qacommunity.CommunityTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.JobDetailActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Jobs 25-26: application records (delivered jobs, bonus interviews) and an interview's detail. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryRecordTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("投递用户");
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
        settle();
        return a;
    }

    private static RecyclerView list(DeliveryRecordActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** This user signs up for a job fair (服务员专场面试会, store 101, job 1001). */
    private void enroll() throws Exception {
        me.set("sex", "1");
        me.set("degree", "3");
        call(me, ApiUrls.BONUS_ENROLL, "projevent", 1, "projeventbr", 101, "projeventjob", 1001);
    }

    @Test
    public void deliveredJobsAndBonusInterviewsOpenTheirDetail() throws Exception {
        long jobId = job(employer("好运超市"), "收银员");
        call(me, ApiUrls.COMPANY_CV_DELIVERY, "jobid", jobId);
        enroll();

        DeliveryRecordActivity a = open(DeliveryRecordActivity.class, new Intent());
        assertTrue(shows(a, "推荐职位") && shows(a, "赏金职位"));
        RecyclerView delivered = list(a, DeliveryTabOneFragment.class);
        assertTrue(findText(row(delivered, 0), "收银员") != null);
        assertTrue(findText(row(delivered, 0), "已投递") != null);
        row(delivered, 0).performClick();
        Intent detail = started(a);
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(jobId, detail.getIntExtra("jobId", -1));

        RecyclerView meets = list(a, DeliveryTabTwoFragment.class);
        assertTrue(findText(row(meets, 0), "服务员") != null);
        row(meets, 0).performClick();
        Intent signUp = started(a);
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());

        SignUpActivity s = open(SignUpActivity.class, signUp);
        assertTrue(shows(s, "好味餐饮"));
        assertTrue(shows(s, "报名成功"));
    }

    @Test
    public void noRecordsShowTheEmptyState() throws Exception {
        DeliveryRecordActivity a = open(DeliveryRecordActivity.class, new Intent());
        assertEquals(0, list(a, DeliveryTabOneFragment.class).getAdapter().getItemCount());
        assertTrue(shows(a, "每天告诉自己努力一点，再努力一点"));
    }
}
