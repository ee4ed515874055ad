package d.d.b.a.a.b;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeContentAd (obfuscated g_2): b() is the headline.
 * a_2 is its loaded-listener.
 */
public abstract class g_2 {
    public abstract CharSequence b();

    public interface a_2 {
        void a(g_2 ad);
    }
}
