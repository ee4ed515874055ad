/*
 * Adds nothing to BrowserDownloadCallback; it only gives the watch-url flow its own callback type
 * holding the same browser and url.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Ad callback of the watch-url flow: opens url in the player, as BrowserDownloadCallback does.
 */
public class PlayVideoCallback extends BrowserDownloadCallback {

    public PlayVideoCallback(Browssingactivitt browser, String url) {
        super(browser, url);
    }
}
