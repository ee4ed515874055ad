package app.media.viewer;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.obrilia.allvideodownloader.R;

import a.b.i.a.C;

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
        fragment.rootView = inflater.inflate(R.layout.st_video_image_fragment, container, false);
        GridLayoutManager gridManager;
        RecyclerView recyclerView;
        // Any mode other than "recent" shows the saved list.
        if (MediaStore.mode.equals("recent")) {
            C.u_2 = (RecyclerView) fragment.rootView.findViewById(R.id.videoImageRecyclerView);
            C.u_2.setHasFixedSize(true);
            LinearLayoutManager linearManager = new LinearLayoutManager(fragment.getContext());
            C.u_2.setLayoutManager(linearManager);
            // Loads only when the list is empty, so a list that is already filled is reused as it
            // is.
            if (MediaStore.recentFiles.isEmpty()) {
                MediaStore.loadRecent();
            }
            C.s = new MediaGridAdapter(MediaStore.recentFiles, fragment.getContext(), 'i');
            C.u_2.setAdapter(C.s);
            gridManager = new GridLayoutManager(fragment.getContext(), 2);
            recyclerView = C.u_2;
        } else {
            C.w_2 = (RecyclerView) fragment.rootView.findViewById(R.id.videoImageRecyclerView);
            C.w_2.setHasFixedSize(true);
            LinearLayoutManager linearManager = new LinearLayoutManager(fragment.getContext());
            C.w_2.setLayoutManager(linearManager);
            if (MediaStore.savedFiles.isEmpty()) {
                MediaStore.loadSaved();
            }
            C.q = new MediaGridAdapter(MediaStore.savedFiles, fragment.getContext(), 'i');
            C.w_2.setAdapter(C.q);
            gridManager = new GridLayoutManager(fragment.getContext(), 2);
            recyclerView = C.w_2;
        }
        // The two-column grid replaces the linear layout manager set above.
        recyclerView.setLayoutManager(gridManager);
    }
}
