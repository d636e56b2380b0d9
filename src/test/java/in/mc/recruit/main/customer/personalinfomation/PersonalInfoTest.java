package in.mc.recruit.main.customer.personalinfomation;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.modifypersonalinfo.ModifNameActivity;
import recruitserver.User;

/** Jobs 6-7: the personal information screen and the city one lives in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("资料用户");
    }

    @Test
    public void setGenderAndOpenTheName() throws Exception {
        PersonalInformationActivity a = open(PersonalInformationActivity.class);
        click(a, R.id.mGenderLayout);
        pick("确定", 1);
        assertTrue(toasted("修改成功"));
        assertEquals("女", me.get("sex"));
        assertEquals("女", text(a, R.id.mGender));
        click(a, R.id.mNameLayout);
        assertEquals(ModifNameActivity.class.getName(), startedClass(a));
    }

    @Test
    public void pickAHotCityAsMyCity() throws Exception {
        NowCityActivity a = open(NowCityActivity.class, "type", 2);
        RecyclerView hot = a.findViewById(R.id.hotCityRv);
        String name = findText(row(hot, 0), "") == null ? "" : findText(row(hot, 0), "").getText().toString();
        row(hot, 0).performClick();
        settle();
        assertTrue(toasted("修改成功"));
        assertTrue(a.isFinishing());
        assertTrue(String.valueOf(me.get("citystr")).startsWith(name));
    }

    @Test
    public void aHotCityIsReturnedToTheRegistration() throws Exception {
        NowCityActivity a = open(NowCityActivity.class, "type", 1);
        RecyclerView hot = a.findViewById(R.id.hotCityRv);
        row(hot, 0).performClick();
        settle();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().hasExtra("cityInfo"));
    }
}
