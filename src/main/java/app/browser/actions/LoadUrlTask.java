/*
 * Runnable that shows the activity's save-video dialog for one URL, reached through the callback's
 * browser field; a NullPointerException thrown there is printed and swallowed rather than
 * propagated.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class LoadUrlTask implements Runnable {
    public final Browssingactivitt.VideoLinksCallback owner;
    public final String url;

    public LoadUrlTask(Browssingactivitt.VideoLinksCallback owner, String str) {
        this.owner = owner;
        this.url = str;
    }

    @Override
    public void run() {
        try {
            Browssingactivitt.showSaveVideoDialogFor(owner.browser, url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
