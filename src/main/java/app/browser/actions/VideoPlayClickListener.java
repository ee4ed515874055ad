/*
 * Starts VideoPlayerActivity with the decoded URL as its "videofilename" extra, clears the
 * browser's dialogShowing and blocked flags, and cancels its alert dialog.
 */
package app.browser.actions;

import android.content.Intent;
import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

public class VideoPlayClickListener implements View.OnClickListener {
    public final Browssingactivitt activity;
    public final String url;

    public VideoPlayClickListener(Browssingactivitt browser, String url) {
        this.activity = browser;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, VideoPlayerActivity.class);
        // Uses the same five-escape decoding as UrlCopyClickListener, so for example %2F becomes /
        // and %26 becomes &.
        intent.putExtra("videofilename", this.url.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&"));
        this.activity.startActivity(intent);
        this.activity.dialogShowing = false;
        this.activity.blocked = false;
        Browssingactivitt.getAlertDialog(this.activity).cancel();
    }
}
