/*
 * Runs once per timer tick on the image viewer's handler and decides how its ad wait ends. Each
 * tick raises the activity's counter. A loaded ad is shown after the timer and dialog are stopped;
 * without one, the wait gives up once the counter passes 7 and returns to HomeActivity.
 */
package app.media.viewer;

import android.content.Intent;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.HomeActivity;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;

public class ViewerAdTimeoutRunnable implements Runnable {
    public final ViewerAdTimerTask task;

    public ViewerAdTimeoutRunnable(ViewerAdTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ImageViewerActivity.getAndIncrementCounter(task.activity);
        // The ready check comes before the limit, so an ad that loads by the last tick is still
        // shown.
        if (task.activity.isLoading) {
            // Nulled after cancel so ViewerAdListener's own null check skips it.
            if (task.activity.timer != null) {
                task.activity.timer.cancel();
                task.activity.timer = null;
            }
            if (task.activity.progressDialog != null && task.activity.progressDialog.isShowing()) {
                task.activity.progressDialog.cancel();
            }
            task.activity.isLoading = false;
            task.activity.interstitialAd.show();
            // The ad's close goes home, so this tick does not as well.
            return;
        }
        if (ImageViewerActivity.getCounter(task.activity) > 7) {
            if (task.activity.timer != null) {
                task.activity.timer.cancel();
                task.activity.timer = null;
            }
            if (task.activity.progressDialog != null && task.activity.progressDialog.isShowing()) {
                task.activity.progressDialog.cancel();
            }
            task.activity.isLoading = false;
            Intent intent = new Intent(task.activity, HomeActivity.class);
            task.activity.startActivity(intent);
            task.activity.overridePendingTransition(R.anim.start, R.anim.end);
        }
    }
}
