/*
 * Hosts a JavaScript-enabled WebView that opens on the Google search page and keeps every link the
 * page follows inside the same view. PageWebViewClient catches each navigation, logs its URL and,
 * for URLs with certain words, shows a short toast before loading it. ProgressChromeClient and the
 * page start and finish hooks only pass through to the base classes. Downloads and clicks on the
 * view go to WebDownloadListener and WebViewHomeListener, each given this activity.
 */
package com.obrilia.allvideodownloader;

import android.support.v7.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.browser.actions.WebDownloadListener;
import app.browser.actions.WebViewHomeListener;

public class MainAcitity222 extends AppCompatActivity {
public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main222);
        webView=(WebView)findViewById(R.id.wv);
        webView.loadUrl("https://www.google.com/");
        webView.setWebViewClient(new PageWebViewClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Passing true also drops the cached files on disk, not only the in-memory cache.
        webView.clearCache(true);
        webView.setDownloadListener(new WebDownloadListener(this));
        webView.clearHistory();
        webView.setOnClickListener(new WebViewHomeListener(this));
    }
    class ProgressChromeClient extends WebChromeClient {


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);


        }
    }

    class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView paramWebView, String paramString) {
            super.onPageFinished(paramWebView, paramString);

        }

        @Override
        public void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap) {
            super.onPageStarted(paramWebView, paramString, paramBitmap);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Log.d("url is ",url);

            // The checks are substring matches made in order, so a URL with both words shows only
            // the first toast; neither toast stops the load.
            if (url.contains("xvideos")){
                Toast.makeText(MainAcitity222.this,"this is xxx", Toast.LENGTH_SHORT).show();
            }else if (url.contains("porn")){
                Toast.makeText(MainAcitity222.this,"this is porn", Toast.LENGTH_SHORT).show();
            }
            // Loading the URL here and returning true keeps the navigation in this WebView instead
            // of letting the system hand it to another app.
            webView.loadUrl(url);

            return true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
