/*
 * Shows saved stories in two tabs, images and videos. onCreate sets the shared MediaStore.mode to
 * "saved" and posts a LoadTabsTask for this activity 500 ms later. TabsAdapter supplies a
 * MediaPageFragment and a VideosFragment with matching titles. Back and the up arrow both open
 * HomeActivity.
 */
package com.obrilia.allvideodownloader.whatsapp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obrilia.allvideodownloader.R;

import app.media.viewer.LoadTabsTask;
import app.media.viewer.MediaPageFragment;
import app.media.viewer.MediaStore;
import app.media.viewer.VideosFragment;

import java.util.ArrayList;
import java.util.List;

public class StoriesActivity extends AppCompatActivity {

    public AdView adView;
    public AdRequest adRequest;
    public Toolbar toolbar;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back starts HomeActivity without calling super, so this method does not finish the
        // activity.
        startActivity(new Intent(StoriesActivity.this, HomeActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.st_activity_saved_stories);
        // While this mode is set, an ImageViewerActivity opened without an adapter name treats its
        // save item as delete.
        MediaStore.mode = "saved";

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Handler handler = new Handler();
        Runnable runnable = new LoadTabsTask(StoriesActivity.this);
        handler.postDelayed(runnable, 500);
    }

    public class TabsAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        /**
         * getString works here because TabsAdapter is an inner class that uses the enclosing
         * activity. Both lists are filled in the same order, so index 0 is images and index 1 is
         * videos.
         */
        public TabsAdapter(FragmentManager fm) {
            super(fm);
            fragments.clear();
            fragments.add(new MediaPageFragment());
            titles.add(getString(R.string.tab_image));
            fragments.add(new VideosFragment());
            titles.add(getString(R.string.tab_video));

        }


        @Override
        public int getCount() {
            // The count is fixed at 2 to match the two fragments added in the constructor, so
            // adding a tab means changing both places.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
