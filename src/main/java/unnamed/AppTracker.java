package unnamed;

import android.content.Context;

import in.mc.recruit.R;

/**
 * 统计工具（只在 APPID 3001 的版本中启用）。统计服务不接入，这里只记录状态。
 */
public class AppTracker {
    private static final AppTracker instance = new AppTracker();
    private boolean initialized;

    public static AppTracker getInstance() {
        return instance;
    }

    public void init(Context context) {
        initialized = isEnabled(context);
    }

    public static boolean isInitialized(Context context) {
        return instance.initialized;
    }

    public static boolean isEnabled(Context context) {
        return "3001".equals(context.getString(R.string.APPID));
    }

    public void onAppResume() {
    }

    public void logout() {
    }
}
