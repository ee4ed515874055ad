/*
 * Click listener that shows a brief toast and then loads a fixed search start page into
 * MainAcitity222's webView, replacing the current page.
 */
package app.browser.actions;

import android.view.View;
import android.widget.Toast;

import com.obrilia.allvideodownloader.MainAcitity222;

public class WebViewHomeListener implements View.OnClickListener {

    public final MainAcitity222 activity;

    public WebViewHomeListener(MainAcitity222 activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(activity, "webview ", Toast.LENGTH_SHORT).show();
        activity.webView.loadUrl("https://www.google.com/");
    }
}
