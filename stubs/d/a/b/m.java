package d.a.b;

import java.util.Map;

/**
 * Stand-in for Volley's NetworkResponse (obfuscated d.a.b.m): status, body and headers.
 */
public class m {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;
    // true for a 304 answered from the cache entry
    public final boolean d;

    public m(int statusCode, byte[] data, Map<String, String> headers, boolean notModified) {
        a = statusCode;
        b = data;
        c = headers;
        d = notModified;
    }
}
