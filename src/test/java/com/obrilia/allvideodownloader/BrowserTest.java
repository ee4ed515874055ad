/*
 * Robolectric tests drive Browssingactivitt through its WebViewClient callbacks, its offer dialogs
 * and its bar buttons, with a local HttpServer made fresh for each test serving pages, videos and
 * Vimeo config. setUp points i.d_2.configUrl at that server and clears the static downloadingUrls
 * set and the "AwesomeWallpapers" preferences, so no state carries over between tests. The helpers
 * open the activity with one intent extra ("other" for typed text or an address, "browse" for a
 * site key). Other helpers read the WebView's last loaded URL, click dialog buttons and then drain
 * the main looper, and read the clipboard, the download requests and the started activities.
 * Results that arrive asynchronously are polled with TestSupport.waitFor rather than asserted at
 * once.
 */
package com.obrilia.allvideodownloader;

import static com.obrilia.allvideodownloader.TestSupport.serve;
import static com.obrilia.allvideodownloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.obrilia.allvideodownloader.adapter.SavedFiles;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.browser.actions.BrowserPollRunnable;
import app.browser.actions.BrowserPollTask;
import app.browser.actions.BrowserTimerTask;
import app.browser.actions.BrowserTimerTickRunnable;

/** The in-app browser: address check, spotting videos, the offers and their watch, download and copy. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {
    /**
     * Created in setUp and stopped in tearDown, so every test gets its own port; base is its http
     * root and prefixes every URL the tests serve.
     */
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The %s receives the Vimeo video id, so a visit to base + "/vimeo.com/42" makes the
        // browser fetch base + "/config/42", which vimeoOffer serves.
        i.d_2.configUrl = base + "/config/%s";
        // downloadingUrls is static and outlives the activity; without this a URL downloaded in an
        // earlier test would be refused as a duplicate.
        Browssingactivitt.downloadingUrls.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("AwesomeWallpapers", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        // Stops with a zero delay, so exchanges still open are not waited for.
        server.stop(0);
    }

    @Test
    public void addressIsCheckedElseTextBecomesSearch() throws Exception {
        serve(server, "/page", "text/html", "<p>hi</p>".getBytes());
        Browssingactivitt page = open("other", "127.0.0.1:" + server.getAddress().getPort() + "/page");
        waitFor(() -> (base + "/page").equals(loaded(page)));
        // This text fails the check and is turned into a Google search: the expected query has ':'
        // as %3A, '/' as %2F and the two spaces as a single '+'.
        Browssingactivitt words = open("other", "127.0.0.1:1/cat  videos");
        // The check finishes asynchronously, so the test waits for any load before it compares the
        // URL.
        waitFor(() -> loaded(words) != null);
        assertEquals("https://google.com/search?q=127.0.0.1%3A1%2Fcat+videos", loaded(words));
    }

    @Test
    public void bigVideoResourceIsPickedAndDownloaded() throws Exception {
        Browssingactivitt a = browse();
        String video = bigVideo("/big.mp4");
        client(a).onLoadResource(a.webView, video);
        // The size check runs in the background, so the test polls until the list holds the video;
        // the label "5.7 MB" is 6,000,000 bytes divided by 1,048,576, which is about 5.72, shown
        // to one decimal place.
        waitFor(() -> a.videoList.size() == 1);
        assertEquals("5.7 MB", a.videoList.get(0).getQuality());

        // Navigating away while a video is listed brings up the download question; its positive
        // button enqueues the listed video.
        client(a).shouldOverrideUrlLoading(a.webView, base + "/next");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads(a).getRequest(0));
        assertEquals(video, request.getUri().toString());
        // Downloads go into the AllVideoDownloader folder and are named Video-<n>.mp4 with n
        // counted from 0, so the first one is Video-0.mp4.
        assertTrue(request.getDestination().getPath().endsWith("/AllVideoDownloader/Video-0.mp4"));
    }

    @Test
    public void sitePatternResourceOffersWatchDownloadAndCopy() throws Exception {
        Browssingactivitt a = browse();
        // The path contains cdna.tv, a host the browser matches, so loading this resource opens
        // its own dialogView with watch (OpenCamera), download (OpenGallery) and copy buttons.
        String video = base + "/s/cdna.tv/clip.mp4";
        client(a).onLoadResource(a.webView, video);
        a.dialogView.findViewById(R.id.OpenCamera).performClick();
        Intent watch = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(video, watch.getStringExtra("videofilename"));

        // The resource is loaded again before each button so that each click acts on a freshly
        // shown offer.
        client(a).onLoadResource(a.webView, video);
        a.dialogView.findViewById(R.id.OpenGallery).performClick();
        assertEquals(1, downloads(a).getRequestCount());
        assertEquals(video, downloaded(a, 0));

        client(a).onLoadResource(a.webView, video);
        a.dialogView.findViewById(R.id.copy).performClick();
        assertEquals(video, clip(a));
        assertFalse(a.alertDialog.isShowing());
    }

    @Test
    public void instagramCdnResourceAndPageScriptOfferSaveVideo() throws Exception {
        Browssingactivitt in = open("browse", "in");
        assertEquals("https://www.instagram.com", loaded(in));
        // A script resource on Instagram makes the browser load a javascript: URL into the page
        // and shows no offer.
        client(in).onLoadResource(in.webView, base + "/app.js");
        assertEquals("javascript:", loaded(in));
        assertNull(ShadowDialog.getLatestDialog());
        // A resource path containing scontent.cdninstagram.com is offered at once; the neutral
        // button copies its URL and toasts "Url Copied".
        String cdn = base + "/scontent.cdninstagram.com/v.mp4";
        client(in).onLoadResource(in.webView, cdn);
        click(latest(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(cdn, clip(in));
        assertEquals("Url Copied", ShadowToast.getTextOfLatestToast());

        Browssingactivitt fb = open("browse", "fb");
        assertEquals("https://m.facebook.com/", loaded(fb));
        client(fb).onLoadResource(fb.webView, base + "/app.js");
        // On Facebook the script is loaded after a delay, so three seconds of main-looper time are
        // run before the javascript: load is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("javascript:", loaded(fb));
        // getData is the entry point the page script calls with a video URL; it shows a
        // Download/Watch offer whose neutral button copies.
        fb.getData(base + "/fb.mp4");
        AlertDialog offer = latest();
        assertEquals("Download", offer.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertEquals("Watch", offer.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        click(offer, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(base + "/fb.mp4", clip(fb));
    }

    /** The Facebook and Instagram pages take back from the keys and leave typing to the page. */
    @Test
    public void pageKeysOtherThanBackReachTheWebView() {
        for (String site : new String[]{"fb", "in"}) {
            Browssingactivitt a = open("browse", site);
            // View has no getter for its key listener, so it is read through reflection from
            // mListenerInfo.
            View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(a.webView, "mListenerInfo"), "mOnKeyListener");
            // Non-back keys return false so the WebView keeps handling typing; only back, on key
            // up, is consumed and closes the activity.
            assertFalse(site, keys.onKey(a.webView, KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
            assertTrue(site, keys.onKey(a.webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
            assertTrue(site, a.isFinishing());
        }
    }

    /** The page script's bridge call arrives off the main thread; its offer shows all the same. */
    @Test
    public void pageScriptCallFromBridgeThreadShowsOffer() throws Exception {
        Browssingactivitt a = browse();
        // getData is called on a separate thread and joined, and then the main looper is drained
        // so that the offer posted from that thread is shown.
        Thread bridge = new Thread(() -> a.getData(base + "/bridge.mp4"));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        click(latest(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(base + "/bridge.mp4", clip(a));
    }

    @Test
    public void vimeoStreamsOfferSaveVideo() throws Exception {
        Browssingactivitt a = open("browse", "vi");
        assertEquals("https://vimeo.com/watch", loaded(a));
        // The config lists 720p and then 360p, and videoList keeps that order; the copy button
        // takes the second, 360p entry.
        AlertDialog offer = vimeoOffer(a);
        assertEquals("720p", a.videoList.get(0).getQuality());
        assertEquals("360p", a.videoList.get(1).getQuality());
        click(offer, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(base + "/v360.mp4", clip(a));
    }

    @Test
    public void dailymotionPageLinkOffersSaveVideo() throws Exception {
        String video = base + "/v/clip.mp4";
        // serve returns the page's URL; the page holds a single link, to the video.
        String page = serve(server, "/dailymotion.com/video/x1", "text/html", ("<a href=\"" + video + "\">v</a>").getBytes());
        Browssingactivitt a = open("browse", "da");
        // Visiting a dailymotion.com/video path makes the browser fetch that page in the
        // background and offer the linked video.
        client(a).doUpdateVisitedHistory(a.webView, page, false);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog offer = latest();
        click(offer, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(video, shadowOf(a).getNextStartedActivity().getStringExtra("videofilename"));
        // Watch plays the linked video, but copy puts the page address on the clipboard, not the
        // video's.
        click(offer, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(page, clip(a));
        // The download is enqueued asynchronously, so the request count is polled.
        click(offer, DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> downloads(a).getRequestCount() == 1);
        assertEquals(video, downloaded(a, 0));
    }

    /** The ad flows with the stand-in's no fill, and the open flow with a loaded ad; the list picker on the way. */
    @Test
    public void adFlowsReachPlayerOrDownload() throws Exception {
        Browssingactivitt a = browse();
        AlertDialog offer = vimeoOffer(a);
        // With two videos listed, navigating away shows a list picker whose items read
        // "<pageTitle> - <quality>"; the ListView is the first child of the dialog's custom frame.
        client(a).shouldOverrideUrlLoading(a.webView, base + "/next");
        ListView picker = (ListView) ((ViewGroup) latest().findViewById(R.id.custom)).getChildAt(0);
        assertEquals(a.pageTitle + " - 720p", picker.getItemAtPosition(0));
        picker.performItemClick(null, 0, 0);
        // Makes the next InterstitialAd load succeed, so this watch takes the loaded-ad path,
        // while the later watches and the download below go through the no-fill path.
        InterstitialAd.fillNextLoad();
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(base + "/v720.mp4", played(a));

        // The Vimeo offer from earlier still responds, and its watch plays the 360p entry.
        click(offer, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(base + "/v360.mp4", played(a));

        a.getData(base + "/js.mp4");
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(base + "/js.mp4", played(a));

        a.getData(base + "/ok.mp4");
        click(latest(), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> downloads(a).getRequestCount() == 1);
        assertEquals(base + "/ok.mp4", downloaded(a, 0));
    }

    /** A tick that shows the ad leaves playing or downloading to the ad's close, also on the tick that ends the wait. */
    @Test
    public void adShownOnTheLastTickLeavesTheActionToTheAd() throws Exception {
        Browssingactivitt a = browse();
        a.interstitialAd = new InterstitialAd(a);
        a.lastPageUrl = base + "/v.mp4";
        // Each runnable starts from the same state, with tickCount set to 7 and adShown true; with
        // the ad shown, neither may start the player nor enqueue lastPageUrl.
        for (Runnable tick : new Runnable[]{new BrowserTimerTickRunnable(new BrowserTimerTask(a)), new BrowserPollRunnable(new BrowserPollTask(a))}) {
            a.tickCount = 7;
            a.adShown = true;
            tick.run();
            assertNull(shadowOf(a).getNextStartedActivity());
            assertEquals(0, downloads(a).getRequestCount());
        }
    }

    @Test
    public void barButtonsAndYouTubeRefusal() throws Exception {
        Browssingactivitt a = browse();
        ShadowWebView web = shadowOf(a.webView);
        // With no history, the back button leaves for MainActivity instead of calling goBack.
        a.findViewById(R.id.goback).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The history is one then two; back moves to one and forward returns to two, so each
        // WebView call is made once.
        web.pushEntryToHistory(base + "/one");
        web.pushEntryToHistory(base + "/two");
        a.findViewById(R.id.goback).performClick();
        a.findViewById(R.id.gofront).performClick();
        assertEquals(1, web.getGoBackInvocations());
        assertEquals(1, web.getGoForwardInvocations());
        // No forward history is left at two, so forward leaves for MainActivity.
        a.findViewById(R.id.gofront).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.homeee).performClick();
        assertEquals("https://www.google.com/", loaded(a));
        a.findViewById(R.id.downloads).performClick();
        assertEquals(SavedFiles.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Once a youtube.com address is in the visited history, a resource that would normally be
        // offered only gives the policy toast and no dialog is created.
        client(a).doUpdateVisitedHistory(a.webView, base + "/youtube.com/watch", false);
        client(a).onLoadResource(a.webView, base + "/s/cdna.tv/clip.mp4");
        assertEquals("Due to YouTube Policies, you cannot download videos from Youtube.", ShadowToast.getTextOfLatestToast());
        assertNull(a.alertDialog);
    }

    @Test
    public void duplicateDownloadIsRefused() throws Exception {
        Browssingactivitt a = browse();
        // The same cdna.tv URL is offered and downloaded twice; the second attempt finds it in
        // downloadingUrls and is refused with a toast.
        for (int n = 0; n < 2; n++) {
            client(a).onLoadResource(a.webView, base + "/s/cdna.tv/clip.mp4");
            a.dialogView.findViewById(R.id.OpenGallery).performClick();
        }
        assertEquals(1, downloads(a).getRequestCount());
        assertEquals("The Video is Already Downloading", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchAndCopyDecodeOnlyFiveEscapes() throws Exception {
        Browssingactivitt a = browse();
        // Only %3A, %2F, %3F, %3D and %26 become ':', '/', '?', '=' and '&'; %2B and %20 stay
        // encoded, and this holds for the dialogView buttons and for the getData offer alike.
        String video = base + "/s/cdna.tv/clip.mp4?u=a%3A%2F%2Fb%3Fc%3D1%26d%2Be%20";
        String decoded = base + "/s/cdna.tv/clip.mp4?u=a://b?c=1&d%2Be%20";
        client(a).onLoadResource(a.webView, video);
        a.dialogView.findViewById(R.id.OpenCamera).performClick();
        assertEquals(decoded, shadowOf(a).getNextStartedActivity().getStringExtra("videofilename"));
        client(a).onLoadResource(a.webView, video);
        a.dialogView.findViewById(R.id.copy).performClick();
        assertEquals(decoded, clip(a));

        a.getData(video);
        click(latest(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(decoded, clip(a));
        a.getData(video);
        click(latest(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(decoded, played(a));
    }

    private Browssingactivitt open(String extra, String value) {
        // setup() runs the activity through create, start and resume, so its WebView and first
        // load are in place when it returns.
        return Robolectric.buildActivity(Browssingactivitt.class, new Intent().putExtra(extra, value)).setup().get();
    }

    /** Opens the browser on a local page and waits for the address check to load it. */
    private Browssingactivitt browse() throws InterruptedException {
        String page = serve(server, "/page", "text/html", "<p>hi</p>".getBytes());
        Browssingactivitt a = open("other", page);
        waitFor(() -> page.equals(loaded(a)));
        return a;
    }

    /** Answers with the headers of a 6,000,000-byte video and no body; VideoSizeChecker reads only headers. */
    private String bigVideo(String path) {
        // The response declares 6,000,000 bytes with sendResponseHeaders and is closed without
        // writing any of them.
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            exchange.sendResponseHeaders(200, 6000000);
            exchange.close();
        });
        return base + path;
    }

    private AlertDialog vimeoOffer(Browssingactivitt a) throws Exception {
        serve(server, "/config/42", "application/json", ("{\"request\":{\"files\":{\"progressive\":["
                + "{\"quality\":\"720p\",\"url\":\"" + base + "/v720.mp4\"},"
                + "{\"quality\":\"360p\",\"url\":\"" + base + "/v360.mp4\"}]}}}").getBytes());
        // Remembers the current dialog so that the wait notices a new one rather than an older
        // dialog left showing.
        Dialog before = ShadowDialog.getLatestDialog();
        client(a).doUpdateVisitedHistory(a.webView, base + "/vimeo.com/42", false);
        // The dialog and both list entries come from a background config fetch, so the test polls
        // until both are present.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && a.videoList.size() == 2);
        return latest();
    }

    private static WebViewClient client(Browssingactivitt a) {
        return shadowOf(a.webView).getWebViewClient();
    }

    private static String loaded(Browssingactivitt a) {
        return shadowOf(a.webView).getLastLoadedUrl();
    }

    private static AlertDialog latest() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Clicks post work such as dismissing dialogs and starting activities; draining the main
        // looper makes it visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ShadowDownloadManager downloads(Activity a) {
        return shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** The address of the download with that id; ShadowDownloadManager numbers them from 0. */
    private static String downloaded(Activity a, long id) {
        // The id is the request's enqueue index, so 0 is the first download of the test.
        return shadowOf(downloads(a).getRequest(id)).getUri().toString();
    }

    private static String clip(Activity a) {
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static String played(Activity a) throws InterruptedException {
        // A one-element array carries the intent out of the lambda; the start may be posted from
        // background work, so it is polled.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(VideoPlayerActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0].getStringExtra("videofilename");
    }
}
