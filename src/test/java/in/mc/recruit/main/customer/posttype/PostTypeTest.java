package in.mc.recruit.main.customer.posttype;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.signup.ChoicePostFirstActivity;
import recruitserver.User;

/** Jobs 5, 13, 14: the current job type, the wanted job types, the work-experience types. */
@RunWith(RobolectricTestRunner.class)
public class PostTypeTest {

    @Test
    public void chooseTwoWantedJobTypes() throws Exception {
        User me = signIn("期望用户");
        PostTypeActivity a = open(PostTypeActivity.class, PostTypeActivity.KEY_STATE, 2);
        tapFunction(a);
        assertTrue(toasted("请选择期望工作"));
        GridView grid = a.findViewById(R.id.mGridViewRight);
        assertTrue(grid.getAdapter().getCount() >= 2);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        settle();
        tapFunction(a);
        assertTrue(toasted("修改成功"));
        assertTrue(a.isFinishing());
        assertEquals(2, String.valueOf(me.get("wantfuns")).split(",").length);
    }

    @Test
    public void chooseWorkExperienceTypes() throws Exception {
        User me = signIn("经历类型用户");
        WorkExprActivity a = open(WorkExprActivity.class);
        tapFunction(a);
        assertTrue(toasted("请选择工作经历"));
        ((GridView) a.findViewById(R.id.mGridViewRight)).performItemClick(null, 0, 0);
        settle();
        tapFunction(a);
        assertTrue(toasted("修改成功"));
        assertTrue(String.valueOf(me.get("workexprs")).length() > 0);
    }

    @Test
    public void aChosenWorkExperienceTypeIsUnchosenAtTheLimit() throws Exception {
        User me = signIn("经历上限用户");
        WorkExprActivity a = open(WorkExprActivity.class);
        GridView grid = a.findViewById(R.id.mGridViewRight);
        // 第一类选三个，第二类选两个，到了五个的上限
        for (int i = 0; i < 5; i++) {
            if (i == 3) {
                a.mLeftListVIew.performItemClick(null, 1, 1);
                settle();
            }
            grid.performItemClick(null, i % 3, i % 3);
            settle();
        }
        grid.performItemClick(null, 1, 1);
        settle();
        tapFunction(a);
        assertTrue(toasted("修改成功"));
        assertEquals(4, String.valueOf(me.get("workexprs")).split(",").length);
    }

    @Test
    public void pickTheCurrentJobType() throws Exception {
        User me = signIn("当前工作用户");
        ChoicePostFirstActivity a = open(ChoicePostFirstActivity.class);
        ((GridView) a.findViewById(R.id.mGridViewRight)).performItemClick(null, 0, 0);
        settle();
        assertTrue(toasted("修改成功"));
        assertTrue(a.isFinishing());
        assertTrue(((Number) me.get("workfunc")).longValue() > 0);
    }
}
