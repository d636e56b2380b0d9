package unnamed;

import android.content.Context;
import android.database.Cursor;

import in.mc.recruit.splash.CityData;
import in.mc.recruit.splash.FunsData;

import java.util.ArrayList;

/**
 * 城市与职能数据库（sql_data.db 中的 sys_area、sys_function）的单例，以及把查询结果读成列表的方法。
 */
public class CityDbHelper extends AreaFunctionDbHelper {
    private static CityDbHelper instance;

    private CityDbHelper(Context context) {
        super(context);
    }

    public static synchronized CityDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CityDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * sys_area 的行读成 CityData，读完关闭游标。
     */
    public static ArrayList<CityData> parseCities(Cursor cursor) {
        ArrayList<CityData> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                list.add(new CityData(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("code")),
                        cursor.getInt(cursor.getColumnIndex("level")),
                        cursor.getInt(cursor.getColumnIndex("parent")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("initials")),
                        cursor.getString(cursor.getColumnIndex("pinyin")),
                        cursor.getInt(cursor.getColumnIndex("weight")),
                        cursor.getInt(cursor.getColumnIndex("iscity")),
                        cursor.getInt(cursor.getColumnIndex("isleaf")),
                        cursor.getString(cursor.getColumnIndex("version"))));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * sys_function 的行读成 FunsData（查询带 parentname 列时一并读出），读完关闭游标。
     */
    public static ArrayList<FunsData> parseFuns(Cursor cursor) {
        ArrayList<FunsData> list = new ArrayList<>();
        try {
            int parentName = cursor.getColumnIndex("parentname");
            while (cursor.moveToNext()) {
                FunsData funsData = new FunsData(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("code")),
                        cursor.getInt(cursor.getColumnIndex("level")),
                        cursor.getInt(cursor.getColumnIndex("parent")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("version")),
                        parentName >= 0 ? cursor.getString(parentName) : null);
                funsData.setWeight(cursor.getInt(cursor.getColumnIndex("weight")));
                funsData.setIsleaf(cursor.getInt(cursor.getColumnIndex("isleaf")));
                funsData.setIconurl(cursor.getString(cursor.getColumnIndex("iconurl")));
                list.add(funsData);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
