/*
 * Click listener that loads a fixed search start page into the activity's webView, replacing
 * whatever page it showed before.
 */
package app.browser.actions;

import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;

public class OpenGoogleListener implements View.OnClickListener {

    public final Browssingactivitt activity;

    public OpenGoogleListener(Browssingactivitt activity) {

        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
activity.webView.loadUrl("https://www.google.com/");

    }
}
