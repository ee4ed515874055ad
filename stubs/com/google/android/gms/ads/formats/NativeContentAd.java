package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeContentAd and its loaded-listener.
 */
public abstract class NativeContentAd extends NativeAd {
    /**
     * Lacks the SDK's getBody, getImages and getLogo.
     */
    public abstract CharSequence getHeadline();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd ad);
    }
}
