package d.b.a.c.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Stands for Glide's DiskCacheStrategy (obfuscated d.b.a.c.b.p), holding the real strategy in b;
 * a is NONE.
 */
public class p {
    public static final p a = new p(DiskCacheStrategy.NONE);
    public final DiskCacheStrategy b;

    public p(DiskCacheStrategy strategy) {
        b = strategy;
    }
}
