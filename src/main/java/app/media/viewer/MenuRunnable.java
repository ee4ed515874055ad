/*
 * Runnable holding a video viewer and its menu; when run it passes the activity's adapterName as
 * it is at that moment, not at construction, together with the menu to
 * SaveIconUpdater.setSaveIcon.
 */
package app.media.viewer;

import android.view.Menu;

import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

/**
 * VideoViewerActivity's save icon, or a delete icon on the saved tab, set as SaveIconUpdater sets ImageViewerActivity's.
 */
public class MenuRunnable implements Runnable {
    public final VideoViewerActivity activity;
    public final Menu menu;

    public MenuRunnable(VideoViewerActivity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void run() {
        SaveIconUpdater.setSaveIcon(activity.adapterName, menu);
    }
}
