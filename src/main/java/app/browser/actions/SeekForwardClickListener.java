/*
 * Seeks 5,000 ms forward, clamps at the duration, then redraws progress and keeps the controls up.
 */
package app.browser.actions;

import android.view.View;

/**
 * VideoController's fast-forward button: seeks forward 5 seconds, not past the end.
 */
public class SeekForwardClickListener implements View.OnClickListener {

    public final VideoController controller;

    public SeekForwardClickListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        VideoController.MediaPlayerControl player = VideoController.getMediaPlayer(controller);
        int pos = player.getCurrentPosition() + 5000;
        // Example: at 118,000 ms of a 120,000 ms video this gives 123,000, which is cut to
        // 120,000.
        if (pos > player.getDuration()) {
            pos = player.getDuration();
        }
        player.seekTo(pos);
        VideoController.updateProgressOf(controller);
        controller.show2(3000);
    }
}
