package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * UI-thread step that hands the confirming listener's browser and url on for the ad and download.
 */
public class BrowserLoadRunnable2 implements Runnable {
    public final BrowserConfirmListener browseroklistener;

    public BrowserLoadRunnable2(BrowserConfirmListener browseroklistener) {
        this.browseroklistener = browseroklistener;
    }

    @Override
    public void run() {
        Browssingactivitt.showAdAndDownloadNextFor(browseroklistener.browser, browseroklistener.url);
    }
}
