/*
 * Routes a tap to one of two static Onbackadds actions, chosen by the activity's adFlow string.
 */
package app.adlisteners;

import android.view.View;

import com.obrilia.allvideodownloader.allads.Onbackadds;

public class BackAdsClickListener implements android.view.View.OnClickListener{
    public final Onbackadds activity;

    public BackAdsClickListener(Onbackadds vtaBackAddsScreen) {
        this.activity = vtaBackAddsScreen;
    }

    @Override
    public void onClick(View view) {
        // adFlow must be non-null; "1" picks the alternate action and any other value picks the
        // default one.
        if (this.activity.adFlow.equals("1")) {
            Onbackadds.triggerAltAdAction(this.activity);
        } else {
            Onbackadds.triggerAdAction(this.activity);
        }
    }

}
