/*
 * Opens the tapped card's click URL in a VIEW intent from the listener's activity. If no installed
 * app handles the URI, startActivity throws ActivityNotFoundException.
 */
package app.adlisteners;

import android.content.Intent;
import android.net.Uri;

public class OpenAdUrlRunnable implements Runnable {
    public final AdItemClickListener owner;

    public OpenAdUrlRunnable(AdItemClickListener vtaAdCardClickListener2) {
        this.owner = vtaAdCardClickListener2;
    }

    @Override
    public void run() {
        this.owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.owner.ad.clickUrl)));
    }
}
