/*
 * Dialog button handler that opens VideoPlayerActivity only when the activity reports a network
 * connection; otherwise it shows a long toast asking the user to connect.
 */
package app.browser.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

public class PlayVideoOnClick implements DialogInterface.OnClickListener {

    public final Browssingactivitt activity;
    public final String url;

    public PlayVideoOnClick(Browssingactivitt browserActivity, String str) {
        this.activity = browserActivity;
        this.url = str;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Browssingactivitt.isNetworkConnectedFor(this.activity)) {
            // The clicked URL is stored on the activity as lastPageUrl, not in the intent; the
            // intent carries only savedTitle, under the videofilename extra.
            this.activity.lastPageUrl = this.url;
            Intent intent = new Intent(this.activity, VideoPlayerActivity.class);
            intent.putExtra("videofilename", this.activity.savedTitle);
            this.activity.startActivity(intent);
        } else {
            Toast.makeText(this.activity, "Please Connect to Internet", Toast.LENGTH_LONG).show();
        }
    }
}
