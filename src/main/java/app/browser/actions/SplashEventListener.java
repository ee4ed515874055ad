package app.browser.actions;

import com.obrilia.allvideodownloader.SplashActivity;

import d.d.b.b.a.b.b_2;
import d.d.b.b.a.b.c_2;

public class SplashEventListener implements c_2 {
    public final SplashActivity splash;

    public SplashEventListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void a(Object event) {
        // Any event that is not a b_2 throws ClassCastException here.
        b_2 state = (b_2) event;
        // The snackbar is shown only when field a equals 11. Other values are ignored.
        if (state.a == 11) {
            SplashActivity.showUpToDateSnackbar(splash);
        }
    }
}
