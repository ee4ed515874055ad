package a.b.h.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Shim: the Support Library's ActivityCompat under its obfuscated name, handing on to 28.0.0.
 */
public class b_2 {
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
