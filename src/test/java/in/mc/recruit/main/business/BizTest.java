package in.mc.recruit.main.business;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dj.basemodule.base.ApiResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import in.mc.recruit.R;
import in.mc.recruit.TestServer;
import in.mc.recruit.sign.SignModel;
import in.mc.recruit.splash.UserInfoModel;
import io.reactivex.Observable;
import recruitserver.AppServer;
import recruitserver.User;
import unnamed.ApiManager;
import unnamed.AppCache;
import unnamed.UserManager;

/** The employer area's test helpers: a signed-in employer, raw calls, clicks and what the user sees. */
public final class BizTest {
    private BizTest() {
    }

    /** A new employer (phone 1390000xxxx) who signed in and filled in the company, as the splash leaves it. */
    public static User employer() throws Exception {
        AppServer s = TestServer.start();
        int n = 1;
        while (s.userByMobile(String.format("1390000%04d", n)) != null) {
            n++;
        }
        String mobile = String.format("1390000%04d", n);
        ApiManager api = ApiManager.getInstance();
        call(api.sendLoginCode(mobile));
        ApiResult<Object> signed = call(api.login(mobile, s.lastSmsCode(mobile)));
        String token = api.parseResult(SignModel.class, signed).getData().get(0).getToken();
        UserManager.getInstance().setToken(token);
        HashMap<String, Object> company = new HashMap<>();
        company.put("companyname", "测试科技" + n);
        company.put("city", 310001);
        company.put("area", 310104);
        company.put("addr", "漕溪北路1号");
        call(api.submitCompanyInfo(company));
        reloadUserInfo();
        return s.userByMobile(mobile);
    }

    /** AppCache.userInfo from USER_MY_INFO, as the splash sets it. */
    public static void reloadUserInfo() throws Exception {
        ApiResult<Object> info = call(ApiManager.getInstance().getUserInfo(UserManager.getInstance().getToken()));
        AppCache.userInfo = ApiManager.getInstance().parseResult(UserInfoModel.class, info).getData().get(0);
    }

    /** One request through ApiManager, answered. */
    public static ApiResult<Object> call(Observable<ApiResult<Object>> request) throws Exception {
        AtomicReference<ApiResult<Object>> reply = new AtomicReference<>();
        request.subscribe(reply::set, e -> {
            throw new AssertionError(e);
        });
        TestServer.waitFor(() -> reply.get() != null);
        return reply.get();
    }

    /**
     * The employer's main screen, on the tab with this id, for a user who has already dismissed
     * the one-time 金牌招聘 popup of the first tab (popuptob 1), so no dialog covers the tabs.
     */
    public static <T extends Fragment> T mainTab(User me, int tab, Class<T> type) throws Exception {
        me.set("popuptob", 1);
        reloadUserInfo();
        BusinessMainActivity main = Robolectric.buildActivity(BusinessMainActivity.class).setup().get();
        main.findViewById(tab).performClick();
        TestServer.waitForRequests();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The user's last order (CommunityRoutes' "orders"). */
    public static Map<String, Object> lastOrder(User me) throws Exception {
        Map<String, Object> last = null;
        for (Map<String, Object> o : TestServer.start().table("orders").values()) {
            if (me.id == ((Number) o.get("userid")).longValue()) {
                last = o;
            }
        }
        return last;
    }

    /** A tap on the view with this id, past the screen's one-second double-tap guard. */
    public static void click(Activity activity, int id) throws Exception {
        tap(activity, activity.findViewById(id));
    }

    /** A tap on a view of a fragment (its host idles like a screen). */
    public static void click(Fragment fragment, int id) throws Exception {
        tap(fragment, fragment.getView().findViewById(id));
    }

    private static void tap(Object owner, View view) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field last = c.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(owner, 0);
            } catch (NoSuchFieldException e) {
                // not this class
            }
        }
        view.performClick();
        TestServer.waitForRequests();
    }

    /** The activity the screen started last (and takes it off the list). */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Answers the screen's last startActivityForResult as the opened screen would. */
    public static void answer(Activity activity, Intent data) throws Exception {
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(sent, Activity.RESULT_OK, data);
        TestServer.waitForRequests();
    }

    /** The employer's (first) job on the server. */
    public static Map<String, Object> jobOf(User me) throws Exception {
        for (Map<String, Object> job : TestServer.start().table("jobs").values()) {
            if (me.id == ((Number) job.get("userid")).longValue()) {
                return job;
            }
        }
        throw new AssertionError("no job stored");
    }

    /** Grants camera and storage, as the user would on the permission dialog. */
    public static void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider caches the first test's directories in a static; each test has its own
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** After a tap that opened the photo-source dialog: 相册, one picture, and the crop writes the file. */
    public static void choosePhotoFromAlbum(Activity activity) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.mToAlbum).performClick();
        answer(activity, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(activity).peekNextStartedActivityForResult().intent;
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        answer(activity, new Intent());
    }

    /** Row i of a list, laid out as on a phone screen. */
    public static View row(RecyclerView list, int i) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Turns the shown picker's wheels to these rows and taps 确定. */
    public static void pick(int... rows) throws Exception {
        ArrayList<View> found = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), found);
        int wheel = 0;
        for (View v : found) {
            if (v instanceof NumberPicker && wheel < rows.length) {
                ((NumberPicker) v).setValue(rows[wheel++]);
            }
        }
        for (View v : found) {
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        TestServer.waitForRequests();
    }

    private static void collect(View v, ArrayList<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
