package in.mc.recruit.main.customer.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.splash.UserInfoModel;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;
import unnamed.UserManager;

/**
 * The job seeker's "me" screens under test: the server on loopback, a signed-in job seeker (token and
 * AppCache.userInfo as the splash leaves them), screens opened from the intent their caller sends,
 * and what they show.
 */
public final class SeekerKit {
    private static int nextMobile = 1000;
    /** The screens the tests opened: an earlier test's screens must not take this test's events. */
    private static final java.util.List<Activity> opened = new java.util.ArrayList<>();

    private SeekerKit() {
    }

    public static AppServer server() throws Exception {
        return TestServer.start();
    }

    /** A new job seeker (role 2) with a token, not signed in on the app. */
    public static User seeker(String nickname) throws Exception {
        User u = server().addUser(String.format("1330000%04d", nextMobile++));
        u.set("currentstatus", 2);
        u.set("isperfectcuser", 1);
        u.set("nickname", nickname);
        u.set("popup", 1);
        u.set("token", server().newToken(u));
        // the job intention a seeker's registration leaves (the wanted city is required there)
        call(u, ApiUrls.USER_SAVE_DETAIL, "key", "wantcitys", "value", "310001");
        return u;
    }

    /** A new job seeker signed in on the app the way the splash leaves one. */
    public static User signIn(String nickname) throws Exception {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        for (Activity a : opened) {
            java.util.List<Object> subscribers = new java.util.ArrayList<>();
            subscribers.add(a);
            if (a instanceof android.support.v4.app.FragmentActivity) {
                subscribers.addAll(((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments());
            }
            for (Object o : subscribers) {
                if (EventBus.getDefault().isRegistered(o)) {
                    EventBus.getDefault().unregister(o);
                }
            }
        }
        opened.clear();
        return signIn(seeker(nickname));
    }

    /** Signs this user in again: token and AppCache.userInfo as the server now holds them. */
    public static User signIn(User u) throws Exception {
        UserManager.getInstance().setToken((String) u.get("token"));
        JsonObject info = call(u, ApiUrls.USER_MY_INFO).getAsJsonArray("data").get(0).getAsJsonObject();
        AppCache.userInfo = new Gson().fromJson(info, UserInfoModel.class);
        return u;
    }

    /** Posts a form to an endpoint as this user (a step taken elsewhere); the reply must succeed. */
    public static JsonObject call(User u, String path, Object... kv) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("token", (String) u.get("token"));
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
        JsonObject reply = new Gson().fromJson(body.toString("UTF-8"), JsonObject.class);
        if (reply.get("code").getAsInt() != 200) {
            throw new AssertionError(path + ": " + reply);
        }
        return reply;
    }

    /** Inserts a record into a server table, as another area's step would. */
    public static long insert(String table, Object... kv) throws Exception {
        Map<String, Object> r = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            r.put((String) kv[i], kv[i + 1]);
        }
        r.putIfAbsent("time", server().now());
        server().insert(table, r);
        return ((Number) r.get("id")).longValue();
    }

    /** Opens a screen from the intent its caller sends (extras: key, value, ...). */
    public static <T extends Activity> T open(Class<T> type, Object... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (int) (Integer) v);
            } else {
                intent.putExtra((String) extras[i], String.valueOf(v));
            }
        }
        return open(type, intent);
    }

    /** Opens a screen from this intent (one a screen under test started). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        opened.add(a);
        settle();
        return a;
    }

    /** Waits until the requests are answered and shown, then past the one-click-a-second guard. */
    public static void settle() throws Exception {
        TestServer.waitForRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Thread.sleep(1000);
        TestServer.waitForRequests();
    }

    /** Taps the action bar's function button (保存, 添加, 删除 ...). */
    public static void tapFunction(Activity a) throws Exception {
        a.findViewById(R.id.tv_function).performClick();
        settle();
    }

    public static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        settle();
    }

    /** Turns the shown picker's wheels to these rows and taps its submit text. */
    public static void pick(String submit, int... rows) throws Exception {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(root, all);
        int wheel = 0;
        for (View v : all) {
            if (v instanceof NumberPicker && v.getVisibility() == View.VISIBLE && wheel < rows.length) {
                ((NumberPicker) v).setValue(rows[wheel++]);
            }
        }
        for (View v : all) {
            if (v instanceof TextView && submit.contentEquals(((TextView) v).getText())) {
                v.performClick();
                break;
            }
        }
        settle();
    }

    private static void collect(View v, java.util.List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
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

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row `position` of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first row of a list that shows this text (the server's lists are shared by the tests). */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (findText(row(list, i), text) != null) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The screen this one opened last (its class name; intents to other apps skipped), or null. */
    public static String startedClass(Activity a) {
        for (Intent next; (next = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    /** Whether this test showed a toast with this text. */
    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }
}
