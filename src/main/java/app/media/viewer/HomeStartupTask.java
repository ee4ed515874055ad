/*
 * Runs the home screen's startup only when activity.checker.isAvailable() is true; otherwise it
 * does nothing. It shows a non-cancelable wait dialog, resets the activity's counter to 0, stores
 * a new Handler in handlers[0] and schedules a HomeTimerTask to fire at once and then every
 * second. It then calls MediaStore.loadRecent() and MediaStore.load("saved"), and posts a
 * HomeUiRunnable to the UI thread.
 */
package app.media.viewer;

import android.app.ProgressDialog;
import android.os.Handler;

import com.obrilia.allvideodownloader.whatsapp.HomeActivity;

import java.util.Timer;

public class HomeStartupTask implements Runnable {
    public final HomeActivity activity;
    public final Handler[] handlers;

    public HomeStartupTask(HomeActivity activity, Handler[] handlers) {
        this.activity = activity;
        this.handlers = handlers;
    }

    @Override
    public void run() {
        if (activity.checker.isAvailable()) {

            HomeActivity homeActivity = this.activity;

            homeActivity.progressDialog = ProgressDialog.show(homeActivity, null, "please wait...", false, false);
            HomeActivity homeActivity2 = this.activity;
            homeActivity2.timer = new Timer();
            HomeActivity.setCounter(homeActivity2, 0);
            this.handlers[0] = new Handler();
            activity.timer.schedule(new HomeTimerTask(this), 0, 1000);
            MediaStore.loadRecent();
            MediaStore.load("saved");
            this.activity.runOnUiThread(new HomeUiRunnable(this));
        }
    }
}
