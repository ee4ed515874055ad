package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.SplashActivity;

import d.d.b.a.a.b_2;

/**
 * Splash ad callback. A failure goes straight to the main screen, while a close only stops the
 * timer.
 */
public class SplashCallback extends b_2 {
    public final SplashActivity splash;

    public SplashCallback(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void d() {
        // The next timer tick reads this flag and then opens the main screen.
        splash.updating = true;
    }

    @Override
    public void a(int errorCode) {
        // The timer is stopped first so its tick cannot also open the main screen.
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
    public void a() {
        if (splash.timer != null) {
            splash.timer.cancel();
            splash.timer = null;
        }

        SplashActivity.checkForUpdateOf(splash);
    }

    @Override
    public void e() {
    }

    @Override
    public void c() {
    }
}
