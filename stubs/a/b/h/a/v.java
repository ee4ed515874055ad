package a.b.h.a;

import android.support.v4.app.Fragment;

/**
 * Shim: a fragment's child FragmentManagerImpl under its obfuscated name, as far as callers read
 * it: p is its state (0 until created) and i() dispatches create, here by asking the fragment for
 * its real child fragment manager, which 28.0.0 brings up to the fragment's own state.
 */
public class v {
    public final Fragment a;
    public int p;

    public v(Fragment fragment) {
        a = fragment;
    }

    public void i() {
        a.getChildFragmentManager();
        p = 1;
    }
}
