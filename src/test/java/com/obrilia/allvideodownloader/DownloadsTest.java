/*
 * Tests the download and playback side: the completion broadcast that turns a finished download
 * into a SavedFiles row, the removal of a row whose file is deleted, VideoPlayerActivity with its
 * VideoController, and the numbered downloads from MainAcitity222's WebView. reset clears the two
 * static URL sets and creates the AllVideoDownloader folder in Robolectric's external storage
 * before each test. complete() stands in for the system's part of a download: it enqueues a
 * request to that folder, writes the file, marks the request finished and broadcasts
 * ACTION_DOWNLOAD_COMPLETE. SavedFiles and RecordingsDatabase then read the stored row. The player
 * tests drive the controller's buttons and seek bar against ShadowVideoView's duration and
 * position.
 */
package com.obrilia.allvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obrilia.allvideodownloader.adapter.SavedFiles;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.browser.actions.RecordingsDatabase;
import app.browser.actions.VideoController;

/** Downloads, saved files and the video player (issue 7). */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * A fixed address used as the player's video path and as the download source in the player
     * tests.
     */
    private static final String URL = "http://127.0.0.1:8/clip.mp4";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder shared by complete() and the MainAcitity222 downloads, under Robolectric's external
     * storage root.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "AllVideoDownloader");

    @Before
    public void reset() {
        // Both sets are static, so they are emptied to keep duplicate refusals in one test from
        // leaking into the next.
        VideoController.downloadedUrls.clear();
        Browssingactivitt.downloadingUrls.clear();
        folder.mkdirs();
    }

    @Test
    public void completedDownloadBecomesSavedFilesRow() throws Exception {
        // This matches the URI that complete() enqueues for Video-0.mp4, so the completion handler
        // has an entry to remove, and the set is expected to be empty afterwards.
        Browssingactivitt.downloadingUrls.add("http://127.0.0.1:8/Video-0.mp4");
        File file = complete("Video-0.mp4");
        assertEquals("Download Completed.", ShadowToast.getTextOfLatestToast());
        assertTrue(Browssingactivitt.downloadingUrls.isEmpty());
        View row = rows(Robolectric.buildActivity(SavedFiles.class).setup().get()).getChildAt(0);
        assertEquals("Video-0.mp4", ((TextView) row.findViewById(R.id.recording_name)).getText().toString());
        // The size column is Formatter.formatFileSize of the 3000-byte file written by complete().
        assertEquals(Formatter.formatFileSize(app, file.length()), ((TextView) row.findViewById(R.id.recording_size)).getText().toString());
    }

    @Test
    public void deletedFileRowGoesOnTheMainThread() throws Exception {
        File gone = complete("Video-0.mp4");
        complete("Video-1.mp4");
        RecyclerView list = rows(Robolectric.buildActivity(SavedFiles.class).setup().get());
        AtomicReference<Thread> removedOn = new AtomicReference<>();
        // Records the thread on which the adapter reports a removal, so the test can check that
        // the update reached the main thread.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                removedOn.set(Thread.currentThread());
            }
        });
        // The file is deleted outside the app; the list notices this asynchronously, removes the
        // row, and the database keeps only Video-1.mp4.
        assertTrue(gone.delete());
        TestSupport.waitFor(() -> removedOn.get() != null);
        assertEquals(Looper.getMainLooper().getThread(), removedOn.get());
        assertEquals(1, list.getAdapter().getItemCount());
        List<RecordingsDatabase.Recording> left = new RecordingsDatabase(app).getAllRecordings();
        assertEquals(1, left.size());
        assertEquals("Video-1.mp4", left.get(0).name);
    }

    @Test
    public void playerPlaysPausesSeeksAndGoesFullScreen() {
        VideoPlayerActivity player = player(URL);
        ShadowVideoView video = shadowOf(player.videoView);
        // A 120000 ms duration gives the seek bar and skip buttons a known range.
        video.setDuration(120000);
        assertEquals(URL, video.getVideoPath());
        assertTrue(player.videoView.isPlaying());
        player.findViewById(R.id.pause).performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        player.findViewById(R.id.pause).performClick();
        assertTrue(player.videoView.isPlaying());

        SeekBar bar = player.findViewById(R.id.mediacontroller_progress);
        // x lies a quarter of the way along the bar's usable width, so on the 0..1000 scale the
        // progress should be near 250; the range 200..300 allows for the thumb and rounding.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 4f;
        touch(bar, MotionEvent.ACTION_DOWN, x);
        touch(bar, MotionEvent.ACTION_UP, x);
        int progress = bar.getProgress();
        assertTrue(progress > 200 && progress < 300);
        // Position is duration × progress / 1000; at a progress of 250 that is 120000 × 250 / 1000
        // = 30000 ms.
        assertEquals(120000 * progress / 1000, player.videoView.getCurrentPosition());

        // Fast-forward adds 5000 ms (30000 → 35000) and rewind takes off 5000 ms, so two rewinds
        // reach 25000.
        player.videoView.seekTo(30000);
        player.findViewById(R.id.ffwd).performClick();
        assertEquals(35000, player.videoView.getCurrentPosition());
        player.findViewById(R.id.rew).performClick();
        player.findViewById(R.id.rew).performClick();
        assertEquals(25000, player.videoView.getCurrentPosition());
        // Rewinding from 3000 stops at 0 rather than going negative, and fast-forwarding from
        // 118000 stops at the 120000 duration.
        player.videoView.seekTo(3000);
        player.findViewById(R.id.rew).performClick();
        assertEquals(0, player.videoView.getCurrentPosition());
        player.videoView.seekTo(118000);
        player.findViewById(R.id.ffwd).performClick();
        assertEquals(120000, player.videoView.getCurrentPosition());

        player.findViewById(R.id.fullscreen).performClick();
        assertTrue(player.isFullScreen());
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void playerDownloadButtonEnqueues() {
        player(URL).findViewById(R.id.download).performClick();
        ShadowDownloadManager.ShadowRequest request = onlyRequest();
        assertEquals(URL, request.getUri().toString());
        // The player saves into "Facebook Videos", not the AllVideoDownloader folder the browser
        // uses, and names the file Video-0.mp4.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Facebook Videos/Video-0.mp4").getPath(), request.getDestination().getPath());
        assertEquals("Downloading Video-0.mp4", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedFilePlaysWithoutDownloadButton() throws Exception {
        File file = complete("Video-0.mp4");
        SavedFiles saved = Robolectric.buildActivity(SavedFiles.class).setup().get();
        // Tapping a row opens the player on the file's absolute path; because that is a local
        // file, the player hides its download button.
        rows(saved).getChildAt(0).performClick();
        Intent intent = shadowOf(saved).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        assertEquals(file.getAbsolutePath(), shadowOf(player.videoView).getVideoPath());
        assertTrue(player.videoView.isPlaying());
        assertEquals(View.GONE, player.findViewById(R.id.download).getVisibility());
    }

    @Test
    public void browserDownloadEnqueuesNumberedFiles() {
        MainAcitity222 browser = Robolectric.buildActivity(MainAcitity222.class).setup().get();
        DownloadListener listener = shadowOf(browser.webView).getDownloadListener();
        // Each onDownloadStart enqueues a new numbered file even when the URL repeats, so the same
        // URL gives Video-0 and then Video-1.
        listener.onDownloadStart(URL, "agent", "", "video/mp4", 2048);
        assertEquals(URL, onlyRequest().getUri().toString());
        assertEquals(new File(folder, "Video-0.mp4").getPath(), onlyRequest().getDestination().getPath());
        listener.onDownloadStart(URL, "agent", "", "video/mp4", 2048);
        assertEquals(new File(folder, "Video-1.mp4").getPath(), shadowOf(shadowOf(manager()).getRequest(1)).getDestination().getPath());
    }

    @Test
    public void controllerFormatsTimeAndScalesProgressTo1000() {
        VideoPlayerActivity player = player(URL);
        VideoController controller = player.controller;
        // 3725000 ms is 3725 s, or 1 h 2 min 5 s, giving "1:02:05"; 65999 ms is cut down to 65 s,
        // giving "01:05" with two-digit minutes and no hour field.
        assertEquals("1:02:05", controller.formatTime(3725000));
        assertEquals("01:05", controller.formatTime(65999));
        shadowOf(player.videoView).setDuration(4000000);
        // updateProgress returns the position and scales it to 1000: 3000000 / 4000000 × 1000 =
        // 750; 4000 s shows as "1:06:40" and 3000 s as "50:00".
        player.videoView.seekTo(3000000);
        assertEquals(3000000, controller.updateProgress());
        assertEquals(750, controller.progressBar.getProgress());
        assertEquals("1:06:40", controller.durationView.getText().toString());
        assertEquals("50:00", controller.currentTimeView.getText().toString());
        // With a zero duration the progress is not recomputed, so the bar keeps 750 instead of
        // dividing by zero.
        shadowOf(player.videoView).setDuration(0);
        controller.updateProgress();
        assertEquals(750, controller.progressBar.getProgress());
    }

    @Test
    public void downloadRefusesDuplicatesAndIgnoresNonMp4() {
        // Two players with the same URL: the second download is refused, and only one request
        // exists.
        player(URL).findViewById(R.id.download).performClick();
        player(URL).findViewById(R.id.download).performClick();
        assertEquals("The Video is Already Downloading", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(manager()).getRequestCount());
        // A URL that does not end in .mp4 is ignored without enqueueing; a different .mp4 URL is
        // then named Video-1.mp4 because one download already exists.
        player("http://127.0.0.1:8/page.html").findViewById(R.id.download).performClick();
        assertEquals(1, shadowOf(manager()).getRequestCount());
        player("http://127.0.0.1:8/other.mp4").findViewById(R.id.download).performClick();
        assertEquals("Downloading Video-1.mp4", ShadowToast.getTextOfLatestToast());
        assertEquals(2, shadowOf(manager()).getRequestCount());
    }

    private DownloadManager manager() {
        return app.getSystemService(DownloadManager.class);
    }

    private ShadowDownloadManager.ShadowRequest onlyRequest() {
        // Asserts that exactly one request exists before returning it, so callers also check for
        // stray enqueues.
        assertEquals(1, shadowOf(manager()).getRequestCount());
        return shadowOf(shadowOf(manager()).getRequest(0));
    }

    /** Enqueues a download into the app's folder, finishes it as the system would and broadcasts its completion. */
    private File complete(String name) throws Exception {
        File file = new File(folder, name);
        // The destination is a file URI inside the app folder, where SavedFiles looks for rows.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://127.0.0.1:8/" + name))
                .setDestinationUri(Uri.fromFile(file));
        long id = manager().enqueue(request);
        // The file is written after enqueueing, as the system would do once the transfer finished.
        Files.write(file.toPath(), new byte[3000]);
        // Title, size and status are set on the enqueued request so that the completion handler's
        // lookup of this id finds a successful download of the file's length.
        request.setTitle(name);
        shadowOf(request).setTotalSize(file.length());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // setPackage keeps the broadcast to this app's receivers; the id extra tells the handler
        // which request finished.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // Runs the receiver's posted work so that the toast and the stored row exist when
        // complete() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }

    private static RecyclerView rows(SavedFiles saved) {
        // The list is filled by posted work, so the main looper is drained before the RecyclerView
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return saved.findViewById(R.id.recyclerView);
    }

    private static VideoPlayerActivity player(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("videofilename", url);
        return Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        // The touch lands on the view's vertical middle at the given x, with down time and event
        // time equal and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0));
    }
}
