package in.mc.recruit.main.customer.setting;

import static in.mc.recruit.main.customer.usercenter.SeekerKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryActivity;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryConditionActivity;
import in.mc.recruit.main.customer.invitecode.InviteCodeActivity;
import in.mc.recruit.main.customer.personalresume.PersonalResumeActivity;
import in.mc.recruit.main.customer.usercenter.UserCenterFragment;
import recruitserver.User;
import unnamed.UserManager;

/** Jobs 2, 16, 28, 31: the "me" tab, auto delivery off, the invite code, settings (resume switch, logout). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private User me;

    @Before
    public void setUp() throws Exception {
        me = signIn("设置用户");
    }

    @Test
    public void meTabShowsMeAndOpensEntries() throws Exception {
        CustomerMainActivity main = open(CustomerMainActivity.class);
        main.jumpToTab(4);
        settle();
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) {
                tab = f.getView();
            }
        }
        assertNotNull(tab);
        assertNotNull(findText(tab, "设置用户"));
        tab.findViewById(R.id.mSetting).performClick();
        settle();
        assertEquals(SettingActivity.class.getName(), startedClass(main));
        tab.findViewById(R.id.mResume).performClick();
        settle();
        assertEquals(PersonalResumeActivity.class.getName(), startedClass(main));
    }

    @Test
    public void logoutDropsTheToken() throws Exception {
        String token = (String) me.get("token");
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        settle();
        assertTrue(a.isFinishing());
        assertTrue(unnamed.StringUtils.isEmpty(UserManager.getInstance().getToken()));
        assertTrue(server().userOf(token) == null);
    }

    @Test
    public void resumeVisibilitySwitch() throws Exception {
        SettingActivity a = open(SettingActivity.class);
        click(a, R.id.openResume);
        assertTrue(toasted("简历已开放"));
        assertEquals(1, ((Number) me.get("isopenresume")).intValue());
        click(a, R.id.openResume);
        assertTrue(toasted("你的简历已不能被HR主动搜索到\n投递不受影响哦"));
        assertEquals(0, ((Number) me.get("isopenresume")).intValue());
    }

    @Test
    public void turnAutoDeliveryOff() throws Exception {
        me.set("automaticdeliverytype", 1);
        unnamed.AppCache.userInfo.setAutomaticdeliverytype(1);
        AutoDeliveryActivity a = open(AutoDeliveryActivity.class);
        assertEquals("已开启", text(a, R.id.mBtnToCondition));
        click(a, R.id.mBtnToCondition);
        assertTrue(toasted("已关闭"));
        assertEquals(2, ((Number) me.get("automaticdeliverytype")).intValue());
        click(a, R.id.mBtnToCondition);
        assertEquals(AutoDeliveryConditionActivity.class.getName(), startedClass(a));
    }

    @Test
    public void inviteCodeGivesCoinsOrShowsTheError() throws Exception {
        User friend = seeker("老朋友");
        friend.set("invitecode", "AB" + friend.id);
        InviteCodeActivity a = open(InviteCodeActivity.class, "type", 2);
        ((EditText) a.findViewById(R.id.mEditPhone)).setText("NOPE");
        click(a, R.id.mIvToNext);
        assertTrue(toasted("邀请码不存在"));
        ((EditText) a.findViewById(R.id.mEditPhone)).setText("AB" + friend.id);
        click(a, R.id.mIvToNext);
        assertEquals(1, ((Number) me.get("isinvitation")).intValue());
        assertEquals(CustomerMainActivity.class.getName(), startedClass(a));
    }
}
