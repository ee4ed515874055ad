/*
 * Static utilities used across screens: ad logging under the "Ads" tag, a regex first-match
 * helper, a url duplicate check for link lists, and a copy of a status file into MediaStore's
 * saved folder. The static recycler view and adapter fields give screens one shared place to reach
 * the recent and saved grids.
 */
package app.util;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import app.browser.actions.LinkItem;
import app.media.viewer.MediaGridAdapter;
import app.media.viewer.MediaStore;

import d.d.b.a.e.a.Qu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers shared by the screens, and the status grids' recycler views and adapters.
 */
public class Helpers {
    public static RecyclerView recentRecyclerView;
    public static RecyclerView savedRecyclerView;
    public static MediaGridAdapter recentAdapter;
    public static MediaGridAdapter savedAdapter;

    public static void logAdError(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logAdTask(Qu task, String operation) {
        Log.v("Ads", operation + " " + task);
    }

    /**
     * The first match of regex in text, or "" when there is none.
     */
    public static String firstMatch(String text, String regex) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        // find takes the earliest match anywhere in text, not a whole-text match;
        // firstMatch("id=42&x", "\\d+") gives "42".
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * True when the list already holds a link with the same url.
     */
    public static boolean containsUrl(ArrayList<LinkItem> list, LinkItem item) {
        for (LinkItem link : list) {
            // Only url is compared, so items that differ in other fields still count as
            // duplicates; an empty list gives false.
            if (link.url.equals(item.url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies a status file into the saved-status folder, making the folder when needed.
     */
    public static void saveStatus(File file) throws IOException {
        File folder = MediaStore.savedFolder();
        // mkdirs is tried only when the path is not already a directory, and its failure becomes
        // an IOException, so callers handle a single error type.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        try (InputStream in = new FileInputStream(file);
             OutputStream out = new FileOutputStream(new File(folder, file.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of file, and writing just the bytes read keeps a short
            // last chunk from carrying stale buffer contents.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
