package d.a.b;

import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for Volley's NetworkDispatcher (obfuscated d.a.b.k): takes requests from the network
 * queue, performs them, caches what may be cached and posts the result. Setting e and
 * interrupting quits it.
 */
public class k extends Thread {
    public final BlockingQueue<p<?>> a;
    public final d.a.b.a.b_2 b;
    public final b_2 c;
    public final g_2 d;
    public volatile boolean e;

    public k(BlockingQueue<p<?>> queue, d.a.b.a.b_2 network, b_2 cache, g_2 delivery) {
        a = queue;
        b = network;
        c = cache;
        d = delivery;
    }

    @Override
    public void run() {
        while (true) {
            p<?> request;
            try {
                request = a.take();
            } catch (InterruptedException ex) {
                if (e) {
                    return;
                }
                continue;
            }
            a(request);
        }
    }

    private void a(p<?> request) {
        request.a_6("network-queue-take");
        if (request.k()) {
            request.b("network-discard-cancelled");
            request.m();
            return;
        }
        // Only v is caught, so any other exception from network or parsing ends this thread;
        // Volley instead wraps it in a VolleyError and posts it as the error.
        try {
            m networkResponse = b.a(request);
            request.a_6("network-http-complete");
            if (networkResponse.d && request.j()) {
                request.b("not-modified");
                request.m();
                return;
            }
            r<?> response = request.a(networkResponse);
            request.a_6("network-parse-complete");
            if (request.n() && response.b != null) {
                c.a(request.c(), response.b);
                request.a_6("network-cache-written");
            }
            d.a(request, response);
            request.a(response);
        } catch (v error) {
            d.a(request, request.b(error));
            request.m();
        }
    }
}
