package a.b.i.a;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Shim: the Support Library's AlertDialog under its obfuscated name, on the real 28.0.0 one, and
 * l.a_2 its Builder. a_5 holds the params; b(..) sets the positive button, a(CharSequence, ..) the
 * negative one, a(View) the view; a() creates, b() creates and shows.
 */
public class l extends AlertDialog {
    public l(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.a_2 a_5;

        public a_2(Context context) {
            a_5 = new AlertController.a_2(context);
        }

        public a_2 a(View view) {
            a_5.z = view;
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.i = text;
            a_5.k = listener;
            return this;
        }

        public a_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
            a_5.l = text;
            a_5.n = listener;
            return this;
        }

        // As AlertParams.apply does, only what was given is set on the dialog.
        public l a() {
            l dialog = new l(a_5.a);
            if (a_5.f != null) {
                dialog.setTitle(a_5.f);
            }
            if (a_5.h != null) {
                dialog.setMessage(a_5.h);
            }
            if (a_5.i != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a_5.i, a_5.k);
            }
            if (a_5.l != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, a_5.l, a_5.n);
            }
            if (a_5.o != null) {
                dialog.setButton(DialogInterface.BUTTON_NEUTRAL, a_5.o, a_5.q);
            }
            if (a_5.z != null) {
                dialog.setView(a_5.z);
            }
            return dialog;
        }

        public l b() {
            l dialog = a();
            dialog.show();
            return dialog;
        }
    }
}
