/*
 * Robolectric tests drive the status screens through their real views. setUp resets MediaStore's
 * static lists and mode, then writes a.png, b.mp4 and c.mp4 into its statuses folder. Each test
 * builds HomeActivity or StoriesActivity and idles the main looper. It then clicks grid cells,
 * toolbar items or player buttons and checks the started intents, file copies and deletions,
 * toasts and icons. MediaStore state is static, so it outlives each test and must be reset before
 * the next one.
 */
package com.obrilia.allvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.VideoView;

import com.obrilia.allvideodownloader.whatsapp.HomeActivity;
import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;
import com.obrilia.allvideodownloader.whatsapp.StoriesActivity;
import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.media.viewer.MediaStore;

@RunWith(RobolectricTestRunner.class)
public class StatusSaverTest {
    /**
     * Used to read string resources for expected texts and as the context for hand-built viewer
     * intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written in name order; homeListsTheStatuses expects the home list in exactly this order, and
     * the tap positions below rely on it (0 is a.png, 1 is b.mp4).
     */
    private File a, b, c;

    @Before
    public void setUp() throws Exception {
        // These static fields keep whatever an earlier test left, so they are cleared before the
        // activities read them.
        MediaStore.recentFiles.clear();
        MediaStore.savedFiles.clear();
        MediaStore.adapterFiles = new ArrayList<>();
        MediaStore.mode = "recent";
        // Each file holds its own name as bytes, so a saved copy can be compared byte for byte
        // with its source.
        a = write(MediaStore.statusesFolder(), "a.png");
        b = write(MediaStore.statusesFolder(), "b.mp4");
        c = write(MediaStore.statusesFolder(), "c.mp4");
    }

    private static File write(File folder, String name) throws Exception {
        // mkdirs creates the missing parents and is harmless when the folder already exists, so
        // write can be called again for the same folder.
        folder.mkdirs();
        return Files.write(new File(folder, name).toPath(), name.getBytes()).toFile();
    }

    private static void idle() {
        // Tasks posted to the main looper run only when it is idled, so every build or click is
        // followed by this before views or started intents are checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private HomeActivity home() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // grid has been laid out.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** Taps the home grid's cell at position and returns the viewer intent it starts. */
    private Intent tap(HomeActivity home, int position) {
        RecyclerView grid = home.findViewById(R.id.statusRecyclerView);
        // getChildAt counts laid-out children only; all three cells fit on screen here, so
        // position and list index match.
        grid.getChildAt(position).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each tap's intent can be read
        // only once.
        return shadowOf(home).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void homeListsTheStatuses() {
        HomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.statusRecyclerView);
        // home.list must hold the three files in name order, and the grid must show one cell for
        // each.
        assertEquals(Arrays.asList(a, b, c), home.list);
        assertEquals(3, grid.getChildCount());
        // Once the listing has finished, the progress dialog must be dismissed.
        assertFalse(home.progressDialog.isShowing());
    }

    @Test
    public void tapThenSaveCopiesIntoTheSavedFolder() throws Exception {
        HomeActivity home = home();
        ImageViewerActivity viewer = open(ImageViewerActivity.class, tap(home, 0));
        shadowOf(viewer).clickMenuItem(R.id.action_save);
        idle();
        // The saved copy keeps the source's name and bytes: a.png in the statuses folder becomes
        // a.png in the saved folder.
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(new File(MediaStore.savedFolder(), "a.png").toPath()));
        assertEquals(app.getString(R.string.saved_sucess), ShadowToast.getTextOfLatestToast());
        // After saving, the image viewer goes back to the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storiesTabsShowTheSavedImageAndVideo() throws Exception {
        // One saved image and one saved video, so each stories tab has exactly one cell.
        File image = write(MediaStore.savedFolder(), "s.png"), video = write(MediaStore.savedFolder(), "s.mp4");
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        // idleFor moves the main looper's clock on by 500 ms, so tasks posted with a delay up to
        // then also run, not only the pending ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TabLayout tabs = stories.findViewById(R.id.tabs);
        assertEquals(app.getString(R.string.tab_image), tabs.getTabAt(0).getText());
        assertEquals(app.getString(R.string.tab_video), tabs.getTabAt(1).getText());
        assertEquals(image.getPath(), clickCell(stories, 0).getStringExtra("path"));
        Intent videoIntent = clickCell(stories, 1);
        assertEquals(VideoViewerActivity.class.getName(), videoIntent.getComponent().getClassName());
        assertEquals(video.getPath(), videoIntent.getStringExtra("path"));
    }

    /** Clicks the only cell of the stories page at tab and returns the viewer intent it starts. */
    private static Intent clickCell(FragmentActivity stories, int tab) {
        // Assumes the fragment manager lists the pages in tab order, so fragment 0 is the image
        // tab.
        View page = stories.getSupportFragmentManager().getFragments().get(tab).getView();
        RecyclerView grid = page.findViewById(R.id.videoImageRecyclerView);
        // Exactly one cell per page proves each tab filters by type: s.png appears only on the
        // image tab and s.mp4 only on the video tab.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        return shadowOf(stories).getNextStartedActivity();
    }

    @Test
    public void savedFilesSaveItemDeletesIt() throws Exception {
        File saved = write(MediaStore.savedFolder(), "s.png");
        StoriesActivity stories = Robolectric.buildActivity(StoriesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ImageViewerActivity viewer = open(ImageViewerActivity.class, clickCell(stories, 0));
        shadowOf(viewer).clickMenuItem(R.id.action_save);
        // Opened from the stories list, the save item removes the file from disk and from
        // MediaStore.savedFiles, then returns to StoriesActivity.
        assertFalse(saved.exists());
        assertTrue(MediaStore.savedFiles.isEmpty());
        assertEquals(StoriesActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAndSendToCarryFileProviderUris() {
        HomeActivity home = home();
        // Every shared URI must be this prefix followed by the file name, for example a.png for
        // the image viewer.
        String uri = "content://com.obrilia.whatsappstatusdownload.fileProvider/external/WhatsApp/Media/.Statuses/";
        ImageViewerActivity image = open(ImageViewerActivity.class, tap(home, 0));
        // A second tap works on the same home screen, because the first viewer was built from the
        // intent and never replaced home.
        VideoViewerActivity video = open(VideoViewerActivity.class, tap(home, 1));
        for (Activity viewer : new Activity[] {image, video}) {
            // Share and stories must build the same chooser. The only difference is that stories
            // pins the inner intent to one package, while share leaves the package null.
            for (int item : new int[] {R.id.action_share, R.id.action_stories}) {
                shadowOf(viewer).clickMenuItem(item);
                Intent chooser = shadowOf(viewer).getNextStartedActivity();
                assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
                Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertEquals(uri + (viewer == image ? "a.png" : "b.mp4"), inner.getData().toString());
                // The same content URI must be both the intent's data and its EXTRA_STREAM extra.
                assertEquals(inner.getData(), inner.getParcelableExtra(Intent.EXTRA_STREAM));
                assertEquals(viewer == image ? "image/jpeg" : "video/*", inner.getType());
                // Masking with the read flag checks that flag alone, whatever other flags are set.
                assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, inner.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
                assertEquals(item == R.id.action_stories ? "com.whatsapp" : null, inner.getPackage());
            }
        }
    }

    @Test
    public void viewerStepsToPreviousAndNextWithinTheList() {
        HomeActivity home = home();
        VideoViewerActivity viewer = open(VideoViewerActivity.class, tap(home, 1));
        VideoView videoView = viewer.findViewById(R.id.videoView);
        // The platform MediaController is kept in a private VideoView field, so reflection is used
        // to reach it and its prev and next buttons by their android ids.
        View controller = ReflectionHelpers.getField(videoView, "mMediaController");
        View prev = controller.findViewById(Resources.getSystem().getIdentifier("prev", "id", "android"));
        View next = controller.findViewById(Resources.getSystem().getIdentifier("next", "id", "android"));
        // The trace starts at b (position 1). next goes to c; a second next at the end stays on c;
        // prev goes to b, then to a; a last prev at the start stays on a. The ends are clamped,
        // not wrapped.
        File[] expected = {c, c, b, a, a};
        View[] steps = {next, next, prev, prev, prev};
        for (int i = 0; i < steps.length; i++) {
            steps[i].performClick();
            assertEquals(expected[i].getPath(), shadowOf(videoView).getVideoPath());
            // The player's path and the activity's path field must change together at every step.
            assertEquals(expected[i].getPath(), viewer.path);
        }
    }

    @Test
    public void mp4FilesShowThePlayMarkAndOpenTheVideoViewer() {
        HomeActivity home = home();
        RecyclerView grid = home.findViewById(R.id.statusRecyclerView);
        // The play mark is INVISIBLE rather than GONE for images, so its space is kept; it is
        // VISIBLE only for mp4 cells.
        assertEquals(View.INVISIBLE, grid.getChildAt(0).findViewById(R.id.whatsapp_Video).getVisibility());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.whatsapp_Video).getVisibility());
        assertEquals(ImageViewerActivity.class.getName(), tap(home, 0).getComponent().getClassName());
        assertEquals(VideoViewerActivity.class.getName(), tap(home, 1).getComponent().getClassName());
    }

    @Test
    public void saveItemSavesWithAdapterOrInRecentModeAndDeletesOtherwise() {
        // Both save rounds and the delete round target the same file: b.mp4 in the saved folder.
        File copy = new File(MediaStore.savedFolder(), b.getName());
        for (Class<? extends Activity> viewer : Arrays.asList(ImageViewerActivity.class, VideoViewerActivity.class)) {
            // Mode "saved" with an adapter name and mode "recent" with no adapter must both save.
            // The copy appears and b stays, and the save icon is shown.
            for (String[] modeAndAdapter : new String[][] {{"saved", "adapter"}, {"recent", null}}) {
                // Deleting first means exists() proves this round made the copy, not an earlier
                // one.
                copy.delete();
                pressSave(viewer, b, modeAndAdapter[0], modeAndAdapter[1], R.drawable.ic_save_white_24dp);
                assertTrue(copy.exists() && b.exists());
            }
            // Mode "saved" with no adapter switches the item to the delete icon, and pressing it
            // removes the copy.
            pressSave(viewer, copy, "saved", null, R.drawable.ic_delete_black_24dp);
            assertFalse(copy.exists());
        }
    }

    private void pressSave(Class<? extends Activity> type, File file, String mode, String adapter, int icon) {
        MediaStore.refresh();
        // adapterFiles becomes the same list object as recentFiles, and position 0 is passed with
        // it.
        MediaStore.adapterFiles = MediaStore.recentFiles;
        MediaStore.mode = mode;
        Intent intent = new Intent(app, type).putExtra("path", file.getPath()).putExtra("position", 0).putExtra("adapter", adapter);
        Activity viewer = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Toolbar toolbar = viewer.findViewById(R.id.toolimageviewer);
        // getCreatedFromResId tells which drawable the save item carries, so save and delete mode
        // are told apart before the click.
        assertEquals(icon, shadowOf(toolbar.getMenu().findItem(R.id.action_save).getIcon()).getCreatedFromResId());
        shadowOf(viewer).clickMenuItem(R.id.action_save);
        idle();
    }
}
