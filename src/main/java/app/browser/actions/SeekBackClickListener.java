/*
 * Seeks 5,000 ms back, clamps at zero, then redraws progress and keeps the controls up.
 */
package app.browser.actions;

import android.view.View;

/**
 * VideoController's rewind button: seeks back 5 seconds, not before the start.
 */
public class SeekBackClickListener implements View.OnClickListener {

    public final VideoController controller;

    public SeekBackClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        VideoController.MediaPlayerControl player = VideoController.getMediaPlayer(controller);
        // Example: at 3,000 ms this gives -2,000, which the test below turns into 0.
        int pos = player.getCurrentPosition() - 5000;
        if (pos < 0) {
            pos = 0;
        }
        player.seekTo(pos);
        // Redraws the bar and time at once instead of waiting for the next progress update.
        VideoController.updateProgressOf(controller);
        controller.show2(3000);
    }
}
