/*
 * Makes one download-next tick work on this owner's url by storing that url in the browser's
 * lastPageUrl and then running a fresh BrowserTimerTickRunnable synchronously.
 */
package app.browser.actions;

/**
 * One tick of the open-url and watch-url ad flows on the handler's thread. It is the download-next
 * flow's tick (BrowserTimerTickRunnable) for the owner's url: it shows an ad marked as loaded, and
 * opens the url in the player once the tick count passes 7.
 */
public class DelayedLoadRunnable implements Runnable {
    public final PostDelayTask owner;

    public DelayedLoadRunnable(final PostDelayTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Set before the tick runs, so the tick that follows sees this url.
        owner.activity.lastPageUrl = owner.url;
        new BrowserTimerTickRunnable(new BrowserTimerTask(owner.activity)).run();
    }
}
