package in.mc.recruit.main.customer.index;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;
import in.mc.recruit.TestServer;
import in.mc.recruit.splash.UserInfoModel;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiUrls;
import unnamed.AppCache;
import unnamed.UserManager;

/**
 * The jobs area's tests: users signed in through the server's own endpoints (SMS code, login,
 * the seeker's two resume steps; the employer's company and job posting), and small view helpers.
 */
public final class JobsTestSupport {
    /** 深圳市 and 福田区: the location stand-in's default fix is in Shenzhen. */
    public static final long SHENZHEN = 440003;
    public static final long FUTIAN = 440304;

    private JobsTestSupport() {
    }

    public static AppServer server() throws Exception {
        // ButterKnife takes one click until the looper runs its re-enable task; a test that ends
        // right after a click leaves that task unrun (the next test gets a fresh looper)
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        return TestServer.start();
    }

    /** Posts a form to the server as the token's user; returns the envelope (asserts success). */
    public static JsonObject post(String path, String token, Object... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(kv[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(kv[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JsonObject reply = new Gson().fromJson(s.next(), JsonObject.class);
            assertEquals(path + ": " + reply, 200, reply.get("code").getAsInt());
            return reply;
        }
    }

    /** Signs in by SMS code; returns the token. */
    public static String signIn(String mobile) throws Exception {
        post(ApiUrls.OPEN_GET_LOGIN_VERIFICATION_CODE, null, "mobile", mobile);
        JsonObject r = post(ApiUrls.OPEN_LOGIN, null, "mobile", mobile, "code", server().lastSmsCode(mobile));
        return r.getAsJsonArray("data").get(0).getAsJsonObject().get("token").getAsString();
    }

    /** A job seeker with a finished resume, signed in on the app as the splash does it. */
    public static User seeker(String mobile) throws Exception {
        String token = signIn(mobile);
        post(ApiUrls.USER_INFO, token, "nickname", "张三", "sex", "1", "birthyear", "1995", "city", SHENZHEN);
        post(ApiUrls.USER_SAVE_SECOND_STEP, token, "degree", "5", "expryear", "3", "wantfuns", "101",
                "wantcitys", SHENZHEN, "salarytype", "月薪", "wantsalary", "5000-8000");
        // the invite-friends prompt was shown before, so it doesn't cover the home screen
        post(ApiUrls.USER_POPUP, token);
        JsonObject info = post(ApiUrls.USER_MY_INFO, token);
        UserManager.getInstance().setToken(token);
        installCityDb();
        AppCache.userInfo = new Gson().fromJson(info.getAsJsonArray("data").get(0), UserInfoModel.class);
        // no city chosen yet in this test (other tests' choices stay in AppCache)
        AppCache.areaCode = 0;
        AppCache.cityName = null;
        return server().userByMobile(mobile);
    }

    /** The bundled city database, copied where the app opens it (as the splash does on first start). */
    public static void installCityDb() throws Exception {
        File db = RuntimeEnvironment.getApplication().getDatabasePath("sql_data.db");
        if (!db.exists()) {
            db.getParentFile().mkdirs();
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("sql_data.db")) {
                Files.copy(in, db.toPath());
            }
        }
    }

    /** An employer (own company) posts one job in Shenzhen/Futian; returns the job id. */
    public static long postJob(String mobile, String company, String title) throws Exception {
        String token = signIn(mobile);
        post(ApiUrls.COMPANY_ADD, token, "companyname", company);
        JsonObject r = post(ApiUrls.JOB_ADD, token, "title", title, "func", 101, "salarytype", "月薪",
                "minsalary", "8000", "maxsalary", "10000", "jd", "负责后端开发", "city", SHENZHEN, "area", FUTIAN,
                "addr", "福中三路 1 号", "mobile", mobile, "welfare", "1,2", "jobexpr", "1-3年", "jobdegree", "本科");
        return Long.parseLong(r.get("extra").getAsString());
    }

    public static void idle() throws InterruptedException {
        TestServer.waitForRequests();
    }

    /** Lays the list out and returns the row view at position (headers excluded by the caller). */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    /** All texts under the view, joined with "|". */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
