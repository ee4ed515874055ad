/*
 * Handles a tap in the list of found videos: the tapped entry goes to the activity's download
 * choice, and then the hosting dialog is closed.
 */
package app.browser.actions;

import android.view.View;
import android.widget.AdapterView;

import com.obrilia.allvideodownloader.Browssingactivitt;

import java.util.ArrayList;

import android.support.v7.app.AlertDialog;

public class VideoItemClickListener implements AdapterView.OnItemClickListener {
    public final Browssingactivitt activity;
    public final ArrayList videoList;
    public final AlertDialog dialog;

    public VideoItemClickListener(Browssingactivitt browserActivity, ArrayList list, AlertDialog dialog) {
        this.activity = browserActivity;
        this.videoList = list;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw list is cast element by element, so every entry must be a LinkItem.
        Browssingactivitt.showDownloadChoiceFor(this.activity, (LinkItem) this.videoList.get(position));
        // Skipped when the dialog is already gone, which leaves dialogShowing unchanged.
        if (this.dialog.isShowing()) {
            this.activity.dialogShowing = false;
            this.dialog.dismiss();
        }
    }
}
