package a.b.h.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Shim: the Support Library's FragmentPagerAdapter under its obfuscated name: a() is getCount,
 * a(int) getPageTitle and c(int) getItem.
 */
public abstract class z extends FragmentPagerAdapter {
    public z(o fragmentManager) {
        super(fragmentManager.a);
    }

    public abstract int a();

    public CharSequence a(int position) {
        return null;
    }

    public abstract i_2 c(int position);

    @Override
    public int getCount() {
        return a();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return a(position);
    }

    @Override
    public Fragment getItem(int position) {
        return c(position);
    }
}
