package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest, built by AdRequest.Builder; it carries
 * nothing.
 */
public class AdRequest {
    public static final class Builder {
        /**
         * The SDK builder's setters, such as addKeyword, are absent here.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
