/*
 * Dialog button handler that, only when isNetworkConnectedFor reports a connection, stores url as
 * the browser's lastPageUrl, sets ad type "4" and runs a BrowserLoadRunnable on the UI thread;
 * with no connection the click does nothing.
 */
package app.browser.actions;

import android.content.DialogInterface;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserConfirmListener implements DialogInterface.OnClickListener {
    public final Browssingactivitt browser;
    public final String url;

    public BrowserConfirmListener(Browssingactivitt browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Browssingactivitt.isNetworkConnectedFor(browser)) {
            browser.lastPageUrl = url;
            Browssingactivitt.setAdType(browser, "4");

            browser.runOnUiThread(new BrowserLoadRunnable(this));
        }
    }
}
