package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeContentAdView: a NativeAdView that also keeps the
 * content ad's own asset views and the ad given to setNativeAd.
 */
public class NativeContentAdView extends NativeAdView {
    private View logoView;
    private View advertiserView;
    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLogoView(View view) {
        logoView = view;
    }

    public View getLogoView() {
        return logoView;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }

    /**
     * Only keeps the ad, whereas the SDK registers it with this view's asset views.
     */
    public void setNativeAd(NativeContentAd ad) {
        nativeAd = ad;
    }
}
