/*
 * Tests the app's entry and home flows: SplashActivity, the CheckActivity storage-permission gate,
 * MainActivity's shortcuts, search box and exit question, MainNavigator's mapping from menuChoice
 * to screens, the native install ad, and house ads. setUp starts a local HouseAdServer, points
 * MainActivity.adUrl at its list and replaces AdRegistry's static primary and secondary lists, so
 * every test starts with none. The house-ad flow runs from the server list into primaryAds,
 * through DownloadService into the AdsTableManager table, and back into secondaryAds on the next
 * MainActivity. Onbackadds shows an ad at an index kept in the "contacts" preferences. next()
 * drains the main looper and then takes the next activity started on the application.
 */
package com.obrilia.allvideodownloader;

import static com.obrilia.allvideodownloader.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.obrilia.allvideodownloader.adapter.SavedFiles;
import com.obrilia.allvideodownloader.allads.Onbackadds;
import com.obrilia.allvideodownloader.saiadds.DownloadService;
import com.obrilia.allvideodownloader.tiktok.TikTokMainActivity;
import com.obrilia.allvideodownloader.whatsapp.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import adserver.HouseAdServer;
import app.adlisteners.AdRegistry;
import app.browser.actions.MainNavigator;
import app.browser.actions.MainRefreshTask;
import app.browser.actions.MainTimerTask;
import app.browser.actions.MessageDialog;
import app.zendanex.AdItem;
import app.zendanex.AdsTableManager;
import d.d.b.a.e.a.Xa;
import d.d.b.a.e.a.jb;

/** The start, the home screen's shortcuts and search box, the house ads, the exit question and the storage gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh server for each test, stopped in tearDown.
     */
    private HouseAdServer ads;

    @Before
    public void setUp() throws Exception {
        ads = HouseAdServer.start();
        MainActivity.adUrl = ads.listUrl();
        AdRegistry.primaryAds = new ArrayList<>();
        AdRegistry.secondaryAds = new ArrayList<>();
    }

    @After
    public void tearDown() {
        ads.stop();
    }

    private Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // With no component, the intent's text is returned, or "null" when nothing started, so a
        // failed comparison shows what was opened instead.
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    @Test
    public void startReachesHomeOnNoFill() {
        // With no ad fill the splash goes straight to MainActivity, finishes itself and drops its
        // timer.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), screen(next()));
        assertTrue(splash.isFinishing());
        assertNull(splash.timer);
    }

    @Test
    public void checkActivityGrantOpensHome() {
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        int code = shadowOf(check).getLastRequestedPermission().requestCode;
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the gate treats storage as
        // allowed and opens home.
        check.onRequestPermissionsResult(code, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(MainActivity.class.getName(), screen(next()));
    }

    /** After a denial the gate asks again; with access already there it opens home at once. */
    @Test
    public void checkActivityAsksAgainAfterDenialAndPassesWhenGranted() {
        // With a rationale pending, the gate asks again with request code 1500, which the shadow
        // turns into a REQUEST_PERMISSIONS activity start.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        CheckActivity denied = Robolectric.buildActivity(CheckActivity.class).setup().get();
        assertEquals(1500, shadowOf(denied).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        // Once storage is granted, a new gate opens home at once and finishes, without asking.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), screen(next()));
        assertTrue(check.isFinishing());
    }

    /** Each storage shortcut, tapped after a denial, asks for access again with its own code. */
    @Test
    public void shortcutsAskForStorageAgainAfterDenial() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // Pairs each shortcut's view id with the request code it must use, so each permission
        // result can be matched to its shortcut.
        int[][] buttons = {{R.id.facebook, 144}, {R.id.instagram, 145}, {R.id.vimeo, 146}, {R.id.dailymotion, 147},
                {R.id.downloads, 142}, {R.id.whatsapp, 141}, {R.id.tiktoksaver, 143}};
        for (int[] button : buttons) {
            main.findViewById(button[0]).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(button[1], request.requestCode);
            assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        }
    }

    /** An ad shown on the tick that also passes the wait opens the screen once, not again by the fallback. */
    @Test
    public void adShownOnTheLastTickOpensTheScreenOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "7" is the choice that eachChoiceMapsToItsScreen maps to HomeActivity; the counter is
        // set to 7 with the ad marked shown, and one run must open HomeActivity once with no
        // second start.
        main.menuChoice = "7";
        main.counter = 7;
        MainActivity.setAdShown(main, true);
        new MainRefreshTask(new MainTimerTask(main)).run();
        assertEquals(HomeActivity.class.getName(), screen(shadowOf(app).getNextStartedActivity()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void shortcutWithStorageOpensItsScreen() {
        // With both storage permissions granted the shortcut skips the request, opens its screen,
        // hides the progress dialog and drops the timer.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.whatsapp).performClick();
        assertEquals(HomeActivity.class.getName(), screen(next()));
        assertFalse(main.progressDialog.isShowing());
        assertNull(main.timer);
    }

    @Test
    public void searchBoxOpensBrowserWithItsText() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView search = main.findViewById(R.id.searchtext);
        search.setText("funny cats");
        // The search action passes the text unchanged as the "other" extra, which
        // Browssingactivitt then checks as an address or turns into a search.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent opened = next();
        assertEquals(Browssingactivitt.class.getName(), screen(opened));
        assertEquals("funny cats", opened.getStringExtra("other"));
    }

    @Test
    public void houseAdsFillRegistryAndTableThenBackShowsAd() throws Exception {
        // The first MainActivity fetches the three ads from the server list into primaryAds and
        // starts DownloadService with them.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> AdRegistry.primaryAds.size() == 3);
        Intent service = shadowOf(app).getNextStartedService();
        // The service is not run by Robolectric on its own, so the started intent is fed to it by
        // hand; it stores the ads in the AdsTableManager table.
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        waitFor(() -> new AdsTableManager().getAdCount(app) == 3);

        // A second MainActivity loads the table into secondaryAds; the load order is not fixed, so
        // the package names are sorted before comparison.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> AdRegistry.secondaryAds.size() == 3);
        List<String> stored = packages(AdRegistry.secondaryAds);
        stored.sort(null);
        assertEquals(Arrays.asList("com.example.houseads.one", "com.example.houseads.three", "com.example.houseads.two"), stored);
        assertNotNull(AdRegistry.secondaryAds.get(0).getImage());
        // Back shows Onbackadds with "string" set to "1"; its click layout is wired at once, while
        // the image arrives asynchronously and is polled.
        main.onBackPressed();
        Intent back = next();
        assertEquals(Onbackadds.class.getName(), screen(back));
        assertEquals("1", back.getStringExtra("string"));
        Onbackadds ad = Robolectric.buildActivity(Onbackadds.class, back).setup().get();
        assertTrue(ad.clickLayout.hasOnClickListeners());
        waitFor(() -> ad.adImage.getDrawable() != null);
    }

    @Test
    public void nativeInstallAdFillsTheHomeScreen() {
        AdLoader.fillNextLoad(new jb("Headline", "Body", "Install", new Xa(new ColorDrawable(Color.RED)), new ArrayList<>(),
                null, "Store", 4.5, new VideoController(false)), null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The ad is loaded after a delay, so 500 ms of main-looper time are run and the looper is
        // then drained so that the view is placed in adContainer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idle();
        NativeAppInstallAdView ad = (NativeAppInstallAdView) main.adContainer.getChildAt(0);
        assertEquals("Headline", ((TextView) ad.getHeadlineView()).getText().toString());
        assertEquals("Install", ((TextView) ad.getCallToActionView()).getText().toString());
        assertEquals(View.INVISIBLE, ad.getPriceView().getVisibility());
        assertEquals(View.VISIBLE, ad.getStoreView().getVisibility());
    }

    @Test
    public void exitQuestionYesLeavesNoCancels() {
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            // The "opendailo" extra makes MainActivity show the exit question as soon as it
            // starts.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                    .putExtra("opendailo", "opendailo")).setup().get();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Are you sure, want to exit?", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            dialog.getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            boolean yes = button == DialogInterface.BUTTON_POSITIVE;
            // Only "yes" finishes the activity and starts the home-category intent; "no" just
            // dismisses the dialog.
            assertEquals(yes, main.isFinishing());
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(yes, opened != null && opened.hasCategory(Intent.CATEGORY_HOME));
        }
    }

    @Test
    public void eachChoiceMapsToItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Object[][] expected = {{"2", Browssingactivitt.class, "fb"}, {"3", Browssingactivitt.class, "in"},
                {"4", Browssingactivitt.class, "vi"}, {"5", Browssingactivitt.class, "da"}, {"6", SavedFiles.class, null},
                {"7", HomeActivity.class, null}, {"8", TikTokMainActivity.class, null}, {"9", MessageDialog.class, null}};
        MainNavigator navigator = new MainNavigator(main);
        for (Object[] choice : expected) {
            main.menuChoice = (String) choice[0];
            // For each choice both the failed load and the close start the mapped screen, so two
            // intents are read; the browser choices carry their site key in "browse".
            navigator.onAdFailedToLoad(3);
            navigator.onAdClosed();
            for (int i = 0; i < 2; i++) {
                Intent opened = shadowOf(app).getNextStartedActivity();
                assertEquals(main.menuChoice, ((Class<?>) choice[1]).getName(), screen(opened));
                assertEquals(main.menuChoice, choice[2], opened.getStringExtra("browse"));
            }
        }
        // Choice "1" maps to no screen, so neither call starts anything.
        main.menuChoice = "1";
        navigator.onAdFailedToLoad(3);
        navigator.onAdClosed();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void adIndexWrapsAndCloseAdvancesIt() {
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        for (String name : new String[]{"one", "two", "three"}) {
            // Three ads in secondaryAds set the wrap point for the stored index.
            AdRegistry.secondaryAds.add(new AdItem("http://127.0.0.1/app", "com.example." + name, "http://127.0.0.1/click", icon));
        }
        // The stored index "3" equals the list size, so Onbackadds wraps it to "0" and saves that
        // back.
        app.getSharedPreferences("contacts", 0).edit().putString("name", "3").commit();
        Intent intent = new Intent(app, Onbackadds.class).putExtra("activity", "0").putExtra("string", "1");
        Onbackadds ad = Robolectric.buildActivity(Onbackadds.class, intent).setup().get();
        assertEquals("0", ad.adIndex);
        assertEquals("0", app.getSharedPreferences("contacts", 0).getString("name", null));
        // Closing the card advances the stored index to "1" and returns to MainActivity with
        // "opendailo", which brings up the exit question.
        ad.closeCard.performClick();
        assertEquals("1", app.getSharedPreferences("contacts", 0).getString("name", null));
        Intent opened = next();
        assertEquals(MainActivity.class.getName(), screen(opened));
        assertEquals("opendailo", opened.getStringExtra("opendailo"));
    }

    @Test
    public void installedPackagesAreDroppedFromBothLists() throws Exception {
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The table holds "two" and "four"; "two" is then installed, while the server list is
        // expected to give "one", "two" and "three".
        for (String name : new String[]{"two", "four"}) {
            new AdsTableManager().saveAd(app, new AdItem("http://127.0.0.1/app", "com.example.houseads." + name, "http://127.0.0.1/click", icon));
        }
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.houseads.two";
        shadowOf(app.getPackageManager()).installPackage(installed);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // pendingList becomes non-null once the startup ad loading has finished, so both lists can
        // be checked then.
        waitFor(() -> main.pendingList != null);
        // The installed package is dropped from both lists: primaryAds keeps "one" and "three",
        // and secondaryAds keeps "four".
        assertEquals(Arrays.asList("com.example.houseads.one", "com.example.houseads.three"), packages(AdRegistry.primaryAds));
        assertEquals(Arrays.asList("com.example.houseads.four"), packages(AdRegistry.secondaryAds));
    }

    private static List<String> packages(List<AdItem> list) {
        // Compares ads by their packageUrl field, which holds the package name here.
        return list.stream().map(ad -> ad.packageUrl).collect(Collectors.toList());
    }
}
