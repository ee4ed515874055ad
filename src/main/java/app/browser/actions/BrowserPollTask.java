/*
 * On each Timer firing, posts a new BrowserPollRunnable to the browser's Handler, moving the
 * polling work off the Timer thread onto the Handler's thread.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

import java.util.TimerTask;

public class BrowserPollTask extends TimerTask {
    public final Browssingactivitt browser;

    public BrowserPollTask(Browssingactivitt browser) {
        this.browser = browser;
    }

    @Override
    public void run() {
        Browssingactivitt.getHandler(browser).post(new BrowserPollRunnable(this));
    }
}
