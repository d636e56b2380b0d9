package in.mc.recruit.splash;

import static in.mc.recruit.sign.SignTestKit.server;
import static in.mc.recruit.sign.SignTestKit.settle;
import static in.mc.recruit.sign.SignTestKit.started;
import static in.mc.recruit.sign.SignTestKit.toast;
import static in.mc.recruit.sign.SignTestKit.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.mc.recruit.R;
import in.mc.recruit.main.business.BusinessMainActivity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.sign.SignChoiceTypeActivity;
import in.mc.recruit.sign.SignInActivity;
import in.mc.recruit.sign.business.personinfo.PersonInfoActivity;
import in.mc.recruit.sign.customer.CustomerRegisterInfoActivity;
import in.mc.recruit.splash.guide.GuideActivity;
import recruitserver.AppServer;
import recruitserver.SignRoutes;
import recruitserver.User;
import unnamed.DbHelperProvider;
import unnamed.PrefsUtil;
import unnamed.UserManager;

/** The launcher: first run, the base-data sync, and the route of a signed-in user by status. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppServer s;
    private SplashActivity splash;

    @Before
    public void setUp() throws Exception {
        s = server();
    }

    /** Launches the splash as the launcher does and waits out its 2 s; the screen it opened. */
    private String launch() throws Exception {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(2100);
        assertTrue(splash.isFinishing());
        return started(splash);
    }

    private String launchSignedIn(User u) throws Exception {
        PrefsUtil.putBoolean(app, "isfirstin", false);
        PrefsUtil.putString(app, "token", (String) u.get("token"));
        return launch();
    }

    @Test
    public void firstRunShowsTheGuideThenSignIn() throws Exception {
        assertEquals(GuideActivity.class.getName(), launch());
        // APPID 3001's logo
        assertEquals(R.drawable.icon_splash_logo2, shadowOf(splash.logo.getDrawable()).getCreatedFromResId());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btnStart).performClick();
        assertEquals(SignInActivity.class.getName(), started(guide));
        assertFalse(PrefsUtil.getBoolean(app, "isfirstin", true));
        // the next launch goes straight to sign-in
        assertEquals(SignInActivity.class.getName(), launch());
    }

    @Test
    public void launchSyncsAreasAndFunctionsIntoTheDatabase() throws Exception {
        launch();
        assertEquals(SignRoutes.DATA_VERSION, UserManager.getInstance().getCityVersion());
        assertEquals(SignRoutes.DATA_VERSION, UserManager.getInstance().getFunsVersion());
        assertTrue(rows("sys_area", "level=2") >= s.dict("areas").stream()
                .filter(a -> ((Number) a.get("level")).intValue() == 2).count());
        assertEquals(s.dict("jobtypes").size(), rows("sys_function", "1=1"));
    }

    private long rows(String table, String where) {
        try (Cursor c = DbHelperProvider.getHelper(app).getReadableDatabase().rawQuery(
                "select count(*) from " + table + " where " + where + " and version=?",
                new String[]{SignRoutes.DATA_VERSION})) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void signedInUserIsRoutedByStatus() throws Exception {
        assertEquals(SignChoiceTypeActivity.class.getName(),
                launchSignedIn(user("currentstatus", 0)));
        assertEquals(PersonInfoActivity.class.getName(),
                launchSignedIn(user("currentstatus", 1)));
        assertEquals(BusinessMainActivity.class.getName(),
                launchSignedIn(user("currentstatus", 1, "isperfectbuser", 1, "isinvitation", 1)));
        assertEquals(CustomerRegisterInfoActivity.class.getName(),
                launchSignedIn(user("currentstatus", 2)));
        assertEquals(CustomerMainActivity.class.getName(),
                launchSignedIn(user("currentstatus", 2, "isperfectcuser", 1, "isinvitation", 1)));
        assertEquals("in.mc.recruit.main.customer.invitecode.InviteCodeActivity",
                launchSignedIn(user("currentstatus", 2, "isperfectcuser", 1)));
    }

    @Test
    public void unknownTokenIsDroppedAndSignInOpens() throws Exception {
        User u = user("currentstatus", 2);
        s.dropToken((String) u.get("token"));
        assertEquals(SignInActivity.class.getName(), launchSignedIn(u));
        assertEquals("请先登录", toast());
        assertNull(PrefsUtil.getString(app, "token"));
    }
}
