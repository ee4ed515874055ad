/*
 * Parses a JSON array of house-ad entries into AdItem objects on the main activity, then runs
 * three MainActivity steps in order: startDownloadService, filterInstalledDownloads and
 * loadPendingAds.
 */
package app.browser.actions;

import android.util.Log;

import app.zendanex.AdItem;

import com.obrilia.allvideodownloader.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the house-ad list into activity.downloadList, then stores the icons and fills AdRegistry's
 * two lists.
 */
public class MainStringCallback implements d.a.b.r.b_2<String> {
    public final MainActivity activity;

    public MainStringCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(String response) {
        // A malformed response, or an entry missing any of the four keys, stops parsing at that
        // point. Items already added stay in downloadList, and the three steps below still run.
        try {
            JSONArray ads = new JSONArray(response);
            for (int i = 0; i < ads.length(); i++) {
                JSONObject ad = ads.getJSONObject(i);
                this.activity.downloadList.add(new AdItem(ad.getString("app_url"), ad.getString("package_url"),
                        ad.getString("click_url"), ad.getString("image_url")));
            }
        } catch (JSONException e) {
            Log.e("MainStringCallback", "bad ad list", e);
        }
        MainActivity.startDownloadService(this.activity);
        MainActivity.filterInstalledDownloads(this.activity);
        MainActivity.loadPendingAds(this.activity);
    }
}
