package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

/**
 * One tick of the open-url and watch-url ad flows on the handler's thread: shows an ad marked as
 * loaded, and opens the owner's url in the player once the tick count passes 7.
 */
public class DelayedLoadRunnable implements Runnable {
    public final PostDelayTask owner;

    public DelayedLoadRunnable(final PostDelayTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Browssingactivitt.incrementTickCount(owner.activity);

        if (Browssingactivitt.isAdShown(owner.activity)) {

            if (Browssingactivitt.getTimer(owner.activity) != null) {
                Browssingactivitt.getTimer(owner.activity).cancel();
                Browssingactivitt.setTimer(owner.activity, null);
            }

            try {
                if (Browssingactivitt.getLoadingDialog(owner.activity) != null && Browssingactivitt.getLoadingDialog(owner.activity).isShowing()) {
                    Browssingactivitt.getLoadingDialog(owner.activity).cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Browssingactivitt.setAdShown(owner.activity, false);
            Browssingactivitt.getAdInterstitial(owner.activity).a_5.b();
        }
        if (Browssingactivitt.getTickCount(owner.activity) > 7) {

            if (Browssingactivitt.getTimer(owner.activity) != null) {
                Browssingactivitt.getTimer(owner.activity).cancel();
                Browssingactivitt.setTimer(owner.activity, null);
            }
            try {
                if (Browssingactivitt.getLoadingDialog(owner.activity) != null && Browssingactivitt.getLoadingDialog(owner.activity).isShowing()) {
                    Browssingactivitt.getLoadingDialog(owner.activity).cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Browssingactivitt.setAdShown(owner.activity, false);
            // The url is recorded and decoded as the ad callback of the same flow does.
            owner.activity.lastPageUrl = owner.url;
            String videofile = owner.activity.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
            Intent video = new Intent(owner.activity, VideoPlayerActivity.class);
            video.putExtra("videofilename", videofile);
            owner.activity.startActivity(video);
        }
    }
}
