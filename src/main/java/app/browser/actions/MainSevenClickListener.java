/*
 * Click handler for menu choice "7". It records the choice, then calls MainActivity.startAds only
 * when storage read permission is already held or the device is below API 23. Otherwise it
 * requests read and write storage access and returns, so startAds is not called on that click.
 */
package app.browser.actions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.obrilia.allvideodownloader.MainActivity;

public class MainSevenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainSevenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Set before the check, so menuChoice already reads "7" while the permission request is
        // pending.
        activity.menuChoice = "7";
        MainActivity activity;
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                // This is true after an earlier denial; the toast only adds a short message, and
                // the request below still runs either way.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this.activity, "granted1", Toast.LENGTH_SHORT).show();
                }
                // Asked again after a denial as well. Read and write are requested together. Request
                // code 141 belongs to this button.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 141);
                return;
            }

            activity = this.activity;
            activity.menuChoice = "7";
            MainActivity.startAds(activity);
            return;
        }

        activity = this.activity;
        activity.menuChoice = "7";
        MainActivity.startAds(activity);
    }
}
