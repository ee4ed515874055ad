/*
 * Implements d.a.b.r.a_2 with no members; its constructor ignores the activity.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;

public class MainEmptyListener implements d.a.b.r.a_2 {
    public MainEmptyListener(MainActivity mainActivity) {
    }
}
