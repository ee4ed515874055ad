package d.d.b.a.e.a;

import java.util.concurrent.Executor;

/**
 * Stand-in for a Google Mobile Ads SDK task (obfuscated Qu): the source it works for (a) and the
 * executor it runs on (b).
 */
public class Qu {
    public final Object a;
    public final Executor b;

    public Qu(Object source, Executor executor) {
        a = source;
        b = executor;
    }
}
