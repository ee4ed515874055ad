/*
 * Reads the Dailymotion url the browser kept through getLastDailymotionUrl when the button is
 * pressed, so it copies whatever url is held at that moment, then confirms with a toast.
 */
package app.browser.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Dialog "Copy Url" button for Dailymotion: puts the url of the page the offer came from on the clipboard.
 */
public class CopyPageListener implements DialogInterface.OnClickListener {
    public final Browssingactivitt browser;

    public CopyPageListener(Browssingactivitt browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ClipboardManager) browser.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("mainurlcopy", Browssingactivitt.getLastDailymotionUrl(browser)));
        Toast.makeText(browser, "Url Copied", Toast.LENGTH_SHORT).show();
    }
}
