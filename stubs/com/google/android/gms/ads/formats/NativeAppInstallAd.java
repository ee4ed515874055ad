package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd and its loaded-listener.
 */
public abstract class NativeAppInstallAd extends NativeAd {
    /**
     * Lacks the SDK's getIcon, getBody and getCallToAction getters.
     */
    public abstract CharSequence getHeadline();

    public abstract CharSequence getPrice();

    public abstract Double getStarRating();

    public abstract CharSequence getStore();

    public abstract VideoController getVideoController();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
