/*
 * When a native content ad arrives, inflates the content-ad layout, lets MainActivity fill it from
 * the ad, and places it in the activity's ad container as that container's only child.
 */
package app.browser.actions;

import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;

public class ContentAdLoadedListener implements NativeContentAd.OnContentAdLoadedListener {
    public final MainActivity activity;

    public ContentAdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onContentAdLoaded(NativeContentAd unifiedContentAd) {
        NativeContentAdView adView = (NativeContentAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_content, null);
        MainActivity.populateContentAd(this.activity, unifiedContentAd, adView);
        // Clearing first means a later ad replaces the one on screen instead of being stacked
        // beside it.
        this.activity.adContainer.removeAllViews();
        this.activity.adContainer.addView(adView);
    }
}
