package a.b.i.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Shim: holds the Support Library AlertController's params class (AlertParams) under its
 * obfuscated name a_2, since the real AlertController is package-private. l.a_2 fills it and
 * applies it to a real 28.0.0 AlertDialog.
 */
public class AlertController {
    public static class a_2 {
        public final Context a;
        // title and message
        public CharSequence f;
        public CharSequence h;
        // positive, negative and neutral button texts and listeners
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public CharSequence o;
        public DialogInterface.OnClickListener q;
        // custom view
        public View z;

        public a_2(Context context) {
            a = context;
        }
    }
}
