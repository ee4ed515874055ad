package com.google.android.gms.ads;

import android.content.Context;

import d.d.b.a.a.b_2;
import d.d.b.a.a.h_2;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd under its real name: the same
 * interstitial as d.d.b.a.a.h_2 (no network, every load "no fill"), with the real method names.
 */
public class InterstitialAd extends h_2 {
    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void loadAd(AdRequest request) {
        a_5.a(request.a);
    }

    public void setAdListener(b_2 listener) {
        a(listener);
    }
}
