package unnamed;

import android.content.Context;

/**
 * 取城市与职能数据库的帮助类。
 */
public class DbHelperProvider {

    public static CityDbHelper getHelper(Context context) {
        return CityDbHelper.getInstance(context);
    }
}
