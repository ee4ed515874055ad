/*
 * Returns a WebView as the fragment's whole view, built in code rather than inflated from a
 * layout, with JavaScript on and the site's home page starting to load as soon as the view is
 * created.
 */
package app.videobrowser;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page 0 of TikTokMainActivity: a WebView that browses the TikTok site.
 */
public class BrowseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        // WebView keeps JavaScript off unless it is enabled, so scripted pages would not run
        // without this.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain client keeps followed links inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl("https://www.tiktok.com/");
        return webView;
    }
}
