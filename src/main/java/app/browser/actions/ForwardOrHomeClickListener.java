/*
 * Uses the browser's WebView history first; only when there is no forward entry does it start
 * MainActivity, leaving the browser unfinished beneath it.
 */
package app.browser.actions;

import android.content.Intent;
import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.MainActivity;

/**
 * The bar's forward button: steps forward in history, or opens MainActivity when there is none.
 */
public class ForwardOrHomeClickListener implements View.OnClickListener {
    public final Browssingactivitt activity;

    public ForwardOrHomeClickListener(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.webView.canGoForward()) {
            this.activity.webView.goForward();
            // The return keeps a forward step from also opening MainActivity.
            return;
        }
        // No intent flags are set, and the browser activity is not finished.
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
