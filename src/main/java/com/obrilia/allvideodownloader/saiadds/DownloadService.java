/*
 * Downloads the icon of each ad item passed in the "image_urls" extra and stores the ad together
 * with its decoded bitmap. onHandleIntent starts one ImageDownloadThread per item and returns
 * without waiting for any of them. Each thread fetches its item's icon URL, builds a new AdItem
 * carrying the bitmap and saves it through AdsTableManager.
 */
package com.obrilia.allvideodownloader.saiadds;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import app.zendanex.AdDatabaseHelper;
import app.zendanex.AdItem;
import app.zendanex.AdsTableManager;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The cast assumes the extra holds an ArrayList of AdItem; if the extra is missing, maps
        // is null and the loop throws.
        ArrayList<AdItem> maps = (ArrayList<AdItem>) intent.getSerializableExtra("image_urls");
        for (AdItem map : maps) {
            (new ImageDownloadThread(map)).start();
        }
    }


    public class ImageDownloadThread extends Thread {

        public AdsTableManager saver;
        public AdItem image;

        public ImageDownloadThread(AdItem image) {
            this.image = image;
            new AdDatabaseHelper(getApplicationContext());
            saver = new AdsTableManager();
        }

        @Override
        public void run() {
            super.run();
            try {
                URL url = new URL(image.iconUrl);
                InputStream iText = url.openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(iText);
                iText.close();
                AdItem mapping = new AdItem(image.appUrl, image.packageUrl, image.clickUrl, bitmap);
                saver.saveAd(DownloadService.this.getApplicationContext(), mapping);
            } catch (Exception e) {
                // Any failure here, such as a bad URL, a network error or a save error, is only
                // logged, so that item is skipped while the other threads carry on.
                Log.e("Error", "" + e.getMessage());
            }
        }
    }
}
