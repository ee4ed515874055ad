/*
 * Opens the browser through MainActivity.openBrowser when the keyboard's search action fires in
 * the search field, and leaves every other editor action to default handling.
 */
package app.browser.actions;

import android.view.KeyEvent;
import android.widget.TextView;

import com.obrilia.allvideodownloader.MainActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;

    public SearchEditorActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false lets the view handle any other action
        // itself.
        if (actionId != 3) {
            return false;
        }
        MainActivity.openBrowser(this.activity);
        return true;
    }
}
