package d.b.a;

import com.bumptech.glide.RequestManager;

/**
 * Stands for Glide's RequestManager (obfuscated d.b.a.n) and hands on to it: a(model) is
 * load(model), b() is asDrawable().
 */
public class n {
    public final RequestManager a;

    public n(RequestManager requestManager) {
        a = requestManager;
    }

    public k a(Object model) {
        k builder = b();
        builder.h = model;
        builder.n = true;
        return builder;
    }

    public k b() {
        return new k(a.asDrawable());
    }
}
