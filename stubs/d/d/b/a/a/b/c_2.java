package d.d.b.a.a.b;

import d.d.b.a.a.k;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAdOptions (obfuscated c_2), built by c_2.a_2:
 * d holds the video options.
 */
public class c_2 {
    public final k d;

    c_2(a_2 builder) {
        d = builder.d;
    }

    public static class a_2 {
        public k d;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
