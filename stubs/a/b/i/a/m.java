package a.b.i.a;

import a.b.h.a.o;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Shim: the Support Library's AppCompatActivity under its obfuscated name, on the real 28.0.0 one.
 * d() is the support fragment manager, a(Toolbar) setSupportActionBar and i() the support action
 * bar.
 */
public class m extends AppCompatActivity {
    public o d() {
        return new o(getSupportFragmentManager());
    }

    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public a_2 i() {
        return new a_2(getSupportActionBar());
    }

    /**
     * Shim: the support ActionBar: c(boolean) is setDisplayHomeAsUpEnabled, d(boolean)
     * setDisplayShowHomeEnabled and a(CharSequence) setTitle.
     */
    public static class a_2 {
        public final ActionBar a;

        public a_2(ActionBar actionBar) {
            a = actionBar;
        }

        public void c(boolean showHomeAsUp) {
            a.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void d(boolean showHome) {
            a.setDisplayShowHomeEnabled(showHome);
        }

        public void a(CharSequence title) {
            a.setTitle(title);
        }
    }
}
