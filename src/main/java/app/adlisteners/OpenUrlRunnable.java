/*
 * Starts a VIEW intent for the ad's click URL from the same activity instance that AdClickListener
 * holds. This runs 50 ms after the restart.
 */
package app.adlisteners;

import android.content.Intent;
import android.net.Uri;

public class OpenUrlRunnable implements Runnable {
    public final AdClickListener owner;

    public OpenUrlRunnable(AdClickListener vtaBackAddsClickListener2) {
        this.owner = vtaBackAddsClickListener2;
    }

    @Override
    public void run() {
        this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.owner.ad.clickUrl)));
    }
}
