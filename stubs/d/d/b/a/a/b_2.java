package d.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated b_2). Every callback is a no-op
 * for subclasses to override: a() closed, a(int) failed to load (3 is no fill), c() left the app,
 * d() loaded, e() opened.
 */
public class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }
}
