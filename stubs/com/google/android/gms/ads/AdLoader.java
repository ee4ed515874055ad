package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoader, with no network, built by AdLoader.Builder.
 * loadAd loads one native ad; every load answers "no fill" (the ad listener's
 * onAdFailedToLoad(3)) on the main looper. Only a test's fillNextLoad(..) makes the next load
 * deliver the given install or content ad to its loaded-listener.
 */
public class AdLoader {
    private static NativeAppInstallAd nextInstallAd;
    private static NativeContentAd nextContentAd;
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        installListener = builder.installListener;
        contentListener = builder.contentListener;
        adListener = builder.adListener;
    }

    // Test hook: the next native load delivers installAd, or else contentAd, where a listener for
    // it was given. App code never calls it.
    public static void fillNextLoad(NativeAppInstallAd installAd, NativeContentAd contentAd) {
        nextInstallAd = installAd;
        nextContentAd = contentAd;
    }

    /**
     * The request is ignored here, whereas the SDK sends its targeting with the load.
     */
    public void loadAd(AdRequest request) {
        final NativeAppInstallAd installAd = nextInstallAd;
        final NativeContentAd contentAd = nextContentAd;
        nextInstallAd = null;
        nextContentAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (installAd != null && installListener != null) {
                installListener.onAppInstallAdLoaded(installAd);
            } else if (contentAd != null && contentListener != null) {
                contentListener.onContentAdLoaded(contentAd);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(3);
            }
        });
    }

    public static class Builder {
        public final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener installListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener;
        public NativeAdOptions options;

        /**
         * The context is ignored here; the SDK uses it to reach its ad service.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            installListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        /**
         * The options are stored but never read, so image and orientation preferences change
         * nothing here, unlike the SDK.
         */
        public Builder withNativeAdOptions(NativeAdOptions nativeAdOptions) {
            options = nativeAdOptions;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
