package d.d.b.a.a.b;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAd (obfuscated b_2); only its Image type, b_3, is
 * used (see d.d.b.a.e.a.Xa).
 */
public abstract class b_2 {
    public abstract static class b_3 {
    }
}
