/*
 * Opens the screen chosen in the main activity's menuChoice once the interstitial flow ends,
 * either because the ad was closed or because it failed to load. menuChoice strings "2" to "9" map
 * to targets 0 to 7: four Browssingactivitt launches that differ only in their "browse" extra,
 * then four other screens. The ad-shown flag and the timer are reached through MainActivity's
 * static accessors and are shared with MainRefreshTask, which tests the same flag on each tick.
 */
package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.adapter.SavedFiles;
import com.obrilia.allvideodownloader.tiktok.TikTokMainActivity;
import com.obrilia.allvideodownloader.whatsapp.HomeActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Routes to the screen picked by mainActivity.menuChoice. onAdLoaded() raises the ad-shown flag;
 * onAdClosed() and onAdFailedToLoad(int) navigate.
 */
public class MainNavigator extends AdListener {
    /**
     * Activity whose menuChoice, progress dialog and ad state these callbacks read and change; it
     * is also the context for every Intent started here.
     */
    public final MainActivity mainActivity;

    public MainNavigator(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * After the user dismisses the ad, clears the ad-shown flag and opens the chosen screen;
     * unlike onAdFailedToLoad, it leaves the progress dialog and timer untouched.
     */
    @Override
    public void onAdClosed() {
        Intent intent;
        // Clearing the flag keeps MainRefreshTask, which tests it on each tick, from treating this
        // ad as newly loaded.
        MainActivity.setAdShown(this.mainActivity, false);
        // menuChoice must not be null, because a switch on a null String throws
        // NullPointerException.
        String isBrowser = this.mainActivity.menuChoice;
        int target;
        // Maps the selected menu entry to the screen it opens.
        switch (isBrowser) {
            case "2":
                target = 0;
                break;
            case "3":
                target = 1;
                break;
            case "4":
                target = 2;
                break;
            case "5":
                target = 3;
                break;
            case "6":
                target = 4;
                break;
            case "7":
                target = 5;
                break;
            case "8":
                target = 6;
                break;
            case "9":
                target = 7;
                break;
            // Any other value, such as "1", maps to -1 and opens nothing.
            default:
                target = -1;
                break;
        }
        // Example: menuChoice "6" gives target 4, which starts SavedFiles, while "2" through "5"
        // all start Browssingactivitt with a different "browse" extra.
        switch (target) {
            case 0:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "fb");
                this.mainActivity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "in");
                this.mainActivity.startActivity(intent);
                break;
            case 2:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "vi");
                this.mainActivity.startActivity(intent);
                break;
            case 3:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "da");
                this.mainActivity.startActivity(intent);
                break;
            case 4:
                intent = new Intent(this.mainActivity, SavedFiles.class);
                this.mainActivity.startActivity(intent);
                break;
            case 5:
                intent = new Intent(this.mainActivity, HomeActivity.class);
                this.mainActivity.startActivity(intent);
                break;
            case 6:
                intent = new Intent(this.mainActivity, TikTokMainActivity.class);
                this.mainActivity.startActivity(intent);
                break;
            case 7:
                intent = new Intent(this.mainActivity, MessageDialog.class);
                this.mainActivity.startActivity(intent);
                break;
            default:
                // An unmapped choice returns here, so no transition is applied when no activity
                // was started.
                return;
        }
        // Sets the custom enter and exit animations for the activity just started; it has to
        // follow startActivity to take effect.
        this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    /**
     * If the ad cannot load, opens the chosen screen at once without touching the ad-shown flag,
     * then cancels the progress dialog and the activity's timer.
     */
    @Override
    public void onAdFailedToLoad(int i) {
        Intent intent;
        // Uses the same menuChoice-to-target mapping as onAdClosed, with the same non-null
        // requirement.
        String isBrowser = this.mainActivity.menuChoice;
        int target;
        switch (isBrowser) {
            case "2":
                target = 0;
                break;
            case "3":
                target = 1;
                break;
            case "4":
                target = 2;
                break;
            case "5":
                target = 3;
                break;
            case "6":
                target = 4;
                break;
            case "7":
                target = 5;
                break;
            case "8":
                target = 6;
                break;
            case "9":
                target = 7;
                break;
            default:
                target = -1;
                break;
        }
        switch (target) {
            case 0:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "fb");
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 1:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "in");
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 2:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "vi");
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 3:
                intent = new Intent(this.mainActivity, Browssingactivitt.class);
                intent.putExtra("browse", "da");
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 4:
                intent = new Intent(this.mainActivity, SavedFiles.class);
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 5:
                intent = new Intent(this.mainActivity, HomeActivity.class);
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 6:
                intent = new Intent(this.mainActivity, TikTokMainActivity.class);
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            case 7:
                intent = new Intent(this.mainActivity, MessageDialog.class);
                this.mainActivity.startActivity(intent);
                this.mainActivity.overridePendingTransition(R.anim.start, R.anim.end);
                break;
            default:
                // Unmapped choices open nothing but still reach the cleanup below, unlike
                // onAdClosed, which returns early.
                break;
        }
        // The cancel is wrapped so that an exception from the dialog is only logged and the timer
        // cleanup still runs.
        try {
            if (this.mainActivity.progressDialog != null && this.mainActivity.progressDialog.isShowing()) {
                this.mainActivity.progressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cancelling and then nulling the timer means later null checks, here or in
        // MainRefreshTask, find no live timer, so a repeat call does nothing.
        if (MainActivity.getTimer(this.mainActivity) != null) {
            MainActivity.getTimer(this.mainActivity).cancel();
            MainActivity.setTimer(this.mainActivity, null);
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    /**
     * Marks the ad as loaded; MainRefreshTask sees the flag on its next tick and shows the ad.
     */
    @Override
    public void onAdLoaded() {
        MainActivity.setAdShown(this.mainActivity, true);
    }

    @Override
    public void onAdOpened() {
    }
}
