/*
 * Dialog button handler that confirms a download: it shows a short toast, passes the stored URL to
 * the activity's downloadVideo, clears the activity's dialogShowing flag and then dismisses the
 * dialog.
 */
package app.browser.actions;

import android.content.DialogInterface;
import android.widget.Toast;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class DownloadConfirmListener implements DialogInterface.OnClickListener {

    public final Browssingactivitt activity;
    public final String url;

    public DownloadConfirmListener(Browssingactivitt browserActivity, String str) {
        this.activity = browserActivity;
        this.url = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.activity, "Downloading...", Toast.LENGTH_SHORT).show();
        this.activity.downloadVideo(this.url);
        this.activity.dialogShowing = false;
        dialogInterface.dismiss();
    }

}
