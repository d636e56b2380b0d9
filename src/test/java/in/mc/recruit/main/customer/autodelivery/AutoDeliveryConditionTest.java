package in.mc.recruit.main.customer.autodelivery;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import in.mc.recruit.R;
import recruitserver.User;
import in.mc.recruit.sign.customer.jobintension.HotCityModel;

/** Jobs 17-18: the wanted job name and the conditions of automatic delivery. */
@RunWith(RobolectricTestRunner.class)
public class AutoDeliveryConditionTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("投递用户");
    }

    @Test
    public void wantedJobNameIsReturned() throws Exception {
        EditWantJobActivity a = open(EditWantJobActivity.class, "postName", "");
        tapFunction(a);
        assertTrue(toasted("请输入岗位名称"));
        ((EditText) a.findViewById(R.id.postName)).setText("店长");
        tapFunction(a);
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals("店长", shadowOf(a).getResultIntent().getStringExtra("postName"));
    }

    @Test
    public void setConditionsThenReopen() throws Exception {
        AutoDeliveryConditionActivity a = open(AutoDeliveryConditionActivity.class);
        click(a, R.id.mBtnToLoginIn);
        assertTrue(toasted("请填写岗位名称"));

        click(a, R.id.postTypeLayout);
        Intent asked = shadowOf(a).getNextStartedActivity();
        assertEquals(EditWantJobActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(a).receiveResult(asked, 1, new Intent().putExtra("postName", "店长"));
        click(a, R.id.salaryLayout);
        pick("确定", 0, 2, 1);
        click(a, R.id.cityLayout);
        Intent cities = shadowOf(a).getNextStartedActivity();
        ArrayList<HotCityModel.NameValueItem> picked = new ArrayList<>();
        picked.add(new HotCityModel.NameValueItem("上海市", 310001, "S"));
        picked.add(new HotCityModel.NameValueItem("杭州市", 330001, "H"));
        shadowOf(a).receiveResult(cities, android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("cityInfo", picked));
        assertEquals("上海市/杭州市", text(a, R.id.city));
        click(a, R.id.mBtnToLoginIn);
        assertTrue(toasted("开启成功"));
        assertEquals(1, ((Number) me.get("automaticdeliverytype")).intValue());
        assertEquals("店长", me.get("wantjobname"));
        assertEquals("310001,330001", me.get("automaticdeliverycitycode"));

        // the next start reads the conditions back from the server
        signIn(me);
        AutoDeliveryConditionActivity again = open(AutoDeliveryConditionActivity.class);
        assertEquals("店长", text(again, R.id.postType));
        assertEquals("上海市/杭州市", text(again, R.id.city));
    }
}
