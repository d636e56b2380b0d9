package in.mc.recruit.main.customer.qacommunity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import in.mc.recruit.TestServer;
import in.mc.recruit.splash.UserInfoModel;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;
import unnamed.UserManager;

/**
 * Shared by the tests of the Q&A, wallet, dynamics, delivery-record and IM screens: the server on
 * loopback, a signed-in job seeker (token and AppCache.userInfo as the splash leaves them), calls to
 * the server's real endpoints for a second user's actions, and what the screen shows.
 */
public final class CommunityTestKit {
    private static int nextMobile = 5000;

    private CommunityTestKit() {
    }

    public static AppServer server() throws Exception {
        return TestServer.start();
    }

    /** A new job seeker (role 2) with a token, not signed in on the app. */
    public static User seeker(String nickname) throws Exception {
        User u = server().addUser(String.format("1370000%04d", nextMobile++));
        u.set("currentstatus", 2);
        u.set("isperfectcuser", 1);
        u.set("nickname", nickname);
        // a returning user: the home tab's one-time invite popup was shown before
        u.set("popup", 1);
        u.set("token", server().newToken(u));
        return u;
    }

    /** A new employer (role 1) whose company has this name. */
    public static User employer(String companyName) throws Exception {
        User u = server().addUser(String.format("1370000%04d", nextMobile++));
        u.set("currentstatus", 1);
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("companyname", companyName);
        server().table("companies").put(u.id, company);
        return u;
    }

    /** A job this employer posted (recruiting); returns its id. */
    public static long job(User employer, String title) throws Exception {
        Map<String, Object> job = new LinkedHashMap<>();
        job.put("userid", employer.id);
        job.put("title", title);
        job.put("status", 1);
        return (Long) server().insert("jobs", job).get("id");
    }

    /** A new job seeker signed in on the app the way the splash leaves one. */
    public static User signIn(String nickname) throws Exception {
        // a click left undone by an earlier test must not swallow this test's first click
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        User u = seeker(nickname);
        UserManager.getInstance().setToken(token(u));
        readUserInfo(u);
        return u;
    }

    /** AppCache.userInfo read from the server, as the splash does (again after a change there). */
    public static void readUserInfo(User u) throws Exception {
        JsonObject info = call(u, ApiUrls.USER_MY_INFO).getAsJsonArray("data").get(0).getAsJsonObject();
        AppCache.userInfo = new Gson().fromJson(info, UserInfoModel.class);
    }

    public static String token(User u) {
        return (String) u.get("token");
    }

    /** Posts a form to an endpoint as this user (another user's step); the reply must succeed. */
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

    /** The id the server gave the first item of a reply's data. */
    public static int id(JsonObject reply) {
        return reply.getAsJsonArray("data").get(0).getAsInt();
    }

    /** Asks a question as this user; returns its id. */
    public static int ask(User u, String content) throws Exception {
        return id(call(u, ApiUrls.USER_COMMUNITY_ADD_PROBLEM, "type", 1, "content", content, "anonymoustype", 1));
    }

    public static void answer(User u, int problemId, String content) throws Exception {
        call(u, ApiUrls.USER_COMMUNITY_ADD_ANSWER, "problemid", problemId, "parent", 0, "content", content, "type", 1);
    }

    /**
     * Waits until every request sent is answered and its result shown, then a second of the
     * clock (the screens take one click a second, timed by the wall clock), answering what that
     * started.
     */
    public static void settle() throws Exception {
        TestServer.waitForRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1000);
        TestServer.waitForRequests();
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

    public static boolean shows(Activity a, String text) {
        return findText(a.getWindow().getDecorView(), text) != null;
    }

    /** Row `position` of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks view `id` in row `position` of a list. */
    public static void clickInRow(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }

    /** The activity this one started last (null if none), as the next screen. */
    public static Intent started(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
