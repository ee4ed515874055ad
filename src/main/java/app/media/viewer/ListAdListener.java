/*
 * Ends the list's ad wait from the ad side. A loaded ad only sets adapter.adPending so that the
 * next timer tick shows it, while a closed ad or a failed load opens the file at
 * adapter.selectedPosition. A file whose absolute path contains ".mp4" goes to the video viewer
 * and any other file to the image viewer, each with the path, the position, an "adapter" extra and
 * the same transition. A failure also dismisses the wait dialog and stops the timer here, because
 * no tick will ever show an ad that never loaded.
 */
package app.media.viewer;

import android.content.Intent;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;
import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;
import com.google.android.gms.ads.AdListener;


public class ListAdListener extends AdListener {
    public final MediaListAdapter adapter;

    @Override
    public void onAdClosed() {
        adapter.adPending = false;
        // Same file choice as the click and timeout paths; the return keeps the image viewer from
        // opening as well.
        if (adapter.files.get(adapter.selectedPosition).getAbsolutePath().contains(".mp4")) {
            Intent intent = new Intent(adapter.activity, VideoViewerActivity.class);
            intent.putExtra("path", adapter.files.get(adapter.selectedPosition).getPath());
            intent.putExtra("position", adapter.selectedPosition);
            intent.putExtra("adapter", "adapter");
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.start, R.anim.end);
            return;
        }
        Intent intent2 = new Intent(adapter.activity, ImageViewerActivity.class);
        intent2.putExtra("path", adapter.files.get(adapter.selectedPosition).getPath());
        intent2.putExtra("position", adapter.selectedPosition);
        intent2.putExtra("adapter", "adapter");
        adapter.activity.startActivity(intent2);
        adapter.activity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        try {
            // Any exception from dismissing is printed and ignored, so the file still opens.
            if (adapter.progressDialog != null && adapter.progressDialog.isShowing()) {
                adapter.progressDialog.cancel();
                adapter.progressDialog = null;
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        if (adapter.timer != null) {
            // Stopping the timer here keeps the timeout tick from opening the same file again once
            // elapsedSeconds passes 7.
            adapter.timer.cancel();
            adapter.timer = null;
        }
        adapter.adPending = false;
        if (adapter.files.get(adapter.selectedPosition).getAbsolutePath().contains(".mp4")) {
            Intent intent = new Intent(adapter.activity, VideoViewerActivity.class);
            intent.putExtra("path", adapter.files.get(adapter.selectedPosition).getPath());
            intent.putExtra("position", adapter.selectedPosition);
            intent.putExtra("adapter", "adapter");
            adapter.activity.startActivity(intent);
            adapter.activity.overridePendingTransition(R.anim.start, R.anim.end);
            return;
        }
        Intent intent2 = new Intent(adapter.activity, ImageViewerActivity.class);
        intent2.putExtra("path", adapter.files.get(adapter.selectedPosition).getPath());
        intent2.putExtra("position", adapter.selectedPosition);
        intent2.putExtra("adapter", "adapter");
        adapter.activity.startActivity(intent2);
        adapter.activity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    @Override
    public void onAdLeftApplication() {
    }

    // Marks the interstitial as ready; the timeout task shows it on its next tick.
    @Override
    public void onAdLoaded() {
        adapter.adPending = true;
    }

    @Override
    public void onAdOpened() {
    }

    public ListAdListener(MediaListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
