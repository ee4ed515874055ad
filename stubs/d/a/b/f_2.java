package d.a.b;

/**
 * Stand-in for Volley's DefaultRetryPolicy (obfuscated d.a.b.f_2); here only the connect and read
 * timeout, without retries.
 */
public class f_2 {
    public final int a = 2500;
}
