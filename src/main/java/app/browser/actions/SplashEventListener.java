package app.browser.actions;

import com.obrilia.allvideodownloader.SplashActivity;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

public class SplashEventListener implements InstallStateUpdatedListener {
    public final SplashActivity splash;

    public SplashEventListener(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // The snackbar is shown only when the install status equals 11. Other values are ignored.
        if (state.installStatus() == 11) {
            SplashActivity.showUpToDateSnackbar(splash);
        }
    }
}
