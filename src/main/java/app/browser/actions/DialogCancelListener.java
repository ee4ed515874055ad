/*
 * Dialog button listener that cancels the dialog whichever button was pressed; the activity passed
 * in is not kept.
 */
package app.browser.actions;

import android.content.DialogInterface;

import com.obrilia.allvideodownloader.MainActivity;

public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
