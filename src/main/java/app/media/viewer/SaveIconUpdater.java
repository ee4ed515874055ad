/*
 * Sets the icon of the image viewer's save menu item. The save icon appears when the activity has
 * an adapter name or MediaStore.mode is "recent"; otherwise the delete icon appears, e.g. a null
 * name in any other mode. Both cases change the same action_save item.
 */
package app.media.viewer;

import android.view.Menu;
import android.view.MenuItem;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;

public class SaveIconUpdater implements Runnable {
    public final ImageViewerActivity activity;
    public final Menu menu;

    public SaveIconUpdater(ImageViewerActivity activity, Menu menu) {
        this.activity = activity;
        this.menu = menu;
    }

    @Override
    public void run() {
        setSaveIcon(activity.adapterName, menu);
    }

    static void setSaveIcon(String adapterName, Menu menu) {
        int iconRes;
        MenuItem item;
        if (adapterName != null || MediaStore.mode.equals("recent")) {
            iconRes = R.drawable.ic_save_white_24dp;
            item = menu.findItem(R.id.action_save);
        } else {
            iconRes = R.drawable.ic_delete_black_24dp;
            item = menu.findItem(R.id.action_save);
        }
        item.setIcon(iconRes);
    }
}
