package d.a.b;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for Volley's RequestQueue (obfuscated d.a.b.q). The caller starts the dispatchers: one
 * cache dispatcher (i) and one network dispatcher per slot of h. Responses are delivered on the
 * main looper.
 */
public class q {
    public final AtomicInteger a = new AtomicInteger();
    // requests added and not yet finished
    public final Set<p<?>> b = new HashSet<>();
    public final PriorityBlockingQueue<p<?>> c = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<p<?>> d = new PriorityBlockingQueue<>();
    public final b_2 e;
    public final d.a.b.a.b_2 f;
    public final g_2 g;
    public final k[] h = new k[4];
    public d_2 i;

    public q(b_2 cache, d.a.b.a.b_2 network) {
        e = cache;
        f = network;
        g = new g_2(new Handler(Looper.getMainLooper()));
    }

    public <T> p<T> a(p<T> request) {
        request.h = this;
        synchronized (b) {
            b.add(request);
        }
        request.g = a.incrementAndGet();
        request.a_6("add-to-queue");
        if (request.n()) {
            c.add(request);
        } else {
            d.add(request);
        }
        return request;
    }

    /**
     * Only drops the request from b; Volley's finish also notifies its RequestFinishedListeners.
     */
    public void b(p<?> request) {
        synchronized (b) {
            b.remove(request);
        }
    }
}
