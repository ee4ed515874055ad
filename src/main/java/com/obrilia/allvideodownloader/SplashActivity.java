/*
 * Splash screen that starts two things in onCreate: a Timer firing SplashTimerTask every second
 * from time zero, and an interstitial ad load whose outcome goes to SplashCallback. The static
 * helpers take the activity as an argument, so those callbacks can read and bump the tick count,
 * register the update listener or show the snackbar. The Handler is made in onCreate, on the main
 * thread, so work posted to it runs on that thread.
 */
package com.obrilia.allvideodownloader;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;

import app.browser.actions.SplashCallback;
import app.browser.actions.SplashEventListener;
import app.browser.actions.SplashTimerTask;

import com.google.android.play.core.appupdate.AppUpdateManager;


import java.util.Timer;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

/**
 * Start screen. It ticks a 1-second timer and loads an interstitial; the tick and the ad
 * callbacks open MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public boolean updating;
    public Timer timer;
    public Handler handler;
    public InterstitialAd interstitialAd;
    /**
     * Timer ticks seen so far, advanced by incrementElapsed.
     */
    public int elapsed = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler = new Handler();
        timer = new Timer();
        // java.util.Timer runs its task on its own background thread, not the UI thread; a delay
        // of 0 makes the first tick come right away, then one each 1000 ms.
        timer.schedule(new SplashTimerTask(this), 0, 1000);
        // The ads SDK is initialized before the interstitial is built, and the listener is
        // attached before loadAd, so the load's outcome cannot arrive with no listener set.
        MobileAds.initialize(this, getString(R.string.AdmobAppID));
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
        interstitialAd.setAdListener(new SplashCallback(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    // listens to the update manager for an update's download state
    public static void checkForUpdateOf(SplashActivity splash) {
        new AppUpdateManager(splash).registerListener(new SplashEventListener(splash));
    }

    public static void showUpToDateSnackbar(SplashActivity splash) {
        Snackbar.make(splash.findViewById(android.R.id.content), "An update has been downloaded.", Snackbar.LENGTH_LONG).show();
    }

    public static void incrementElapsed(SplashActivity splash) {
        // Each call adds one, and getElapsed reads the same field, so after three calls it returns
        // 3.
        splash.elapsed++;
    }

    public static int getElapsed(SplashActivity splash) {
        return splash.elapsed;
    }
}
