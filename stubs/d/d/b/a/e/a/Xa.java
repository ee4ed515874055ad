package d.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad image (obfuscated Xa): b is its drawable.
 */
public class Xa extends NativeAd.Image {
    public final Drawable b;

    public Xa(Drawable drawable) {
        b = drawable;
    }
}
