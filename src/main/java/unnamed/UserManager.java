package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 登录状态：token 和城市、职能库的版本号，保存在 PrefsUtil 的文件中
 */
public class UserManager {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_CITY_VERSION = "cityVersion";
    private static final String KEY_FUNS_VERSION = "funsVersion";

    private static UserManager instance;

    private Context context;
    private String token;

    private UserManager() {
    }

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * 在 Application 中调用一次
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private Context getContext() {
        if (context == null) {
            context = AppContext.getContext();
        }
        return context;
    }

    public String getToken() {
        if (token == null) {
            token = PrefsUtil.getString(getContext(), KEY_TOKEN);
        }
        return token;
    }

    /**
     * 同时写入 "token"，启动页从那里读取；退出登录时传 ""
     */
    public void setToken(String token) {
        this.token = token;
        PrefsUtil.putString(getContext(), KEY_TOKEN, token);
    }

    public String getCityVersion() {
        String version = PrefsUtil.getString(getContext(), KEY_CITY_VERSION);
        return version == null ? "0" : version; // "0": the bundled city database
    }

    public void setCityVersion(String version) {
        PrefsUtil.putString(getContext(), KEY_CITY_VERSION, version);
    }

    public String getFunsVersion() {
        String version = PrefsUtil.getString(getContext(), KEY_FUNS_VERSION);
        return version == null ? "0" : version;
    }

    public void setFunsVersion(String version) {
        PrefsUtil.putString(getContext(), KEY_FUNS_VERSION, version);
    }

    /**
     * 应用的版本名，传给 H5 页面
     */
    public String getVersionName() {
        try {
            return getContext().getPackageManager()
                    .getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
