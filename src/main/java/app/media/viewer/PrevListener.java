/*
 * Click handler that steps the viewer backward through the static videoList, updating the
 * activity's position and path together before restarting the VideoView.
 */
package app.media.viewer;

import android.view.View;
import android.widget.VideoView;

import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

/**
 * The media controller's previous button: plays the previous file of videoList, if any.
 */
public class PrevListener implements View.OnClickListener {
    public final VideoViewerActivity activity;
    public final VideoView videoView;

    public PrevListener(VideoViewerActivity activity, VideoView videoView) {
        this.activity = activity;
        this.videoView = videoView;
    }

    @Override
    public void onClick(View view) {
        // At position 0 the click is ignored, so the index never goes negative; it relies on
        // position already lying inside videoList.
        if (activity.position > 0) {
            activity.position--;
            activity.path = VideoViewerActivity.videoList.get(activity.position).getPath();
            videoView.setVideoPath(activity.path);
            videoView.start();
        }
    }
}
