package d.a.b;

/**
 * Stand-in for Volley's Response (obfuscated d.a.b.r): a parsed result and its cache entry, or an
 * error. a_2 is the error listener, b_2 the result listener.
 */
public class r<T> {
    public final T a;
    public final d.a.b.b_2.a_2 b;
    public final v c;
    // set when a fresher response follows this one
    public boolean d;

    private r(T result, d.a.b.b_2.a_2 entry, v error) {
        a = result;
        b = entry;
        c = error;
    }

    public static <T> r<T> a(T result, d.a.b.b_2.a_2 entry) {
        return new r<>(result, entry, null);
    }

    public static <T> r<T> a(v error) {
        return new r<>(null, null, error);
    }

    public boolean a() {
        return c == null;
    }

    public interface a_2 {
    }

    public interface b_2<T> {
        void a(T response);
    }
}
