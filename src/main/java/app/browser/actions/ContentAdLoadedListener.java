package app.browser.actions;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;

public class ContentAdLoadedListener implements d.d.b.a.a.b.g_2.a_2 {
    public final MainActivity activity;

    public ContentAdLoadedListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(d.d.b.a.a.b.g_2 unifiedContentAd) {
        // Inflated without a parent, so the layout root's XML layout parameters are ignored.
        NativeContentAdView adView = (NativeContentAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_content, null);
        MainActivity.populateContentAd(this.activity, unifiedContentAd, adView);
        // Clearing first leaves exactly one ad view in the container.
        this.activity.adContainer.removeAllViews();
        this.activity.adContainer.addView(adView);
    }
}
