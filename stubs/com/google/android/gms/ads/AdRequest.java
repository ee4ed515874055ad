package com.google.android.gms.ads;

import d.d.b.a.a.d_2;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest under its real name, the same request as
 * d.d.b.a.a.d_2, built by AdRequest.Builder.
 */
public class AdRequest extends d_2 {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
