package app.browser.actions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.obrilia.allvideodownloader.MainActivity;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class StoragePermissionListener implements View.OnClickListener {

    public final MainActivity activity;
    public StoragePermissionListener (MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        // menuChoice is set on every path, including the one that only requests permission.
        activity.menuChoice = "5";
        // Below API 23 there is no runtime permission, so ads start directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both storage permissions are requested, also again after a denial, though only read is
            // checked.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        147);
            } else {
                activity.menuChoice = "5";
                MainActivity.startAds(activity);

            }
        } else {
            activity.menuChoice = "5";
            MainActivity.startAds(activity);
        }
    }
}
