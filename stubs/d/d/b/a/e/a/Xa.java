package d.d.b.a.e.a;

import android.graphics.drawable.Drawable;

import d.d.b.a.a.b.b_2;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad image (obfuscated Xa): b is its drawable.
 */
public class Xa extends b_2.b_3 {
    public final Drawable b;

    public Xa(Drawable drawable) {
        b = drawable;
    }
}
