package d.a.b;

/**
 * Stand-in for Volley's VolleyError (obfuscated d.a.b.v): a failed request, with the network
 * response when there was one.
 */
public class v extends Exception {
    public final m a;

    public v(m response) {
        a = response;
    }

    public v(Throwable cause) {
        super(cause);
        a = null;
    }
}
