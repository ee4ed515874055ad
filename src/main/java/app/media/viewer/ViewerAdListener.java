/*
 * Ends the image viewer's ad wait from the ad side. A loaded ad only sets activity.isLoading so
 * the next timer tick shows it, while a closed ad or a failed load clears the flag and returns to
 * HomeActivity.
 */
package app.media.viewer;

import android.content.Intent;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.HomeActivity;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;
import com.google.android.gms.ads.AdListener;


public class ViewerAdListener extends AdListener {
    public final ImageViewerActivity activity;

    public ViewerAdListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.isLoading = false;
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // On failure no tick will ever show an ad, so the dialog and timer are stopped here;
        // otherwise the timeout would start HomeActivity a second time once its counter passes 7.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        activity.isLoading = false;
        Intent intent = new Intent(activity, HomeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    @Override
    public void onAdLeftApplication() {
    }

    // Marks the interstitial as ready; the timeout task shows it on its next tick.
    @Override
    public void onAdLoaded() {
        activity.isLoading = true;
    }

    @Override
    public void onAdOpened() {
    }
}
