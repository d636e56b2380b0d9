package in.mc.recruit.main.customer.careerobjective;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.posttype.PostTypeActivity;
import recruitserver.User;
import unnamed.ApiUrls;

/** Job 15: the job-hunting intention (salary, job status, wanted jobs). */
@RunWith(RobolectricTestRunner.class)
public class CareerObjectiveTest {

    @Test
    public void setSalaryAndJobStatus() throws Exception {
        User me = signIn("意向用户");
        // the wanted jobs the registration's job intention step saved
        call(me, ApiUrls.USER_SAVE_DETAIL, "key", "wantfuns", "value", "101");
        signIn(me);
        CareerObjectiveActivity a = open(CareerObjectiveActivity.class);
        click(a, R.id.mHopeSalaryLayout);
        pick("确定", 0, 2, 1);
        assertTrue(toasted("修改成功"));
        assertTrue(String.valueOf(me.get("wantsalary2")).length() > 0);
        assertEquals(me.get("wantsalary2"), text(a, R.id.mHopeSalary));

        click(a, R.id.workStateLayout);
        pick("保存", 1);
        assertTrue(toasted("修改成功"));
        assertEquals(me.get("jobwantedstatus"), text(a, R.id.workState));

        click(a, R.id.hopeWorkLayout);
        assertEquals(PostTypeActivity.class.getName(), startedClass(a));
    }
}
