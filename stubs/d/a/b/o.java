package d.a.b;

/**
 * Stand-in for Volley's Request$1 (obfuscated d.a.b.o): logs a request's finish marker on the main
 * thread.
 */
public class o implements Runnable {
    private final p<?> a;
    private final String b;
    private final long c;

    public o(p<?> request, String marker, long threadId) {
        a = request;
        b = marker;
        c = threadId;
    }

    @Override
    public void run() {
        p.a(a).a(b, c);
        p.a(a).a(a.toString());
    }
}
