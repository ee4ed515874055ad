/*
 * One splash tick, posted by SplashTimerTask, that moves to MainActivity either once the ad has
 * loaded or once waiting runs too long. With updating set, it cancels the timer, starts
 * MainActivity, finishes the splash and then shows the interstitial. Once the elapsed count passes
 * 7, it moves on without the ad, using the R.anim transition.
 */
package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.SplashActivity;

public class SplashTimerRunnable implements Runnable {

    public final SplashTimerTask owner;

    public SplashTimerRunnable(final SplashTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SplashActivity.incrementElapsed(owner.splash);
        if (owner.splash.updating) {
            if (owner.splash.timer != null) {
                owner.splash.timer.cancel();
                owner.splash.timer = null;
            }

            Intent mainact = new Intent(owner.splash, MainActivity.class);
            mainact.putExtra("none", "none");
            owner.splash.startActivity(mainact);
            owner.splash.finish();
            owner.splash.interstitialAd.show();
        }
        // The updating branch has no return, so this check still runs in the same tick.
        if (SplashActivity.getElapsed(owner.splash) > 7) {

            if (owner.splash.timer != null) {
                owner.splash.timer.cancel();
                owner.splash.timer = null;
            }

            Intent mainact = new Intent(owner.splash, MainActivity.class);
            mainact.putExtra("none", "none");
            owner.splash.startActivity(mainact);
            owner.splash.overridePendingTransition(R.anim.start, R.anim.end);
            owner.splash.finish();
        }
    }
}
