package in.mc.recruit.main.business.me;

import static in.mc.recruit.main.business.BizTest.call;
import static in.mc.recruit.main.business.BizTest.click;
import static in.mc.recruit.main.business.BizTest.employer;
import static in.mc.recruit.main.business.BizTest.mainTab;
import static in.mc.recruit.main.business.BizTest.next;
import static in.mc.recruit.main.business.BizTest.pick;
import static in.mc.recruit.main.business.BizTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.main.business.editphone.BEditPersonalNameActivity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.business.editphone.BEditPhoneActivity;
import in.mc.recruit.main.business.personalinformation.BPersonalInformationActivity;
import in.mc.recruit.main.business.setting.BusinessSettingActivity;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiManager;
import unnamed.AppCache;
import unnamed.UserManager;

/** Jobs 20-26: the employer's "me" tab, role switch, settings, logout and personal info. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {

    @Test
    public void theMeTabShowsTheCompanyAndThePoints() throws Exception {
        User me = employer();
        MeFragment tab = mainTab(me, R.id.tabMe, MeFragment.class);
        assertEquals(AppCache.userInfo.getCompanyname(), text(tab, R.id.simpleName));
        assertEquals("完成认证，让应聘者更放心", text(tab, R.id.verifystatus));
        assertEquals("1", text(tab, R.id.jobPointCount));
        assertEquals("0", text(tab, R.id.resumePointCount));
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.companyPhotoState).getVisibility());
        // a company photo added on its screen, then back here
        call(ApiManager.getInstance().addCompanyImage("a.jpg"));
        comeBack(tab.getActivity());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.companyPhotoState).getVisibility());
        click(tab, R.id.mSetting);
        assertEquals(BusinessSettingActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());
        assertEquals(1, me.role());
    }

    @Test
    public void switchingToJobSeekingChangesTheRole() throws Exception {
        User me = employer();
        MeFragment tab = mainTab(me, R.id.tabMe, MeFragment.class);
        // the job seeker's profile, completed on the screens 我要求职 opened; then back here
        me.set("isperfectcuser", 1);
        comeBack(tab.getActivity());
        click(tab, R.id.JobWanted);
        assertEquals(2, me.role());
        assertEquals(2, AppCache.userInfo.getCurrentstatus());
        assertEquals(CustomerMainActivity.class.getName(), next(tab.getActivity()).getComponent().getClassName());
        assertTrue(tab.getActivity().isFinishing());
    }

    @Test
    public void theOpenResumeSwitchIsSaved() throws Exception {
        User me = employer();
        BusinessSettingActivity settings = Robolectric.buildActivity(BusinessSettingActivity.class).setup().get();
        click(settings, R.id.openResume);
        Object first = me.get("open");
        click(settings, R.id.openResume);
        assertTrue(first != null && !first.equals(me.get("open")));
        assertEquals(me.get("open"), AppCache.userInfo.getOpen());
    }

    @Test
    public void loggingOutDropsTheToken() throws Exception {
        employer();
        AppServer server = TestServer.start();
        String token = UserManager.getInstance().getToken();
        BusinessSettingActivity settings = Robolectric.buildActivity(BusinessSettingActivity.class).setup().get();
        click(settings, R.id.btnLogout);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        TestServer.waitForRequests();
        assertNull(server.userOf(token));
        assertEquals("", UserManager.getInstance().getToken());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void personalInfoSavesGenderAndPost() throws Exception {
        User me = employer();
        BPersonalInformationActivity info = Robolectric.buildActivity(BPersonalInformationActivity.class).setup().get();
        click(info, R.id.mGenderLayout);
        pick(1);
        assertEquals("修改成功", toast());
        assertEquals("女", text(info, R.id.mSex));
        assertEquals("女", me.get("sex"));
        click(info, R.id.mPostLayout);
        pick(0);
        assertEquals(AppCache.userInfo.getIdentitystr(), text(info, R.id.mPost));
        assertTrue(me.get("identity") != null);
    }

    @Test
    public void changingTheDisplayName() throws Exception {
        User me = employer();
        Activity edit = Robolectric.buildActivity(BEditPersonalNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("张经理");
        click(edit, R.id.tv_function);
        assertEquals("张经理", me.get("nickname"));
        assertEquals("张经理", AppCache.userInfo.getNickname());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void changingTheLoginPhoneAndAWrongCode() throws Exception {
        User me = employer();
        String mobile = "13900008" + String.format("%03d", me.id % 1000);
        BPersonalInformationActivity info = Robolectric.buildActivity(BPersonalInformationActivity.class).setup().get();
        Activity edit = Robolectric.buildActivity(BEditPhoneActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.etPhone)).setText(mobile);
        click(edit, R.id.mBtnSendCode);
        ((EditText) edit.findViewById(R.id.code)).setText("000000".equals(TestServer.start().lastSmsCode(mobile)) ? "111111" : "000000");
        click(edit, R.id.btnCommit);
        assertEquals("验证码错误", toast());
        ((EditText) edit.findViewById(R.id.code)).setText(TestServer.start().lastSmsCode(mobile));
        click(edit, R.id.btnCommit);
        assertEquals(mobile, me.mobile);
        assertEquals(mobile, AppCache.userInfo.getMobile());
        assertEquals(mobile, text(info, R.id.mPhone));
        assertTrue(edit.isFinishing());
    }

    /** Another screen opened over the main screen and closed: the main screen pauses and resumes. */
    private static void comeBack(Activity main) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        TestServer.waitForRequests();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
