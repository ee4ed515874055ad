package d.b.a.g;

import com.bumptech.glide.request.RequestOptions;

import d.b.a.c.b.p;

/**
 * Stands for Glide's RequestOptions (obfuscated d.b.a.g.e_2), holding the real options in a;
 * b(strategy) is diskCacheStrategyOf(strategy).
 */
public class e_2 {
    public final RequestOptions a;

    public e_2(RequestOptions options) {
        a = options;
    }

    public static e_2 b(p strategy) {
        return new e_2(RequestOptions.diskCacheStrategyOf(strategy.b));
    }
}
