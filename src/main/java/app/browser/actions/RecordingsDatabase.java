/*
 * Keeps a single SQLite table of recorded downloads in saved_recordings.db, opened through
 * SQLiteOpenHelper. saveRecording inserts one row per call, getAllRecordings reads every row back
 * in save order, and deleteRecording removes rows by path. Thumbnails are written as PNG blobs and
 * decoded back to bitmaps on read, and a row saved without one keeps NULL in that column. Nothing
 * makes name or path unique, so saving one path twice makes two rows.
 */
package app.browser.actions;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * SQLite table of finished downloads: the name, path, size and thumbnail of each recorded video.
 */
public class RecordingsDatabase extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "saved_recordings.db";
    /**
     * The helper runs onCreate on first open; raising this number would call onUpgrade, which
     * leaves the existing table as it is.
     */
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "saved_recordings";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_THUMBNAIL = "thumbnail";

    /**
     * One row of the table; thumbnail is null when none was stored.
     */
    public static class Recording {
        public String name;
        public String path;
        public long size;
        public Bitmap thumbnail;
    }

    public RecordingsDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by _id in getAllRecordings gives the order rows
        // were saved.
        db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT, " + COLUMN_PATH + " TEXT, " + COLUMN_SIZE + " INTEGER, "
                + COLUMN_THUMBNAIL + " BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A non-null thumbnail is stored as a PNG blob.
     */
    public void saveRecording(String name, String path, long size, Bitmap thumbnail) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);
        values.put(COLUMN_PATH, path);
        values.put(COLUMN_SIZE, size);
        // A null thumbnail leaves the column out of the values, so SQLite stores NULL there.
        if (thumbnail != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the encoder ignores the quality value of 100.
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, stream);
            values.put(COLUMN_THUMBNAIL, stream.toByteArray());
        }
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /**
     * All rows in the order they were saved, newest last.
     */
    public ArrayList<Recording> getAllRecordings() {
        ArrayList<Recording> recordings = new ArrayList<>();
        // Null projection and selection read every column of every row; COLUMN_ID as orderBy lists
        // the oldest first.
        Cursor cursor = getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, COLUMN_ID);
        while (cursor.moveToNext()) {
            Recording recording = new Recording();
            recording.name = cursor.getString(cursor.getColumnIndex(COLUMN_NAME));
            recording.path = cursor.getString(cursor.getColumnIndex(COLUMN_PATH));
            recording.size = cursor.getLong(cursor.getColumnIndex(COLUMN_SIZE));
            // getBlob yields null for the NULL that saveRecording leaves when it got no thumbnail.
            byte[] blob = cursor.getBlob(cursor.getColumnIndex(COLUMN_THUMBNAIL));
            if (blob != null) {
                // decodeByteArray returns null for bytes it cannot decode, so thumbnail can stay
                // null here too.
                recording.thumbnail = BitmapFactory.decodeByteArray(blob, 0, blob.length);
            }
            recordings.add(recording);
        }
        // Closed only after every row has been copied into recordings.
        cursor.close();
        return recordings;
    }

    public void deleteRecording(String path) {
        // Deletes every row with exactly this path, so rows saved twice for one path go together;
        // the path is passed as a bound argument.
        getWritableDatabase().delete(TABLE_NAME, COLUMN_PATH + " = ?", new String[]{path});
    }
}
