package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Download-path tick: it makes the same checks as the player tick but ends in downloadVideo.
 */
public class BrowserPollRunnable implements Runnable {
    public final BrowserPollTask owner;

    public BrowserPollRunnable(final BrowserPollTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Browssingactivitt.incrementTickCount(owner.browser);
        // When the ad is marked shown, the timer and dialog are stopped and the flag is cleared
        // before show() is called.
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
            // The ad's close starts the download, so this tick does not start it as well.
            return;
        }
        // Past 7 ticks the download starts without waiting any longer.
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

            // Only %3A, %2F, %3F, %3D and %26 are decoded, so other escapes reach downloadVideo
            // unchanged.
            String getfile = owner.browser.lastPageUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
            owner.browser.downloadVideo(getfile);
        }
    }
}
