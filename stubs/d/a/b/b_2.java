package d.a.b;

import java.util.Map;

/**
 * Stand-in for Volley's Cache (obfuscated d.a.b.b_2): the response cache the dispatchers read and
 * write, keyed by the request's cache key; a_2 is its entry.
 */
public interface b_2 {
    a_2 a(String key);

    void a(String key, a_2 entry);

    // initialize; called once on the cache dispatcher thread
    void a();

    /**
     * Has no serverDate or lastModified fields, unlike Volley's Cache.Entry.
     */
    class a_2 {
        public byte[] a;
        // ETag, sent back as If-None-Match
        public String b;
        public long c;
        // soft ttl: past it the entry is delivered and refreshed
        public long d;
        public Map<String, String> e;

        public boolean a() {
            return c < System.currentTimeMillis();
        }

        public boolean b() {
            return d < System.currentTimeMillis();
        }
    }
}
