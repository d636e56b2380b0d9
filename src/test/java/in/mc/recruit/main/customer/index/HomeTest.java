package in.mc.recruit.main.customer.index;

import static in.mc.recruit.main.customer.index.JobsTestSupport.idle;
import static in.mc.recruit.main.customer.index.JobsTestSupport.post;
import static in.mc.recruit.main.customer.index.JobsTestSupport.postJob;
import static in.mc.recruit.main.customer.index.JobsTestSupport.row;
import static in.mc.recruit.main.customer.index.JobsTestSupport.seeker;
import static in.mc.recruit.main.customer.index.JobsTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.JobDetail.JobDetailViewPagerActivity;
import in.mc.recruit.main.customer.index.filter.BonusFilterModel;
import in.mc.recruit.main.customer.index.filter.FunsFilterActivity;
import in.mc.recruit.main.customer.index.meetdetail.MeetDetailActivity;
import in.mc.recruit.main.customer.index.meetdetail.NewMeetDetailActivity;
import in.mc.recruit.main.customer.jobsearch.JobSearchActivity;
import in.mc.recruit.main.customer.pluralism.PluralismLsitActivity;
import in.mc.recruit.main.customer.signup.NewSignUpActivity;
import unnamed.ApiUrls;
import unnamed.AppCache;
import unnamed.UserManager;
import recruitserver.AppServer;
import recruitserver.User;

/** The seeker's home tab (IndexFragment in CustomerMainActivity): jobs 1-5. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private AppServer server;
    private ShadowApplication app;
    private String location;

    @Before
    public void setUp() throws Exception {
        server = JobsTestSupport.server();
        app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the device's fix (the location stand-in's setting): Shenzhen, where the jobs are posted
        location = System.setProperty("app.location", "深圳市|440300|22.543099|114.057868|广东省深圳市福田区福中三路");
    }

    @After
    public void tearDown() {
        if (location == null) {
            System.clearProperty("app.location");
        } else {
            System.setProperty("app.location", location);
        }
    }

    private CustomerMainActivity openHome() throws Exception {
        CustomerMainActivity main = Robolectric.buildActivity(CustomerMainActivity.class, new Intent()).setup().get();
        idle();
        while (app.getNextStartedActivity() != null) {
            // the resume prompt the main screen opens for a seeker without work history
        }
        return main;
    }

    private static Fragment child(CustomerMainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(c)) {
                        return c;
                    }
                }
                return type.isInstance(f) ? f : null;
            }
        }
        return null;
    }

    @Test
    public void homeShowsLocatedCityBannersTickerAndSameCityJobs() throws Exception {
        postJob("13600000101", "首页科技", "Java主管01");
        Map<String, Object> problem = new LinkedHashMap<>();
        problem.put("content", "面试要带简历吗01");
        problem.put("username", "李四");
        problem.put("time", server.now());
        server.insert("problems", problem);
        seeker("13600000102");
        CustomerMainActivity main = openHome();

        assertEquals("深圳市", ((TextView) main.findViewById(R.id.city)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.twoBanner).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.threeBanner).getVisibility());
        assertTrue(texts(main.findViewById(R.id.verticalBanner)).contains("面试要带简历吗01"));
        // every page the banners and tiles can open is on one of them; their picture is this server's
        Set<Integer> pages = new TreeSet<>();
        for (int type : new int[]{1, 2, 4}) {
            for (JsonElement b : post(ApiUrls.BONUS_ACTIVITY_IMGS_NEW, UserManager.getInstance().getToken(), "type", type)
                    .getAsJsonArray("data")) {
                pages.add(b.getAsJsonObject().get("pagetype").getAsInt());
                try (InputStream img = new URL(b.getAsJsonObject().get("img").getAsString()).openStream()) {
                    assertEquals(0x89504E47, new DataInputStream(img).readInt());
                }
            }
        }
        for (int p = 1; p <= 16; p++) {
            assertTrue("pagetype " + p, pages.contains(p));
        }

        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Fragment tabOne = child(main, IndexTabOneFragment.class);
        RecyclerView list = tabOne.getView().findViewById(R.id.mRecyclerView);
        View first = row(list, 0);
        assertTrue(texts(first), texts(first).contains("Java主管01"));
        assertTrue(texts(first), texts(first).contains("首页科技"));

    }

    @Test
    public void sameCityRowOpensDetailsToSwipeThrough() throws Exception {
        postJob("13600000105", "翻页科技", "Java主管05");
        postJob("13600000106", "翻页科技二", "Java主管06");
        seeker("13600000107");
        CustomerMainActivity main = openHome();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        RecyclerView list = child(main, IndexTabOneFragment.class).getView().findViewById(R.id.mRecyclerView);
        row(list, 0).findViewById(R.id.contentLayout).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(JobDetailViewPagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("jumpType", 0));

        JobDetailViewPagerActivity pager = Robolectric.buildActivity(JobDetailViewPagerActivity.class, next).setup().get();
        idle();
        assertTrue(texts(pager.getWindow().getDecorView()).contains("Java主管06"));
        ViewPager pages = pager.findViewById(R.id.viewPager);
        pages.setCurrentItem(1, false);
        idle();
        assertTrue(texts(pages).contains("Java主管05"));
    }

    @Test
    public void signUpFromTheSameCityList() throws Exception {
        long jobId = postJob("13600000113", "列表报名科技", "Java主管13");
        User me = seeker("13600000114");
        CustomerMainActivity main = openHome();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        RecyclerView list = child(main, IndexTabOneFragment.class).getView().findViewById(R.id.mRecyclerView);
        row(list, 0).findViewById(R.id.DeliveryLayout).performClick();
        idle();
        assertEquals("职位投递成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("已报名", ((TextView) row(list, 0).findViewById(R.id.Delivery)).getText().toString());
        boolean delivered = false;
        for (Map<String, Object> d : server.table("deliveries").values()) {
            delivered |= ((Number) d.get("userid")).longValue() == me.id && ((Number) d.get("jobid")).longValue() == jobId;
        }
        assertTrue(delivered);
    }

    @Test
    public void partTimeListShowsPartTimeJobsAndGreysTheViewedOnes() throws Exception {
        long jobId = postJob("13600000115", "兼职科技", "促销员15");
        server.table("jobs").get(jobId).put("type", 5);  // 兼职 (ChoiceJobTypeActivity's type 5)
        postJob("13600000116", "全职科技", "Java主管16");
        seeker("13600000117");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PluralismLsitActivity.class)
                .putExtra("areaCode", (int) JobsTestSupport.SHENZHEN).putExtra("currentCity", "深圳市");
        PluralismLsitActivity a = Robolectric.buildActivity(PluralismLsitActivity.class, intent).setup().get();
        idle();
        RecyclerView list = a.findViewById(R.id.postRv);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = row(list, 0).findViewById(R.id.workName);
        assertEquals("促销员15", title.getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.mainTextColor), title.getCurrentTextColor());

        row(list, 0).findViewById(R.id.contentLayout).performClick();
        Robolectric.buildActivity(JobDetailViewPagerActivity.class, app.getNextStartedActivity()).setup();
        idle();
        a = Robolectric.buildActivity(PluralismLsitActivity.class, intent).setup().get();
        idle();
        title = row(a.findViewById(R.id.postRv), 0).findViewById(R.id.workName);
        assertEquals(ContextCompat.getColor(a, R.color.mainTextColor3), title.getCurrentTextColor());
    }

    @Test
    public void bonusJobsListOpensTheMeetDetails() throws Exception {
        seeker("13600000108");
        CustomerMainActivity main = openHome();
        RecyclerView list = child(main, NewIndexMeetFragment.class).getView().findViewById(R.id.mRecyclerView);
        View first = row(list, 0);
        assertTrue(texts(first), texts(first).contains("服务员"));
        first.findViewById(R.id.contentLayout).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(NewMeetDetailActivity.class.getName(), next.getComponent().getClassName());

        NewMeetDetailActivity detail = Robolectric.buildActivity(NewMeetDetailActivity.class, next).setup().get();
        idle();
        assertTrue(texts(detail.getWindow().getDecorView()), texts(detail.getWindow().getDecorView()).contains("服务员专场面试会"));
    }

    @Test
    public void shareABonusJobByQQ() throws Exception {
        seeker("13600000111");
        CustomerMainActivity main = openHome();
        RecyclerView list = child(main, NewIndexMeetFragment.class).getView().findViewById(R.id.mRecyclerView);
        row(list, 0).findViewById(R.id.shareLayout).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(texts(share.getWindow().getDecorView()), texts(share.getWindow().getDecorView()).contains("200元"));

        share.findViewById(R.id.shareQQLayout).performClick();
        idle();
        assertFalse(share.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void pickJobFunctionsForTheBonusFilter() throws Exception {
        seeker("13600000112");
        CustomerMainActivity main = openHome();
        child(main, NewIndexMeetFragment.class).getView().findViewById(R.id.jobFilter).performClick();
        idle();
        Intent next = app.getNextStartedActivity();
        assertEquals(FunsFilterActivity.class.getName(), next.getComponent().getClassName());

        FunsFilterActivity funs = Robolectric.buildActivity(FunsFilterActivity.class, next).setup().get();
        GridView right = funs.findViewById(R.id.mGridViewRight);
        right.performItemClick(right.getAdapter().getView(0, null, right), 0, 0);
        String picked = ((BonusFilterModel.FuncInfo.SonfuncInfo) right.getAdapter().getItem(0)).getName();
        funs.findViewById(R.id.tv_function).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(funs).getResultCode());
        ArrayList<BonusFilterModel.FuncInfo.SonfuncInfo> result =
                shadowOf(funs).getResultIntent().getParcelableArrayListExtra(FunsFilterActivity.CHOICE_POST_LIST_KEY);
        assertEquals(1, result.size());
        assertEquals(picked, result.get(0).getName());
    }

    @Test
    public void meetDetailSignUpOpensTheFormForThatMeet() throws Exception {
        seeker("13600000109");
        // the middle tile, 赏金面试会
        openHome().findViewById(R.id.banner2).performClick();
        Intent intent = app.getNextStartedActivity();
        assertEquals(MeetDetailActivity.class.getName(), intent.getComponent().getClassName());
        MeetDetailActivity detail = Robolectric.buildActivity(MeetDetailActivity.class, intent).setup().get();
        idle();
        assertEquals("服务员专场面试会", ((TextView) detail.findViewById(R.id.workName)).getText().toString());

        detail.findViewById(R.id.delivery).performClick();
        Intent next = app.getNextStartedActivity();
        assertEquals(NewSignUpActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("好味餐饮", next.getStringExtra("companyName"));
    }

    @Test
    public void aMeetThatIsGoneIgnoresShareAndCall() throws Exception {
        seeker("13600000111");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetDetailActivity.class).putExtra("jobId", 999999L);
        MeetDetailActivity detail = Robolectric.buildActivity(MeetDetailActivity.class, intent).setup().get();
        idle();
        // 详情没拿到时点分享和电话，什么也不做
        detail.findViewById(R.id.shareImage).performClick();
        detail.findViewById(R.id.phone).performClick();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void pickAHotServiceCity() throws Exception {
        seeker("13600000110");
        ServiceCityActivity cities = Robolectric.buildActivity(ServiceCityActivity.class, new Intent()).setup().get();
        idle();
        RecyclerView hot = cities.findViewById(R.id.hotCityRv);
        View first = row(hot, 0);
        String name = texts(first).split("\\|")[0];
        first.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals(name, result.getStringExtra("cityName"));
        assertEquals(AppCache.areaCode, result.getIntExtra("areaCode", 0));
        assertEquals(name, AppCache.cityName);
        assertTrue(cities.isFinishing());
    }

    @Test
    public void searchBoxOpensJobSearchForTheLocatedCity() throws Exception {
        seeker("13600000104");
        CustomerMainActivity main = openHome();
        main.findViewById(R.id.searchView).performClick();
        Intent next = app.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JobSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals((int) JobsTestSupport.SHENZHEN, next.getIntExtra("areaCode", 0));
        assertEquals("深圳市", next.getStringExtra("currentCity"));
    }
}
