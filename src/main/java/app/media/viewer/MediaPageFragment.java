package app.media.viewer;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import a.b.h.a.i_2;

/**
 * The grid it shows depends on the static MediaStore.mode at load time, not on any state of this
 * fragment.
 */
public class MediaPageFragment extends i_2 {
    public View rootView;

    // The layout is inflated later by FragmentGridLoader, so this returns the view of an earlier inflate, if any.
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Handler uiHandler = new Handler();
        FragmentGridLoader loader = new FragmentGridLoader(this, inflater, container);
        uiHandler.postDelayed(loader, 150);
        return rootView;
    }
}
