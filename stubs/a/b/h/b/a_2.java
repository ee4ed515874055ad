package a.b.h.b;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * Shim: the Support Library's ContextCompat under its obfuscated name, handing on to 28.0.0.
 */
public class a_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
