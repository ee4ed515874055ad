/*
 * Runs the watch-url ad flow for the url the page script offered: the ad type is set to "4", then
 * showAdAndWatchUrlFor gets the same browser and url.
 */
package app.browser.actions;

import android.content.DialogInterface;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Dialog "Watch" button of the page script's offer: shows the ad, then opens url in the player.
 */
public class JsWatchListener implements DialogInterface.OnClickListener {
    public final Browssingactivitt browser;
    public final String url;

    public JsWatchListener(Browssingactivitt browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The ad type must be "3" or "4" before the ad flow, or no interstitial is made.
        Browssingactivitt.setAdType(browser, "4");
        // Unlike OpenUrlListener, this leaves the browser's dialogShowing flag as it is.
        Browssingactivitt.showAdAndWatchUrlFor(browser, url);
    }
}
