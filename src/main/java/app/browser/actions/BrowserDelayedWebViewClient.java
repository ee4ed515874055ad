/*
 * Reacts to each WebView resource load and each page finish by posting a task to a Handler to run
 * three seconds later, passing this client to that task.
 */
package app.browser.actions;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserDelayedWebViewClient extends WebViewClient {
    public final Browssingactivitt activity;

    public BrowserDelayedWebViewClient(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Each resource load posts its own task, so a page with many resources queues many delayed
        // runs, and nothing here cancels earlier ones.
        new Handler().postDelayed(new ResourceLoadedTask(this), 3000L);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        new Handler().postDelayed(new PageFinishedTask(this), 3000L);
    }
}
