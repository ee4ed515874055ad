/*
 * Starts a download of the controller's videoUrl on each tap; the field is read at click time, so
 * a later change to it is picked up.
 */
package app.browser.actions;

import android.view.View;

/**
 * VideoController's download button: downloads the video the controller plays.
 */
public class ControllerRefreshClickListener implements View.OnClickListener {

    public final VideoController controller;

    public ControllerRefreshClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.downloadVideo(controller.videoUrl);
    }
}
