/*
 * Shows saved downloads in a ViewPager with a tab strip and a toolbar that navigates back to
 * MainActivity. A DownloadsObserver watches the AllVideoDownloader folder on external storage from
 * the end of onCreate until onDestroy. The inner pager adapter takes its page count and titles
 * from two parallel lists filled by the activity. For position 0 it builds a new
 * VideoFilesFragment with a "position" argument instead of using the list.
 */
package com.obrilia.allvideodownloader.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.Window;

import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;

import app.downloader.core.fileviewer.DownloadsObserver;
import app.fileviewer.RecordingsAdapter;
import app.fileviewer.VideoFilesFragment;

import java.util.ArrayList;
import java.util.List;

public class SavedFiles extends AppCompatActivity {
    public ViewPager viewPager;
    /**
     * Returned by getAdapter; nothing in this class assigns it.
     */
    public RecordingsAdapter fragmentAdapter;
    /**
     * Built when the activity object is constructed, before onCreate, with the path formed from
     * the external storage root plus "/AllVideoDownloader".
     */
    public FileObserver downloadsObserver = new DownloadsObserver(this, Environment.getExternalStorageDirectory().toString()+"/AllVideoDownloader");
    public TabLayout tabLayout;
    public Toolbar toolbar;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, because the window rejects feature
        // requests once content has been set.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.savedfiles);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps up to two pages on each side alive; with the single page added below it changes
        // nothing yet.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new SavedFilesPagerAdapter(getSupportFragmentManager()));
        // This adapter gets one fragment and one blank title, so getCount is 1 and the only tab is
        // labelled " ".
        SavedFilesPagerAdapter adapter = new SavedFilesPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new VideoFilesFragment());
        adapter.pageTitles.add(" ");
        viewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs are generated from the adapter's getCount and getPageTitle, so the adapter must
        // be set before this call.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setTitle("Saved Files");

        // Paired with stopWatching in onDestroy so the observer stops with the activity.
        downloadsObserver.startWatching();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        downloadsObserver.stopWatching();
    }


    /**
     * An inner, non-static class, so each instance keeps a reference to the enclosing activity.
     */
    class SavedFilesPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> pageTitles = new ArrayList<>();


        @Override
        public int getCount() {
            // pageTitles must grow in step with fragments, because getPageTitle indexes it with
            // the same positions and a shorter list throws IndexOutOfBoundsException.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }

        public SavedFilesPagerAdapter(FragmentManager fm) {
            super(fm);
            String[] tabTitles = {"Home", "Videos List", "Paste Link"};
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment is attached yet for a
            // position, so this fresh fragment replaces fragments.get(0) for the first page.
            if (position == 0) {
                VideoFilesFragment fragment = new VideoFilesFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }
            return fragments.get(position);
        }

    }

    public static RecordingsAdapter getAdapter(SavedFiles activity) {
        return activity.fragmentAdapter;
    }

    @Override
    public void onBackPressed() {
        // With one page, getCurrentItem is 0, so back opens MainActivity with the custom
        // transition and closes this screen; other pages would first return to page 0.
        if (viewPager.getCurrentItem() == 0) {
            Intent frontIntent = new Intent(SavedFiles.this,MainActivity.class);
            startActivity(frontIntent);
            overridePendingTransition(R.anim.start1, R.anim.end1);
            finish();
        } else {
            viewPager.setCurrentItem(0);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            // The toolbar's up arrow leaves the same way as back on the first page.
            case android.R.id.home: {
                Intent frontIntent = new Intent(SavedFiles.this,MainActivity.class);
                startActivity(frontIntent);
                overridePendingTransition(R.anim.start1, R.anim.end1);
                finish();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

}
