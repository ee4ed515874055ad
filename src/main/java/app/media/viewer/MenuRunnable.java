package app.media.viewer;

import android.view.Menu;
import android.view.MenuItem;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

/**
 * VideoViewerActivity's twin of SaveIconUpdater: a save icon, or a delete icon on the saved tab.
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
        int iconRes;
        MenuItem item;
        if (activity.adapterName != null || MediaStore.mode.equals("recent")) {
            iconRes = R.drawable.ic_save_white_24dp;
            item = menu.findItem(R.id.action_save);
        } else {
            iconRes = R.drawable.ic_delete_black_24dp;
            item = menu.findItem(R.id.action_save);
        }
        item.setIcon(iconRes);
    }
}
