/*
 * Loads a javascript: url into the owner's activity WebView, which runs that script in the current
 * page; it does its work on whichever thread posts it.
 */
package app.browser.actions;

import app.util.StringUtils;

/**
 * Runs the page script 3 s after a resource loads in the Facebook client.
 */
public class ResourceLoadedTask implements Runnable {
    public final BrowserDelayedWebViewClient owner;

    public ResourceLoadedTask(BrowserDelayedWebViewClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The script text after "javascript:" is empty, as in BrowserWebViewClient.
        owner.activity.webView.loadUrl(StringUtils.newStringBuilderPair("javascript:", "").toString());
    }
}
