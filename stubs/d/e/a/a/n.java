package d.e.a.a;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Stands for android-async-http's response handler base (obfuscated d.e.a.a.n): an
 * AsyncHttpResponseHandler whose outcomes do nothing unless a subclass overrides them.
 */
public class n extends AsyncHttpResponseHandler {
    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
