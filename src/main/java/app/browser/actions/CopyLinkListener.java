/*
 * Builds a readable copy of url when the dialog button is pressed, puts it on the clipboard under
 * the label "mainurlcopy" and confirms with a short toast; the button index is ignored.
 */
package app.browser.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.widget.Toast;

import com.obrilia.allvideodownloader.Browssingactivitt;

/**
 * Dialog "Copy Url" button: puts url, with the five escapes decoded as UrlCopyClickListener does,
 * on the clipboard.
 */
public class CopyLinkListener implements DialogInterface.OnClickListener {
    public final Browssingactivitt browser;
    public final String url;

    public CopyLinkListener(Browssingactivitt browser, String url) {
        this.browser = browser;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only these five upper-case escapes are turned back: "a%3Fb%3D1" becomes "a?b=1", while
        // "%20" or lower-case "%3a" stay as they are.
        String newUrl = url.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        ((ClipboardManager) browser.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("mainurlcopy", newUrl));
        Toast.makeText(browser, "Url Copied", Toast.LENGTH_SHORT).show();
    }
}
