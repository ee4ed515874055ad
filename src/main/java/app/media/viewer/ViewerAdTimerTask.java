/*
 * Runs on the Timer's thread and only posts a ViewerAdTimeoutRunnable to activity.handler, so each
 * tick's dialog, ad and navigation work runs on that handler's thread.
 */
package app.media.viewer;

import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;

import java.util.TimerTask;

public class ViewerAdTimerTask extends TimerTask {
    public final ImageViewerActivity activity;

    public ViewerAdTimerTask(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Runnable runnable = new ViewerAdTimeoutRunnable(this);
        activity.handler.post(runnable);
    }
}
