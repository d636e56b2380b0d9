/*
 * Holds static slots for an SQLite database and an AreaFunctionDbHelper, both null until assigned.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHelper {
    private static SQLiteDatabase database = null;

    private static AreaFunctionDbHelper helper = null;

    public static void main(String[] args) {
    }
}
