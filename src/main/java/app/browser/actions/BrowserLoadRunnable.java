/*
 * Reads the browser and url from the confirming listener only when run, then hands both to the
 * static showAdAndDownloadNextFor, on whatever thread posts this Runnable.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * UI-thread step that hands the confirming listener's browser and url on for the ad and download.
 */
public class BrowserLoadRunnable implements Runnable {
    public final BrowserConfirmListener confirmListener;

    public BrowserLoadRunnable(BrowserConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void run() {
        Browssingactivitt.showAdAndDownloadNextFor(confirmListener.browser, confirmListener.url);
    }
}
