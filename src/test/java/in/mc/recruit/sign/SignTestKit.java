package in.mc.recruit.sign;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import in.mc.recruit.TestServer;
import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.SplashActivity;
import in.mc.recruit.splash.UserInfoModel;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;
import unnamed.CityDbHelper;
import unnamed.PrefsUtil;
import unnamed.UserManager;

/**
 * Shared by the sign-area tests: the server on loopback, users made on it (mobiles 1350000xxxx),
 * signed in on the app the way the splash leaves them, and what the user sees.
 */
public final class SignTestKit {
    private static int nextMobile = 1;

    private SignTestKit() {
    }

    /**
     * The server, and the app as a new process finds it: no token in memory, no user cached,
     * the area database opened afresh (the singletons outlive a test; the files don't).
     */
    public static AppServer server() throws Exception {
        UserManager.getInstance().setToken(null);
        AppCache.userInfo = null;
        AppCache.cityDataList.clear();
        ReflectionHelpers.setStaticField(CityDbHelper.class, "instance", null);
        return TestServer.start();
    }

    public static String newMobile() {
        return String.format("1350000%04d", nextMobile++);
    }

    /** A user with these info fields (key, value, ...) and a token. */
    public static User user(Object... kv) throws Exception {
        User u = TestServer.start().addUser(newMobile());
        for (int i = 0; i < kv.length; i += 2) {
            u.set((String) kv[i], kv[i + 1]);
        }
        u.set("token", TestServer.start().newToken(u));
        return u;
    }

    /** Signs the user in on the app as the splash does: token and AppCache.userInfo. */
    public static void signIn(User u) throws Exception {
        String token = (String) u.get("token");
        PrefsUtil.putString(RuntimeEnvironment.getApplication(), "token", token);
        UserManager.getInstance().setToken(token);
        JsonObject info = post(token, ApiUrls.USER_MY_INFO).getAsJsonArray("data").get(0).getAsJsonObject();
        AppCache.userInfo = new Gson().fromJson(info, UserInfoModel.class);
    }

    /** Posts a form to an endpoint with this token; the reply envelope. */
    public static JsonObject post(String token, String path, Object... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(TestServer.start().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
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

    /** Waits for the answers, then lets the screen's timers run (the splash's 2 s). */
    public static void settle(long ms) throws Exception {
        TestServer.waitForRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        TestServer.waitForRequests();
    }

    /** Starts the app from its launcher (not signed in): the city and job-function tables are synced. */
    public static void launchApp() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(2100);
    }

    /** The list position of the row showing this city (after the list, loaded in the background, is there). */
    public static int row(ListView list, String name) throws Exception {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof CityData && name.equals(((CityData) item).getName())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    public static void tapRow(ListView list, String name) throws Exception {
        int position = row(list, name);
        list.performItemClick(null, position, list.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row i of a RecyclerView (laid out first, as on screen). */
    public static void tapRow(RecyclerView list, int i) throws InterruptedException {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(i).itemView);
    }

    private static long lastTap;

    /**
     * A user's tap: over a second after the last one (BaseActivity.isActivityClickAllowed drops
     * quicker taps, by the wall clock), then what it posts runs.
     */
    public static void tap(View v) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(Math.max(0, lastTap + 1050 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen this activity started last (null if none). */
    public static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
