/*
 * On each Timer run, posts a new MainRefreshTask to the activity's Handler, so the refresh work
 * runs on that handler's thread instead of the Timer's.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;

import java.util.TimerTask;

public class MainTimerTask extends TimerTask {
    public final MainActivity activity;

    public MainTimerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        MainActivity.getHandler(this.activity).post(new MainRefreshTask(this));
    }
}
