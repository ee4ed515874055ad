package d.d.b.a.a.b;

import d.d.b.a.a.j;

/**
 * Stand-in for the Google Mobile Ads SDK's NativeAppInstallAd (obfuscated f_2): b() headline,
 * c() price, d() star rating, e() store, f() video controller. a_2 is its loaded-listener.
 */
public abstract class f_2 {
    public abstract CharSequence b();

    public abstract CharSequence c();

    public abstract Double d();

    public abstract CharSequence e();

    public abstract j f();

    public interface a_2 {
        void a(f_2 ad);
    }
}
