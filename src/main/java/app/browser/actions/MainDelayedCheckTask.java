package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;

public class MainDelayedCheckTask implements Runnable {
    public final MainActivity activity;

    public MainDelayedCheckTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        // Loads ads only when networkChecker.isAvailable() is true. Failures are logged, not thrown,
        // so this posted runnable never crashes its thread.
        if (this.activity.networkChecker.isAvailable()) {
            try {
                MainActivity.loadNativeAds(this.activity, true, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
