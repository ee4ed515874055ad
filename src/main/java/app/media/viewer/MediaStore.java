/*
 * Keeps process-wide status lists that screens share by reference: loadRecent and loadSaved refill
 * recentFiles and savedFiles from two fixed folders under external storage, load picks one of them
 * by a mode string, and refresh reloads both. fill clears and refills the same ArrayList objects
 * rather than making new ones, so any holder of those references sees the new contents.
 */
package app.media.viewer;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Static status lists shared by the status screens: the recent statuses, the saved ones, the list
 * HomeActivity shows, and the mode ("recent" or "saved") of the screen opened last.
 */
public class MediaStore {
    public static ArrayList<File> recentFiles = new ArrayList<>();
    public static ArrayList<File> savedFiles = new ArrayList<>();
    public static ArrayList<File> adapterFiles = new ArrayList<>();
    public static String mode = "recent";

    public static File statusesFolder() {
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    public static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "AllVideoDownloader/Saved Status");
    }

    public static void loadRecent() {
        fill(recentFiles, statusesFolder());
    }

    public static void loadSaved() {
        fill(savedFiles, savedFolder());
    }

    public static void load(String which) {
        // Any string other than "recent", including "saved" or a misspelling, loads the saved
        // list; a null argument throws on equals.
        if (which.equals("recent")) {
            loadRecent();
        } else {
            loadSaved();
        }
    }

    public static void refresh() {
        loadRecent();
        loadSaved();
    }

    // Refills the list in place, so adapters already holding it see the new files.
    private static void fill(ArrayList<File> list, File folder) {
        list.clear();
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or unreadable, so the list is left
        // empty instead of failing.
        if (files == null) {
            return;
        }
        // Files sort by their path names, so the list comes out in alphabetical order, not by
        // date.
        Arrays.sort(files);
        for (File file : files) {
            // Lower-casing makes the extension check case-insensitive, so IMG.JPG and clip.MP4
            // both pass; every other name is skipped.
            String name = file.getName().toLowerCase();
            if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".mp4")) {
                list.add(file);
            }
        }
    }
}
