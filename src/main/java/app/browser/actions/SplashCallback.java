/*
 * Splash-screen ad listener. onAdLoaded sets splash.updating, which SplashTimerRunnable polls
 * before it starts MainActivity and shows the ad. On a load failure it cancels the timer, calls
 * checkForUpdateOf and moves to MainActivity itself, since no tick runs after the cancel. On close
 * it only cancels the timer and calls checkForUpdateOf, because the tick that showed the ad has
 * already started MainActivity.
 */
package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.SplashActivity;
import com.google.android.gms.ads.AdListener;


public class SplashCallback extends AdListener {
    public final SplashActivity splash;

    public SplashCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onAdLoaded() {
        splash.updating = true;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (splash.timer != null) {
            splash.timer.cancel();
            splash.timer = null;
        }

        SplashActivity.checkForUpdateOf(splash);
        Intent intent = new Intent(splash, MainActivity.class);
        intent.putExtra("none", "none");
        splash.startActivity(intent);
        splash.overridePendingTransition(R.anim.start, R.anim.end);
        splash.finish();
    }

    @Override
    public void onAdClosed() {
        if (splash.timer != null) {
            splash.timer.cancel();
            splash.timer = null;
        }

        SplashActivity.checkForUpdateOf(splash);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}
