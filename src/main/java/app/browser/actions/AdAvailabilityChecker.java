/*
 * Asks the system ConnectivityManager afresh on every isAvailable call and caches nothing, so each
 * caller sees the network state of that moment.
 */
package app.browser.actions;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is online, which the ad list, the ads and the page checks need.
 */
public class AdAvailabilityChecker {
    public final Context context;

    public AdAvailabilityChecker(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network means no network at all, so the null test has to come before
        // isConnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
