/*
 * Drives the app inside Robolectric as one long run: run prepares the ad server, storage and
 * starting intent, then alternates settle, which pumps the main looper and answers what the app
 * asked of the system, with tap, which performs one scripted user step. Fields carry state between
 * passes: current is the foreground activity, replaced whenever the app starts another; answered
 * stops a permission request being granted twice; lastLoaded and shown remember per WebView what
 * was last loaded and displayed, so only changes cause a fetch. The run ends by drawing the final
 * screen to a PNG.
 */
package com.obrilia.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import adserver.HouseAdServer;

/**
 * The start command's host, not a test: it plays the device. It starts the launcher activity (or -Dactivity=class with
 * -Dextra.NAME=value string extras), runs the main looper and its clock, starts each activity and service the app
 * starts, allows the permissions it asks for, finishes its downloads like the system's DownloadManager, does the user's
 * steps in -Dtap (a view id to click, or the menu item with that id when no view has it, id=text to type and search,
 * link=URL, item=N of a dialog's or the screen's list, back, positive, negative) and saves a PNG of the screen it
 * settles on under target/.
 * It plays the WebView's part: each http(s) page the app loads is fetched and handed to the app's WebViewClient, or to
 * its DownloadListener when it is not HTML; a page shown enters the WebView's history, and goBack()/goForward() show
 * that page again.
 * -Dstorage=folder copies a folder into the device's external storage first; -Dvimeo.config=URL sets the Vimeo
 * extractor stand-in's player-config address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private String lastToast;
    private ShadowActivity.PermissionsRequest answered;
    private final Map<WebView, String> lastLoaded = new HashMap<>();
    private final Map<WebView, String> shown = new HashMap<>();

    @Test
    public void run() throws Exception {
        // The local ad server starts before any activity, and MainActivity.adUrl points at its
        // list address, so the ad list the app fetches comes from it.
        HouseAdServer server = HouseAdServer.start();
        MainActivity.adUrl = server.listUrl();
        if (System.getProperty("vimeo.config") != null) i.d_2.configUrl = System.getProperty("vimeo.config");
        String storage = System.getProperty("storage");
        if (storage != null) {
            Path from = Paths.get(storage), to = Environment.getExternalStorageDirectory().toPath();
            try (Stream<Path> files = Files.walk(from)) {
                // Files.walk lists each folder before its contents, so createDirectories has run
                // before any file inside it is copied; relativize keeps the layout, so
                // storage/Saved/a.jpg lands at Saved/a.jpg under the external storage root.
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) Files.createDirectories(target);
                    else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        String name = System.getProperty("activity");
        // Without -Dactivity the package manager's launcher intent is used; otherwise the named
        // class is targeted directly.
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String key : System.getProperties().stringPropertyNames()) {
            // Each property named extra.X becomes a string extra X, and substring(6) drops the six
            // characters of "extra."; -Dextra.url=abc puts url=abc.
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), System.getProperty(key));
        }
        start(intent);
        settle();
        // Steps are split on commas, so no step can contain one; each step gets its own settle, so
        // the next step sees the screen it produced.
        for (String step : System.getProperty("tap", "").split(",")) {
            if (step.isEmpty()) continue;
            System.out.println("tap: " + step);
            tap(step);
            settle();
        }
        // The image is named after the last activity's simple class name, so runs that end on the
        // same screen overwrite each other's image.
        File png = new File("target", current.getClass().getSimpleName() + ".png");
        View screen = current.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; with GraphicsMode NATIVE on the
        // class, draw renders real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("settled on " + current.getClass().getName() + ", screen saved to " + png.getAbsolutePath());
        server.stop();
    }

    private void start(Intent intent) throws Exception {
        System.out.println("started: " + intent.getComponent().getClassName() + (intent.getExtras() == null ? "" : " " + intent.getExtras()));
        // The class is loaded by the name in the intent's component and must be an Activity, as
        // asSubclass throws ClassCastException otherwise.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the activity is fully
        // shown before settle starts; the previous activity gets no pause or stop calls.
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the looper, its clock and the app's threads until nothing new has happened for 3 s (20 s at most). */
    private void settle() throws Exception {
        // quiet moves 3 s ahead whenever something happens while deadline stays fixed; events at 1
        // s and 2.5 s end the loop at 5.5 s, and a constantly busy app stops at 20 s.
        long now = System.currentTimeMillis(), quiet = now + 3000, deadline = now + 20000;
        while (now < quiet && now < deadline) {
            // Each pass moves the looper's clock 100 ms and sleeps 100 ms of real time, so posted
            // delays and real background threads advance at about the same pace.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            now = System.currentTimeMillis();
            Intent next = shadowOf(app).getNextStartedActivity();
            // An intent with a component names a class and is started as the new current activity;
            // one without, such as an implicit view intent, is only logged.
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = now + 3000;
            } else if (next != null) {
                System.out.println("sent outside the app: " + next);
            }
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            // The shadow keeps returning the same request object, so comparing identity with
            // answered grants each request once.
            if (request != null && request != answered) {
                answered = request;
                System.out.println("permission allowed: " + String.join(", ", request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // The result array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
                // every permission asked for is reported as allowed.
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
                quiet = now + 3000;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                System.out.println("service started: " + service.getComponent().getClassName());
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                // The service is created and given one start command with flags 0 and start id 1;
                // it is neither kept nor destroyed afterwards.
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                quiet = now + 3000;
            }
            for (WebView web : find(current.getWindow().getDecorView(), WebView.class, new ArrayList<>())) {
                String url = shadowOf(web).getLastLoadedUrl();
                // put returns the previous value, so one call both records the new URL and detects
                // a change; only http and https addresses are fetched.
                if (url != null && !url.equals(lastLoaded.put(web, url)) && url.matches("https?:.*")) {
                    // a device's WebView enters each page that it shows into its history
                    if (load(web, url)) shadowOf(web).pushEntryToHistory(url);
                    shown.put(web, web.getUrl());
                    quiet = now + 3000;
                } else if (web.getUrl() != null && !web.getUrl().equals(shown.put(web, web.getUrl())) && web.getUrl().matches("https?:.*")) {
                    load(web, web.getUrl()); // goBack() or goForward(): shown again, no new history entry
                    quiet = now + 3000;
                }
            }
            if (finishDownloads()) quiet = now + 3000;
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + (lastToast = toast));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
    }

    /**
     * Loads the page as a device's WebView would, through the client and download listener that the app set; true when
     * the page was shown.
     */
    private boolean load(WebView web, String url) throws Exception {
        // Without an app-set client a plain WebViewClient, whose callbacks do nothing, receives
        // the events, so the page is still fetched and counted.
        WebViewClient client = shadowOf(web).getWebViewClient() == null ? new WebViewClient() : shadowOf(web).getWebViewClient();
        DownloadListener listener = shadowOf(web).getDownloadListener();
        String body;
        URL page;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            // Statuses from 400 up become an IOException, so they take the same not-loaded path as
            // network failures.
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
            String type = connection.getContentType();
            // A response that is not HTML, or has no content type, goes to the app's download
            // listener as a file link would; with no listener it is read and treated as a page.
            if ((type == null || !type.contains("html")) && listener != null) {
                listener.onDownloadStart(url, web.getSettings().getUserAgentString(), connection.getHeaderField("Content-Disposition"),
                        type, connection.getContentLengthLong());
                connection.disconnect();
                System.out.println("download offered: " + url);
                return false;
            }
            try (InputStream in = connection.getInputStream()) {
                // The body is decoded as UTF-8 whatever charset the server names, which only
                // affects the src scan below.
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // getURL gives the address after any redirect, so relative src values resolve against
            // the page actually served: src="v.mp4" on a page at /a/p resolves to /a/v.mp4.
            page = connection.getURL();
        } catch (IOException e) {
            System.out.println("page not loaded: " + url + " (" + e + ")");
            return false;
        }
        // Callbacks come as page started, the page itself as a resource, history update, each src
        // resource, then page finished, so a client that collects resources sees them all between
        // start and finish.
        client.onPageStarted(web, url, null);
        client.onLoadResource(web, url);
        client.doUpdateVisitedHistory(web, url, false);
        int count = 0;
        // Only double-quoted src attributes are found, by a plain regex; count rises once per
        // match, and a src that cannot form a URL throws out of load.
        for (Matcher src = Pattern.compile("src=\"([^\"]*)\"").matcher(body); src.find(); count++) {
            client.onLoadResource(web, new URL(page, src.group(1)).toString());
        }
        client.onPageFinished(web, url);
        System.out.println("page loaded: " + url + ", " + count + " resources");
        return true;
    }

    /** Fetches each pending download into its destination and tells the app it completed. */
    private boolean finishDownloads() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        boolean any = false;
        for (long id = 0; id < shadow.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
            // Requests already marked successful or failed are skipped, so each download is
            // fetched and broadcast only once across settle passes.
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) continue;
            int status = DownloadManager.STATUS_SUCCESSFUL;
            File file = new File(request.getDestination().getPath());
            // Parent folders are made first since Files.copy does not create them; any fetch or
            // copy error marks the request failed instead of ending the run.
            file.getParentFile().mkdirs();
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                request.setTotalSize(file.length());
            } catch (Exception e) {
                status = DownloadManager.STATUS_FAILED;
            }
            // the system names a download after its file when the app gives no title
            if (request.getTitle() == null) shadow.getRequest(id).setTitle(file.getName());
            request.setStatus(status);
            System.out.println("download " + (status == DownloadManager.STATUS_SUCCESSFUL ? "completed: " : "failed: ") + request.getUri() + " -> " + file);
            // The completion broadcast carries the request id and is limited to this app's
            // package.
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            any = true;
        }
        return any;
    }

    private void tap(String step) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Steps act on a showing dialog when there is one and otherwise on the current activity's
        // window; back always goes to the activity.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
        if (step.equals("back")) {
            current.onBackPressed();
        } else if (step.matches("positive|negative|neutral")) {
            // -1, -2 and -3 are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL; the cast needs the latest dialog to be a support AlertDialog.
            int which = step.equals("positive") ? -1 : step.equals("negative") ? -2 : -3;
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else if (step.startsWith("link=")) {
            WebView web = find(current.getWindow().getDecorView(), WebView.class, new ArrayList<>()).get(0);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // As with a tapped link, the client may claim the URL first; only when it returns
            // false, or there is no client, does the WebView load it, and settle then fetches it.
            if (client == null || !client.shouldOverrideUrlLoading(web, step.substring(5))) web.loadUrl(step.substring(5));
        } else if (step.startsWith("item=")) {
            int position = Integer.parseInt(step.substring(5));
            // Only the first on-screen RecyclerView is used, and the row must be laid out, since
            // findViewHolderForAdapterPosition has no holder for a row never bound.
            List<RecyclerView> rows = find(root, RecyclerView.class, new ArrayList<>());
            rows.removeIf(list -> !list.getGlobalVisibleRect(new Rect())); // a pager's pages off the screen
            if (!rows.isEmpty()) {
                rows.get(0).findViewHolderForAdapterPosition(position).itemView.performClick();
            } else {
                ListView list = find(root, ListView.class, new ArrayList<>()).get(0);
                // With no on-screen RecyclerView the first ListView takes the click, with no row
                // view and the adapter's id for that position.
                list.performItemClick(null, position, list.getItemIdAtPosition(position));
            }
        } else {
            String[] parts = step.split("=", 2);
            // The part before = is looked up as an id resource name; an unknown name gives 0.
            int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
            View view = root.findViewById(id);
            if (view == null) {
                shadowOf(current).clickMenuItem(id);
            } else if (parts.length == 1) {
                // A bare id clicks the view; id=text types the text and fires the search editor
                // action, as the keyboard's search key would, so that view must be a TextView.
                view.performClick();
            } else {
                ((TextView) view).setText(parts[1]);
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
    }

    /** The views of that type under view, in tree order. */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        // Depth-first with each parent before its children, so get(0) in callers is the outermost,
        // earliest match.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        // Buttons are TextViews too, so a dialog's message and its button labels all print, joined
        // by spaces.
        for (TextView text : find(view, TextView.class, new ArrayList<>())) all.append(text.getText()).append(' ');
        return all.toString();
    }
}
