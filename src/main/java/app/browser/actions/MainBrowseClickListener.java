/*
 * Click handler that opens Browssingactivitt from the text in tt: text containing facebook,
 * instagram or vimeo sends a short "browse" code, and any other text is passed whole under
 * "other".
 */
package app.browser.actions;

import android.content.Intent;
import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.MainActivity;

public class MainBrowseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBrowseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (activity.tt.getText().toString() != null) {
            Intent intent;
            // Checked in this order and the first match wins, so "vimeo.com/facebook" gets "fb";
            // matching is case-sensitive, so "Facebook" falls through to "other".
            if (activity.tt.getText().toString().contains("facebook")) {
                intent = new Intent(activity, Browssingactivitt.class);
                intent.putExtra("browse", "fb");
            } else if (activity.tt.getText().toString().contains("instagram")) {
                intent = new Intent(activity, Browssingactivitt.class);
                intent.putExtra("browse", "in");
            } else if (activity.tt.getText().toString().contains("vimeo")) {
                intent = new Intent(activity, Browssingactivitt.class);
                intent.putExtra("browse", "vi");
            } else {
                intent = new Intent(activity, Browssingactivitt.class);
                // Empty text also ends up here, passing an empty "other" value.
                intent.putExtra("other", activity.tt.getText().toString());
            }
            activity.startActivity(intent);
        }
    }
}
