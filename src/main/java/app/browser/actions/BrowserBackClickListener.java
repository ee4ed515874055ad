/*
 * Handles a tap on the browser's back control by stepping the activity's WebView back one page
 * while it has history, and otherwise starting MainActivity.
 */
package app.browser.actions;

import android.content.Intent;
import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.MainActivity;

public class BrowserBackClickListener implements View.OnClickListener {
    public final Browssingactivitt activity;

    public BrowserBackClickListener(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.webView.canGoBack()) {
            this.activity.webView.goBack();
            return;
        }
        // With no history left it opens MainActivity instead of finishing, which is what the
        // back-key listeners do in the same case.
        Intent intent = new Intent(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
    }
}
