package com.obrilia.allvideodownloader;

import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * Launch gate that asks for storage access on API 23 and above. It moves on to MainActivity from
 * the permission callback, or at once when access is there already.
 */
public class CheckActivity extends  AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.check_activity);
        if (Build.VERSION.SDK_INT >=  23) {
            // Only the read permission is checked. The request below asks for read and write
            // together.
            if(ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")!=PackageManager.PERMISSION_GRANTED) {
                // Asked again after a denial as well, when a rationale is due.
                ActivityCompat.requestPermissions(this,
                        new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"},
                        1500);
                return;
            }
        }
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.start, R.anim.end);
        finish();

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        // Only request code 1500, the one onCreate asks with, moves on to MainActivity. Any other
        // code, or a denial, leaves this screen open.
        switch (requestCode) {
            case 1500: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.start, R.anim.end);
                    finish();

                }
            }

        }
    }

}
