package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.d.b.a.a.b.f_2;
import d.d.b.a.a.b.g_2;

/**
 * Stand-in for the Google Mobile Ads SDK's AdLoader (obfuscated c_2), with no network, built by
 * c_2.a_2. a(d_2) loads one native ad; every load answers "no fill" (the ad listener's a(3)) on
 * the main looper. Only a test's fillNextLoad(..) makes the next load deliver the given install or
 * content ad to its loaded-listener.
 */
public class c_2 {
    private static f_2 nextInstallAd;
    private static g_2 nextContentAd;

    private final f_2.a_2 installListener;
    private final g_2.a_2 contentListener;
    private final b_2 adListener;

    c_2(a_2 builder) {
        installListener = builder.installListener;
        contentListener = builder.contentListener;
        adListener = builder.adListener;
    }

    // Test hook: the next native load delivers installAd, or else contentAd, where a listener for
    // it was given. App code never calls it.
    public static void fillNextLoad(f_2 installAd, g_2 contentAd) {
        nextInstallAd = installAd;
        nextContentAd = contentAd;
    }

    public void a(d_2 request) {
        final f_2 installAd = nextInstallAd;
        final g_2 contentAd = nextContentAd;
        nextInstallAd = null;
        nextContentAd = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (installAd != null && installListener != null) {
                installListener.a(installAd);
            } else if (contentAd != null && contentListener != null) {
                contentListener.a(contentAd);
            } else if (adListener != null) {
                adListener.a(3);
            }
        });
    }

    public static class a_2 {
        public final String adUnitId;
        private f_2.a_2 installListener;
        private g_2.a_2 contentListener;
        private b_2 adListener;
        public d.d.b.a.a.b.c_2 options;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 a(f_2.a_2 listener) {
            installListener = listener;
            return this;
        }

        public a_2 a(g_2.a_2 listener) {
            contentListener = listener;
            return this;
        }

        public a_2 a(d.d.b.a.a.b.c_2 nativeAdOptions) {
            options = nativeAdOptions;
            return this;
        }

        public a_2 a(b_2 listener) {
            adListener = listener;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
