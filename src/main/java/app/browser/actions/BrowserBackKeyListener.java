package app.browser.actions;

import android.view.KeyEvent;
import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class BrowserBackKeyListener implements View.OnKeyListener {
    public final Browssingactivitt activity;

    public BrowserBackKeyListener(Browssingactivitt browser) {
        this.activity = browser;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // 4 is KEYCODE_BACK and 1 is ACTION_UP, so back acts once per press, on release.
        if (keyCode == 4 && event.getAction() == 1) {
            if (this.activity.webView.canGoBack()) {
                this.activity.webView.goBack();
            } else {
                this.activity.finish();
            }
        }
        // Only back is consumed; other keys, typing into the page among them, reach the view.
        return keyCode == 4;
    }
}
