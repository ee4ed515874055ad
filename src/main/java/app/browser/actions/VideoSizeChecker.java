/*
 * Background thread that probes one URL and, when the server reports a video content type and a
 * size above 5 MB, records the URL in the activity's video list with its size in megabytes.
 * Reading the header makes the connection fetch response headers on this thread. The connection is
 * disconnected afterwards when it is HTTP.
 */
package app.browser.actions;

import android.util.Log;

import com.obrilia.allvideodownloader.Browssingactivitt;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.util.Helpers;

public class VideoSizeChecker extends Thread {
    public final Browssingactivitt activity;
    public final String url;

    public VideoSizeChecker(Browssingactivitt browserActivity, String url) {
        this.activity = browserActivity;
        this.url = url;
    }

    @Override
    public void run() {
        URLConnection conection = null;

        try {
            conection = new URL(url).openConnection();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        if (conection != null) {
            String contentType = conection.getHeaderField("Content-Type");
            if (contentType != null && contentType.contains("video")) {
                Log.d("myLogVideo", url);
                double length = (double) conection.getContentLength();
                Double.isNaN(length);
                // The size is truncated to one decimal: 15728640 bytes is 15.0 MB, and 5505024
                // bytes is 5.25 MB, stored as 5.2. An unknown length of -1 becomes 0.0.
                double value = (double) ((int) ((length / 1048576.0d) * 10.0d));
                Double.isNaN(value);
                double value2 = value / 10.0d;
                Log.d("mylog length", "" + value2);
                // Only sizes strictly above 5.0 after truncation are listed, so 5.09 MB, kept as
                // 5.0, is left out.
                if (value2 > 5.0d) {
                    LinkItem linkItem = new LinkItem(url, value2 + " MB");

                    Log.d("myLogOne", "" + linkItem);
                    Browssingactivitt.getVideoList(this.activity).clear();
                    if (!Helpers.containsUrl(Browssingactivitt.getVideoList(this.activity), linkItem)) {
                        Browssingactivitt.getVideoList(this.activity).add(linkItem);
                        Log.d("myLogTwo", "" + linkItem);
                    }
                }
            }
            if (conection instanceof HttpURLConnection) {
                ((HttpURLConnection) conection).disconnect();
            }
        }
    }
}
