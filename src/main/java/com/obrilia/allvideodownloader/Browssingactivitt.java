/*
 * Runs a WebView browser that watches the pages and resources it loads for video addresses, and
 * offers to watch, copy or download them. onCreate reads the "browse" and "other" intent extras to
 * choose a setup: a general page through setupWebView and DownloadWebViewClient, the preset video
 * sites through loadPageWithHtml5Features and HistoryWebViewClient, or two social sites through
 * helper clients with a JavaScript bridge. Links it finds reach the user through showMediaOptions,
 * showVideoPicker or the save dialogs, and downloadVideo queues .mp4 files with the system
 * DownloadManager. The showAd* methods share loadingDialog, timer, tickCount, handler and
 * interstitialAd with the tasks and ad listeners they create, which reach that state through the
 * static accessors near the end.
 */
package com.obrilia.allvideodownloader;

import app.util.Helpers;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.browser.actions.AdAvailabilityChecker;
import app.browser.actions.BrowserBackClickListener;
import app.browser.actions.BrowserBackKeyListener;
import app.browser.actions.BrowserBackKeyListenerAlt;
import app.browser.actions.BrowserChromeClient;
import app.browser.actions.BrowserConfirmListener;
import app.browser.actions.BrowserDelayedWebViewClient;
import app.browser.actions.BrowserDownloadCallback;
import app.browser.actions.BrowserOkListener;
import app.browser.actions.BrowserPlaybackCallback;
import app.browser.actions.BrowserPollTask;
import app.browser.actions.BrowserProgressClient;
import app.browser.actions.BrowserTimerTask;
import app.browser.actions.BrowserWebViewClient;
import app.browser.actions.CopyLinkListener;
import app.browser.actions.CopyPageListener;
import app.browser.actions.DelayedPlayTask;
import app.browser.actions.DownloadClickListener;
import app.browser.actions.DownloadConfirmListener;
import app.browser.actions.ForwardOrHomeClickListener;
import app.browser.actions.JsWatchListener;
import app.browser.actions.LinkItem;
import app.browser.actions.LoadUrlTask;
import app.browser.actions.OpenGoogleListener;
import app.browser.actions.OpenSavedFilesListener;
import app.browser.actions.OpenUrlListener;
import app.browser.actions.PlayUrlCallback;
import app.browser.actions.PlayVideoCallback;
import app.browser.actions.PlayVideoOnClick;
import app.browser.actions.PostDelayTask;
import app.browser.actions.UpdateTask;
import app.browser.actions.UrlCopyClickListener;
import app.browser.actions.VideoItemClickListener;
import app.browser.actions.VideoPlayClickListener;
import app.browser.actions.VideoSizeChecker;
import app.browser.actions.WallpaperPrefs;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;


import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Fields are public and the static helpers below expose them, so objects built with this activity
 * can read and change its state.
 */
public class Browssingactivitt extends Activity {
    /**
     * Static, so the list spans the whole process rather than one activity instance. downloadVideo
     * adds every URL it queues and nothing in this class removes one, so a given URL is queued at
     * most once per process.
     */
    public static ArrayList<String> downloadingUrls = new ArrayList();
    public InterstitialAd interstitialAd;
    public boolean adShown;
    public Dialog loadingDialog;
    public Timer timer;
    /**
     * Each showAd* method sets it to 0, and incrementTickCount advances it from the
     * once-per-second task that method schedules.
     */
    public int tickCount;
    public Handler handler;
    public View dialogView;
    public AlertDialog alertDialog;
    public AlertDialog.Builder dialogBuilder;
    public String pendingUrl;
    public WebView webView;
    public String browseSource;
    public FrameLayout loadingOverlay;
    public ProgressBar progressBar;
    /**
     * Holds the running file number that downloadVideo puts in each file name.
     */
    public WallpaperPrefs helper;
    public AdAvailabilityChecker networkChecker;
    public ImageView goBackButton;
    public ImageView goForwardButton;
    public ImageView homeButton;
    public ImageView downloadsButton;
    public ArrayList<LinkItem> videoList = new ArrayList();
    /**
     * Starts empty, so the first Dailymotion address visited always differs from it and starts a
     * fetch; lastVimeoUrl works the same way.
     */
    public String lastDailymotionUrl = "";
    public String lastVimeoUrl = "";
    /**
     * Start page for the "vi" mode; HistoryWebViewClient also skips link extraction for any
     * address that contains it.
     */
    public String vimeoWatchUrl = "https://vimeo.com/watch";
    public String dailymotionUrl = "https://www.dailymotion.com/";
    public String pageUrl = "";
    public String pageTitle = "";
    public String pendingTitle;
    public String otherUrl;
    public String lastPageUrl;
    /**
     * Read by the showAd* methods; with the initial "1", neither interstitial case is chosen.
     */
    public String adType = "1";
    public String savedTitle;
    public String savedSubtitle;
    /**
     * Becomes true once a picker or download dialog has been shown; showVideoPicker does nothing
     * while it is set, and nothing in this class sets it back to false.
     */
    public boolean dialogShowing = false;
    // Set once a media dialog was shown, so further matches are ignored
    public boolean blocked = false;

    /**
     * Receives the page requested by fetchVideoLinks and takes the first .mp4 link out of its
     * body.
     */
    public class ResponseHandler extends AsyncHttpResponseHandler {
        public final Browssingactivitt browser = Browssingactivitt.this;

        public ResponseHandler() {
        }

        @Override
        public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
            // The first http(s) link to an .mp4 in the page is both the title and the subtitle.
            String videoUrl = Helpers.firstMatch(new String(responseBody), "https?://[^\\s\"'<>]+?\\.mp4");
            // An empty result means there was no match; savedTitle and savedSubtitle then keep
            // their earlier values.
            if (videoUrl.isEmpty()) {
                return;
            }
            savedTitle = videoUrl;
            savedSubtitle = videoUrl;
            // UpdateTask is posted to the main looper, so whatever it changes on screen runs on
            // the UI thread.
            new Handler(Looper.getMainLooper()).post(new UpdateTask(this));
        }

        /**
         * Failures are ignored: no message is shown and the saved values stay as they were.
         */
        @Override
        public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
        }
    }

    /**
     * WebViewClient used by setupWebView: it records the current page, starts link extraction for
     * Dailymotion and Vimeo pages, and checks every loaded resource against known video host
     * patterns.
     */
    private class DownloadWebViewClient extends WebViewClient {
        private DownloadWebViewClient() {
        }

        /**
         * Runs on each history change, including in-page navigations. Comparing with the last
         * handled URL stops a reload, or a repeated update of the same address, from starting a
         * second fetch.
         */
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            setPageInfoAlt(Browssingactivitt.this, url, view.getTitle());
            if (url.contains("dailymotion.com") && !getLastDailymotionUrl(Browssingactivitt.this).equals(url)) {
                setLastDailymotionUrl(Browssingactivitt.this, url);
                fetchVideoLinksFor(Browssingactivitt.this, url);
            }

            if (url.contains("vimeo.com") && !lastVimeoUrl.equals(url)) {
                lastVimeoUrl = url;
                extractVideoLinks(Browssingactivitt.this, url);
            }
        }

        /**
         * Runs before each navigation the page starts itself. The overlay covers the page until
         * ProgressWebChromeClient reports 100, and any links gathered so far are offered now
         * through showVideoPicker. Returning super's result lets the WebView load the URL as
         * usual.
         */
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            loadingOverlay.setVisibility(View.VISIBLE);
            Log.d("mylogstr", url);
            showVideoPicker(Browssingactivitt.this, getVideoList(Browssingactivitt.this));
            return super.shouldOverrideUrlLoading(view, url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        /**
         * Stores the URL and title again once loading ends, so the pageTitle used in dialog
         * messages belongs to the finished page.
         */
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setPageInfo(Browssingactivitt.this, url, view.getTitle());
        }

        /**
         * Every subresource URL passes through here, and the first matching branch wins. A match
         * opens showMediaOptions, which sets blocked, so later matches on any page are dropped. A
         * URL that matches no pattern goes to startDownloadFetch. While pageUrl contains
         * "youtube.com", nothing is checked and a toast is shown for each resource instead.
         */
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.d("myLogdownload", url);
            // pageUrl is the page address stored by doUpdateVisitedHistory and onPageFinished, not
            // the resource URL, so the YouTube rule covers every resource of a YouTube page,
            // including those from other hosts.
            if (!getPageUrl(Browssingactivitt.this).contains("youtube.com")) {
                if (url.contains("s") && url.contains("cdna.tv") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "rush porn");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("cdn") && url.contains("porntv") && url.contains("mobile.mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "porn tv");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("cdn") && url.contains("24xxx") && url.contains("video") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "24 xxx");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.matches(".*cdn([1-9][0-9]?|100)\\..*") && url.contains(".vids69") && url.contains(".com") && url.contains("/video") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "24 xxx2");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("sexvid") && url.contains(".porn") && url.contains("get file") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "SexVid");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains(("cdn"))
                        && (url.contains("faapy"))
                        && (url.contains(".com"))
                        && (url.contains("remote control"))
                        && (url.contains(".php?time"))) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "faapy1");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains(("faapy")) && (url.contains(".com")) && (url.contains("get file")) && (url.contains(".mp4"))) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "faapy2");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains(".sexvid") && url.contains(".porn") && url.contains("get file") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "sexvid");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("videos") && url.contains(".taxi69") && url.contains(".com") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "taxi69");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("ip") && url.contains(".ahcdn") && url.contains(".com/key") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "faapy2");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains(".xvideos-cdn") && url.contains(".com") && url.contains("/videos") && url.contains("/mp4") && url.contains("/xvideos.com") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "myvideos.pro");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("s") && url.contains(".bellesa") && url.contains(".co") && url.contains("/v") && url.contains("/480") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "bellesa");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("dm.phncdn.com/videos") && url.contains(".mp4") && url.contains("?ttl")) {
                    Log.d("mylogggggg", "pornhubfirst");
                    if (url.contains("_fb.mp4")) {
                        return;
                    }
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "pornhub");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains(("hls.xvideos-cdn.com/videos/hls/"))
                        && url.contains(("/hls-360p"))
                        && url.contains((".ts"))) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "xvideos2");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains(".xnxx-cdn.com/videos/mp4") && url.contains("/xvideos.com_") && url.contains(".mp4")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "xnxx");
                    showMediaOptions(Browssingactivitt.this, url);
                } else if (url.contains("https://www.xvideos.com/")
                        && url.contains("video/^[[/da-z]0-9-]+$/")
                        && url.contains("^[a-z]")) {
                    if (blocked) {
                        return;
                    }
                    Log.d("mylogggggg", "xnxxalex");
                    showMediaOptions(Browssingactivitt.this, url);
                } else {
                    if (url.contains("cdn")
                            && url.contains("vid")
                            && url.contains("xvideos-cdn.com")
                            && url.contains("xvideos.com")
                            && url.contains(".mp4")) {
                        Log.d("mylogggggg", "xvideos");
                        if (blocked) {
                            return;
                        }
                        showMediaOptions(Browssingactivitt.this, url);
                    } else if (url.contains("vid")
                            && url.contains("xvideos-cdn.com")
                            && url.contains("xvideos.com")
                            && url.contains(".mp4")) {
                        Log.d("mylogggggg", "xvideos1");
                        if (blocked) {
                            return;
                        }
                        showMediaOptions(Browssingactivitt.this, url);
                    } else if (url.contains("vid")
                            && url.contains("xnxx-cdn.com")
                            && url.contains("xvideos.com")
                            && url.contains(".mp4")) {
                        Log.d("mylogggggg", "xnxx1");
                        if (blocked) {
                            return;
                        }
                        showMediaOptions(Browssingactivitt.this, url);
                    } else {
                        // Every unrecognised resource URL is handed on, so resources from other
                        // hosts still go through the VideoSizeChecker path.
                        startDownloadFetch(url);
                    }
                }
            } else {
                Toast.makeText(Browssingactivitt.this, "Due to YouTube Policies, you cannot download videos from Youtube.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts one VideoSizeChecker per call, and the clients call it for each qualifying resource,
     * so a single page can start many.
     */
    public final void startDownloadFetch(final String url) {
        new VideoSizeChecker(this, url).start();
    }

    /**
     * Prepares the WebView for general browsing and then starts UrlCheckTask, which loads the
     * input either as an address or as a search. Both clients are attached before the task runs,
     * so the first page load already goes through ProgressWebChromeClient and
     * DownloadWebViewClient.
     */
    public final void setupWebView(String url) {
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);

        // Clearing the cache and history first means Back cannot return to pages from earlier use
        // of this WebView.
        webView.clearCache(true);
        webView.clearHistory();
        int i = android.os.Build.VERSION.SDK_INT;
        // Each setter is looked up by reflection. The first one missing on the running platform
        // throws, the catch logs it, and every setter after it is skipped, while those already
        // called stay applied.
        try {
            Log.d("check","Enabling HTML5-Features");
            Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{boolean.class});
            m1.invoke(webSettings, Boolean.TRUE);

            Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{boolean.class});
            m2.invoke(webSettings, Boolean.TRUE);

            Method m3 = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
            m3.invoke(webSettings, "/data/data/" + getPackageName() + "/databases/");

            Method m4 = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{long.class});
            // 1024*1024*8 is 8,388,608 bytes (8 MiB); Method.invoke widens the int to the long
            // parameter.
            m4.invoke(webSettings, 1024*1024*8);

            Method m5 = WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class});
            m5.invoke(webSettings, "/data/data/" + getPackageName() + "/cache/");

            Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{boolean.class});
            m6.invoke(webSettings, Boolean.TRUE);

            Log.d("check","Enabled HTML5-Features");
        }
        catch (Throwable e) {
            Log.e("check", "Reflection fail", e);
        }
        webView.setWebChromeClient(new ProgressWebChromeClient());
        webView.setWebViewClient(new DownloadWebViewClient());
        // doInBackground runs on the AsyncTask pool, and the chosen URL is loaded in onPostExecute
        // on the main thread.
        new UrlCheckTask().execute(new String[]{url});
    }

    /**
     * Checks reachability off the main thread. The input is kept twice: url is normalised for
     * probing, while searchText keeps the raw text for a search.
     */
    private class UrlCheckTask extends AsyncTask {
        public String url = "";
        public String searchText = "";

        private UrlCheckTask() {
        }

        public Object doInBackground(Object[] params) {
            this.url = ((String[]) params)[0];
            this.searchText = ((String[]) params)[0];

            try {
                // With no network the answer is FALSE at once, so onPostExecute falls back to a
                // search URL.
                if (!networkChecker.isAvailable()) {
                    return Boolean.FALSE;
                }

                this.url = this.url.trim().replaceAll(" ", "");
                if (!this.url.contains("http")) {
                    this.url = "http://" + this.url;
                }

                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
                httpURLConnection.setConnectTimeout(1000);
                httpURLConnection.connect();
                int responseCode = httpURLConnection.getResponseCode();
                httpURLConnection.disconnect();
                if (responseCode != 200) {
                    this.url = this.url.replace("http", "https");

                    httpURLConnection = (HttpURLConnection) new URL(this.url).openConnection();
                    httpURLConnection.setConnectTimeout(1000);
                    httpURLConnection.connect();
                    responseCode = httpURLConnection.getResponseCode();
                    httpURLConnection.disconnect();
                    if (responseCode != 200) {
                        return Boolean.FALSE;
                    }

                    return Boolean.TRUE;
                }

                return Boolean.TRUE;
            } catch (IOException e) {
                e.printStackTrace();
                return Boolean.FALSE;
            }
        }

        public void onPostExecute(Object o) {
            super.onPostExecute((Boolean) o);
            if (((Boolean) o).booleanValue()) {
                webView.loadUrl(this.url);
            } else {
                // Not a reachable address: search for the text instead
                webView.loadUrl(("https://google.com/search?q=" + Uri.encode(this.searchText.trim().replaceAll("   ", " ").replaceAll("  ", " "), " ").replaceAll(" ", "+")));
            }

        }
    }

    /**
     * Opens the Vimeo and Dailymotion start pages with the same WebView settings as setupWebView,
     * but with no cache clearing and no reachability check, and with HistoryWebViewClient in place
     * of DownloadWebViewClient.
     */
    public final void loadPageWithHtml5Features(String url) {
        webView = (WebView) findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webView.loadUrl(url);
        int ee = Build.VERSION.SDK_INT;
        try {
            Log.d("TAG", "Enabling HTML5-Features");
            Method m1 = WebSettings.class.getMethod("setDomStorageEnabled", new Class[]{Boolean.TYPE});
            m1.invoke(webSettings, Boolean.TRUE);

            Method m2 = WebSettings.class.getMethod("setDatabaseEnabled", new Class[]{Boolean.TYPE});
            m2.invoke(webSettings, Boolean.TRUE);

            Method m3 = WebSettings.class.getMethod("setDatabasePath", new Class[]{String.class});
            m3.invoke(webSettings, "/data/data/" + getPackageName() + "/databases/");

            Method m4 = WebSettings.class.getMethod("setAppCacheMaxSize", new Class[]{Long.TYPE});
            m4.invoke(webSettings, 1024*1024*8);

            Method m5 = WebSettings.class.getMethod("setAppCachePath", new Class[]{String.class});
            m5.invoke(webSettings, "/data/data/" + getPackageName() + "/cache/");

            Method m6 = WebSettings.class.getMethod("setAppCacheEnabled", new Class[]{Boolean.TYPE});
            m6.invoke(webSettings, Boolean.TRUE);

            Log.d("TAG", "Enabled HTML5-Features");
        } catch (Throwable e) {
            Log.e("TAG", "Reflection fail", e);
        }
        webView.setWebViewClient(new HistoryWebViewClient());
    }

    /**
     * WebViewClient for the preset video sites: it sends every resource to the size check and
     * starts link extraction on history changes, without the host patterns of
     * DownloadWebViewClient.
     */
    private class HistoryWebViewClient extends WebViewClient {
        private HistoryWebViewClient() {
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * There is no pattern filter here: every resource starts a VideoSizeChecker unless the
         * stored page URL contains "youtube.com". This client never updates pageUrl, so the check
         * uses the value stored in onCreate or by another client.
         */
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.d("myLog", url);
            if (!getPageUrl(Browssingactivitt.this).contains("youtube.com")) {
                startDownloadFetch(url);
            }
        }

        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            Log.i("alexiii", url);
            if (url.contains("dailymotion.com") && !getLastDailymotionUrl(Browssingactivitt.this).equals(url)) {
                setLastDailymotionUrl(Browssingactivitt.this, url);
                fetchVideoLinksFor(Browssingactivitt.this, url);
            }

            // Unlike DownloadWebViewClient, this skips the Vimeo watch landing page and any
            // address that contains it.
            if (url.contains("vimeo.com") && !url.contains(vimeoWatchUrl) && !lastVimeoUrl.equals(url)) {
                lastVimeoUrl = url;
                extractVideoLinks(Browssingactivitt.this, url);
                Log.i("stris", url);
            }
        }
    }

    /**
     * Only setupWebView attaches this client.
     */
    private class ProgressWebChromeClient extends WebChromeClient {
        private ProgressWebChromeClient() {
        }

        /**
         * The bar is shown on every progress update and stays visible afterward. Only the overlay
         * raised in shouldOverrideUrlLoading is hidden, and only when progress reaches exactly
         * 100.
         */
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
            if (newProgress == 100) {
                loadingOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Views are looked up before any setup method runs, because those methods and the clients use
     * webView, loadingOverlay and progressBar. With an "other" extra, that page is loaded before
     * the "browse" switch; with neither extra, the WebView gets no page.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.browsingactivyt);

        networkChecker = new AdAvailabilityChecker(this);
        webView = (WebView) findViewById(R.id.webview);
        loadingOverlay = (FrameLayout) findViewById(R.id.frameLayout);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        goBackButton = (ImageView) findViewById(R.id.goback);
        goForwardButton = (ImageView) findViewById(R.id.gofront);
        homeButton = (ImageView) findViewById(R.id.homeee);
        downloadsButton = (ImageView) findViewById(R.id.downloads);

        browseSource = getIntent().getStringExtra("browse");
        otherUrl = getIntent().getStringExtra("other");

        // pageUrl is set first, so the YouTube check in onLoadResource sees the target before the
        // first history update.
        if (otherUrl != null) {
            pageUrl = otherUrl;
            setupWebView(otherUrl);
        }
        // In this class helper is read only by downloadVideo, which needs a user choice first, so
        // creating it after the first load starts is enough.
        helper = new WallpaperPrefs(this);

        if (browseSource != null) {
            CookieManager cookieManager;
            WebSettings webSettings;
            // "fb" and "in" load a social site through helper clients and expose this activity to
            // page scripts, "vi" and "da" open the preset video sites, and any other value falls
            // back to the "other" URL.
            switch (browseSource) {
                case "fb":
                    webView.getSettings().setSupportZoom(true);
                    webView.getSettings().setBuiltInZoomControls(true);

                    // Registers this activity under the name "mJava", so page scripts can call
                    // getData, the only @JavascriptInterface method here.
                    webView.addJavascriptInterface(this, "mJava");

                    webView.getSettings().setJavaScriptEnabled(true);
                    // Uses hardware layers from API 19 on and software layers before that.
                    if (Build.VERSION.SDK_INT >= 19) {
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    } else {
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    webView.setWebViewClient(new BrowserDelayedWebViewClient(this));
                    webView.setWebChromeClient(new BrowserProgressClient(this));
                    if(isNetworkConnected()){
                         webView.loadUrl("https://m.facebook.com/");
                    }else {
                        Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_LONG).show();
                    }
                    webView.setOnKeyListener(new BrowserBackKeyListenerAlt(this));
                    break;

                case "vi":
                    loadPageWithHtml5Features(vimeoWatchUrl);
                    break;

                case "in":
                    webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setLoadWithOverviewMode(true);
                    webSettings.setUseWideViewPort(true);
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setDomStorageEnabled(true);

                    // Same bridge under another name; page scripts reach it as
                    // InstagramDownloader.getData.
                    webView.addJavascriptInterface(this, "InstagramDownloader");
                    webView.setWebViewClient(new BrowserWebViewClient(this));

                    // setAcceptThirdPartyCookies exists from API 21; older versions only get the
                    // global cookie switch.
                    if (Build.VERSION.SDK_INT >= 21) {
                        cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptThirdPartyCookies(webView, true);
                    } else {
                        CookieManager.getInstance().setAcceptCookie(true);
                    }
                    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    webView.getSettings().setAllowFileAccess(true);

                    if(Build.VERSION.SDK_INT >= 19) {
                        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                    } else {
                        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    }
                    webSettings.setDatabaseEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webSettings.setAllowFileAccessFromFileURLs(false);
                        webSettings.setAllowUniversalAccessFromFileURLs(false);
                    }
                    webView.loadUrl("https://www.instagram.com");
                    webView.setWebChromeClient(new BrowserChromeClient(this));

                    webSettings.setDatabaseEnabled(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        webSettings.setAllowFileAccessFromFileURLs(false);
                        webSettings.setAllowUniversalAccessFromFileURLs(false);
                    }

                    // Loads only when a network is up; otherwise a toast asks for a connection.
                    if (isNetworkConnected()){
                        webView.loadUrl("https://www.instagram.com");
                    } else {
                        Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_LONG).show();
                    }
                    webView.setOnKeyListener(new BrowserBackKeyListener(this));
                    break;

                case "da":
                    loadPageWithHtml5Features(dailymotionUrl);
                    break;

                default:
                    pageUrl = otherUrl;
                    setupWebView(otherUrl);
                    break;
            }
        }

        // The bottom bar buttons are wired in every mode, including when no page was loaded.
        goBackButton.setOnClickListener(new BrowserBackClickListener(this));
        goForwardButton.setOnClickListener(new ForwardOrHomeClickListener(this));
        homeButton.setOnClickListener(new OpenGoogleListener(this));
        downloadsButton.setOnClickListener(new OpenSavedFilesListener(this));
    }

    /**
     * getActiveNetworkInfo returns null when there is no active network, so both that case and a
     * disconnected network give false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Same dialog as showSaveVideoDialog, except that the watch button uses PlayVideoOnClick and
     * the copy button is built without the video URL.
     */
    public final void showSaveVideoDialogWithCopy(final String videoUrl) {
        Log.d("scroled", "jo");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save Video?");
        builder.setMessage("Do you want to Save Video ?");
        builder.setPositiveButton("Download", new BrowserOkListener(this, videoUrl));
        builder.setNegativeButton("Watch", new PlayVideoOnClick(this, videoUrl));
        builder.setNeutralButton("Copy Url", new CopyPageListener(this));
        builder.show();
    }

    /**
     * Sets dialogShowing, so showVideoPicker stays quiet afterward. The message pairs the current
     * pageTitle with the link's quality, for example "My clip - 720p".
     */
    public final void showDownloadChoice(final LinkItem linkItem) {
        this.dialogShowing = true;
        Log.d("mylogU", "" + linkItem);
        final String url = linkItem.url;
        Log.d("mylogurl", url);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.ask_download));
        builder.setMessage(pageTitle + " - " + linkItem.quality);
        builder.setPositiveButton(getResources().getString(R.string.download), new DownloadConfirmListener(this, url));
        builder.setNegativeButton(getResources().getString(R.string.open), new OpenUrlListener(this, url));
        builder.create().show();
    }

    /**
     * Only URLs containing ".mp4" are handled; anything else returns with no message. Files go to
     * the AllVideoDownloader folder on external storage and are named from the stored index: with
     * index 4 the file is Video-4.mp4, and 5 is stored for the next one.
     */
    public void downloadVideo(String url) {
        Log.i("alex1", url);
        if (url.contains(".mp4")) {
            File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "AllVideoDownloader");
            direct.mkdirs();
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // The index advances only after enqueue, so a refused duplicate does not use up a
            // number.
            int i = helper.getStoredIndex();
            request.allowScanningByMediaScanner();
            // 3 combines the NETWORK_MOBILE (1) and NETWORK_WIFI (2) flags, so the download may
            // use either network.
            request.setAllowedNetworkTypes(3);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.withAppendedPath(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + File.separator + "AllVideoDownloader")), "Video-" + i + ".mp4"));

            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

            // The duplicate check uses the static downloadingUrls, so the same URL is refused even
            // from a new activity instance.
            if (downloadingUrls.contains(url)) {
                Toast.makeText(this, "The Video is Already Downloading", Toast.LENGTH_LONG).show();
            } else {
                // The URL is recorded before the request is queued, so a second tap on the same
                // link is refused.
                downloadingUrls.add(url);
                dm.enqueue(request);
                helper.setStoredIndex(i + 1);
            }
        }
    }

    /**
     * Clears videoList, finds the first URL-shaped text in the input and requests that page;
     * ResponseHandler then takes the first .mp4 link from the reply.
     */
    public final void fetchVideoLinks(String fbUrl) {
        Log.i("alexjjj", fbUrl);
        videoList.clear();

        String urla = fbUrl.replaceAll(" ", "");
        String lastsss = Helpers.firstMatch(urla, "(http(s)?:\\/\\/(.+?\\.)?[^\\s\\.]+\\.[^\\s\\/]{1,9}(\\/[^\\s]+)?)");
        if (lastsss.isEmpty()) {
            Toast.makeText(this, "Please Check Url. if correct!", Toast.LENGTH_SHORT).show();
        } else {

            String theUrl = Helpers.firstMatch(urla, "(http(s)?:\\/\\/(.+?\\.)?[^\\s\\.]+\\.[^\\s\\/]{1,9}(\\/[^\\s]+)?)");

            AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            // A fixed desktop Chrome user agent string is sent with the request.
            String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_3) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/48.0.2564.109 Safari/537.36";
            asyncHttpClient.setUserAgent(userAgent);

            ResponseHandler responseHandler = new ResponseHandler();
            asyncHttpClient.get(theUrl, responseHandler);
        }
    }

    /**
     * Static, so it takes the activity as a parameter. Setting blocked makes onLoadResource ignore
     * later matches, and dialogShowing silences showVideoPicker.
     */
    public static void showMediaOptions(Browssingactivitt browssingactivitt, final String videoUrl) {
        browssingactivitt.dialogShowing = true;
        browssingactivitt.blocked = true;
        Log.d("mylogUu", "" + videoUrl);
        Log.d("mylogurll", videoUrl);

        browssingactivitt.dialogBuilder = new AlertDialog.Builder(browssingactivitt);
        // Inflated with no parent, because the dialog window hosts the view once setView and
        // create run.
        browssingactivitt.dialogView = browssingactivitt.getLayoutInflater().inflate(R.layout.opencaremagarllerylayout, null);
        browssingactivitt.dialogBuilder.setView(browssingactivitt.dialogView);
        browssingactivitt.alertDialog = browssingactivitt.dialogBuilder.create();
        // The transparent window background lets the inflated layout draw its own shape.
        browssingactivitt.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LinearLayout watchButton = (LinearLayout) browssingactivitt.dialogView.findViewById(R.id.OpenCamera);
        LinearLayout downloadButton = (LinearLayout) browssingactivitt.dialogView.findViewById(R.id.OpenGallery);
        LinearLayout copyButton = (LinearLayout) browssingactivitt.dialogView.findViewById(R.id.copy);
        ImageView closeButton = (ImageView) browssingactivitt.dialogView.findViewById(R.id.cancelimagegall);

        // OpenCamera gets VideoPlayClickListener, OpenGallery gets DownloadClickListener and copy
        // gets UrlCopyClickListener, each given the same URL; the close image only cancels the
        // dialog.
        copyButton.setOnClickListener(new UrlCopyClickListener(browssingactivitt, videoUrl));
        watchButton.setOnClickListener(new VideoPlayClickListener(browssingactivitt, videoUrl));
        downloadButton.setOnClickListener(new DownloadClickListener(browssingactivitt, videoUrl));
        closeButton.setOnClickListener(v -> browssingactivitt.alertDialog.cancel());

        browssingactivitt.alertDialog.show();
    }

    /**
     * Variant used by showSaveVideoDialogFor: watch goes through BrowserConfirmListener, and the
     * copy button receives the URL.
     */
    public final void showSaveVideoDialog(final String videoUrl) {
        Log.d("scroled", "jo");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save Video?");
        builder.setMessage("Do you want to Save Video ?");
        builder.setPositiveButton("Download", new BrowserOkListener(this, videoUrl));
        builder.setNegativeButton("Watch", new BrowserConfirmListener(this, videoUrl));
        builder.setNeutralButton("Copy Url", new CopyLinkListener(this, videoUrl));
        builder.show();
    }

    /**
     * Reached from page scripts through the "mJava" or "InstagramDownloader" bridge. The builder
     * is filled on the calling thread, and an exception from show() is only printed.
     */
    @JavascriptInterface
    public void getData(String videoUrl) {
        Log.d("scroled", "jo");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save Video?");
        builder.setMessage("Do you want to Save Video ?");
        builder.setPositiveButton("Download", new BrowserOkListener(this, videoUrl));
        builder.setNegativeButton("Watch", new JsWatchListener(this, videoUrl));
        builder.setNeutralButton("Copy Url", new CopyLinkListener(this, videoUrl));
        // The page's script calls this on the WebView's bridge thread, so the dialog is shown on the main thread.
        runOnUiThread(() -> {
            try {
                builder.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Negative button of the multi-link picker; closing the picker leaves dialogShowing set.
     */
    class DismissClickListener implements DialogInterface.OnClickListener {
        public DismissClickListener() {
        }

        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }

    /**
     * With one link, showDownloadChoice opens directly. With more, the rows read "title - quality"
     * in the order the links were added, which is 1080p down to 360p when VideoLinksCallback
     * filled the list. An empty list, or dialogShowing already set, does nothing.
     */
    public static void showVideoPicker(Browssingactivitt browssingactivitt, final ArrayList<LinkItem> urls) {
        if (!browssingactivitt.dialogShowing && urls.size() > 0) {
            if (urls.size() == 1) {
                browssingactivitt.showDownloadChoice((LinkItem) urls.get(0));
            } else {

                browssingactivitt.dialogShowing = true;
                List<String> choices = new ArrayList();
                for (int i = 0; i < urls.size(); i++) {
                    choices.add(browssingactivitt.pageTitle + " - " + ((LinkItem) urls.get(i)).getQuality());
                }
                ListView list = new ListView(browssingactivitt);
                list.setAdapter(new ArrayAdapter(browssingactivitt, R.layout.select_dialog_item_material, choices));
                AlertDialog.Builder builder = new AlertDialog.Builder(browssingactivitt);
                builder.setTitle(browssingactivitt.getResources().getString(R.string.pick_video));
                builder.setView(list);
                builder.setNegativeButton(browssingactivitt.getResources().getString(R.string.cancel), browssingactivitt.new DismissClickListener());


                final AlertDialog dialog = builder.create();

                // VideoItemClickListener receives the same list whose order filled the rows,
                // together with the dialog it belongs to.
                list.setOnItemClickListener(new VideoItemClickListener(browssingactivitt, urls, dialog));

                // Back and outside touches do not close it, so it closes only through the item
                // listener or the cancel button.
                dialog.setCancelable(false);
                dialog.show();
            }
            // Set again in both cases, so once any picker has been shown, later calls return
            // early.
            browssingactivitt.dialogShowing = true;
        }
    }

    /**
     * Both clients call this for Vimeo addresses. videoList is cleared first, so links from the
     * previous address are dropped before the new request starts.
     */
    public static void extractVideoLinks(Browssingactivitt browssingactivitt, String uri) {
        browssingactivitt.videoList.clear();
        // Lazily create the shared extractor instance
        if (i.d_2.a == null) {
            i.d_2.a = new i.d_2();
        }
        i.d_2.a.a(uri, null, browssingactivitt.new VideoLinksCallback());
    }

    /**
     * Static accessors and setters over the public fields; they do no checks, and the setters
     * return the value they stored.
     */
    public static String getPageUrl(Browssingactivitt activity) {
        return activity.pageUrl;
    }

    public static String getLastDailymotionUrl(Browssingactivitt activity) {
        return activity.lastDailymotionUrl;
    }

    public static void fetchVideoLinksFor(Browssingactivitt activity, String url) {
        activity.fetchVideoLinks(url);
    }

    public static String setLastDailymotionUrl(Browssingactivitt activity, String url) {
        activity.lastDailymotionUrl = url;
        return url;
    }

    public static String setAdType(Browssingactivitt activity, String s) {
        activity.adType = s;
        return s;
    }

    public static boolean setAdShown(Browssingactivitt activity, boolean shown) {
        activity.adShown = shown;
        return shown;
    }

    /**
     * Receives the results of the request started by extractVideoLinks and turns them into
     * LinkItem entries in videoList.
     */
    public class VideoLinksCallback implements i.a_2 {
        public final Browssingactivitt browser = Browssingactivitt.this;

        public VideoLinksCallback() {
        }

        /**
         * Errors are ignored, which leaves videoList empty after the clear in extractVideoLinks.
         */
        public void a(Throwable t) {
        }

        /**
         * The 360p URL is posted to LoadUrlTask on the main looper even when it is null. The rest
         * appends each quality that is present, from 1080p down to 360p, skipping any that
         * Helpers.containsUrl reports as already listed; with only 720p and 360p present, the list
         * becomes [720p, 360p].
         */
        public void a(i.e_2 result) {
            String video1080 = (String) result.a.get("1080p");
            String video720 = (String) result.a.get("720p");
            String video540 = (String) result.a.get("540p");
            String video360 = (String) result.a.get("360p");
            new Handler(Looper.getMainLooper()).post(new LoadUrlTask(this,video360));
            LinkItem linkItem;
            LinkItem linkItem2;
            LinkItem linkItem3;
            if (video1080 != null) {
                linkItem = new LinkItem(video1080, "1080p");
                if (!Helpers.containsUrl(getVideoList(Browssingactivitt.this), linkItem)) {
                    getVideoList(Browssingactivitt.this).add(linkItem);
                }
            }
            if (video720 != null) {
                linkItem2 = new LinkItem(video720, "720p");
                if (!Helpers.containsUrl(getVideoList(Browssingactivitt.this), linkItem2)) {
                    getVideoList(Browssingactivitt.this).add(linkItem2);
                }
            }
            if (video540 != null) {
                linkItem3 = new LinkItem(video540, "540p");
                if (!Helpers.containsUrl(getVideoList(Browssingactivitt.this), linkItem3)) {
                    getVideoList(Browssingactivitt.this).add(linkItem3);
                }
            }
            if (video360 != null) {
                linkItem3 = new LinkItem(video360, "360p");
                if (!Helpers.containsUrl(getVideoList(Browssingactivitt.this), linkItem3)) {
                    getVideoList(Browssingactivitt.this).add(linkItem3);
                }
            }
        }
    }

    public static void showDownloadChoiceFor(Browssingactivitt activity, LinkItem link) {
        activity.showDownloadChoice(link);
    }

    public static void showSaveVideoDialogWithCopyFor(Browssingactivitt activity, String videoUrl) {
        activity.showSaveVideoDialogWithCopy(videoUrl);
    }

    public static ArrayList<LinkItem> getVideoList(Browssingactivitt activity) {
        return activity.videoList;
    }

    public static void showSaveVideoDialogFor(Browssingactivitt activity, String videoUrl) {
        activity.showSaveVideoDialog(videoUrl);
    }

    public static Timer setTimer(Browssingactivitt activity, Timer t) {
        activity.timer = t;
        return t;
    }

    public static int getTickCount(Browssingactivitt activity) {
        return activity.tickCount;
    }

    /**
     * Returns the value before the increment: with tickCount 2 it returns 2 and leaves 3.
     */
    public static int incrementTickCount(Browssingactivitt activity) {
        int i = activity.tickCount;
        activity.tickCount = i + 1;
        return i;
    }

    public static Dialog getLoadingDialog(Browssingactivitt activity) {
        return activity.loadingDialog;
    }

    public static Timer getTimer(Browssingactivitt activity) {
        return activity.timer;
    }

    public static Handler getHandler(Browssingactivitt activity) {
        return activity.handler;
    }

    public static AlertDialog getAlertDialog(Browssingactivitt activity) {
        return activity.alertDialog;
    }

    public static boolean isAdShown(Browssingactivitt activity) {
        return activity.adShown;
    }

    public static void startDownloadFetchFor(Browssingactivitt activity, String url) {
        activity.startDownloadFetch(url);
    }

    public static InterstitialAd getAdInterstitial(Browssingactivitt activity) {
        return activity.interstitialAd;
    }

    public static void showAdAndWatchFor(Browssingactivitt activity) {
        activity.showAdAndWatch();
    }

    public static void showAdAndDownloadNextFor(Browssingactivitt activity, String videoUrl) {
        activity.showAdAndDownloadNext(videoUrl);
    }

    public static boolean isNetworkConnectedFor(Browssingactivitt activity) {
        return activity.isNetworkConnected();
    }

    public static void showAdAndOpenFor(Browssingactivitt activity, String videoUrl) {
        activity.showAdAndOpen(videoUrl);
    }

    public static void showAdAndWatchUrlFor(Browssingactivitt activity, String videoUrl) {
        activity.showAdAndWatchUrl(videoUrl);
    }

    /**
     * One of four ad flows with the same shape: a non-cancelable "please wait" dialog, a fresh
     * Timer, tickCount 0 and a new Handler, then a task every 1000 ms, and an interstitial loaded
     * when adType is "3" or "4". They differ only in the scheduled task and the ad listener: here
     * DelayedPlayTask and PlayVideoCallback, both given the URL.
     */
    public final void showAdAndWatchUrl(final String videoUrl) {
        loadingDialog = ProgressDialog.show(this, null, "please wait...", false, false);

        // All four flows share these fields, and their tasks and listeners read them through the
        // static getters, so starting a second flow replaces the first one's dialog, timer and
        // handler references.
        timer = new Timer();
        tickCount = 0;
        // new Handler() binds to the looper of the calling thread, so work the Timer thread posts
        // to it runs on that thread.
        handler = new Handler();

        // Delay 0 and period 1000 ms: the first tick runs at once, then one runs each second on
        // the Timer's own thread.
        timer.schedule(new DelayedPlayTask(this, videoUrl), 0, 1000);

        // MobileAds is initialised on every flow start, using the app ID from resources.
        MobileAds.initialize(this, getString(R.string.AdmobAppID));
        String str = adType;
        int obj = -1;

        // Only ad types "3" and "4" request an interstitial
        switch (str) {
            case "3":
                obj = 0;
                break;
            case "4":
                obj = 1;
                break;

        }
        switch (obj) {
            case 0:
                // Both cases build the same interstitial from R.string.AdmobInterstitial and start
                // loading it at once.
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;
            case 1:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;

        }
        // The listener is attached after loadAd has been called.
        interstitialAd.setAdListener(new PlayVideoCallback(this, videoUrl));
    }

    /**
     * Same flow with BrowserPollTask and BrowserPlaybackCallback; neither is given a URL.
     */
    public final void showAdAndWatch() {
        loadingDialog = ProgressDialog.show(this, null, "please wait...", false, false);

        timer = new Timer();
        tickCount = 0;
        handler = new Handler();

        timer.schedule(new BrowserPollTask(this), 0, 1000);

        MobileAds.initialize(this, getString(R.string.AdmobAppID));
        String str = adType;
        int obj = -1;

        switch (str) {
            case "3":
                obj = 0;
                break;
            case "4":
                obj = 1;
                break;

        }
        switch (obj) {
            case 0:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;
            case 1:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;
        }
        interstitialAd.setAdListener(new BrowserPlaybackCallback(this));
    }

    /**
     * Same flow with BrowserTimerTask, which gets no URL, and BrowserDownloadCallback, which
     * receives it.
     */
    public final void showAdAndDownloadNext(final String videoUrl) {
        loadingDialog = ProgressDialog.show(this, null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();

        timer.schedule(new BrowserTimerTask(this), 0, 1000);

        MobileAds.initialize(this, getString(R.string.AdmobAppID));
        String str = adType;
        int obj = -1;

        switch (str) {
            case "3":
                obj = 0;
                break;
            case "4":
                obj = 1;
                break;

        }

        switch (obj) {
            case 0:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;
            case 1:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;

        }
        interstitialAd.setAdListener(new BrowserDownloadCallback(this, videoUrl));
    }

    /**
     * Same flow with PostDelayTask and PlayUrlCallback, both given the URL.
     */
    public final void showAdAndOpen(final String videoUrl) {
        loadingDialog = ProgressDialog.show(this, null, "please wait...", false, false);
        timer = new Timer();
        tickCount = 0;
        handler = new Handler();

        timer.schedule(new PostDelayTask(this, videoUrl), 0, 1000);

        MobileAds.initialize(this, getString(R.string.AdmobAppID));
        String str = adType;
        int obj = -1;
        switch (str) {
            case "3":
                obj = 0;
                break;
            case "4":
                obj = 1;
                break;

        }
        switch (obj) {
            case 0:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;
            case 1:
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                break;

        }
        interstitialAd.setAdListener(new PlayUrlCallback(this, videoUrl));
    }

    /**
     * Same body as setPageInfo; this one is called from doUpdateVisitedHistory and that one from
     * onPageFinished.
     */
    public static void setPageInfoAlt(Browssingactivitt activity, String url, String title) {
        activity.pageTitle = title;
        activity.pageUrl = url;
    }

    public static void setPageInfo(Browssingactivitt activity, String url, String title) {
        activity.pageTitle = title;
        activity.pageUrl = url;
    }

    /**
     * Steps back through the WebView history first. Once none is left, it starts MainActivity with
     * the start1/end1 animations rather than finishing this activity.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            startActivity(new Intent (this, MainActivity.class));
            overridePendingTransition(R.anim.start1, R.anim.end1);
        }
    }

    /**
     * A long press on Back skips the WebView history and goes straight to MainActivity; returning
     * true consumes the event.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MainActivity.class));
            return true;
        }

        return super.onKeyLongPress(keyCode, event);
    }
}
