/*
 * Ad listener that opens VideoPlayerActivity for its own url once the interstitial closes or fails
 * to load. onAdLoaded only raises the browser's ad-shown flag, leaving the showing to whatever
 * polls that flag. On failure it first closes the loading dialog and cancels and clears the shared
 * timer, so no later tick acts a second time. Both paths then store url as lastPageUrl and pass a
 * partly decoded copy under "videofilename".
 */
package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.VideoPlayerActivity;
import com.google.android.gms.ads.AdListener;


public class BrowserDownloadCallback extends AdListener {
    public final Browssingactivitt browser;
    public final String url;

    public BrowserDownloadCallback(Browssingactivitt browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    @Override
    public void onAdLoaded() {
        Browssingactivitt.setAdShown(browser, true);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        try {
            if (Browssingactivitt.getLoadingDialog(browser) != null && Browssingactivitt.getLoadingDialog(browser).isShowing()) {
                Browssingactivitt.getLoadingDialog(browser).cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (Browssingactivitt.getTimer(browser) != null) {
            Browssingactivitt.getTimer(browser).cancel();
            Browssingactivitt.setTimer(browser, null);
        }

        Browssingactivitt.setAdShown(browser, false);
        browser.lastPageUrl = this.url;
        // Only five escapes are undone, and case matters: "a%3Fb%3D1%26c%3D2" becomes "a?b=1&c=2",
        // while "%20" or "%3a" stay as written.
        String videoUrl = browser.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        Intent intent = new Intent(browser, VideoPlayerActivity.class);
        intent.putExtra("videofilename", videoUrl);
        browser.startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        Browssingactivitt.setAdShown(browser, false);
        browser.lastPageUrl = this.url;
        String videoUrl = browser.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        Intent intent = new Intent(browser, VideoPlayerActivity.class);
        intent.putExtra("videofilename", videoUrl);
        browser.startActivity(intent);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
