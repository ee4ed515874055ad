/*
 * Builds a list screen backed by a RecordingsAdapter in a RecyclerView, with a banner ad, and
 * keeps a DownloadDirObserver on the external-storage AllVideoDownloader folder. The observer is
 * created in the constructor, started in onCreate and stopped in onDestroy. On a delete event it
 * reaches the adapter through getAdapter and passes it the full path. The adapter is also handed
 * to a SavedFiles host so the activity can reach it.
 */
package app.fileviewer;

import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.adapter.SavedFiles;

import app.browser.actions.AdAvailabilityChecker;

public class VideoFilesFragment extends Fragment {

    //显示文件列表的适配器
    public RecordingsAdapter adapter;

    //监视下载文件夹中文件删除的观察者
    public FileObserver fileObserver;

    //传给适配器的参数
    public int viewMode;


    public LinearLayout adContainer;
    public AdView adView;
    //将被检查以便在必要时显示广告的实例
    public AdAvailabilityChecker adHelper;

    /**
     * The observer is built here, before any view exists; delete events that arrive before
     * onCreateView will find the adapter still null.
     */
    public VideoFilesFragment() {
        new Handler();
        StringBuilder append = new StringBuilder().append(Environment.getExternalStorageDirectory().toString());
        String str = "/AllVideoDownloader";
        this.fileObserver = new DownloadDirObserver(this, append.append(str).toString());
    }

    /**
     * Static accessor used by DownloadDirObserver. It returns null until onCreateView has created
     * the adapter.
     */
    public static RecordingsAdapter getAdapter(VideoFilesFragment vtaVideoFilesFragment) {
        return vtaVideoFilesFragment.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_files, container, false);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        CardView cardView = view.findViewById(R.id.card_view);
        adView = view.findViewById(R.id.adView);

        adContainer = view.findViewById(R.id.adviewww);
        adHelper = new AdAvailabilityChecker(getContext());
        // The availability check only shows or hides the container; the AdView below requests an
        // ad either way.
        if (adHelper.isAvailable()) {
            adContainer.setVisibility(View.VISIBLE);

        } else {
            adContainer.setVisibility(View.GONE);
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Reverse layout puts adapter position 0 at the far end of the vertical list, so higher
        // positions come first.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(defaultItemAnimator);
        // viewMode is read here, so it must be set before the view is created; it defaults to 0.
        this.adapter = new RecordingsAdapter(getContext(), layoutManager, this.viewMode);
        // Only a SavedFiles host gets the reference, and it is replaced each time the view is
        // recreated.
        if (getContext() instanceof SavedFiles) ((SavedFiles) getContext()).fragmentAdapter = this.adapter;
        recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Watching follows the fragment's lifecycle, not its view, so deletions are still reported
        // while the view is destroyed.
        this.fileObserver.startWatching();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.fileObserver.stopWatching();
    }
}
