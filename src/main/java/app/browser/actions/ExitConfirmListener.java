/*
 * Handles the Yes of the exit dialog by starting the launcher's home intent and then finishing
 * MainActivity.
 */
package app.browser.actions;

import android.content.DialogInterface;
import android.content.Intent;

import com.obrilia.allvideodownloader.MainActivity;

/**
 * The Yes of the exit dialog: it sends the user to the launcher and closes the home screen.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        // CLEAR_TOP removes activities above an existing instance of the target in its task.
        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(startMain);
        // Only MainActivity finishes here; the launcher was started just before, so it comes to
        // the front while this screen closes.
        this.activity.finish();
    }
}
