/*
 * Handles taps the same way as AdClickListener, but wraps the counter at the size of
 * AdRegistry.primaryAds and hands off to RestartAdActivityRunnable and OpenAdUrlRunnable. Both
 * listeners write the same "contacts"/"name" key, so taps on either kind advance one shared
 * counter.
 */
package app.adlisteners;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.obrilia.allvideodownloader.allads.Onbackadds;

import app.zendanex.AdItem;

public class AdItemClickListener implements android.view.View.OnClickListener {
    public final AdItem ad;
    public final Onbackadds activity;

    public AdItemClickListener(Onbackadds vtaBackAddsScreen, AdItem vtaAdCard) {
        this.activity = vtaBackAddsScreen;
        this.ad = vtaAdCard;
    }

    @Override
    public void onClick(View view) {
        String string = this.activity.getSharedPreferences("contacts", 0).getString("name", "0");
        SharedPreferences.Editor edit = this.activity.getSharedPreferences("contacts", 0).edit();
        StringBuilder append = new StringBuilder().append("");
        edit.putString("name", append.append(Integer.parseInt(string) + 1).toString());
        edit.apply();
        // The counter wraps to "0" on the tap that reads a value equal to the list size; with an
        // empty list, the tap that reads "0" writes "1" and then resets it to "0".
        if (Integer.parseInt(string) == AdRegistry.primaryAds.size()) {
            SharedPreferences.Editor edit2 = this.activity.getSharedPreferences("contacts", 0).edit();
            edit2.putString("name", "0");
            edit2.apply();
        }
        new Handler().postDelayed(new RestartAdActivityRunnable(this), 100);
       new Handler().postDelayed(new OpenAdUrlRunnable(this), 150);

    }
}
