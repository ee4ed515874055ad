/*
 * Ad listener that calls downloadVideo for the browser's current lastPageUrl once the interstitial
 * closes or fails to load. onAdLoaded only sets the ad-shown flag for a polling tick to act on.
 * The failure path also closes the loading dialog and cancels and clears the shared timer, so no
 * tick starts a second download. It holds no url of its own, so lastPageUrl must be set before the
 * ad finishes.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.google.android.gms.ads.AdListener;


public class BrowserPlaybackCallback extends AdListener {
    public final Browssingactivitt browser;

    public BrowserPlaybackCallback(Browssingactivitt browser) {
        this.browser = browser;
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
        String getfile = browser.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        browser.downloadVideo(getfile);
    }

    @Override
    public void onAdClosed() {
        Browssingactivitt.setAdShown(browser, false);
        String getfile = browser.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        browser.downloadVideo(getfile);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
