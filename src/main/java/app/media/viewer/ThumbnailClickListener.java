/*
 * Handles a tap on a list thumbnail: it plays the jump animation, records the position, and then
 * either starts an ad wait or opens the file at once. The wait shows a non-cancelable dialog,
 * starts a one-second timer whose ticks run ListAdTimeoutRunnable, and begins loading an
 * interstitial whose ListAdListener may end the wait first. Without an available ad the file opens
 * directly, as video or image by the ".mp4" test.
 */
package app.media.viewer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;
import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

import java.util.Timer;

public class ThumbnailClickListener implements View.OnClickListener {
    public final MediaListAdapter adapter;
    public final MediaListAdapter.MediaViewHolder holder;
    public final int position;

    public ThumbnailClickListener(MediaListAdapter adapter, MediaListAdapter.MediaViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        MediaListAdapter.MediaViewHolder.getCardView(holder).setAnimation(adapter.jumpAnimation);
        // Stored on the adapter because the timeout and the ad callbacks have no position of their
        // own.
        adapter.selectedPosition = position;
        if (adapter.adPolicy.isAvailable()) {
            adapter.progressDialog = ProgressDialog.show(adapter.activity, null, "please wait...", false, false);
            adapter.timer = new Timer();
            // Reset before scheduling because the first tick runs without delay and counts up from
            // this value.
            adapter.elapsedSeconds = 0;
            // Created on the click's thread, the UI thread, so ticks posted to it run there; it
            // must exist before schedule(), whose first tick posts to it at once.
            adapter.handler = new Handler();
            adapter.timer.schedule(new ListAdTimerTask(adapter), 0, 1000);
            MobileAds.initialize(adapter.activity, adapter.activity.getString(R.string.AdmobAppID));
            adapter.interstitialAd = new InterstitialAd(adapter.activity);
            adapter.interstitialAd.setAdUnitId(adapter.activity.getString(R.string.AdmobInterstitial));
            adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
            adapter.interstitialAd.setAdListener(new ListAdListener(adapter));
            return;
        }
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
}
