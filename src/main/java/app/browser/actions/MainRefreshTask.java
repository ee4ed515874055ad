/*
 * Runs one tick of the wait for the interstitial ad, posted by MainTimerTask. Each tick bumps the
 * activity's counter. If the ad-shown flag is set, it stops the timer, closes the progress dialog,
 * clears the flag, opens the screen picked by menuChoice and then shows the interstitial. If no ad
 * has arrived and the counter has passed 7, it does the same teardown and opens the screen without
 * an ad. Otherwise the tick does nothing and a later tick checks again.
 */
package app.browser.actions;

import android.content.Intent;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.MainActivity;
import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.adapter.SavedFiles;
import com.obrilia.allvideodownloader.tiktok.TikTokMainActivity;
import com.obrilia.allvideodownloader.whatsapp.HomeActivity;

public class MainRefreshTask implements Runnable {
    /**
     * The posting TimerTask; only its activity field is used, and it gives each step here access
     * to the main activity's shared state.
     */
    public final MainTimerTask timerTask;

    public MainRefreshTask(MainTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        Intent intent;
        // Incremented on every tick, ad or not. With the > 7 test below, if the counter starts at
        // 0, the eighth tick raises it to 8 and ends the wait.
        MainActivity.incrementCounter(this.timerTask.activity);
        if (MainActivity.isAdShown(this.timerTask.activity)) {
            // Cancels and clears the activity's timer; the null check keeps a second cleanup, here
            // or in MainNavigator, from failing.
            if (MainActivity.getTimer(this.timerTask.activity) != null) {
                MainActivity.getTimer(this.timerTask.activity).cancel();
                MainActivity.setTimer(this.timerTask.activity, null);
            }
            // Cancelling the dialog is wrapped so that a failure there is only logged and
            // navigation still happens.
            try {
                if (this.timerTask.activity.progressDialog != null && this.timerTask.activity.progressDialog.isShowing()) {
                    this.timerTask.activity.progressDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared here so a later tick does not take this branch again.
            MainActivity.setAdShown(this.timerTask.activity, false);
            // menuChoice must be non-null, because switching on a null String throws
            // NullPointerException.
            String isBrowser = this.timerTask.activity.menuChoice;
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
            // Example: menuChoice "7" gives target 5 and starts HomeActivity, while an unmapped
            // value starts nothing, yet the ad is still shown below.
            switch (target) {
                case 0:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "fb");
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 1:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "in");
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 2:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "vi");
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 3:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "da");
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 4:
                    intent = new Intent(this.timerTask.activity, SavedFiles.class);
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 5:
                    intent = new Intent(this.timerTask.activity, HomeActivity.class);
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 6:
                    intent = new Intent(this.timerTask.activity, TikTokMainActivity.class);
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                case 7:
                    intent = new Intent(this.timerTask.activity, MessageDialog.class);
                    this.timerTask.activity.startActivity(intent);
                    this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
                    break;
                default:
                    break;
            }
            // The interstitial is shown only after the chosen screen's startActivity call has been
            // made.
            MainActivity.getInterstitialAd(this.timerTask.activity).show();
            // The screen is open already, so this tick does not open it again below.
            return;
        }
        // Gives up waiting for the ad after enough ticks and opens the screen directly.
        if (MainActivity.getCounter(this.timerTask.activity) > 7) {
            // Same teardown as the ad branch, except the ad-shown flag is left alone because it is
            // already false here.
            if (MainActivity.getTimer(this.timerTask.activity) != null) {
                MainActivity.getTimer(this.timerTask.activity).cancel();
                MainActivity.setTimer(this.timerTask.activity, null);
            }
            try {
                if (this.timerTask.activity.progressDialog != null && this.timerTask.activity.progressDialog.isShowing()) {
                    this.timerTask.activity.progressDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same mapping as above, but here each case only builds the Intent and a single shared
            // start follows.
            String isBrowser = this.timerTask.activity.menuChoice;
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
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "fb");
                    break;
                case 1:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "in");
                    break;
                case 2:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "vi");
                    break;
                case 3:
                    intent = new Intent(this.timerTask.activity, Browssingactivitt.class);
                    intent.putExtra("browse", "da");
                    break;
                case 4:
                    intent = new Intent(this.timerTask.activity, SavedFiles.class);
                    break;
                case 5:
                    intent = new Intent(this.timerTask.activity, HomeActivity.class);
                    break;
                case 6:
                    intent = new Intent(this.timerTask.activity, TikTokMainActivity.class);
                    break;
                case 7:
                    intent = new Intent(this.timerTask.activity, MessageDialog.class);
                    break;
                default:
                    // Unmapped choice: the wait has ended but nothing opens, and returning skips
                    // the start and animation below.
                    return;
            }
            // Reached only after one of the eight cases has built an Intent, so intent is always
            // assigned here.
            this.timerTask.activity.startActivity(intent);
            this.timerTask.activity.overridePendingTransition(R.anim.start, R.anim.end);
        }
    }
}
