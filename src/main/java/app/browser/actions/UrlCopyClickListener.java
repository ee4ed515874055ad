/*
 * Copies the URL it was built with to the clipboard after undoing a few percent-escapes, then
 * shows a toast and cancels the browser activity's alert dialog.
 */
package app.browser.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.obrilia.allvideodownloader.Browssingactivitt;

import app.util.StringUtils;

public class UrlCopyClickListener implements View.OnClickListener {
    public final Browssingactivitt activity;
    public final String url;

    public UrlCopyClickListener(Browssingactivitt browser, String url) {
        this.activity = browser;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        String oldUrl = this.url;
        Log.i("copyurl", oldUrl);
        // Only the five escapes listed are decoded, so "a%3Fb%3D1" becomes "a?b=1" while others
        // such as %20 stay encoded. The patterns contain no regex metacharacters, so replaceAll
        // acts as a plain replacement.
        String newUrl = oldUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        ((ClipboardManager) this.activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("mainurlcopy", newUrl));
        Toast.makeText(this.activity, StringUtils.newStringBuilder("Url Copied").append(this.activity.pendingUrl).toString(), Toast.LENGTH_SHORT).show();
        Browssingactivitt.getAlertDialog(this.activity).cancel();
    }
}
