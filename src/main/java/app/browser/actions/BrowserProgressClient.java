/*
 * Hides the browser activity's WebView and scrolls it to the top whenever a progress update
 * arrives while its URL contains the marker path, the same steps BrowserChromeClient takes.
 */
package app.browser.actions;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserProgressClient extends WebChromeClient {
    public final Browssingactivitt activity;

    public BrowserProgressClient(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The URL is read from the activity's WebView, not the view argument, and is null before a
        // first load, which is why it is checked first.
        String finalUrl = this.activity.webView.getUrl();
        if (finalUrl != null && finalUrl.contains("/stories.php?aftercursorr")) {
            // 4 is View.INVISIBLE; BrowserWebViewClient.onPageFinished sets the view back to
            // VISIBLE.
            this.activity.webView.setVisibility(4);
            this.activity.webView.scrollTo(0, 0);
        }
    }
}
