package in.mc.recruit.main.customer.signup;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.deliveryrecord.SignUpActivity;
import recruitserver.User;

/** Job 4: signing up for a job-fair event after completing one's profile. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    @Test
    public void completeTheProfileThenSignUp() throws Exception {
        User me = signIn("报名用户");
        NewSignUpActivity a = open(NewSignUpActivity.class, "logo", "", "title", "服务员专场面试会",
                "companyName", "好味餐饮", "projevent", 1, "projeventbr", 101, "projeventjob", 1001);
        click(a, R.id.signUpMeet);
        assertTrue(toasted("请先完善报名信息"));
        // a profile without a birth year asks for one, as the other empty rows do
        assertEquals("请选择", text(a, R.id.tvBirthday));

        click(a, R.id.mGenderLayout);
        pick("确定", 0);
        click(a, R.id.mXueLiLayout);
        pick("确定", 1);
        assertTrue(String.valueOf(me.get("sex")).length() > 0);
        assertTrue(String.valueOf(me.get("degree")).length() > 0);

        click(a, R.id.signUpMeet);
        assertTrue(toasted("报名成功"));
        assertTrue(a.isFinishing());
        // the record splits "3月5日（周二）14:00" into the day and the hour
        SignUpActivity record = open(SignUpActivity.class, shadowOf(a).getNextStartedActivity());
        assertTrue(text(record, R.id.tvDataTime).matches("\\d+月\\d+日"));
        assertTrue(text(record, R.id.tHourTime).matches("\\d\\d:\\d\\d"));
        boolean enrolled = false;
        for (Map<String, Object> e : server().table("enrolls").values()) {
            enrolled |= ((Number) e.get("userid")).longValue() == me.id && ((Number) e.get("projevent")).intValue() == 1;
        }
        assertTrue(enrolled);
    }
}
