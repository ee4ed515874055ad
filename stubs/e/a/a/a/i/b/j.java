package e.a.a.a.i.b;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.HttpParams;

/**
 * Stands for httpclient's DefaultHttpClient (obfuscated e.a.a.a.i.b.j); w() gives its params.
 */
public class j extends DefaultHttpClient {
    public HttpParams w() {
        return getParams();
    }
}
