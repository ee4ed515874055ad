/*
 * Sets up StoriesActivity's pager, tabs and action bar; the activity's layout must already be set,
 * since R.id.viewpager and R.id.tabs are looked up, and activity.toolbar must be assigned.
 */
package app.media.viewer;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.StoriesActivity;

/**
 * Fills StoriesActivity's tabs: the pager's TabsAdapter, the TabLayout set up from it, and the
 * toolbar as the action bar.
 */
public class LoadTabsTask implements Runnable {
    public final StoriesActivity activity;

    public LoadTabsTask(StoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewPager viewPager = (ViewPager) activity.findViewById(R.id.viewpager);
        // A new TabsAdapter is made on every run, using the activity's support FragmentManager.
        viewPager.setAdapter(activity.new TabsAdapter(activity.getSupportFragmentManager()));
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tabs);
        // setupWithViewPager takes its tabs from the pager's adapter, so the adapter is set on the
        // line before.
        tabLayout.setupWithViewPager(viewPager);
        activity.setSupportActionBar(activity.toolbar);
    }
}
