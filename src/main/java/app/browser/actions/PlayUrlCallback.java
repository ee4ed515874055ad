/*
 * Adds nothing to BrowserDownloadCallback; it only gives the open-url flow its own callback type
 * holding the same browser and url.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Ad callback of the open-url flow: opens url in the player, as BrowserDownloadCallback does.
 */
public class PlayUrlCallback extends BrowserDownloadCallback {

    public PlayUrlCallback(Browssingactivitt browser, String url) {
        super(browser, url);
    }
}
