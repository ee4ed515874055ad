package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd, with no network. Every load answers
 * "no fill" (onAdFailedToLoad(3)) on the main looper, with the listener read when that runs.
 * Only a test's fillNextLoad() makes the next load answer onAdLoaded; showing that ad then
 * reports opened and closed, with nothing shown.
 */
public class InterstitialAd {
    private static boolean fillNext;
    public String adUnitId;
    private AdListener listener;
    private boolean loaded;

    /**
     * The context is ignored here.
     */
    public InterstitialAd(Context context) {
    }

    // Test hook: the next load on any interstitial delivers an ad. App code never calls it.
    public static void fillNextLoad() {
        fillNext = true;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored. Unlike the SDK, where a filled ad shows full screen, show() here
     * only reports open and close.
     */
    public void loadAd(AdRequest request) {
        final boolean fill = fillNext;
        fillNext = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = fill;
            if (listener != null) {
                if (fill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(3);
                }
            }
        });
    }

    // Like the SDK, showing before an ad has loaded does nothing.
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
