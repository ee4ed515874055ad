/*
 * On each Timer firing, posts a new SplashTimerRunnable to splash.handler, so the tick runs on the
 * Handler's thread, not the Timer thread.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final SplashActivity splash;

    public SplashTimerTask(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void run() {

        splash.handler.post(new SplashTimerRunnable(this));
    }
}
