/*
 * Handles the DownloadManager completion broadcast by looking up the finished download by the id
 * in the intent and removing its source URI from the shared list returned by
 * MainActivity.getDownloadingUrls(). On success it shows a toast and stores the title, local file
 * path, total size and a micro video thumbnail through RecordingsDatabase. Clicks on the download
 * notification, and any other action, are only logged.
 */
package com.obrilia.allvideodownloader.adapter;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.obrilia.allvideodownloader.MainActivity;

import app.browser.actions.RecordingsDatabase;
import app.browser.actions.WallpaperPrefs;

import java.io.File;
import java.util.ArrayList;

/**
 * This BroadcastReceiver is triggered when the download manager has finished downloading the file
 */
public class DownloadReceiver extends BroadcastReceiver {

    public DownloadManager downloadManager;
    public RecordingsDatabase dbHelper;
    public static  final  String TAG = DownloadReceiver.class.getSimpleName();
    /**
     * Kept as a field, so when COLUMN_LOCAL_URI is null it still holds the value this instance had
     * before, which is null for a fresh instance.
     */
    public String filePath;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        dbHelper = new RecordingsDatabase(context);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            Bundle extras = intent.getExtras();
            downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query q = new DownloadManager.Query();
            // The query is filtered to the single id from EXTRA_DOWNLOAD_ID, so the cursor holds
            // at most one row.
            q.setFilterById(extras.getLong(DownloadManager.EXTRA_DOWNLOAD_ID));
            Cursor c = downloadManager.query(q);
            ArrayList<String> urls = MainActivity.getDownloadingUrls();
            // An empty cursor, for example when the download entry no longer exists, skips all
            // handling, and nothing is removed from the URL list.
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // The source URI is removed from the list from MainActivity.getDownloadingUrls()
                    // whether the download succeeded or not.
                    urls.remove(c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
                    new WallpaperPrefs(context);
                    Toast.makeText(context, "Download Completed.", Toast.LENGTH_SHORT).show();

                    String download_file_name = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE));
                    String download_file_uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (download_file_uri != null) {
                        File file = new File(Uri.parse(download_file_uri).getPath());
                        String filePathRaw = file.getAbsolutePath();
                        filePath = filePathRaw;
                    }
                    long total_size = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    Bitmap thumb  = null;

                    try {
                        // createVideoThumbnail returns null when the file cannot be decoded, and
                        // the recording is then saved with a null thumbnail.
                        thumb = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND);
                        dbHelper.saveRecording(download_file_name, filePath, total_size, thumb);
                        dbHelper.close();
                    } catch (NullPointerException e) {
                        System.out.print("NullPointerException caught");
                    }


                } else {
                    urls.remove(c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)));
                }
            }
            c.close();
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(action)) {
            Log.d(TAG, "Notification clicked");
        } else {
            Log.d(TAG, action);
        }
    }

}
