/*
 * Stores ads in AdsTable of the database opened through AdDatabaseHelper. It saves an AdItem as a
 * PNG blob plus its three URLs, reads all rows back, counts rows and clears them. Each method
 * opens its own helper and database, keeps them in the shared fields and closes the database at
 * the end. It also defines create statements for three tables with the same column layout, which
 * AdDatabaseHelper runs; only AdsTable is read or written here.
 */
package app.zendanex;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.util.StringUtils;

public class AdsTableManager {
    /**
     * Shared by every method, so overlapping calls on one instance replace each other's
     * connection.
     */
    public SQLiteDatabase database;
    public AdDatabaseHelper helper;
    public String appUrlColumn = "app_url";
    public String adsIconTableName = "AdsiconTable";
    public String adsTableName = "AdsTable";
    public String adsNativeTableName = "AdsnativeTable";


    public String packageUrlColumn = "package_url";
    public String clickUrlColumn = "click_url";
    public String imageUrlColumn = "image_url";
    /**
     * Field initializers run in declaration order, so these statements must stay below the name
     * and column fields they read. The columns are id (0), image_url (1), app_url (2), package_url
     * (3) and click_url (4).
     */
    public String createAdsIconTableSql =  StringUtils.appendTwoStrings(StringUtils.newStringBuilder("CREATE TABLE IF NOT EXISTS ").append(adsIconTableName).append(" (id INTEGER PRIMARY KEY, ").append(imageUrlColumn).append(" BLOB, ").append(appUrlColumn).append(" text not null, ").append(packageUrlColumn).append(" text not null, "), clickUrlColumn, " text not null);");


    public String createAdsTableSql =  StringUtils.appendTwoStrings(StringUtils.newStringBuilder("CREATE TABLE IF NOT EXISTS ").append(adsTableName).append(" (id INTEGER PRIMARY KEY, ").append(imageUrlColumn).append(" BLOB, ").append(appUrlColumn).append(" text not null, ").append(packageUrlColumn).append(" text not null, "), clickUrlColumn, " text not null);");
    public String createAdsNativeTableSql =  StringUtils.appendTwoStrings(StringUtils.newStringBuilder("CREATE TABLE IF NOT EXISTS ").append(adsNativeTableName).append(" (id INTEGER PRIMARY KEY, ").append(imageUrlColumn).append(" BLOB, ").append(appUrlColumn).append(" text not null, ").append(packageUrlColumn).append(" text not null, "), clickUrlColumn, " text not null);");

    public void saveAd(Context context, AdItem vtaBackAdCard) {
        this.helper = new AdDatabaseHelper(context);
        this.database = this.helper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        String str = this.imageUrlColumn;
        Bitmap bitmap = vtaBackAdCard.image;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored. The image must be non-null.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        contentValues.put(str, byteArrayOutputStream.toByteArray());
        contentValues.put(this.appUrlColumn, vtaBackAdCard.appUrl);
        contentValues.put(this.packageUrlColumn, vtaBackAdCard.packageUrl);
        // All three URLs must be non-null because their columns are NOT NULL, and insertOrThrow
        // throws SQLException on a constraint failure.
        contentValues.put(this.clickUrlColumn, vtaBackAdCard.clickUrl);
        this.database.insertOrThrow(this.adsTableName, null, contentValues);
        this.database.close();
    }


    public ArrayList<AdItem> loadAds(Context context) {
        this.helper = new AdDatabaseHelper(context);
        this.database = this.helper.getReadableDatabase();
        ArrayList<AdItem> arrayList = new ArrayList();
        String sqlSearch = StringUtils.newStringBuilder("SELECT * FROM ").append(this.adsTableName).toString();
        Cursor rawQuery = this.database.rawQuery(sqlSearch, null);
        // An empty table makes moveToFirst return false, so an empty list is returned.
        if (rawQuery != null && rawQuery.moveToFirst()) {
            do {
                AdItem vtaBackAdCard = new AdItem();
                // Column indexes follow the CREATE order; reordering columns there would shift
                // these reads.
                byte[] blob = rawQuery.getBlob(1);
                // decodeByteArray returns null for bytes it cannot decode, which leaves image
                // null.
                vtaBackAdCard.image = BitmapFactory.decodeByteArray(blob, 0, blob.length);
                vtaBackAdCard.appUrl = rawQuery.getString(2);
                vtaBackAdCard.packageUrl = rawQuery.getString(3);
                vtaBackAdCard.clickUrl = rawQuery.getString(4);
                arrayList.add(vtaBackAdCard);
            } while (rawQuery.moveToNext());
        }
        if (rawQuery != null) {
            rawQuery.close();
        }
        this.database.close();
        return arrayList;
    }


    public int getAdCount(Context context) {
        this.helper = new AdDatabaseHelper(context);
        this.database = this.helper.getReadableDatabase();
        String sqlSearch = StringUtils.newStringBuilder("SELECT * FROM ").append(this.adsTableName).toString();
        Cursor rawQuery = this.database.rawQuery(sqlSearch, null);
        // Counts by querying every row of the table; returns 0 when the table is empty.
        int count = rawQuery.getCount();
        rawQuery.close();
        this.database.close();
        return count;
    }


    public void clearAds(Context context) {
        this.helper = new AdDatabaseHelper(context);
        this.database = this.helper.getWritableDatabase();
        // A null where clause deletes every row of AdsTable; the icon and native tables are
        // untouched.
        this.database.delete(this.adsTableName, null, null);
        this.database.close();
    }
}
