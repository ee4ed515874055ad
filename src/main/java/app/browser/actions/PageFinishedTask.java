/*
 * Adds nothing to ResourceLoadedTask; it is the same delayed script run, posted from the
 * page-finished event.
 */
package app.browser.actions;

/**
 * Runs the page script 3 s after a page finishes in the Facebook client, as ResourceLoadedTask does.
 */
public class PageFinishedTask extends ResourceLoadedTask {

    public PageFinishedTask(BrowserDelayedWebViewClient owner) {
        super(owner);
    }
}
