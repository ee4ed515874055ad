/*
 * Runnable that, when run, calls Browssingactivitt.showAdAndWatchFor with the browser held by its
 * BrowserOkListener.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserReloadTask implements Runnable {
    public final BrowserOkListener holder;

    public BrowserReloadTask(BrowserOkListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Browssingactivitt.showAdAndWatchFor(this.holder.browser);
    }
}
