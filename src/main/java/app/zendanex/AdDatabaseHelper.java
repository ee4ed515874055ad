/*
 * Opens the ads SQLite database at version 1 and, on first creation, runs the three create
 * statements defined in AdsTableManager. An upgrade drops the table named by databaseFolder and
 * runs creation again. Errors on either path are only logged, so the caller is not told.
 */
package app.zendanex;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AdDatabaseHelper extends SQLiteOpenHelper {
    public static String databaseName = "pixoplayads.db";
    public static int databaseVersion = 1;
    public static String databaseFolder;
    public AdsTableManager adTables;

    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        try {
            // A fresh AdsTableManager is made only for its SQL strings; building it opens no
            // database.
            this.adTables = new AdsTableManager();
            sQLiteDatabase.execSQL(this.adTables.createAdsTableSql);
            sQLiteDatabase.execSQL(this.adTables.createAdsIconTableSql);
            sQLiteDatabase.execSQL(this.adTables.createAdsNativeTableSql);
        } catch (Exception e) {
            Log.e("test", "the table is not created" + e);
            e.printStackTrace();
        }
    }


    public AdDatabaseHelper(Context context) {
        super(context, databaseName, null, databaseVersion);
    }


    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        try {
            // The create statements use IF NOT EXISTS, so tables that survive this drop are kept
            // as they are.
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + databaseFolder);
            onCreate(sQLiteDatabase);
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(e);
            Log.e("table is not upgraded", stringBuilder.toString());
        }
    }
}
