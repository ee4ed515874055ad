package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd, the base of the native ad kinds, and its
 * Image type (see d.d.b.a.e.a.Xa).
 */
public abstract class NativeAd {
    /**
     * Declares none of the SDK Image's getters for the drawable, URI and scale.
     */
    public abstract static class Image {
    }
}
