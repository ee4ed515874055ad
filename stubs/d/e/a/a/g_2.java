package d.e.a.a;

import cz.msebera.android.httpclient.client.methods.HttpGet;

/**
 * Stands for the GET request of android-async-http / httpclient (obfuscated d.e.a.a.g_2).
 */
public class g_2 extends HttpGet {
    public g_2(String url) {
        super(url);
    }
}
