/*
 * Runs once per timer tick on the adapter's handler thread and decides how the list's ad wait
 * ends. Each tick adds one to elapsedSeconds. If an ad has loaded, the tick stops the timer,
 * dismisses the wait dialog and shows the interstitial. Otherwise, once the count passes 7, it
 * stops waiting and opens the selected file itself, as video or image by the ".mp4" test.
 */
package app.media.viewer;

import android.content.Intent;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;
import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

public class ListAdTimeoutRunnable implements Runnable {
    public final ListAdTimerTask task;

    @Override
    public void run() {
        // The first tick fires at once, so the count is 1 right after the tap and 8 on the eighth
        // tick, about seven seconds later, which is the first tick past the limit.
        task.adapter.elapsedSeconds++;
        if (task.adapter.adPending) {
            // Nulled after cancel so the listener's own null check skips it.
            if (task.adapter.timer != null) {
                task.adapter.timer.cancel();
                task.adapter.timer = null;
            }
            // Dialog errors are printed and ignored so the ad is still shown.
            try {
                if (task.adapter.progressDialog != null && task.adapter.progressDialog.isShowing()) {
                    task.adapter.progressDialog.cancel();
                    task.adapter.progressDialog = null;
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            task.adapter.adPending = false;
            task.adapter.interstitialAd.show();
            // The ad's close opens the file, so this tick does not open it as well.
            return;
        }
        // Checked only when no ad is ready, so an ad that loads by the eighth tick is still shown.
        if (task.adapter.elapsedSeconds > 7) {
            if (task.adapter.timer != null) {
                task.adapter.timer.cancel();
                task.adapter.timer = null;
            }
            try {
                if (task.adapter.progressDialog != null && task.adapter.progressDialog.isShowing()) {
                    task.adapter.progressDialog.cancel();
                    task.adapter.progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            task.adapter.adPending = false;
            if (task.adapter.files.get(task.adapter.selectedPosition).getAbsolutePath().contains(".mp4")) {
                Intent intent = new Intent(task.adapter.activity, VideoViewerActivity.class);
                intent.putExtra("path", task.adapter.files.get(task.adapter.selectedPosition).getPath());
                intent.putExtra("position", task.adapter.selectedPosition);
                intent.putExtra("adapter", "adapter");
                task.adapter.activity.startActivity(intent);
                task.adapter.activity.overridePendingTransition(R.anim.start, R.anim.end);
                return;
            }
            Intent intent2 = new Intent(task.adapter.activity, ImageViewerActivity.class);
            intent2.putExtra("path", task.adapter.files.get(task.adapter.selectedPosition).getPath());
            intent2.putExtra("position", task.adapter.selectedPosition);
            intent2.putExtra("adapter", "adapter");
            task.adapter.activity.startActivity(intent2);
            task.adapter.activity.overridePendingTransition(R.anim.start, R.anim.end);
        }
    }

    public ListAdTimeoutRunnable(ListAdTimerTask listAdTimerTask) {
        task = listAdTimerTask;
    }
}
