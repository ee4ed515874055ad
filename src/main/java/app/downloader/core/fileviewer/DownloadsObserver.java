/*
 * Watches the directory given to the constructor; as with any FileObserver, events arrive only
 * after startWatching and on the observer's own thread. For each delete it builds the file's full
 * path under external storage's AllVideoDownloader folder and passes it to the adapter that
 * SavedFiles holds.
 */
package app.downloader.core.fileviewer;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import com.obrilia.allvideodownloader.adapter.SavedFiles;

/**
 * SavedFiles' FileObserver on the download directory: passes a deleted file's full path to the
 * adapter the screen shows.
 */
public class DownloadsObserver extends FileObserver {
    public final SavedFiles owner;

    public DownloadsObserver(SavedFiles owner, String path) {
        super(path);
        this.owner = owner;
    }

    @Override
    public void onEvent(int event, String name) {
        // Only an event mask of exactly FileObserver.DELETE is handled, as in DownloadDirObserver.
        if (event == FileObserver.DELETE) {
            // Example: name "a.mp4" becomes the storage root, then "/AllVideoDownloader/a.mp4".
            String path = Environment.getExternalStorageDirectory().toString() + "/AllVideoDownloader/" + name;
            Log.d("SavedFiles", "File deleted [" + path + "]");
            // Null until the list's fragment has created its view.
            SavedFiles.getAdapter(this.owner).onMessage(path);
        }
    }
}
