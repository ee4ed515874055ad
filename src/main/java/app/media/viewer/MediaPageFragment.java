package app.media.viewer;

import android.os.Bundle;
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

    // FragmentGridLoader inflates the layout and binds it before this returns its view.
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGridLoader loader = new FragmentGridLoader(this, inflater, container);
        loader.run();
        return rootView;
    }
}
