/*
 * Copies MediaStore.recentFiles into HomeActivity's list, publishes that list as
 * MediaStore.adapterFiles, refreshes the adapter and ends the wait.
 */
package app.media.viewer;

import com.obrilia.allvideodownloader.whatsapp.HomeActivity;

/**
 * Shows the loaded recent statuses in HomeActivity's list and ends its wait.
 */
public class HomeUiRunnable implements Runnable {
    public final HomeStartupTask task;

    public HomeUiRunnable(HomeStartupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HomeActivity activity = task.activity;
        // Cleared first so a second run replaces the entries instead of adding them again.
        activity.list.clear();
        activity.list.addAll(MediaStore.recentFiles);
        // The viewers index this list with the "adapter" extra's position.
        MediaStore.adapterFiles = activity.list;
        activity.adapter.notifyDataSetChanged();
        // Same ending as HomeTimerTask's Tick, null-checked so whichever runs first ends the wait
        // and the other skips it.
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
