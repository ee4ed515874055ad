package d.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd (obfuscated h_2), with no network:
 * a(String) sets the unit id, a(b_2) the listener, a_5.a(..) loads and a_5.b() shows. Every load
 * answers "no fill" (listener a(3)) on the main looper, with the listener read when that runs.
 * Only a test's fillNextLoad() makes the next load answer "loaded" (d()); showing that ad then
 * reports opened (e()) and closed (a()), with nothing shown.
 */
public class h_2 {
    private static boolean fillNext;

    public final b_3 a_5 = new b_3();
    public String adUnitId;

    public h_2(Context context) {
    }

    // Test hook: the next load on any interstitial delivers an ad. App code never calls it.
    public static void fillNextLoad() {
        fillNext = true;
    }

    public void a(String unitId) {
        adUnitId = unitId;
    }

    public void a(b_2 listener) {
        a_5.listener = listener;
    }

    public static class b_3 {
        private b_2 listener;
        private boolean loaded;

        public void a(d_2.b_3 request) {
            final boolean fill = fillNext;
            fillNext = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                loaded = fill;
                if (listener != null) {
                    if (fill) {
                        listener.d();
                    } else {
                        listener.a(3);
                    }
                }
            });
        }

        // Like the SDK, showing before an ad has loaded does nothing.
        public void b() {
            if (!loaded) {
                return;
            }
            loaded = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.e();
                    listener.a();
                }
            });
        }
    }
}
