/*
 * Handles a tap that sets menuChoice to "6" and starts the ad flow through MainActivity.startAds.
 * On Android 6.0 and later this happens only once read access to external storage is granted;
 * otherwise it requests read and write storage access and stops without starting ads.
 */
package app.browser.actions;

import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.obrilia.allvideodownloader.MainActivity;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StoragePermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.menuChoice = "6";
        // Below API 23, permissions are granted at install time, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this.activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    Toast.makeText(this.activity, "granted", Toast.LENGTH_SHORT).show();
                }
                // Request code 142 identifies this request when the permission result is delivered
                // back to the activity.
                ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 142);
                return;
            }
            this.activity.menuChoice = "6";
            MainActivity.startAds(this.activity);
            return;
        }
        this.activity.menuChoice = "6";
        MainActivity.startAds(this.activity);
    }
}
