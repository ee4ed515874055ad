/*
 * When a native app-install ad arrives, inflates the app-install layout, lets MainActivity
 * populate it from the ad, and shows it as the only child of the activity's ad container.
 */
package app.browser.actions;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;

public class InstallAdLoadedListener implements NativeAppInstallAd.OnAppInstallAdLoadedListener {
    public final MainActivity activity;

    public InstallAdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onAppInstallAdLoaded(NativeAppInstallAd unifiedAppInstallAd) {
        // Inflated with no parent, so the view receives its layout parameters only when addView
        // attaches it below.
        NativeAppInstallAdView adView = (NativeAppInstallAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_app_install, null);
        MainActivity.populateInstallAd(this.activity, unifiedAppInstallAd, adView);
        // Removing the old views first keeps a single ad on screen each time a new one loads.
        this.activity.adContainer.removeAllViews();
        this.activity.adContainer.addView(adView);
    }
}
