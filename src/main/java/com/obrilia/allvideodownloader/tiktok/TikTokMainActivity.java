/*
 * Shows a single-page tab screen holding a BrowseFragment under a toolbar and a tab strip.
 * onCreate requests the window progress feature, sets the layout, fills a TikTokPagerAdapter with
 * one fragment and an empty title, attaches it to the ViewPager and links the TabLayout to that
 * pager. Pressing back opens MainActivity with a custom transition.
 */
package com.obrilia.allvideodownloader.tiktok;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Window;

import app.videobrowser.BrowseFragment;

import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;

import java.util.ArrayList;
import java.util.List;

public class TikTokMainActivity extends  AppCompatActivity {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before the content view is set, so this call has to
        // stay ahead of setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.tikttok_activity_main);
        getWindow().setFeatureInt(Window.FEATURE_PROGRESS, Window.PROGRESS_VISIBILITY_ON);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(2);
        getIntent().getStringExtra("switchhhh");
        // This adapter holds no fragments, so its count is zero; the filled adapter set a few
        // lines below replaces it.
        viewPager.setAdapter(new TikTokPagerAdapter(getSupportFragmentManager()));
        TikTokMainActivity.TikTokPagerAdapter viewPageAdapdter = new TikTokMainActivity.TikTokPagerAdapter(getSupportFragmentManager());
        viewPageAdapdter.fragments.add(new BrowseFragment());
        // Titles and fragments share an index, so every fragment added needs a matching title; the
        // empty string leaves the only tab without a label.
        viewPageAdapdter.titles.add("");
        viewPager.setAdapter(viewPageAdapdter);
        tabLayout=findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0);
    }
    class TikTokPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TikTokPagerAdapter(FragmentManager fm) {
            super(fm);
            String[] fragmentName = {"Home","Videos List","Paste Link"};
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 gets a fresh BrowseFragment with its position in the arguments, not the
            // instance stored in fragments; other positions come from the list. With one fragment
            // the count is 1, so only position 0 is requested.
            if (position == 0) {
                Fragment fragment = new BrowseFragment();
                Bundle args = new Bundle();
                args.putInt("position", position);
                fragment.setArguments(args);
                return fragment;
            } else {
                return fragments.get(position);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
    @Override
    public void onBackPressed() {
        // Back starts MainActivity instead of calling super, so this method does not finish the
        // activity.
        startActivity(new Intent(TikTokMainActivity.this, MainActivity.class));
        overridePendingTransition(R.anim.start, R.anim.end);
    }
}
