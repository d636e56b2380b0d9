package in.mc.recruit.sign;

import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.started;
import static in.mc.recruit.sign.SignTestKit.tap;
import static in.mc.recruit.sign.SignTestKit.text;
import static in.mc.recruit.sign.SignTestKit.toast;
import static in.mc.recruit.sign.SignTestKit.type;
import static in.mc.recruit.sign.SignTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.h5.WebH5Activity;
import in.mc.recruit.main.business.BusinessMainActivity;
import recruitserver.AppServer;
import recruitserver.SignRoutes;
import recruitserver.User;
import unnamed.AppCache;
import unnamed.PrefsUtil;
import unnamed.UserManager;

/** The sign-in screen: consent, sign-in of a returning user and its errors, the agreement pages, the update prompt. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer s;

    @Before
    public void setUp() throws Exception {
        s = server();
    }

    private SignInActivity open(boolean consentGiven) throws Exception {
        if (consentGiven) {
            PrefsUtil.putBoolean(app, "isfirstprivacy", false);
        }
        SignInActivity a = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TestServer.waitForRequests();
        return a;
    }

    private int checkIcon(SignInActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.ivCheck)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void privacyConsentIsAskedOnceAndTicksTheAgreement() throws Exception {
        SignInActivity a = open(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.delivery));
        assertFalse(dialog.isShowing());
        assertEquals(R.mipmap.icon_setmeal_check, checkIcon(a));
        assertFalse(PrefsUtil.getBoolean(app, "isfirstprivacy", true));

        ShadowDialog.reset();
        open(false);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void declinedConsentBlocksSignInUntilTheAgreementIsTicked() throws Exception {
        SignInActivity a = open(false);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        assertFalse(PrefsUtil.getBoolean(app, "isfirstprivacy", true));
        type(a, R.id.mEditPhone, "13500009999");
        type(a, R.id.mEditPhoneCode, "123456");
        tap(a.findViewById(R.id.mBtnToLoginIn));
        assertEquals("请阅读并同意《用户协议》与《隐私政策》", toast());
        tap(a.findViewById(R.id.ivCheck));
        assertEquals(R.mipmap.icon_setmeal_check, checkIcon(a));
    }

    @Test
    public void returningEmployerSignsInWithSmsCode() throws Exception {
        User u = user("currentstatus", 1, "isperfectbuser", 1, "isinvitation", 1);
        SignInActivity a = open(true);
        type(a, R.id.mEditPhone, u.mobile);
        tap(a.findViewById(R.id.mBtnSendCode));
        TestServer.waitForRequests();
        String code = s.lastSmsCode(u.mobile);
        assertNotNull(code);
        assertEquals("59秒后重新获取", text(a, R.id.mBtnSendCode));

        type(a, R.id.mEditPhoneCode, code);
        tap(a.findViewById(R.id.ivCheck));
        tap(a.findViewById(R.id.mBtnToLoginIn));
        TestServer.waitForRequests();
        assertEquals(BusinessMainActivity.class.getName(), started(a));
        assertEquals(u.mobile, AppCache.userInfo.getMobile());
        assertEquals(u.id, s.userOf(UserManager.getInstance().getToken()).id);
    }

    @Test
    public void wrongPhoneOrCodeIsRefused() throws Exception {
        SignInActivity a = open(true);
        tap(a.findViewById(R.id.ivCheck));
        type(a, R.id.mEditPhone, "2350000123");
        tap(a.findViewById(R.id.mBtnSendCode));
        assertEquals("请输入正确的手机号", toast());

        String mobile = SignTestKit.newMobile();
        type(a, R.id.mEditPhone, mobile);
        tap(a.findViewById(R.id.mBtnToLoginIn));
        assertEquals("请输入您的验证码", toast());

        tap(a.findViewById(R.id.mBtnSendCode));
        TestServer.waitForRequests();
        type(a, R.id.mEditPhoneCode, "000000".equals(s.lastSmsCode(mobile)) ? "111111" : "000000");
        tap(a.findViewById(R.id.mBtnToLoginIn));
        TestServer.waitForRequests();
        assertEquals("验证码错误", toast());
        assertNull(started(a));
        assertNull(s.userByMobile(mobile));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheLocalPages() throws Exception {
        SignInActivity a = open(true);
        tap(a.findViewById(R.id.userprotocol));
        assertPage(shadowOf(a).getNextStartedActivity(), "用户协议", "file:///android_asset/TcUser.html");
        tap(a.findViewById(R.id.userPrivacy));
        assertPage(shadowOf(a).getNextStartedActivity(), "隐私政策", "file:///android_asset/TcPrivacy.html");
    }

    private void assertPage(Intent intent, String title, String url) {
        WebH5Activity page = Robolectric.buildActivity(WebH5Activity.class, intent).setup().get();
        assertEquals(title, text(page, R.id.title));
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void newerReleaseIsOffered() throws Exception {
        SignRoutes.Release release = s.store(SignRoutes.Release.class, SignRoutes.Release::new);
        release.version = "9.9";
        try {
            open(true);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 9.9", dialogText(dialog, R.id.updateTitle));
            assertEquals(release.releasenote, dialogText(dialog, R.id.updateContent));
        } finally {
            release.version = "1.0";
        }
    }

    private static String dialogText(Dialog d, int id) {
        return ((android.widget.TextView) d.findViewById(id)).getText().toString();
    }
}
