package d.a.b.a;

import d.a.b.m;
import d.a.b.p;
import d.a.b.r;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for Volley's StringRequest (obfuscated d.a.b.a.j): the body as a String, in the
 * Content-Type's charset (UTF-8 when none), cached as the Cache-Control and ETag headers say.
 */
public class j extends p<String> {
    public final r.b_2<String> s;

    public j(int method, String url, r.b_2<String> listener, r.a_2 errorListener) {
        super(method, url, errorListener);
        s = listener;
    }

    @Override
    public r<String> a(m response) {
        // Volley's default charset when Content-Type names none is ISO-8859-1, not UTF-8.
        Charset charset = StandardCharsets.UTF_8;
        String contentType = response.c.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    charset = Charset.forName(pair[1]);
                }
            }
        }
        return r.a(new String(response.b, charset), b(response));
    }

    @Override
    public void a(String response) {
        s.a(response);
    }

    // the cache entry for a response: max-age decides how long it stays fresh; no-cache and
    // no-store give none
    private static d.a.b.b_2.a_2 b(m response) {
        Map<String, String> headers = response.c;
        long maxAge = 0;
        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                }
                if (token.startsWith("max-age=")) {
                    maxAge = Long.parseLong(token.substring(8));
                }
            }
        }
        d.a.b.b_2.a_2 entry = new d.a.b.b_2.a_2();
        entry.a = response.b;
        entry.b = headers.get("ETag");
        entry.c = System.currentTimeMillis() + maxAge * 1000;
        // Soft and hard expiry always match here; Volley also reads stale-while-revalidate,
        // must-revalidate, Expires and Date.
        entry.d = entry.c;
        entry.e = headers;
        return entry;
    }
}
