/*
 * Watches page-load progress in the browser activity's WebView, and whenever the current URL
 * contains the marker path checked below, hides the WebView and scrolls it to the top.
 */
package app.browser.actions;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserChromeClient extends WebChromeClient {
    public final Browssingactivitt activity;

    public BrowserChromeClient(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The URL comes from the activity's WebView, not the view argument, and getUrl() can be
        // null before any page has loaded, so contains() is guarded.
        String finalUrl = this.activity.webView.getUrl();
        if (finalUrl != null && finalUrl.contains("/stories.php?aftercursorr")) {
            // 4 is View.INVISIBLE, so the view keeps its layout space but draws nothing.
            this.activity.webView.setVisibility(4);
            this.activity.webView.scrollTo(0, 0);
        }
    }
}
