package d.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Stands for Glide (obfuscated d.b.a.c_2) and hands on to Glide 4.8.0: a(Context) is with(Context).
 */
public class c_2 {
    public static n a(Context context) {
        return new n(Glide.with(context));
    }
}
