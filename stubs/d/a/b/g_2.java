package d.a.b;

import android.os.Handler;

/**
 * Stand-in for Volley's ExecutorDelivery (obfuscated d.a.b.g_2): hands responses and errors to the
 * request on the handler's thread (the main looper).
 */
public class g_2 {
    private final Handler a;

    public g_2(Handler handler) {
        a = handler;
    }

    public void a(p<?> request, r<?> response) {
        a(request, response, null);
    }

    // runnable runs on the handler's thread after the delivery
    public void a(p<?> request, r<?> response, Runnable runnable) {
        request.l();
        request.a_6("post-response");
        a.post(new a_2(request, response, runnable));
    }

    public void a(p<?> request, v error) {
        request.a_6("post-error");
        a.post(new a_2(request, r.a(error), null));
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static class a_2 implements Runnable {
        private final p a;
        private final r b;
        private final Runnable c;

        a_2(p request, r response, Runnable runnable) {
            a = request;
            b = response;
            c = runnable;
        }

        @Override
        public void run() {
            if (a.k()) {
                a.b("canceled-at-delivery");
                return;
            }
            if (b.a()) {
                a.a(b.a);
            } else {
                a.a(b.c);
            }
            if (b.d) {
                a.a_6("intermediate-response");
            } else {
                a.b("done");
            }
            if (c != null) {
                c.run();
            }
        }
    }
}
