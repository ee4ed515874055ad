/*
 * Shows one image from a file path in a zoomable PhotoView, with a banner ad and toolbar actions
 * to save, delete, share or send it. onCreate reads "path" and "adapter" from the intent extras.
 * onOptionsItemSelected chooses between copying the file with Helpers.saveStatus and deleting it,
 * based on whether adapterName is set and on the shared MediaStore.mode. After a save,
 * loadInterstitialAd either starts a progress dialog, a one-second ViewerAdTimerTask and an
 * interstitial load, or goes straight to HomeActivity. counter is reset before each timer start
 * and read or advanced through the static accessors.
 */
package com.obrilia.allvideodownloader.whatsapp;

import android.support.v7.app.AppCompatActivity;
import app.util.Helpers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import app.browser.actions.AdAvailabilityChecker;
import app.media.viewer.MediaStore;
import app.media.viewer.SaveIconUpdater;
import app.media.viewer.ViewerAdListener;
import app.media.viewer.ViewerAdTimerTask;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.obrilia.allvideodownloader.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Timer;

public class ImageViewerActivity extends AppCompatActivity {

    public Handler handler;
    public boolean isLoading;
    public ProgressDialog progressDialog;
    public Timer timer;
    public int counter = 0;
    public String adapterName;
    public PhotoView photoView;
    public AdView adView;
    public AdAvailabilityChecker checker;
    public InterstitialAd interstitialAd;
    public String imagePath;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_activity_image_viewer);
        checker = new AdAvailabilityChecker(this);
        Toolbar toolbar = findViewById(R.id.toolimageviewer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // If the intent has no extras, getExtras() returns null and the NullPointerException is
        // caught: imagePath stays null, a toast is shown and no image is loaded.
        try {
            imagePath = getIntent().getExtras().getString("path");
            adapterName = getIntent().getExtras().getString("adapter");
            getIntent().getExtras().getInt("position");
        } catch (NullPointerException e) {
            Toast.makeText(ImageViewerActivity.this, getString(R.string.imageviewer_error), Toast.LENGTH_SHORT).show();
        }
        photoView = (PhotoView) findViewById(R.id.imageviewer);
        // Glide loads the file asynchronously into the PhotoView; the null check skips loading
        // when the path was not read.
        if (imagePath != null) Glide.with(this).load(imagePath).into(photoView);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int ID = item.getItemId();
        Intent sendIntent;
        File file1;
        Uri uri;
        // The same menu item saves or deletes. With an adapter name, or in "recent" mode, the file
        // is copied. In any other mode, such as "saved", it is deleted.
        if (ID == R.id.action_save) {
            if (adapterName != null) {
                try {
                    Helpers.saveStatus(new File(imagePath));
                    Toast.makeText(this, getString(R.string.saved_sucess), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(this, getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();
                }
                // Because this sits after the catch, the ad step runs whether the save succeeded
                // or failed; the same holds in the "recent" branch.
                loadInterstitialAd();
            } else {
                // MediaStore.mode must be non-null here, since equals is called on it.
                if (MediaStore.mode.equals("recent")) {
                    try {
                        Helpers.saveStatus(new File(imagePath));
                        Toast.makeText(this, getString(R.string.saved_sucess), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        Toast.makeText(this, getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();

                    }
                    loadInterstitialAd();
                } else {
                    try {
                        File file = new File(imagePath);
                        // A false result from delete becomes an IOException, so the same catch
                        // shows the error toast for both kinds of failure.
                        if (!file.delete()) {
                            throw new IOException("not deleted: " + imagePath);
                        }
                        // The store is refreshed before StoriesActivity is started. Calling finish
                        // first still lets startActivity launch, because the activity is only
                        // marked as finishing.
                        MediaStore.refresh();
                        Toast.makeText(ImageViewerActivity.this, "Image Deleted", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ImageViewerActivity.this, StoriesActivity.class);
                        finish();
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(ImageViewerActivity.this, "Error to Delete", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else if (ID == R.id.action_share) {
            final String appPackageName = this.getPackageName();
            // The share text is the shareustext string followed by the app's store page address,
            // built from its package name.
            String transId = this.getResources().getString(R.string.shareustext)+" https://play.google.com/store/apps/details?id=" + appPackageName;
            // EXTRA_STREAM is first set from a file Uri and then overwritten in the SDK-level
            // branch below.
            Uri imageUri1 = Uri.fromFile(new File(imagePath));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, transId);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri1);
            shareIntent.setType("image/jpeg");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // On API 24 and up, handing a file Uri to another app can throw
            // FileUriExposedException, so a FileProvider content Uri is used instead. setFlags
            // replaces all flags and keeps only the read grant.
            if (Build.VERSION.SDK_INT >= 24) {
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared for the app; otherwise
                // getUriForFile throws IllegalArgumentException.
                Uri imageUri = FileProvider.getUriForFile(this, "com.obrilia.whatsappstatusdownload.fileProvider", new File(imagePath));
                shareIntent.setDataAndType(imageUri, "image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            } else {
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            }
            try {
                // Starting the chooser is wrapped so that a failure shows a toast instead of
                // crashing.
                startActivity(Intent.createChooser(shareIntent, "Select"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error to Share", Toast.LENGTH_SHORT).show();
            }
        } else if (ID == R.id.action_stories) {
            // Share the image straight to WhatsApp
            final String appPackageName = this.getPackageName();
            sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("image/jpeg");
            String transId = this.getResources().getString(R.string.shareustext)+" https://play.google.com/store/apps/details?id=" + appPackageName;
            new ByteArrayOutputStream();
            file1 = new File(imagePath);
            uri = Uri.fromFile(file1);
            // setPackage limits the send to that single app, so the chooser lists only its
            // matching activities.
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, transId);
            sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
            if (Build.VERSION.SDK_INT >= 24) {
                sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri imageUri = FileProvider.getUriForFile(
                        this, "com.obrilia.whatsappstatusdownload.fileProvider",
                        new File(imagePath));
                sendIntent.setDataAndType(imageUri, "image/jpeg");
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            } else {
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            }
            try {
                startActivity(Intent.createChooser(sendIntent, "Select"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error to Share", Toast.LENGTH_SHORT).show();
            }

            } else if (ID == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.start1, R.anim. end1);

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static accessors to the counter for code holding an activity reference.
     */
    public static int getCounter(ImageViewerActivity activity) {
        return activity.counter;
    }

    /**
     * Returns the value before incrementing: with counter at 0 it returns 0 and leaves counter at
     * 1.
     */
    public static int getAndIncrementCounter(ImageViewerActivity activity) {
        return activity.counter++;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_item_save, menu);
        // The inflated menu goes to a SaveIconUpdater that runs 500 ms later on this thread's
        // looper.
        new Handler().postDelayed(new SaveIconUpdater(this, menu), 500);
        return true;
    }

    /**
     * When checker reports availability, this shows a non-cancelable dialog, resets counter to 0,
     * and creates handler on the calling thread. It then schedules the timer task to fire at once
     * and every 1000 ms after, initializes Mobile Ads and starts the interstitial load. Otherwise
     * it opens HomeActivity directly.
     */
    public final void loadInterstitialAd() {
        if (checker.isAvailable()) {

            progressDialog = ProgressDialog.show(this, null, "please wait...", false, false);
            timer = new Timer();
            counter = 0;
            handler = new Handler();
            timer.schedule(new ViewerAdTimerTask(this), 0, 1000);
            MobileAds.initialize(this, getString(R.string.AdmobAppID));
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.AdmobInterstitial));
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new ViewerAdListener(this));
        } else {
            startActivity(new Intent(this, HomeActivity.class));
            overridePendingTransition(R.anim.start, R.anim.end);
        }
    }
}
