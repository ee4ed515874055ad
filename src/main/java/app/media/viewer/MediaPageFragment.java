package app.media.viewer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.v4.app.Fragment;

/**
 * The grid it shows depends on the static MediaStore.mode at load time, not on any state of this
 * fragment.
 */
public class MediaPageFragment extends Fragment {
    public View rootView;

    // FragmentGridLoader inflates the layout and binds it before this returns its view.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentGridLoader loader = new FragmentGridLoader(this, inflater, container);
        loader.run();
        return rootView;
    }
}
