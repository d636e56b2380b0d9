package in.mc.recruit.sign.business;

import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.signIn;
import static in.mc.recruit.sign.SignTestKit.user;
import static in.mc.recruit.sign.SignTestKit.tap;
import static in.mc.recruit.sign.SignTestKit.tapRow;
import static in.mc.recruit.sign.SignTestKit.text;
import static in.mc.recruit.sign.SignTestKit.toast;
import static in.mc.recruit.sign.SignTestKit.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.sign.business.companyinfo.companyaname.CompanyFullNameActivity;
import in.mc.recruit.sign.business.companyinfo.companyaname.CompanySimpleNameActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.CompanyWelfareActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.WelfareModel;
import in.mc.recruit.sign.business.personinfo.PersonInfoActivity;
import recruitserver.User;

/** The employer registration's forms: what the personal info needs, the company's full and short name, welfare tags. */
@RunWith(RobolectricTestRunner.class)
public class CompanyFormTest {

    @Before
    public void setUp() throws Exception {
        server();
    }

    private static <T extends Activity> T open(Class<T> screen, String key, java.io.Serializable value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String returned(Activity a) {
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        return shadowOf(a).getResultIntent().getStringExtra("data");
    }

    @Test
    public void personInfoNeedsNameSexAndIdentity() throws Exception {
        User u = user();
        signIn(u);
        PersonInfoActivity a = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        TestServer.waitForRequests();
        assertEquals(u.get("nickname"), text(a, R.id.mName));
        type(a, R.id.mName, "");
        tap(a.findViewById(R.id.btnToNextStep));
        assertEquals("请填写姓名", toast());
        type(a, R.id.mName, "王经理");
        tap(a.findViewById(R.id.btnToNextStep));
        assertEquals("请设置性别", toast());
        a.btnChoiceMan.setChecked(true);
        tap(a.findViewById(R.id.btnToNextStep));
        assertEquals("请设置身份信息", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(0, TestServer.pendingRequests());
        assertEquals(0, u.role());
    }

    @Test
    public void fullNameIsEditedWithACounterAndMustNotBeEmpty() throws Exception {
        CompanyFullNameActivity a = open(CompanyFullNameActivity.class, "fullName", "深圳市某某科技有限公司");
        assertEquals("深圳市某某科技有限公司", text(a, R.id.etCompanyName));
        assertEquals("11", text(a, R.id.inputNumber));
        type(a, R.id.etCompanyName, "");
        assertEquals("0", text(a, R.id.inputNumber));
        tap(a.findViewById(R.id.tv_function));
        assertEquals("请输入公司全称", toast());
        assertFalse(a.isFinishing());
        type(a, R.id.etCompanyName, "深圳市新星科技有限公司");
        tap(a.findViewById(R.id.tv_function));
        assertEquals("深圳市新星科技有限公司", returned(a));
    }

    @Test
    public void shortNameMayBeLeftEmpty() throws Exception {
        CompanySimpleNameActivity a = open(CompanySimpleNameActivity.class, "simpleName", "新星");
        assertEquals("2", text(a, R.id.inputNumber));
        type(a, R.id.etCompanyName, "");
        tap(a.findViewById(R.id.tv_function));
        assertEquals("", returned(a));
    }

    @Test
    public void atMostFiveWelfareTagsArePicked() throws Exception {
        ArrayList<WelfareModel> chosen = new ArrayList<>();
        chosen.add(new WelfareModel(1, "五险一金", 1));
        CompanyWelfareActivity a = open(CompanyWelfareActivity.class, "welf", chosen);
        TestServer.waitForRequests();
        tapRow(a.WelfareTagRv, 0);
        tap(a.findViewById(R.id.tv_function));
        assertEquals("请选择福利标签", toast());
        for (int i = 1; i <= 6; i++) {
            tapRow(a.WelfareTagRv, i);
        }
        assertEquals("福利标签最多只能设置五个", toast());
        tap(a.findViewById(R.id.tv_function));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        List<WelfareModel> back = shadowOf(a).getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(5, back.size());
        assertEquals("包吃", back.get(0).getName());
        assertEquals(6, back.get(4).getCode());
    }
}
