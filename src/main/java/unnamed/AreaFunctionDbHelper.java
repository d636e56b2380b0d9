/*
 * Creates a local SQLite database with two tables, sys_area and sys_function, when the database
 * file is first created. Each row in both tables has level and parent columns. Each table's
 * primary key is id plus version, so the same id can be stored once per version. onUpgrade does
 * nothing, so these CREATE statements run only when no database file exists yet.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

public class AreaFunctionDbHelper extends SQLiteOpenHelper {

    /**
     * Opens the fixed file sql_data.db at schema version 1 with the default cursor factory.
     */
    public AreaFunctionDbHelper(Context context) {
        super(context, "sql_data.db", null, 1);
    }

    public AreaFunctionDbHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // MySQL-style types such as int(11) and tinyint(4) are accepted by SQLite through its type
        // affinity rules, and IF NOT EXISTS makes the statement a no-op when the table already
        // exists.
        String sysArea = "CREATE TABLE IF NOT EXISTS `sys_area` (\n" +
                "  `id` int(11) NOT NULL,\n" +
                "  `code` varchar(50) DEFAULT NULL,\n" +
                "  `level` int(11) DEFAULT NULL,\n" +
                "  `parent` int(11) DEFAULT NULL,\n" +
                "  `name` varchar(50) DEFAULT NULL,\n" +
                "  `weight` int(11) DEFAULT NULL,\n" +
                "  `iscity` tinyint(4) DEFAULT NULL,\n" +
                "  `isleaf` tinyint(4) DEFAULT NULL,\n" +
                "  `initials` varchar(5) DEFAULT NULL,\n" +
                "  `pinyin` varchar(100) DEFAULT NULL,\n" +
                "  `version` varchar(100) DEFAULT NULL,\n" +
                "  PRIMARY KEY (`id`,`version`)\n" +
                ")";
        sqLiteDatabase.execSQL(sysArea);

        String sysFunction = "CREATE TABLE IF NOT EXISTS `sys_function` (\n" +
                "  `id` int(11) NOT NULL,\n" +
                "  `code` varchar(50) DEFAULT NULL,\n" +
                "  `level` int(11) DEFAULT NULL,\n" +
                "  `parent` int(11) DEFAULT NULL,\n" +
                "  `name` varchar(50) DEFAULT NULL,\n" +
                "  `weight` int(11) DEFAULT NULL,\n" +
                "  `isleaf` tinyint(4) DEFAULT NULL,\n" +
                "  `iconurl` varchar(300) DEFAULT NULL,\n" +
                "  `version` varchar(100) NOT NULL,\n" +
                "  PRIMARY KEY (`id`,`version`)\n" +
                ")";
        sqLiteDatabase.execSQL(sysFunction);
    }

    /**
     * Empty, so raising the version passed to super leaves existing tables unchanged and adds
     * nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }


}
