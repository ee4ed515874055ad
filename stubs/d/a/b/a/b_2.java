package d.a.b.a;

import d.a.b.m;
import d.a.b.p;
import d.a.b.v;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Volley's BasicNetwork (obfuscated d.a.b.a.b_2): performs a request over the stack,
 * revalidates a cached entry by its ETag, and turns statuses outside 2xx and I/O failures into v.
 */
public class b_2 {
    public final h_2 a;

    public b_2(h_2 stack) {
        a = stack;
    }

    public m a(p<?> request) throws v {
        d.a.b.b_2.a_2 entry = request.n;
        Map<String, String> extraHeaders = new HashMap<>();
        if (entry != null && entry.b != null) {
            // Only the ETag is sent; Volley also sends If-Modified-Since from the entry's
            // last-modified time.
            extraHeaders.put("If-None-Match", entry.b);
        }
        HttpURLConnection connection = null;
        try {
            connection = a.a(request, extraHeaders);
            int status = connection.getResponseCode();
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            if (status == HttpURLConnection.HTTP_NOT_MODIFIED && entry != null) {
                Map<String, String> merged = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                merged.putAll(entry.e);
                merged.putAll(headers);
                return new m(status, entry.a, merged, true);
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, count);
                }
                in.close();
            }
            m response = new m(status, body.toByteArray(), headers, false);
            if (status < 200 || status > 299) {
                throw new v(response);
            }
            return response;
        } catch (IOException e) {
            // Every failure becomes a plain v, whereas Volley retries timeouts and raises distinct
            // error kinds.
            throw new v(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
