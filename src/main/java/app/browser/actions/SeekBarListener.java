/*
 * Stops the controller's progress loop from moving the bar while the user drags. Start marks
 * dragging and drops pending message 2, each user change seeks the player and rewrites the time
 * text, and stop clears dragging, redraws the progress and sends message 2 again. The SeekBar
 * always calls start before changes and stop after them.
 */
package app.browser.actions;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * VideoController's progress slider. The progress loop (message 2) is stopped while the user
 * drags and restarted when the drag ends.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final VideoController controller;

    public SeekBarListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // A timeout of 3,600,000 keeps the controls up through the drag; onStopTrackingTouch
        // brings it back to 3000.
        controller.show2(3600000);
        VideoController.setDragging(controller, true);
        VideoController.getMessageHandler(controller).removeMessages(2);
    }

    /**
     * Progress is on the controller's 0..1000 scale: 250 of a 120,000 ms video seeks to 30,000.
     */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress set by the code itself, as the loop's updates are, must not seek the player.
        if (!fromUser) {
            return;
        }
        long duration = VideoController.getMediaPlayer(controller).getDuration();
        // duration is a long, so the product is formed in long and cannot overflow int before the
        // division.
        long newPosition = duration * progress / 1000L;
        VideoController.getMediaPlayer(controller).seekTo((int) newPosition);
        TextView currentTime = VideoController.getCurrentTimeView(controller);
        if (currentTime != null) {
            currentTime.setText(VideoController.formatTimeOf(controller, (int) newPosition));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        VideoController.setDragging(controller, false);
        VideoController.updateProgressOf(controller);
        controller.show2(3000);
        // Sent after dragging is cleared, so the restarted loop moves the bar again.
        VideoController.getMessageHandler(controller).sendEmptyMessage(2);
    }
}
