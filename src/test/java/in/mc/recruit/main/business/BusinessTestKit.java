package in.mc.recruit.main.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import in.mc.recruit.TestServer;
import in.mc.recruit.splash.UserInfoModel;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;
import unnamed.UserManager;

/**
 * Shared by the employer-side tests: the server on loopback, an employer with a company signed in
 * on the app the way the splash leaves one (token and AppCache.userInfo), job seekers, and the
 * other users' steps through the server's real endpoints.
 */
public final class BusinessTestKit {
    private static int nextMobile = 1;

    private BusinessTestKit() {
    }

    public static AppServer server() throws Exception {
        return TestServer.start();
    }

    private static User user(int role, String nickname) throws Exception {
        User u = server().addUser(String.format("1380000%04d", nextMobile++));
        u.set("currentstatus", role);
        u.set("nickname", nickname);
        u.set("token", server().newToken(u));
        return u;
    }

    /** An employer whose company is filled in (COMPANY_ADD), verified or not. */
    public static User employer(String company, boolean verified) throws Exception {
        User u = user(1, "王经理");
        u.set("fullname", "王经理");
        call(u, ApiUrls.COMPANY_ADD, "companyname", company);
        u.set("verifystatus", verified ? 1 : 0);
        return u;
    }

    /** A job seeker who filled in the resume. */
    public static User seeker(String name) throws Exception {
        User u = user(2, name);
        u.set("fullname", name);
        u.set("isperfectcuser", 1);
        u.set("sex", "男");
        return u;
    }

    /** Signs this user in on the app as the splash does. */
    public static void signIn(User u) throws Exception {
        UserManager.getInstance().setToken(token(u));
        JsonObject info = call(u, ApiUrls.USER_MY_INFO).getAsJsonArray("data").get(0).getAsJsonObject();
        AppCache.userInfo = new Gson().fromJson(info, UserInfoModel.class);
    }

    /** An employer signed in on the app, with the gold-recruit popup already seen. */
    public static User signedInEmployer(String company) throws Exception {
        User u = employer(company, true);
        u.set("popuptob", 1);
        signIn(u);
        return u;
    }

    public static String token(User u) {
        return (String) u.get("token");
    }

    /** The company account's points (the account row EmployerRoutes keeps). */
    public static Map<String, Object> account(User employer) throws Exception {
        call(employer, ApiUrls.COMPANY_ACCOUNT_GET_ACCOUNT_INFO);
        return server().table("accounts").get(employer.id);
    }

    /** Posts a job as this employer (JOB_ADD, one job point given for it); returns its id. */
    public static int postJob(User employer, String title) throws Exception {
        Map<String, Object> account = account(employer);
        account.put("jobpoint", ((Number) account.get("jobpoint")).intValue() + 1);
        JsonObject reply = call(employer, ApiUrls.JOB_ADD, "title", title, "func", 101, "salarytype", "月薪",
                "minsalary", "8000", "maxsalary", "12000", "jd", "负责后台开发", "city", 110001,
                "addr", "中关村大街1号", "mobile", employer.mobile);
        return Integer.parseInt(reply.get("extra").getAsString());
    }

    /** The seeker delivers a resume to the job (COMPANY_CV_DELIVERY). */
    public static void deliver(User seeker, int jobId) throws Exception {
        call(seeker, ApiUrls.COMPANY_CV_DELIVERY, "jobid", jobId);
    }

    /** The received resume (companycvs row) of this seeker at this employer. */
    public static Map<String, Object> cv(User employer, User seeker) throws Exception {
        for (Map<String, Object> cv : server().table("companycvs").values()) {
            if (((Number) cv.get("companyuserid")).longValue() == employer.id
                    && ((Number) cv.get("userid")).longValue() == seeker.id) {
                return cv;
            }
        }
        return null;
    }

    /** The employer's first received resume's companycvid (the list makes it from the delivery). */
    public static int companyCvId(User employer, User seeker) throws Exception {
        call(employer, ApiUrls.COMPANY_CV_GET_LIST, "type", 0, "status", 0, "view", 0, "jobid", 0, "page", 1);
        return ((Number) cv(employer, seeker).get("id")).intValue();
    }

    /** The employer marks every seeker recommended so far as not interesting (so the list starts empty). */
    public static void dismissRecommendations(User employer) throws Exception {
        while (true) {
            JsonArray data = call(employer, ApiUrls.RESUME_RECOMMENDS, "page", 1).getAsJsonArray("data");
            if (data.size() == 0) {
                return;
            }
            for (JsonElement item : data) {
                call(employer, ApiUrls.DAILY_RECOMMENDATION_SIGN, "dailyrecommendationid",
                        item.getAsJsonObject().get("dailyrecommendationid").getAsLong());
            }
        }
    }

    /** Posts a form to an endpoint as this user; the reply must succeed. */
    public static JsonObject call(User u, String path, Object... kv) throws Exception {
        JsonObject reply = post(u, path, kv);
        if (reply.get("code").getAsInt() != 200) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply;
    }

    public static JsonObject post(User u, String path, Object... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("token", token(u));
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
        }
        return new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
    }

    /** Waits until every request sent is answered and its result shown. */
    public static void settle() throws Exception {
        TestServer.waitForRequests();
    }

    /** Clicks a view as the user taps it (ButterKnife takes the next tap only after the looper ran). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a second past (the screens ignore a click within a second of the last). */
    public static void later() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Builds a screen from the intent its caller sends, and waits for its first requests. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /** Closes the screens a test opened (they leave the event bus with them). */
    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished
            }
        }
        opened.clear();
    }

    /** The fragments of this type shown under a fragment manager, nested ones too. */
    public static <T extends Fragment> List<T> fragments(FragmentManager fm, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                found.add(type.cast(f));
            }
            if (f.isAdded()) {
                found.addAll(fragments(f.getChildFragmentManager(), type));
            }
        }
        return found;
    }

    public static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity a, Class<T> type) {
        return fragments(a.getSupportFragmentManager(), type).get(0);
    }

    /** Lays a view out at a phone's width. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with this text in the dialog on top (a picker's 确定, a dialog's button). */
    public static void clickInDialog(String text) {
        click(findText(dialog().getWindow().getDecorView(), text));
    }

    public static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** The shown TextView (under root) whose text contains this, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    public static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    /** Row `position` of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks view `id` in row `position` of a list. */
    public static void clickInRow(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    /** The activity this one started last (null if none), as the next screen. */
    public static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
