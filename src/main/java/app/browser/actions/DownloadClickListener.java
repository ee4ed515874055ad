/*
 * Picker's Download button: shows a toast, passes url to the browser's downloadVideo, clears the
 * browser's dialogShowing and blocked flags and cancels the browser's alert dialog.
 */
package app.browser.actions;

import android.view.View;
import android.widget.Toast;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class DownloadClickListener implements View.OnClickListener {
    public final Browssingactivitt activity;
    public final String url;

    public DownloadClickListener(Browssingactivitt browser, String url) {
        this.activity = browser;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(this.activity, "Downloading...", Toast.LENGTH_SHORT).show();
        // The raw url goes to downloadVideo, without the percent decoding that the play and copy
        // listeners apply.
        this.activity.downloadVideo(this.url);
        // Both flags are reset before the dialog is cancelled, so the browser no longer counts a
        // dialog as open or itself as blocked.
        this.activity.dialogShowing = false;
        this.activity.blocked = false;
        Browssingactivitt.getAlertDialog(this.activity).cancel();
    }
}
