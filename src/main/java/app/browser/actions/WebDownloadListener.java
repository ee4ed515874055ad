/*
 * Handles each download the WebView in MainAcitity222 offers: it makes the AllVideoDownloader
 * folder on external storage and enqueues the url with DownloadManager under a numbered name. The
 * number comes from WallpaperPrefs, is read before the request and stored one higher after
 * enqueue, so each download takes the next one. The user agent, disposition, MIME type and length
 * are not used, and every file gets the .mp4 suffix.
 */
package app.browser.actions;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;

import com.obrilia.allvideodownloader.MainAcitity222;

import java.io.File;

/**
 * MainAcitity222's WebView download listener: enqueues the file in DownloadManager as
 * AllVideoDownloader/Video-N.mp4, N being the index kept in WallpaperPrefs.
 */
public class WebDownloadListener implements DownloadListener {

    public final MainAcitity222 activity;

    public WebDownloadListener(MainAcitity222 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "AllVideoDownloader");
        // mkdirs also creates missing parent folders and changes nothing when the folder already
        // exists.
        direct.mkdirs();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        WallpaperPrefs helper = new WallpaperPrefs(activity);
        int i = helper.getStoredIndex();
        request.allowScanningByMediaScanner();
        // 3 combines DownloadManager's NETWORK_MOBILE (1) and NETWORK_WIFI (2).
        request.setAllowedNetworkTypes(3);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Example: a stored index of 4 names the file Video-4.mp4; the next download gets
        // Video-5.mp4.
        request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(direct), "Video-" + i + ".mp4"));

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(request);
        // Reached only after enqueue returns, so an exception there leaves the index unchanged for
        // the next try.
        helper.setStoredIndex(i + 1);
    }
}
