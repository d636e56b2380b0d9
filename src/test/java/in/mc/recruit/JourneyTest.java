package in.mc.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import in.mc.recruit.cityselect.CitySelectLocationListActivity;
import in.mc.recruit.cityselect.localchoice.ChoiceDistrictActivity;
import in.mc.recruit.main.business.BusinessMainActivity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.invitecode.InviteCodeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeActivity;
import in.mc.recruit.sign.SignChoiceTypeActivity;
import in.mc.recruit.sign.SignInActivity;
import in.mc.recruit.sign.business.companyinfo.CompanyInfoRegisterActivity;
import in.mc.recruit.sign.business.companyinfo.address.CityActivity;
import in.mc.recruit.sign.business.companyinfo.address.CompanyAddressActivity;
import in.mc.recruit.sign.business.companyinfo.companyaname.CompanyFullNameActivity;
import in.mc.recruit.sign.business.companyinfo.companyaname.CompanySimpleNameActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.CompanyWelfareActivity;
import in.mc.recruit.sign.business.personinfo.PersonInfoActivity;
import in.mc.recruit.sign.customer.CustomerRegisterInfoActivity;
import in.mc.recruit.sign.customer.jobintension.JobIntentionActivity;
import in.mc.recruit.splash.SplashActivity;
import in.mc.recruit.splash.guide.GuideActivity;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.AppCache;
import unnamed.CityDbHelper;
import unnamed.PrefsUtil;

/**
 * The two registrations a new user makes, from the launcher to the main screen, screen by screen
 * as the app opens them, against the server replacement on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
    private static AppServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /** When each screen was last tapped: a screen ignores a tap within 1 s of the one before. */
    private final Map<Activity, Long> lastTap = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    /** A fresh install: the singletons outlive a test, the files don't. The user allows what the app asks for. */
    @Before
    public void freshInstall() throws Exception {
        AppCache.userInfo = null;
        AppCache.companyRegist = null;
        AppCache.cityDataList.clear();
        ReflectionHelpers.setStaticField(CityDbHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    }

    @Test
    public void newEmployerRegistersTheCompanyAndReachesTheEmployerMainScreen() throws Exception {
        SignChoiceTypeActivity choice = signIn("13611000001");
        PersonInfoActivity person = open(choice, R.id.btnToB, PersonInfoActivity.class);
        type(person, R.id.mName, "张三");
        tap(person, R.id.btnChoiceMan);
        tap(person, R.id.mIdentityLayout);
        pickFirst();
        CompanyInfoRegisterActivity company = open(person, R.id.btnToNextStep, CompanyInfoRegisterActivity.class);
        tap(company, R.id.mHeadImageLayout);
        choosePhoto(company, R.id.takePhoto);
        CompanyFullNameActivity fullName = open(company, R.id.mCompanyFullName, CompanyFullNameActivity.class);
        type(fullName, R.id.etCompanyName, "上海星辰科技有限公司");
        save(fullName, company);
        CompanySimpleNameActivity simpleName = open(company, R.id.mCompanyAbbreviationLayout, CompanySimpleNameActivity.class);
        type(simpleName, R.id.etCompanyName, "星辰科技");
        save(simpleName, company);
        tap(company, R.id.mCompanyScaleLayout);
        pickFirst();
        tap(company, R.id.mIndustryLayout);
        pickFirst();
        CompanyAddressActivity address = open(company, R.id.mAddressLayout, CompanyAddressActivity.class);
        CityActivity city = open(address, R.id.workCity, CityActivity.class);
        TestServer.waitFor(() -> ((ListView) city.findViewById(R.id.list)).getCount() > 1);
        tapRow(city, R.id.hotCityRv, 1);
        ChoiceDistrictActivity district = next(city, ChoiceDistrictActivity.class);
        tapRow(district, R.id.mDistrict, 0);
        returnTo(city, district);
        returnTo(address, city);
        type(address, R.id.detailAddress, "世纪大道100号");
        save(address, company);
        CompanyWelfareActivity welfare = open(company, R.id.melfareLayout, CompanyWelfareActivity.class);
        tapRow(welfare, R.id.WelfareTagRv, 0);
        tapRow(welfare, R.id.WelfareTagRv, 1);
        save(welfare, company);
        assertEquals("上海黄浦区世纪大道100号", text(company, R.id.mddress));
        InviteCodeActivity invite = open(company, R.id.btnToComplete, InviteCodeActivity.class);
        BusinessMainActivity main = open(invite, R.id.toNext, BusinessMainActivity.class);

        assertTabs((ViewGroup) main.findViewById(R.id.tabRecommend).getParent().getParent(), "推荐", "职位", "消息", "套餐", "我的");
        assertEquals("张三", text(main, R.id.mUserName));
        assertEquals("星辰科技", text(main, R.id.simpleName));
        User user = signedInUser("13611000001");
        assertEquals(1, number(user.get("currentstatus")));
        assertEquals(1, number(user.get("isperfectbuser")));
        Map<String, Object> row = server.table("companies").get(user.id);
        assertEquals("上海星辰科技有限公司", row.get("fullname"));
        assertEquals("星辰科技", row.get("companyname"));
        assertEquals("世纪大道100号", row.get("addr"));
        assertTrue(String.valueOf(row.get("logo")).startsWith(server.url() + "/files/"));
    }

    @Test
    public void newJobSeekerCreatesTheResumeAndReachesTheSeekerMainScreen() throws Exception {
        SignChoiceTypeActivity choice = signIn("13611000002");
        CustomerRegisterInfoActivity info = open(choice, R.id.btnToC, CustomerRegisterInfoActivity.class);
        tap(info, R.id.mHeadImageLayout);
        choosePhoto(info, R.id.mToAlbum);
        type(info, R.id.mName, "李四");
        tap(info, R.id.btnChoiceWoman);
        tap(info, R.id.mBirthdayLayout);
        pickFirst();
        JobIntentionActivity intention = open(info, R.id.mIvToNext, JobIntentionActivity.class);
        tap(intention, R.id.mEducationLayout);
        pickFirst();
        tap(intention, R.id.mStartWorkTimeLayout);
        pickFirst();
        tap(intention, R.id.mHopeSalaryLayout);
        pickFirst();
        PostTypeActivity posts = open(intention, R.id.mHopeJobLayout, PostTypeActivity.class);
        tapRow(posts, R.id.mGridViewRight, 0);
        save(posts, intention);
        CitySelectLocationListActivity cities = open(intention, R.id.mHopeAddressLayout, CitySelectLocationListActivity.class);
        tapRow(cities, R.id.hotCityRv, 1);
        save(cities, intention);
        assertEquals("上海", text(intention, R.id.mHopeAddress));
        InviteCodeActivity invite = open(intention, R.id.btnToComplete, InviteCodeActivity.class);
        CustomerMainActivity main = open(invite, R.id.toNext, CustomerMainActivity.class);

        assertTabs(main.findViewById(R.id.tabGroup), "首页", "猎头", "福利", "消息", "我的");
        assertEquals("李四", text(main, R.id.mUserName));
        User user = signedInUser("13611000002");
        assertEquals(2, number(user.get("currentstatus")));
        assertEquals(1, number(user.get("isperfectcuser")));
        assertEquals("李四", user.get("nickname"));
        assertEquals("女", user.get("sex"));
        assertFalse(String.valueOf(user.get("wantfuns")).isEmpty());
        assertEquals("上海", String.valueOf(user.get("wantcity2")).replace("市", ""));
        // the avatar uploaded at step 1 is kept; the app holds the user as step 2 left it
        assertTrue(String.valueOf(user.get("avatar")).startsWith(server.url() + "/files/"));
        assertEquals(user.get("wantcitys"), AppCache.userInfo.getWantcitys());
    }

    @Test
    public void aSeekerWhoLeavesTheCropScreenIsStillAskedForAnAvatar() throws Exception {
        CustomerRegisterInfoActivity info = open(signIn("13611000003"), R.id.btnToC, CustomerRegisterInfoActivity.class);
        tap(info, R.id.mHeadImageLayout);
        tapInDialog(R.id.mToAlbum);
        assertTrue(DeviceApps.answer(info, shadowOf(info).getNextStartedActivity()));
        await();
        // back on the crop screen: nothing is cropped or uploaded
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        type(info, R.id.mName, "王五");
        tap(info, R.id.btnChoiceWoman);
        tap(info, R.id.mBirthdayLayout);
        pickFirst();
        tap(info, R.id.mIvToNext);
        assertTrue(ShadowToast.showedToast("请上传头像"));
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    // ---- the steps a user takes ----

    /** From the launcher: the guide (once), sign-in with the SMS code the server sent; the role chooser. */
    private SignChoiceTypeActivity signIn(String mobile) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        await();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY_MS));
        GuideActivity guide = next(splash, GuideActivity.class);
        SignInActivity signIn = open(guide, R.id.btnStart, SignInActivity.class);
        assertFalse(PrefsUtil.getBoolean(app, "isfirstin", true));
        tapInDialog(R.id.delivery);
        type(signIn, R.id.mEditPhone, mobile);
        tap(signIn, R.id.mBtnSendCode);
        type(signIn, R.id.mEditPhoneCode, server.lastSmsCode(mobile));
        return open(signIn, R.id.mBtnToLoginIn, SignChoiceTypeActivity.class);
    }

    /** The photo dialog's choice, then the phone's camera or gallery and crop screens; the picture is uploaded. */
    private void choosePhoto(Activity a, int choice) throws Exception {
        tapInDialog(choice);
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            assertTrue(DeviceApps.answer(a, i));
            await();
        }
    }

    /** Taps the view and opens the screen it starts. */
    private <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        tap(from, id);
        return next(from, cls);
    }

    /** The screen this one started last, built from its intent. */
    private <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        await();
        return screen;
    }

    /** 保存 in the title bar, and the screen's result back to the one that opened it. */
    private void save(Activity screen, Activity caller) throws Exception {
        tap(screen, R.id.tv_function);
        returnTo(caller, screen);
    }

    private void returnTo(Activity caller, Activity screen) throws Exception {
        assertTrue(screen.getClass().getSimpleName() + " stays open", screen.isFinishing());
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        await();
    }

    private void tap(Activity a, int id) throws Exception {
        Long last = lastTap.get(a);
        if (last != null && System.currentTimeMillis() - last < 1100) {
            Thread.sleep(1100 - (System.currentTimeMillis() - last));
        }
        lastTap.put(a, System.currentTimeMillis());
        a.findViewById(id).performClick();
        await();
    }

    /** A button of the dialog on top. */
    private void tapInDialog(int id) throws Exception {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull(v);
        v.performClick();
        await();
    }

    /** 确定 on the picker that shows: its first option. */
    private void pickFirst() throws Exception {
        tapInDialog(R.id.btnSubmit);
    }

    /** Row n of a list (a RecyclerView or an AdapterView), through its own click wiring. */
    private void tapRow(Activity a, int listId, int n) throws Exception {
        View list = a.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        if (list instanceof RecyclerView) {
            RecyclerView.ViewHolder row = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
            assertNotNull("no row " + n, row);
            row.itemView.performClick();
        } else {
            AdapterView<?> rows = (AdapterView<?>) list;
            rows.performItemClick(rows.getChildAt(n - rows.getFirstVisiblePosition()), n, rows.getItemIdAtPosition(n));
        }
        await();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Until the requests sent are answered and the screens have shown the results. */
    private static void await() throws Exception {
        TestServer.waitForRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TestServer.waitForRequests();
    }

    // ---- what the user sees, what the server holds ----

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the main screen's bottom tabs, in order. */
    private static void assertTabs(ViewGroup tabs, String... titles) {
        StringBuilder shown = new StringBuilder();
        collectTexts(tabs, shown);
        assertEquals(String.join(" ", titles), shown.toString().trim());
    }

    private static void collectTexts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The server's user of this mobile, whose token the app keeps in its preferences. */
    private User signedInUser(String mobile) {
        User user = server.userByMobile(mobile);
        assertEquals(user.id, server.userOf(PrefsUtil.getString(app, "token")).id);
        return user;
    }

    private static int number(Object value) {
        return ((Number) value).intValue();
    }
}
