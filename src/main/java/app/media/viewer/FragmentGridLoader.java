/*
 * Builds a media page's view by inflating the layout into fragment.rootView and binding its
 * RecyclerView to the recent or saved file list picked by MediaStore.mode. That list is loaded
 * first if it is empty. The view and its adapter go into static Helpers fields, so each new page
 * of a mode replaces the last one stored there.
 */
package app.media.viewer;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrilia.allvideodownloader.R;

import app.util.Helpers;

/**
 * Inflates the page and binds it to the shared recent or saved list, picked by the static
 * MediaStore.mode when this runs, as MediaPageFragment creates its view.
 */
public class FragmentGridLoader implements Runnable {
    public FragmentGridLoader(MediaPageFragment fragment, LayoutInflater inflater, ViewGroup container) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.container = container;
    }

    public final MediaPageFragment fragment;
    public final LayoutInflater inflater;
    public final ViewGroup container;

    @Override
    public void run() {
        // attachToRoot is false because the fragment returns this view and the framework adds it
        // to the container; onCreateView reads rootView right after run() returns.
        fragment.rootView = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        GridLayoutManager gridManager;
        RecyclerView recyclerView;
        // Any mode other than "recent" takes the saved branch.
        if (MediaStore.mode.equals("recent")) {
            Helpers.recentRecyclerView = (RecyclerView) fragment.rootView.findViewById(R.id.videoImageRecyclerView);
            Helpers.recentRecyclerView.setHasFixedSize(true);
            LinearLayoutManager linearManager = new LinearLayoutManager(fragment.getContext());
            Helpers.recentRecyclerView.setLayoutManager(linearManager);
            // Loads only when the list is empty, so a list already filled, such as by
            // HomeStartupTask, is reused rather than read again.
            if (MediaStore.recentFiles.isEmpty()) {
                MediaStore.loadRecent();
            }
            // The adapter receives MediaStore.recentFiles, the same list checked just above.
            Helpers.recentAdapter = new MediaGridAdapter(MediaStore.recentFiles, fragment.getContext(), 'i');
            Helpers.recentRecyclerView.setAdapter(Helpers.recentAdapter);
            // Two columns; this manager is set on whichever view the branch chose, once both
            // branches meet below.
            gridManager = new GridLayoutManager(fragment.getContext(), 2);
            recyclerView = Helpers.recentRecyclerView;
        } else {
            Helpers.savedRecyclerView = (RecyclerView) fragment.rootView.findViewById(R.id.videoImageRecyclerView);
            Helpers.savedRecyclerView.setHasFixedSize(true);
            LinearLayoutManager linearManager = new LinearLayoutManager(fragment.getContext());
            Helpers.savedRecyclerView.setLayoutManager(linearManager);
            if (MediaStore.savedFiles.isEmpty()) {
                MediaStore.loadSaved();
            }
            Helpers.savedAdapter = new MediaGridAdapter(MediaStore.savedFiles, fragment.getContext(), 'i');
            Helpers.savedRecyclerView.setAdapter(Helpers.savedAdapter);
            gridManager = new GridLayoutManager(fragment.getContext(), 2);
            recyclerView = Helpers.savedRecyclerView;
        }
        // The two-column grid replaces the linear layout manager set above.
        recyclerView.setLayoutManager(gridManager);
    }
}
