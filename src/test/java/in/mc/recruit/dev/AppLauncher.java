package in.mc.recruit.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.tencent.imsdk.TIMManager;

import in.mc.recruit.DeviceApps;
import in.mc.recruit.TestServer;
import recruitserver.AppServer;
import unnamed.AppCache;
import unnamed.UserManager;

/**
 * "Starts the app" under Robolectric: the server replacement on 127.0.0.1, the manifest's
 * launcher activity, then the commands in the system property app.commands (space separated,
 * one per user step):
 *   type:ID=TEXT  click:ID  item:ID=N (row N of a list)  swipe:ID (scrolls it down)  wait  dump
 *   shot:NAME  back  relaunch
 * In TEXT, {sms:MOBILE} is the SMS code the server last "sent" to MOBILE. wait idles until the
 * requests sent are answered, lets the screen's timers run 3 s (the splash's delay), and waits again.
 * It follows the activities the app starts and finishes, starts the services it starts (printing
 * the jobs they schedule with the job scheduler), and prints the toasts and the server's
 * log (the SMS codes it "sends") as they come. The permissions the app asks for are granted, and
 * the phone's gallery, camera and crop screens answer as DeviceApps plays them. relaunch closes
 * the app and starts it again from its launcher as a new process would (see relaunch()).
 * Not a test (surefire's default includes skip this name); run by RunApp / exec:exec@run-app,
 * which sets robolectric.graphicsMode to NATIVE.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    /** wait: how long it waits for the answers at most (ms), and how far the screen's timers run. */
    private static final long WAIT_MS = 15000;
    private static final Duration TIMERS = Duration.ofSeconds(3);

    private static AppServer server;
    private final File outDir = new File(System.getProperty("app.out", "target/app-run"));
    /** The open activities, the current one last. */
    private final List<Screen> screens = new ArrayList<>();
    private int toastsSeen;
    /** The app's running services by class name, and the last start id each was given. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> startIds = new HashMap<>();
    /** When the last tap was (real time): screens ignore a tap within 1 s of the one before. */
    private long lastTap;

    /** An open activity: how it was started, whether it is in front, results it has to get. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Screen caller;
        final Intent intent;
        final int requestCode;
        boolean resumed = true;
        final List<Screen> finishedForResult = new ArrayList<>();

        Screen(ActivityController<? extends Activity> controller, Screen caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    @BeforeClass
    public static void startServer() throws IOException {
        // before the Application is created: McApplication reads the host from app.api.host
        server = TestServer.start();
        System.out.println("server replacement on " + server.url());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the app asks for (camera, storage, location) when the system asks
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("app: " + app.getClass().getName() + ", launcher: " + launch.getComponent().getClassName());
        open(launch, null, -1);
        settle();
        String commands = System.getProperty("app.commands", "wait dump");
        for (String cmd : commands.trim().split("\\s+")) {
            if (cmd.isEmpty()) {
                continue;
            }
            System.out.println("> " + cmd);
            if (screens.isEmpty() && !cmd.equals("relaunch")) {
                throw new IllegalStateException("the app is closed");
            }
            run(cmd);
            settle();
        }
    }

    private void run(String cmd) throws Exception {
        if (cmd.startsWith("type:")) {
            String[] kv = cmd.substring(5).split("=", 2);
            ((TextView) view(kv[0])).setText(kv.length > 1 ? withSmsCode(kv[1]) : "");
        } else if (cmd.startsWith("click:")) {
            pace();
            if (!view(cmd.substring(6)).performClick()) {
                System.out.println("  (no click listener)");
            }
        } else if (cmd.startsWith("item:")) {
            String[] kv = cmd.substring(5).split("=", 2);
            pace();
            item(kv[0], Integer.parseInt(kv[1]));
        } else if (cmd.equals("wait")) {
            waitForRequests();
            shadowOf(Looper.getMainLooper()).idleFor(TIMERS);
            settle();
            waitForRequests();
        } else if (cmd.startsWith("swipe:")) {
            swipe(view(cmd.substring(6)));
        } else if (cmd.equals("dump")) {
            dump();
        } else if (cmd.startsWith("shot:")) {
            if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
                System.out.println("  wrote " + shot(cmd.substring(5)));
            } else {
                System.out.println("  skipped: no native graphics here");
            }
        } else if (cmd.equals("back")) {
            back();
        } else if (cmd.equals("relaunch")) {
            relaunch();
        } else {
            throw new IllegalArgumentException("unknown command " + cmd
                    + " (type:ID=TEXT click:ID item:ID=N swipe:ID wait dump shot:NAME back relaunch)");
        }
    }

    /** Taps as a user does, more than a second apart (BaseActivity.isActivityClickAllowed reads the real clock). */
    private void pace() throws InterruptedException {
        long due = lastTap + 1100 - System.currentTimeMillis();
        if (due > 0) {
            Thread.sleep(due);
        }
        lastTap = System.currentTimeMillis();
    }

    /** {sms:MOBILE} stands for the code last "sent" to that mobile (what the user reads on the phone). */
    private static String withSmsCode(String text) {
        Matcher m = Pattern.compile("\\{sms:(\\d+)\\}").matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String code = server.lastSmsCode(m.group(1));
            if (code == null) {
                throw new IllegalStateException("no SMS code was sent to " + m.group(1));
            }
            m.appendReplacement(sb, code);
        }
        return m.appendTail(sb).toString();
    }

    // ---- activities ----

    private Screen top() {
        return screens.isEmpty() ? null : screens.get(screens.size() - 1);
    }

    private Activity current() {
        return top().activity;
    }

    /** Runs what is due on the main looper and follows the activities started and finished meanwhile. */
    private void settle() throws Exception {
        boolean changed = true;
        for (int i = 0; changed && i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            changed = follow();
            printToasts();
        }
    }

    /** Idles the main looper until the requests sent are answered and handled (WAIT_MS at most). */
    private void waitForRequests() throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        int quiet = 0;
        while (quiet < 3) {
            settle();
            boolean idle = TestServer.pendingRequests() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            quiet = idle ? quiet + 1 : 0;
            if (System.currentTimeMillis() > end) {
                System.out.println("  still waiting for " + TestServer.pendingRequests() + " request(s)");
                return;
            }
            Thread.sleep(10);
        }
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult s = app.getNextStartedActivityForResult(); s != null; s = app.getNextStartedActivityForResult()) {
            started.add(0, s);
        }
        app.clearNextStartedActivities();
        for (IntentForResult s : started) {
            open(s.intent, top(), s.requestCode);
            changed = true;
        }
        for (Intent s = app.getNextStartedService(); s != null; s = app.getNextStartedService()) {
            startService(s);
            changed = true;
        }
        for (int i = screens.size() - 1; i >= 0; i--) {
            Screen s = screens.get(i);
            if (!s.activity.isFinishing()) {
                continue;
            }
            screens.remove(i);
            if (s.resumed) {
                s.controller.pause().stop();
            }
            s.controller.destroy();
            System.out.println("  finished " + s.activity.getClass().getName());
            if (s.requestCode >= 0 && s.caller != null) {
                s.caller.finishedForResult.add(s);
            }
            changed = true;
        }
        Screen top = top();
        if (top != null && !top.resumed) {
            // back to the activity below: onRestart, onStart, onActivityResult, onResume
            top.controller.restart();
            for (Screen done : top.finishedForResult) {
                ShadowActivity result = shadowOf(done.activity);
                shadowOf(top.activity).receiveResult(done.intent, result.getResultCode(), result.getResultIntent());
            }
            top.finishedForResult.clear();
            top.controller.resume().topActivityResumed(true);
            top.resumed = true;
            System.out.println("  back at " + top.activity.getClass().getName());
            changed = true;
        } else if (top == null && changed) {
            System.out.println("  the app is closed");
        }
        return changed;
    }

    /**
     * Closes the app (every activity finishes) and starts it again from its launcher as a new
     * process: the app's in-memory state (AppCache, the token UserManager holds, the IM login)
     * starts over and McApplication.onCreate runs again; its saved data (preferences, files,
     * databases) and the server's state stay.
     */
    private void relaunch() throws Exception {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).activity.finish();
        }
        settle();
        freshStatics(AppCache.class);
        freshStatics(UserManager.class);
        TIMManager.getInstance().logout(null);
        services.clear();
        startIds.clear();
        Application app = RuntimeEnvironment.getApplication();
        app.onCreate();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
    }

    /** Gives the class's static fields the values a new process starts with (from a fresh copy of the class). */
    private static void freshStatics(Class<?> type) throws Exception {
        byte[] code;
        try (InputStream in = type.getClassLoader().getResourceAsStream(type.getName().replace('.', '/') + ".class")) {
            code = in.readAllBytes();
        }
        Class<?> copy = new ClassLoader(type.getClassLoader()) {
            Class<?> load() {
                return defineClass(type.getName(), code, 0, code.length);
            }
        }.load();
        for (Field f : type.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                Field fresh = copy.getDeclaredField(f.getName());
                f.setAccessible(true);
                fresh.setAccessible(true);
                f.set(null, fresh.get(null));
            }
        }
    }

    /** Starts the service (a running one gets the intent with the next start id) and prints the jobs scheduled. */
    private void startService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        if (service == null) {
            service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            services.put(name, service);
        }
        int startId = startIds.merge(name, 1, Integer::sum);
        service.withIntent(intent).startCommand(0, startId);
        System.out.println("  started service " + name);
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            System.out.println("  scheduled job " + job.getId() + ": " + job.getService().getClassName()
                    + (job.isPeriodic() ? ", every " + job.getIntervalMillis() + " ms" : ""));
        }
    }

    private void open(Intent intent, Screen caller, int requestCode) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            component = info == null ? null : new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            // the phone's camera, gallery and crop screens answer at once (DeviceApps)
            if (requestCode >= 0 && caller != null && DeviceApps.answer(caller.activity, intent)) {
                System.out.println("  answered by the phone's app: " + intent.getAction());
                return;
            }
            System.out.println("  started outside the app: " + intent);
            return;
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("  cannot start " + component.getClassName() + ": not in the build");
            return;
        }
        Screen below = top();
        if (below != null && below.resumed) {
            below.controller.pause();
        }
        System.out.println("  started " + cls.getName());
        screens.add(new Screen(Robolectric.buildActivity(cls, intent).setup(), caller, intent, requestCode));
        if (below != null && below.resumed) {
            below.controller.stop();
            below.resumed = false;
        }
    }

    private void printToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            System.out.println("  toast: " + toastText(toasts.get(toastsSeen)));
        }
    }

    private static String toastText(Toast toast) {
        String text = ReflectionHelpers.getField(Shadow.extract(toast), "text");
        if (text != null) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        collectTexts(toast.getView(), sb);
        return sb.toString().trim();
    }

    private static void collectTexts(View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append(' ');
        } else if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), sb);
            }
        }
    }

    // ---- windows and views ----

    /** The current activity's dialogs and popups that show, the top one first. */
    private List<View> popups() {
        List<View> out = new ArrayList<>();
        Activity a = current();
        Object global = ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        for (View root : new ArrayList<>(roots)) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if (lp == null || lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                    || root.getVisibility() != View.VISIBLE || !root.isAttachedToWindow()) {
                continue;
            }
            Activity owner = activityOf(root.getContext());
            if (owner == null || owner == a) {
                out.add(0, root);
            }
        }
        return out;
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The view with this id that shows, looked up in the top dialog or popup first. */
    private View view(String idName) {
        Activity a = current();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("no id " + idName);
        }
        List<View> roots = popups();
        roots.add(a.getWindow().getDecorView());
        View hidden = null;
        for (View root : roots) {
            List<View> found = new ArrayList<>();
            find(root, id, found);
            for (View v : found) {
                if (v.isShown()) {
                    return v;
                }
                hidden = hidden == null ? v : hidden;
            }
        }
        if (hidden != null) {
            return hidden;
        }
        throw new IllegalArgumentException("no view @id/" + idName + " in " + a.getClass().getName());
    }

    private static void find(View v, int id, List<View> found) {
        if (v.getId() == id) {
            found.add(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                find(g.getChildAt(i), id, found);
            }
        }
    }

    /** Drags a finger up over the part of the view that shows, as a user scrolls a list down. */
    private void swipe(View v) {
        Rect shown = new Rect();
        v.getLocalVisibleRect(shown);
        long down = android.os.SystemClock.uptimeMillis();
        float x = shown.centerX();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float y = shown.bottom - 1 - (shown.height() - 2) * Math.min(i, steps) / (float) steps;
            MotionEvent e = MotionEvent.obtain(down, down + 20L * i, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Clicks row n of a list through its adapter's own click wiring. */
    private void item(String idName, int n) {
        View list = view(idName);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) {
                rv.scrollToPosition(n);
                relayout(rv);
                holder = rv.findViewHolderForAdapterPosition(n);
            }
            if (holder == null) {
                int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                throw new IllegalArgumentException("no row " + n + " in @id/" + idName + " (" + count + " rows)");
            }
            if (!holder.itemView.performClick()) {
                System.out.println("  (no click listener on the row)");
            }
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            if (n < 0 || av.getAdapter() == null || n >= av.getAdapter().getCount()) {
                int count = av.getAdapter() == null ? 0 : av.getAdapter().getCount();
                throw new IllegalArgumentException("no row " + n + " in @id/" + idName + " (" + count + " rows)");
            }
            View row = av.getChildAt(n - av.getFirstVisiblePosition());
            if (row == null) {
                av.setSelection(n);
                relayout(av);
                row = av.getChildAt(n - av.getFirstVisiblePosition());
            }
            if (!av.performItemClick(row, n, av.getItemIdAtPosition(n))) {
                System.out.println("  (no item click listener)");
            }
        } else {
            throw new IllegalArgumentException("@id/" + idName + " is a " + list.getClass().getName() + ", not a list");
        }
    }

    private static void relayout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private void back() {
        List<View> popups = popups();
        if (popups.isEmpty()) {
            Activity a = current();
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            View root = popups.get(0);
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    // ---- what the screen shows ----

    private void dump() {
        Activity a = current();
        System.out.println("  [" + a.getClass().getName() + "]");
        dump(a.getWindow().getDecorView(), "  ");
        List<View> popups = popups();
        if (!popups.isEmpty()) {
            View top = popups.get(0);
            System.out.println("  [" + windowName(top) + "]");
            dump(top, "  ");
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (!toasts.isEmpty()) {
            System.out.println("  last toast: " + toastText(toasts.get(toasts.size() - 1)));
        }
    }

    private static String windowName(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return "dialog " + d.getClass().getName();
            }
        }
        return "window " + root.getClass().getSimpleName();
    }

    private static void dump(View v, String indent) {
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID && v.getId() > 0) {
            try {
                line.append(" @id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made in code
            }
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            line.append(" \"").append(t.getText()).append('"');
            if (v instanceof EditText && t.getText().length() == 0 && t.getHint() != null) {
                line.append(" hint \"").append(t.getHint()).append('"');
            }
        }
        if (v instanceof Checkable) {
            line.append(((Checkable) v).isChecked() ? " [x]" : " [ ]");
        }
        if (v.isSelected()) {
            line.append(" (selected)");
        }
        if (!v.isEnabled()) {
            line.append(" (disabled)");
        }
        if (v.getVisibility() != View.VISIBLE) {
            line.append(v.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
            System.out.println(line);
            return;
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The activity's window with its dialogs and popups on top, as a PNG. */
    private File shot(String name) throws IOException {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<View> popups = popups();
        for (int i = popups.size() - 1; i >= 0; i--) {
            View root = popups.get(i);
            if (root.getWidth() == 0 || root.getHeight() == 0) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (lp.dimAmount * 255) << 24);
            }
            Rect frame = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(),
                    new Rect(0, 0, decor.getWidth(), decor.getHeight()), lp.x, lp.y, frame);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            root.draw(canvas);
            canvas.restore();
        }
        outDir.mkdirs();
        File out = new File(outDir, name + ".png");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
