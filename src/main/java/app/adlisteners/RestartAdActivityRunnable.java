/*
 * Recreates the activity held by AdItemClickListener by finishing it and restarting it with the
 * intent it was launched with.
 */
package app.adlisteners;

import android.content.Intent;

public class RestartAdActivityRunnable implements Runnable {
    public final AdItemClickListener owner;

    public RestartAdActivityRunnable(AdItemClickListener vtaAdCardClickListener2) {
        this.owner = vtaAdCardClickListener2;
    }

    @Override
    public void run() {
        Intent intent = this.owner.activity.getIntent();
        this.owner.activity.overridePendingTransition(0, 0);
        intent.addFlags(65536);
        // The intent is read before finish, and start is called after it, so the same screen comes
        // back without animation.
        this.owner.activity.finish();
        this.owner.activity.overridePendingTransition(0, 0);
        this.owner.activity.startActivity(intent);
    }
}
