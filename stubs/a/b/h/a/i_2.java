package a.b.h.a;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Method;

/**
 * Shim: the Support Library's Fragment under its obfuscated name, on the real 28.0.0 Fragment.
 * a(...) is onCreateView; c(Bundle) is the create hook, run by onCreate after the real
 * Fragment.onCreate, which is given no state so that the child state is restored once, by k(Bundle).
 * e() and k() are getContext, m(Bundle) setArguments. I is the "super called" flag the hook sets,
 * v the child fragment manager's state.
 */
public class i_2 extends Fragment {
    public boolean I;
    public v v = new v(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        c(savedInstanceState);
    }

    public void c(Bundle savedInstanceState) {
        I = true;
        k(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Context e() {
        return getContext();
    }

    public Context k() {
        return getContext();
    }

    // Fragment.restoreChildFragmentState is package-private in 28.0.0, so it is reached by reflection.
    public void k(Bundle savedInstanceState) {
        try {
            Method restore = Fragment.class.getDeclaredMethod("restoreChildFragmentState", Bundle.class);
            restore.setAccessible(true);
            restore.invoke(this, savedInstanceState);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void m(Bundle args) {
        setArguments(args);
    }
}
