/*
 * Home screen for recent statuses: onCreate sets MediaStore.mode to recent, builds a four-column
 * grid over the activity's own list through MediaListAdapter, and posts HomeStartupTask to run
 * after onCreate. The task gets this activity and the one-element handlers array, which it shares
 * by reference. The static counter accessors let such helpers set, read and advance counter from
 * outside. The saved button is the only click source wired here, so onClick always opens
 * StoriesActivity.
 */
package com.obrilia.allvideodownloader.whatsapp;

import android.support.v7.app.AppCompatActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.obrilia.allvideodownloader.R;

import app.browser.actions.AdAvailabilityChecker;
import app.media.viewer.HomeStartupTask;
import app.media.viewer.MediaListAdapter;
import app.media.viewer.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

/**
 * Lists the recent statuses in a grid, loaded by HomeStartupTask, and opens StoriesActivity for
 * the saved ones.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    public AdAvailabilityChecker checker;
    public ProgressDialog progressDialog;
    public Timer timer;
    public int counter = 0;
    public Handler[] handlers = new Handler[1];
    public ArrayList<File> list = new ArrayList<>();
    public MediaListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_home);
        // MediaStore.mode is static and outlives screens, so it is set again each time this screen
        // is created, and fragments made after this read recent.
        MediaStore.mode = "recent";
        checker = new AdAvailabilityChecker(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.statusRecyclerView);
        // Four columns, as MediaListAdapter's cells are a quarter of the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MediaListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        Button savedButton = (Button) findViewById(R.id.savedStatusesButton);
        savedButton.setOnClickListener(this);
        // A Handler made here uses the main looper, so HomeStartupTask runs on the main thread
        // once the current message, onCreate included, has finished, not inside onCreate.
        new Handler().post(new HomeStartupTask(this, handlers));
    }

    // The saved statuses button.
    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, StoriesActivity.class));
    }

    public static void setCounter(HomeActivity activity, int counter) {
        activity.counter = counter;
    }

    public static int getCounter(HomeActivity activity) {
        return activity.counter;
    }

    public static int getAndIncrementCounter(HomeActivity activity) {
        // Post-increment hands back the value before adding one: with counter at 4 it returns 4
        // and leaves 5.
        return activity.counter++;
    }
}
