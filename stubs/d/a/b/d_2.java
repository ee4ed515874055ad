package d.a.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;

/**
 * Stand-in for Volley's CacheDispatcher (obfuscated d.a.b.d_2): answers requests from the cache
 * and passes misses, expired entries and refreshes to the network queue. a_2 is its
 * WaitingRequestManager, which holds back requests for a key already on the network.
 */
public class d_2 extends Thread {
    public final BlockingQueue<p<?>> a;
    public final BlockingQueue<p<?>> b;
    public final b_2 c;
    public final g_2 d;
    public volatile boolean e;
    public final a_2 f = new a_2(this);

    public d_2(BlockingQueue<p<?>> cacheQueue, BlockingQueue<p<?>> networkQueue, b_2 cache, g_2 delivery) {
        a = cacheQueue;
        b = networkQueue;
        c = cache;
        d = delivery;
    }

    // quits the dispatcher
    public void b() {
        e = true;
        interrupt();
    }

    @Override
    public void run() {
        // Unlike Volley, the thread priority is left as it is rather than set to background.
        c.a();
        while (true) {
            try {
                a(a.take());
            } catch (InterruptedException ex) {
                if (e) {
                    return;
                }
            }
        }
    }

    private void a(p<?> request) throws InterruptedException {
        request.a_6("cache-queue-take");
        if (request.k()) {
            request.b("cache-discard-canceled");
            return;
        }
        b_2.a_2 entry = c.a(request.c());
        if (entry == null) {
            request.a_6("cache-miss");
            if (!f.a(request)) {
                b.put(request);
            }
            return;
        }
        if (entry.a()) {
            request.a_6("cache-hit-expired");
            request.a(entry);
            if (!f.a(request)) {
                b.put(request);
            }
            return;
        }
        request.a_6("cache-hit");
        r<?> response = request.a(new m(200, entry.a, entry.e, false));
        request.a_6("cache-hit-parsed");
        if (!entry.b()) {
            d.a(request, response);
            return;
        }
        // soft-expired: deliver the cached response, then refresh it from the network
        request.a_6("cache-hit-refresh-needed");
        request.a(entry);
        response.d = true;
        if (f.a(request)) {
            d.a(request, response);
        } else {
            d.a(request, response, () -> b.add(request));
        }
    }

    public static class a_2 implements p.a_2 {
        // cache key -> requests waiting for the one in flight (null while none wait)
        private final Map<String, List<p<?>>> a = new HashMap<>();
        private final d_2 b;

        a_2(d_2 dispatcher) {
            b = dispatcher;
        }

        // a response arrived for request: hand it to the waiting requests when it is cacheable
        public void a(p<?> request, r<?> response) {
            if (response.b == null || response.b.a()) {
                b(request);
                return;
            }
            List<p<?>> waiting;
            synchronized (this) {
                waiting = a.remove(request.c());
            }
            if (waiting != null) {
                for (p<?> waiter : waiting) {
                    b.d.a(waiter, response);
                }
            }
        }

        // no usable response: send the next waiting request to the network
        public synchronized void b(p<?> request) {
            String key = request.c();
            List<p<?>> waiting = a.remove(key);
            if (waiting != null && !waiting.isEmpty()) {
                p<?> next = waiting.remove(0);
                a.put(key, waiting);
                next.a(this);
                b.b.add(next);
            }
        }

        // true when request now waits for one already in flight
        synchronized boolean a(p<?> request) {
            String key = request.c();
            if (!a.containsKey(key)) {
                a.put(key, null);
                request.a(this);
                return false;
            }
            List<p<?>> waiting = a.get(key);
            if (waiting == null) {
                waiting = new ArrayList<>();
            }
            request.a_6("waiting-for-response");
            waiting.add(request);
            a.put(key, waiting);
            return true;
        }
    }
}
