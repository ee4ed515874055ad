/*
 * Switches the player between full screen and normal view, then redraws the button; the
 * controller's media player must be a VideoPlayerActivity, or the cast throws ClassCastException.
 */
package app.browser.actions;

import android.view.View;

import com.obrilia.allvideodownloader.VideoPlayerActivity;

/**
 * VideoController's fullscreen button: toggles the player's full screen and refreshes the icon.
 */
public class ControllerToggleClickListener implements View.OnClickListener {

    public final VideoController controller;

    public ControllerToggleClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        ((VideoPlayerActivity) VideoController.getMediaPlayer(controller)).toggleFullScreen();
        // Runs after the toggle so the icon shows the new state.
        controller.updateFullscreenButton();
    }
}
