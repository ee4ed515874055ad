package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's banner AdView, with no network: an empty FrameLayout
 * for layouts; loadAd loads nothing and shows nothing.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unlike the SDK's banner, which reports the result to its listener, no listener ever hears
     * how this ends.
     */
    public void loadAd(AdRequest request) {
    }
}
