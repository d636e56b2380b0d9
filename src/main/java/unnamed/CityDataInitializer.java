package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * 从数据库读出当前版本的全部城市（sys_area 中 level=2 的行），放入 AppCache.cityDataList。
 */
public class CityDataInitializer {

    public static void initCityData(SQLiteDatabase database) {
        AppCache.cityDataList.clear();
        AppCache.cityDataList.addAll(CityDbHelper.parseCities(database.rawQuery(
                "select * from sys_area where level=2 and version=?",
                new String[]{UserManager.getInstance().getCityVersion()})));
    }
}
