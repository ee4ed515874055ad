package d.d.b.a.a;

/**
 * Stand-in for the Google Mobile Ads SDK's VideoOptions (obfuscated k), built from k.a_2: a is
 * "start muted". The second constructor argument is unused (callers pass null).
 */
public class k {
    public final boolean a;

    public k(a_2 builder, Object unused) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
