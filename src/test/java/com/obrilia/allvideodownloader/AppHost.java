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
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.stream.Stream;

import adserver.HouseAdServer;

/**
 * The start command's host, not a test: it plays the device. It starts the launcher activity (or -Dactivity=class with
 * -Dextra.NAME=value string extras), runs the main looper and its clock, starts each activity and service the app
 * starts, allows the permissions it asks for, finishes its downloads like the system's DownloadManager, does the user's
 * steps in -Dtap (a view id to click, id=text to type and search, back, positive, negative) and saves a PNG of the
 * screen it settles on under target/.
 * -Dstorage=folder copies a folder into the device's external storage first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity current;
    private String lastToast;
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void run() throws Exception {
        HouseAdServer server = HouseAdServer.start();
        MainActivity.adUrl = server.listUrl();
        String storage = System.getProperty("storage");
        if (storage != null) {
            Path from = Paths.get(storage), to = Environment.getExternalStorageDirectory().toPath();
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path target = to.resolve(from.relativize(file).toString());
                    if (Files.isDirectory(file)) Files.createDirectories(target);
                    else Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        String name = System.getProperty("activity");
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String key : System.getProperties().stringPropertyNames()) {
            if (key.startsWith("extra.")) intent.putExtra(key.substring(6), System.getProperty(key));
        }
        start(intent);
        settle();
        for (String step : System.getProperty("tap", "").split(",")) {
            if (step.isEmpty()) continue;
            System.out.println("tap: " + step);
            tap(step);
            settle();
        }
        File png = new File("target", current.getClass().getSimpleName() + ".png");
        View screen = current.getWindow().getDecorView();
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
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the looper, its clock and the app's threads until nothing new has happened for 3 s (20 s at most). */
    private void settle() throws Exception {
        long now = System.currentTimeMillis(), quiet = now + 3000, deadline = now + 20000;
        while (now < quiet && now < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            now = System.currentTimeMillis();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                quiet = now + 3000;
            } else if (next != null) {
                System.out.println("sent outside the app: " + next);
            }
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                System.out.println("permission allowed: " + String.join(", ", request.requestedPermissions));
                shadowOf(app).grantPermissions(request.requestedPermissions);
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
                quiet = now + 3000;
            }
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                System.out.println("service started: " + service.getComponent().getClassName());
                Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
                Robolectric.buildService(type, service).create().startCommand(0, 1);
                quiet = now + 3000;
            }
            if (finishDownloads()) quiet = now + 3000;
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) System.out.println("toast: " + (lastToast = toast));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) System.out.println("dialog: " + texts(dialog.getWindow().getDecorView()));
    }

    /** Fetches each pending download into its destination and tells the app it completed. */
    private boolean finishDownloads() throws Exception {
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        boolean any = false;
        for (long id = 0; id < shadow.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) continue;
            int status = DownloadManager.STATUS_SUCCESSFUL;
            File file = new File(request.getDestination().getPath());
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
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                    .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            any = true;
        }
        return any;
    }

    private void tap(String step) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (step.equals("back")) {
            current.onBackPressed();
        } else if (step.matches("positive|negative|neutral")) {
            int which = step.equals("positive") ? -1 : step.equals("negative") ? -2 : -3;
            ((android.support.v7.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            String[] parts = step.split("=", 2);
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : current.getWindow().getDecorView();
            View view = root.findViewById(app.getResources().getIdentifier(parts[0], "id", app.getPackageName()));
            if (parts.length == 1) {
                view.performClick();
            } else {
                ((TextView) view).setText(parts[1]);
                ((TextView) view).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
