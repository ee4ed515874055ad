/*
 * Plays one video from a list chosen by the launch extras and offers share, save and delete
 * actions from the toolbar. onCreate loads a banner ad, reads the "adapter", "path" and "position"
 * extras, and picks the list from MediaStore: adapterFiles when an adapter name is present,
 * otherwise recentFiles or savedFiles by MediaStore.mode. The same adapter-name and mode test
 * later decides whether the save item copies the file through Helpers.saveStatus or deletes it.
 * Playback uses the list entry at position, while share, save and delete use the path extra, so
 * both extras must name the same file.
 */
package com.obrilia.allvideodownloader.whatsapp;

import app.util.Helpers;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;
import com.obrilia.allvideodownloader.R;

import app.media.viewer.MediaStore;
import app.media.viewer.PrevListener;
import app.media.viewer.NextListener;
import app.media.viewer.MenuRunnable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import com.google.android.gms.ads.AdRequest;

public class VideoViewerActivity extends AppCompatActivity {
    /**
     * Index into videoList of the playing video; Bundle.getInt yields 0 when the key is absent.
     */
    public int position;
    /**
     * Stays null when the intent carries no extras.
     */
    public String path;
    /**
     * Static, so each onCreate replaces it with a MediaStore list by reference, not a copy.
     */
    public static ArrayList<File> videoList;
    public AdView adView;
    /**
     * Non-null only when the intent has an "adapter" extra; any value then selects adapterFiles
     * and the save-then-go-home branch.
     */
    public String adapterName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_viewer);

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolimageviewer);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        //get parameters from intent
        Intent intent = getIntent();
        adapterName = intent.getStringExtra("adapter");


        // getExtras() returns null when the intent has no extras; the NullPointerException is
        // caught, so the activity still opens after a toast, with path null and position 0.
        try {
            path = getIntent().getExtras().getString("path");
            position = getIntent().getExtras().getInt("position");
        } catch (NullPointerException ex) {
            Toast.makeText(this, getString(R.string.imageviewer_error), Toast.LENGTH_SHORT).show();
        }

        if (adapterName != null){

            videoList= MediaStore.adapterFiles;
        }

        else
        {
            // mode must be non-null here; "recent" selects recentFiles and any other value
            // selects savedFiles.
            if (MediaStore.mode.equals("recent")) {
                videoList = MediaStore.recentFiles;
            } else {
                videoList = MediaStore.savedFiles;
            }


        }


        try {
            position = getIntent().getExtras().getInt("position");
        } catch (NullPointerException ex) {
            Toast.makeText(this, getString(R.string.imageviewer_error), Toast.LENGTH_SHORT).show();
        }


        VideoView videoview=(VideoView) findViewById(R.id.videoView);

        // Throws IndexOutOfBoundsException when position is outside the list: on a 5-item list
        // only 0 to 4 are valid, so position 5 fails.
        videoview.setVideoPath(videoList.get(position).getPath());
        // The false argument leaves out the fast-forward and rewind buttons, and show(0) keeps the
        // controller visible until hide() is called.
        MediaController mediacontroller =new MediaController(VideoViewerActivity.this, false);
        videoview.setMediaController(mediacontroller);
        videoview.setFitsSystemWindows(true);
        mediacontroller.show(0);
        mediacontroller.setVisibility(View.VISIBLE);
        mediacontroller.setAnchorView(videoview);
        videoview.start();
        // setPrevNextListeners takes the next listener first and the previous one second, matching
        // this argument order.
        mediacontroller.setPrevNextListeners(new NextListener(this,videoview), new PrevListener(this,videoview));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_item_save, menu);
        // MenuRunnable gets the inflated menu 500 ms later, on this thread's looper.
        new Handler().postDelayed(new MenuRunnable(this, menu), 500);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The stories item limits the share to one fixed package and adds a store-listing text
        // built from this app's package name.
        if (item.getItemId() == R.id.action_stories) {

            String appPackageName = getPackageName();

             final Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("video/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            Uri imageuri = Uri.fromFile(new File(path));

            share.setPackage("com.whatsapp");
            String createShareString = getResources().getString(R.string.shareustext) + " https://play.google.com/store/apps/details?id=" + appPackageName;

            share.putExtra(Intent.EXTRA_TEXT, createShareString);
            share.putExtra(Intent.EXTRA_STREAM, imageuri);

            if (Build.VERSION.SDK_INT >= 24) {
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a provider declared for this app, and path must lie in
                // a directory it exposes, or getUriForFile throws IllegalArgumentException.
                Uri downloaded_file = FileProvider.getUriForFile(VideoViewerActivity.this, "com.obrilia.whatsappstatusdownload.fileProvider", new File(path));
                share.setDataAndType(downloaded_file, "video/*");
                share.putExtra(Intent.EXTRA_STREAM, downloaded_file);
            }
            else
            {
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            }

            // A missing target or a failed chooser is printed and told to the user.
            try {
                startActivity(Intent.createChooser(share, "Select"));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error to Share", Toast.LENGTH_SHORT).show();
            }
        } else if (item.getItemId() == R.id.action_save) {

            // Both save branches call Helpers.saveStatus on the same path and then go to HomeActivity, whether
            // Helpers.saveStatus succeeded or threw.
            if (adapterName != null) {

                File file = null;

                try {


                    file = new File(path);

                    Helpers.saveStatus(file);

                    Toast.makeText(this, getString(R.string.saved_sucess), Toast.LENGTH_LONG).show();
                } catch (IOException e) {
                    Toast.makeText(this, getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();
                }

                // HomeActivity starts without this activity finishing, so it stays on the back
                // stack.
                Intent video = new Intent(VideoViewerActivity.this,HomeActivity.class);
                startActivity(video);
                overridePendingTransition(R.anim.start, R.anim.end);
            }
            else{

                if (MediaStore.mode.equals("recent")) {
                    File file = null;

                    try {


                        file = new File(path);

                        Helpers.saveStatus(file);

                        Toast.makeText(this, getString(R.string.saved_sucess), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        Toast.makeText(this, getString(R.string.saving_failed), Toast.LENGTH_SHORT).show();
                    }
                    Intent video = new Intent(VideoViewerActivity.this,HomeActivity.class);
                    startActivity(video);
                    overridePendingTransition(R.anim.start, R.anim.end);
                }
                else {


                    //delete the video

                    try {
                        // File.delete reports failure by returning false instead of throwing, so
                        // false becomes an IOException and reaches the same toast as any other
                        // error.
                        File f = new File(path);
                        boolean deleted = f.delete();
                        if (!deleted) {
                            throw new IOException("not deleted: " + path);
                        }
                        MediaStore.refresh();

                        Toast.makeText(this, "Video Deleted", Toast.LENGTH_SHORT).show();

                        Intent image = new Intent(VideoViewerActivity.this, HomeActivity.class);
                        startActivity(image);
                    } catch (Exception e) {
                        Toast.makeText(this, "Error to Delete", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        }


        else if (item.getItemId() == R.id.action_share) {

            String appPackageName = getPackageName();
            String createShareString = getResources().getString(R.string.shareustext) + " https://play.google.com/store/apps/details?id=" + appPackageName;

            Uri imageuri = Uri.fromFile(new File(path));


            final Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);

            share.putExtra(Intent.EXTRA_TEXT, createShareString);

            share.putExtra(Intent.EXTRA_STREAM, imageuri);
            share.setType("video/*");
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (Build.VERSION.SDK_INT >= 24) {
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri downloaded_file = FileProvider.getUriForFile(VideoViewerActivity.this, "com.obrilia.whatsappstatusdownload.fileProvider", new File(path));
                share.setDataAndType(downloaded_file, "video/*");
                share.putExtra(Intent.EXTRA_STREAM, downloaded_file);
            }
            else
            {

                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            }

            try {
                startActivity(Intent.createChooser(share, "Select"));

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Error to Share", Toast.LENGTH_SHORT).show();

            }

        }

        // This is a separate check after the chain above; Up finishes with the reverse animation
        // pair.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.start1, R.anim.end1);
        }
        // Every item, handled here or not, also goes to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }
}
