/*
 * Links a java.util.Timer to a Handler: each Timer run posts a new Tick to handlers[0], so
 * HomeActivity's counter, timer and dialog are touched on that handler's thread, never on the
 * Timer thread. Each Tick counts once and, when the counter is past 7, cancels and clears the
 * timer and dismisses a showing progress dialog.
 */
package app.media.viewer;

import com.obrilia.allvideodownloader.whatsapp.HomeActivity;

import java.util.TimerTask;

/**
 * Runs on the Timer thread and only hands each tick of HomeActivity's wait to handlers[0].
 */
public class HomeTimerTask extends TimerTask {
    public final HomeStartupTask task;

    public HomeTimerTask(HomeStartupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Runnable runnable = new Tick(this);
        task.handlers[0].post(runnable);
    }

    /**
     * One tick on the handler's thread. It counts, and past 7 ticks ends the wait.
     */
    public static class Tick implements Runnable {
        public final HomeTimerTask timerTask;

        public Tick(HomeTimerTask timerTask) {
            this.timerTask = timerTask;
        }

        @Override
        public void run() {
            HomeActivity activity = timerTask.task.activity;
            HomeActivity.getAndIncrementCounter(activity);
            // The counter rises before the test, so from a start of 0 the eighth tick is the first
            // to end the wait.
            if (HomeActivity.getCounter(activity) > 7) {
                // The null check lets a tick that was posted before the cancel, or after
                // HomeUiRunnable ended the wait, pass without touching a cleared timer.
                if (activity.timer != null) {
                    activity.timer.cancel();
                    activity.timer = null;
                }
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
        }
    }
}
