/*
 * Click listener that opens the SavedFiles screen: each click builds an explicit intent for that
 * activity class and starts it from the held browser activity.
 */
package app.browser.actions;

import android.content.Intent;
import android.view.View;

import com.obrilia.allvideodownloader.Browssingactivitt;
import com.obrilia.allvideodownloader.adapter.SavedFiles;

public class OpenSavedFilesListener implements View.OnClickListener {

    public final Browssingactivitt activity;

    public OpenSavedFilesListener(Browssingactivitt activity) {

        this.activity = activity;
    }
    @Override
    public void onClick(View v) {

        Intent filesIntent = new Intent(activity, SavedFiles.class);
        activity.startActivity(filesIntent);
    }
}
