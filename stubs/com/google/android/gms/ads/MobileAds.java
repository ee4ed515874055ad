package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds, with no network: initialize only records that
 * ads were initialised.
 */
public class MobileAds {
    public static boolean initialized;

    public static void initialize(Context context, String appId) {
        initialized = true;
    }
}
