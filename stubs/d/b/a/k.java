package d.b.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import d.b.a.g.e_2;

/**
 * Stands for Glide's RequestBuilder (obfuscated d.b.a.k) and hands on to it: h is the model and n
 * says it is set, a(options) is apply(..), a(ImageView) is into(..).
 */
public class k {
    public RequestBuilder<Drawable> a;
    public Object h;
    public boolean n;

    public k(RequestBuilder<Drawable> builder) {
        a = builder;
    }

    public k a(e_2 options) {
        a = a.apply(options.a);
        return this;
    }

    public void a(ImageView view) {
        if (n) {
            a = a.load(h);
        }
        a.into(view);
    }
}
