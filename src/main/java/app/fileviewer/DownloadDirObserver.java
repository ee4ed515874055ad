package app.fileviewer;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import app.util.StringUtils;

/**
 * A FileObserver that watches for deletions in this app's download directory
 * and passes the deleted file's path to the file list adapter.
 */
public class DownloadDirObserver extends FileObserver {
    public final VideoFilesFragment owner;

    /**
     * Wraps a path-based FileObserver, and event paths are relative to that path, so onEvent
     * rebuilds the full path from the external storage root: the folder, "/" and the name.
     */
    public DownloadDirObserver(VideoFilesFragment vtaVideoFilesFragment, String str) { super(str); this.owner = vtaVideoFilesFragment; }

    @Override
    public void onEvent(int i, String str) {
        // 512 is FileObserver.DELETE, and only an event mask equal to exactly that value is
        // handled.
        if (i == 512) {
            String string =Environment.getExternalStorageDirectory().toString() + "/AllVideoDownloader/" + str;
            Log.d("FileViewerFragment", StringUtils.newStringBuilder("File deleted [").append(Environment.getExternalStorageDirectory().toString()).append("/AllVideoDownloader/").append(str).append("]").toString());

            // The adapter is read when the event arrives, so it is null until the fragment's view
            // has been created.
            VideoFilesFragment.getAdapter(this.owner).onMessage(string);
        }
    }
}
