/*
 * TimerTask that runs on the Timer's background thread and posts a DelayedLoadRunnable built from
 * itself to the activity's Handler, so that work runs on the Handler's thread.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

import java.util.TimerTask;

public class PostDelayTask extends TimerTask {

    public final Browssingactivitt activity;
    public final String url;

    public PostDelayTask(Browssingactivitt browserActivity, String url) {
        this.activity = browserActivity;
        this.url = url;
    }

    @Override
    public void run() {
        Browssingactivitt.getHandler(activity).post(new DelayedLoadRunnable(this));
    }
}
