/*
 * Dialog OK handler that sets ad type "3", stores baseUrl as lastPageUrl, runs a BrowserReloadTask
 * on the UI thread, then cancels the dialog.
 */
package app.browser.actions;

import android.content.DialogInterface;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserOkListener implements DialogInterface.OnClickListener {
    public final Browssingactivitt browser;
    public final String baseUrl;

    public BrowserOkListener(Browssingactivitt browser, String baseUrl) {
        this.browser = browser;
        this.baseUrl = baseUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Browssingactivitt.setAdType(browser, "3");
        browser.lastPageUrl = baseUrl;
        // Click handlers run on the UI thread, so runOnUiThread runs the task at once; lastPageUrl
        // must already be set by then.
        browser.runOnUiThread(new BrowserReloadTask(this));
        dialog.cancel();
    }
}
