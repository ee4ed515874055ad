/*
 * Builds a two-column grid of status files for the current mode, reading the static
 * MediaStore.mode when the view is created, so it shows whichever list was chosen last. The list
 * is loaded from disk only if empty, and the shared list object itself goes to MediaGridAdapter
 * with the 'v' flag.
 */
package app.media.viewer;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrilia.allvideodownloader.R;

import java.io.File;
import java.util.ArrayList;

import android.support.v4.app.Fragment;

/**
 * The video twin of MediaPageFragment: the videos of the recent or saved list, picked by the
 * static MediaStore.mode when the view is created.
 */
public class VideosFragment extends Fragment {
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.videoImageRecyclerView);
        // Fixed size tells RecyclerView that adapter changes never alter its own size, so it can
        // skip re-measuring itself on each change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ArrayList<File> files;
        // As in FragmentGridLoader, a list is loaded only when it is empty.
        if (MediaStore.mode.equals("recent")) {
            // Because the test is emptiness, a folder that truly holds no media is read again
            // every time the view is created.
            if (MediaStore.recentFiles.isEmpty()) {
                MediaStore.loadRecent();
            }
            files = MediaStore.recentFiles;
        } else {
            if (MediaStore.savedFiles.isEmpty()) {
                MediaStore.loadSaved();
            }
            files = MediaStore.savedFiles;
        }
        recyclerView.setAdapter(new MediaGridAdapter(files, getContext(), 'v'));
        return rootView;
    }
}
