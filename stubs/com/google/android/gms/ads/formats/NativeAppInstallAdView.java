package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAppInstallAdView: a NativeAdView that also keeps
 * the install ad's own asset views and the ad given to setNativeAd.
 */
public class NativeAppInstallAdView extends NativeAdView {
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private MediaView mediaView;
    private NativeAppInstallAd nativeAd;

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View view) {
        priceView = view;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    /**
     * Only keeps the ad, whereas the SDK also binds it to the registered asset views for clicks
     * and impressions.
     */
    public void setNativeAd(NativeAppInstallAd ad) {
        nativeAd = ad;
    }
}
