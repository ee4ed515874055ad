package d.a.b.a;

import d.a.b.p;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Volley's HurlStack (obfuscated d.a.b.a.h_2): opens an HttpURLConnection for a
 * request with its headers and timeout. Requests here carry no body, so the default GET is used.
 */
public class h_2 {
    public HttpURLConnection a(p<?> request, Map<String, String> additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.c).openConnection();
        connection.setConnectTimeout(request.m.a);
        connection.setReadTimeout(request.m.a);
        connection.setUseCaches(false);
        Map<String, String> headers = new HashMap<>();
        if (request.g() != null) {
            headers.putAll(request.g());
        }
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }
}
