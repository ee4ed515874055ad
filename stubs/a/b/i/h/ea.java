package a.b.i.h;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * Shim: the Support Library's DefaultItemAnimator under its obfuscated name.
 */
public class ea extends DefaultItemAnimator {
}
