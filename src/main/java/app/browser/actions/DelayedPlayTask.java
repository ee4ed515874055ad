/*
 * Adds nothing to PostDelayTask; it gives the watch-url flow its own task type with the same
 * browser and url.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Timer task of the watch-url ad flow; it ticks exactly as PostDelayTask does.
 */
public class DelayedPlayTask extends PostDelayTask {

    public DelayedPlayTask(Browssingactivitt browserActivity, String url) {
        super(browserActivity, url);
    }
}
