/*
 * Toggles playback through togglePlaybackFor, then calls show2 with the same 3000 the seek buttons
 * pass to keep the controls up.
 */
package app.browser.actions;

import android.view.View;

/**
 * VideoController's play/pause button: toggles playback and keeps the controls up.
 */
public class PlayPauseClickListener implements View.OnClickListener {

    public final VideoController controller;

    public PlayPauseClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        VideoController.togglePlaybackFor(controller);
        controller.show2(3000);
    }
}
