/*
 * One polling tick, run through the browser's Handler, that waits for an interstitial before
 * opening VideoPlayerActivity. Each tick raises the shared tick count. If the ad-shown flag is up,
 * the tick stops the timer and loading dialog and shows the ad, leaving the player to the ad's
 * close handler. Otherwise, once the count passes 7, it gives up on the ad and opens the player
 * itself from lastPageUrl. Stopping the timer in both branches keeps later ticks from acting
 * again.
 */
package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

public class BrowserTimerTickRunnable implements Runnable {
    public final BrowserTimerTask owner;

    public BrowserTimerTickRunnable(final BrowserTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Browssingactivitt.incrementTickCount(owner.browser);

        // The timer and the loading dialog are stopped, and the flag is cleared, before show() is
        // called on the interstitial.
        if (Browssingactivitt.isAdShown(owner.browser)) {

            if (Browssingactivitt.getTimer(owner.browser) != null) {
                Browssingactivitt.getTimer(owner.browser).cancel();
                Browssingactivitt.setTimer(owner.browser, null);
            }

            try {
                if (Browssingactivitt.getLoadingDialog(owner.browser) != null && Browssingactivitt.getLoadingDialog(owner.browser).isShowing()) {
                    Browssingactivitt.getLoadingDialog(owner.browser).cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Browssingactivitt.setAdShown(owner.browser, false);
            Browssingactivitt.getAdInterstitial(owner.browser).show();
            // The ad's close opens the player, so this tick does not open it as well.
            return;
        }
        // Strictly greater: if the count starts at 0, the eighth tick is the first to reach this
        // branch.
        if (Browssingactivitt.getTickCount(owner.browser) > 7) {

            if (Browssingactivitt.getTimer(owner.browser) != null) {
                Browssingactivitt.getTimer(owner.browser).cancel();
                Browssingactivitt.setTimer(owner.browser, null);
            }
            try {
                if (Browssingactivitt.getLoadingDialog(owner.browser) != null && Browssingactivitt.getLoadingDialog(owner.browser).isShowing()) {
                    Browssingactivitt.getLoadingDialog(owner.browser).cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Browssingactivitt.setAdShown(owner.browser, false);
            // Same five-escape decoding as the ad callbacks, so both routes hand the player the
            // same "videofilename" value for a given lastPageUrl.
            String videofile = owner.browser.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
            Intent video = new Intent(owner.browser, VideoPlayerActivity.class);
            video.putExtra("videofilename", videofile);
            owner.browser.startActivity(video);
        }
    }
}
