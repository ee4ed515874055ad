/*
 * On each Timer firing, posts a new BrowserTimerTickRunnable to the browser's Handler, so the tick
 * runs on the Handler's thread, not the Timer thread.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

import java.util.TimerTask;

public class BrowserTimerTask extends TimerTask {
    public final Browssingactivitt browser;

    public BrowserTimerTask(Browssingactivitt browser) {
        this.browser = browser;
    }

    @Override
    public void run() {

        Browssingactivitt.getHandler(browser).post(new BrowserTimerTickRunnable(this));
    }
}
