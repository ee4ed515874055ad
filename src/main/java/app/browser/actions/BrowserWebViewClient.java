/*
 * Follows each resource the browser WebView loads. It logs the URL and records it in pendingTitle,
 * and when the URL contains the host substring checked below it also copies it to pendingUrl and
 * passes it to getData. When a page finishes, the WebView is made visible again.
 */
package app.browser.actions;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrilia.allvideodownloader.Browssingactivitt;

import app.util.StringUtils;

public class BrowserWebViewClient extends WebViewClient {
    public final Browssingactivitt activity;

    public BrowserWebViewClient(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        this.activity.webView.loadUrl(StringUtils.newStringBuilderPair("javascript:", "").toString());
        Log.i("new url ", url);
        // pendingTitle is overwritten on every resource, so it holds the most recent URL loaded.
        this.activity.pendingTitle = url;
        if (this.activity.pendingTitle.contains("scontent.cdninstagram.com")) {
            this.activity.pendingUrl = this.activity.pendingTitle;
            this.activity.getData(this.activity.pendingUrl);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Undoes any INVISIBLE state set by the progress clients, so a hidden page reappears once
        // it finishes loading.
        this.activity.webView.setVisibility(View.VISIBLE);
        this.activity.webView.loadUrl(new StringBuilder().append("javascript:").append("").toString());
        super.onPageFinished(view, url);
        Log.i("new url is", url);
    }
}
