/*
 * Stores one int under the key "fileName" in a private preferences file named "AwesomeWallpapers".
 * getStoredIndex returns 0 when nothing has been saved.
 */
package app.browser.actions;

import android.content.Context;
import android.content.SharedPreferences;

public class WallpaperPrefs {

    /**
     * Public and not final, so reassigning it changes the key that both methods read and write.
     */
    public static String fileNameKey = "fileName";
    private static final String WALLPAPER_PREFS_NAME = "AwesomeWallpapers";
    @SuppressWarnings("unused")
    private static String TAG = WallpaperPrefs.class.getSimpleName();
    public SharedPreferences preferences;
    public Context context;
    public SharedPreferences.Editor editor;
    public int mode = Context.MODE_PRIVATE;

    public WallpaperPrefs(Context context) {

        this.context = context;
        preferences = this.context.getSharedPreferences(WALLPAPER_PREFS_NAME, mode);
    }

    public int getStoredIndex() {

        return preferences.getInt(fileNameKey, 0);
    }

    public void setStoredIndex(int selectedIndex) {

        editor = preferences.edit();
        editor.putInt(fileNameKey, selectedIndex);
        // commit writes synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();
    }
}
