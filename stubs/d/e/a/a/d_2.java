package d.e.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.LogInterface;

import e.a.a.a.i.b.j;
import e.a.a.a.m.e_2;

/**
 * Stands for android-async-http's AsyncHttpClient (obfuscated d.e.a.a.d_2) and hands on to it:
 * b is the HTTP client, c the context, j whether URLs are encoded, a_5 the logger.
 */
public class d_2 extends AsyncHttpClient {
    public static LogInterface a_5 = new h_2();
    public final j b = new j();
    public final e_2 c = new e_2();
    public boolean j = true;

    public void a(j client, e_2 context, g_2 request, String contentType, n handler, Context ctx) {
        sendRequest(client, context, request, contentType, handler, ctx);
    }
}
