/*
 * Open button of the download choice: clears dialogShowing, sets ad type "4", then starts the
 * open-url ad flow for url.
 */
package app.browser.actions;

import android.content.DialogInterface;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Dialog "Open" button of the download choice: shows the ad, then opens url in the player.
 */
public class OpenUrlListener implements DialogInterface.OnClickListener {
    public final Browssingactivitt browser;
    public final String url;

    /**
     * url is kept as given, with no percent decoding.
     */
    public OpenUrlListener(Browssingactivitt browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // As the Download button beside it, the choice dialog no longer counts as showing.
        browser.dialogShowing = false;
        // The ad type must be "3" or "4" before the ad flow, or no interstitial is made.
        Browssingactivitt.setAdType(browser, "4");
        Browssingactivitt.showAdAndOpenFor(browser, url);
    }
}
