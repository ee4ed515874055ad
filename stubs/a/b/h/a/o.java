package a.b.h.a;

import android.support.v4.app.FragmentManager;

/**
 * Shim: the Support Library's FragmentManager under its obfuscated name. It carries the real
 * 28.0.0 fragment manager a, which z hands to FragmentPagerAdapter.
 */
public class o {
    public final FragmentManager a;

    public o(FragmentManager fragmentManager) {
        a = fragmentManager;
    }
}
