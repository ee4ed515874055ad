package d.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest (obfuscated d_2), built by d_2.a_2. Field a is
 * the inner request that interstitial loads take; the stand-in's carries nothing.
 */
public class d_2 {
    public final b_3 a = new b_3();

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }

    public static class b_3 {
    }
}
