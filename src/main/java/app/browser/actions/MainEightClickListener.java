/*
 * Click handler for menu choice "8". It records the choice, then calls MainActivity.startAds only
 * when storage read permission is already held or the device is below API 23, where runtime
 * permissions do not apply. Without the permission it requests read and write storage access
 * instead, and startAds is not called on that click.
 */
package app.browser.actions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obrilia.allvideodownloader.MainActivity;

public class MainEightClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainEightClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the check, so menuChoice already reads "8" while the permission request is
        // pending.
        activity.menuChoice = "8";
        MainActivity activity;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // Asked again after a denial as well, when a rationale is due. Read and write are
                // requested together. Request code 143 belongs to this button.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 143);
            } else {
                activity = this.activity;
                activity.menuChoice = "8";
                MainActivity.startAds(activity);
            }
        } else {
            activity = this.activity;
            activity.menuChoice = "8";
            MainActivity.startAds(activity);
        }
    }
}
