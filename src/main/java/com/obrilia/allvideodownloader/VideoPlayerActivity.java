/*
 * Plays one video and exposes it to VideoController through the MediaPlayerControl interface: each
 * control call is forwarded straight to the VideoView, so the controller drives playback without
 * touching the view. onCreate reads the extras, builds the controller, wires it to this activity
 * and to the container, then sets the path and starts playback. fullScreen is this activity's own
 * state, kept in step with the window's full-screen flag.
 */
package com.obrilia.allvideodownloader;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.browser.actions.VideoController;

import java.io.File;

/**
 * Plays the "videofilename" extra, a URL or a file path, in a VideoView under VideoController's
 * controls. With the "play" extra (a saved file) the controller has no download button.
 */
public class VideoPlayerActivity extends AppCompatActivity implements VideoController.MediaPlayerControl {
    public VideoView videoView;
    public FrameLayout controllerContainer;
    public VideoController controller;
    public String videoFileName;
    /**
     * Reported by isFullScreen and flipped by toggleFullScreen.
     */
    public boolean fullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = (VideoView) findViewById(R.id.video_view);
        controllerContainer = (FrameLayout) findViewById(R.id.video_controller_container);

        videoFileName = getIntent().getStringExtra("videofilename");
        // A non-null title is what hides the download button, so a saved file passes its name.
        if (getIntent().getStringExtra("play") != null) {
            // Only the presence of the play extra matters, not its value; getName drops the
            // folders, so a path ending in /Saved/clip.mp4 is titled clip.mp4.
            controller = new VideoController(this, videoFileName, new File(videoFileName).getName());
        } else {
            controller = new VideoController(this, videoFileName);
        }
        // The player is set before the anchor, because setAnchorView ends in show().
        controller.setMediaPlayer(this);
        controller.setAnchorView(controllerContainer);

        videoView.setVideoPath(videoFileName);
        // start() comes right after setVideoPath, before the file is prepared; VideoView records
        // it as the wanted state and begins playing once ready.
        videoView.start();
    }

    /**
     * Flips fullScreen first and then applies the flag matching the new value, so isFullScreen and
     * the window agree; from false, one call sets the flag and a second call clears it.
     */
    public void toggleFullScreen() {
        fullScreen = !fullScreen;
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void release() {
        // release and stop both call stopPlayback, so the controller gets the same effect from
        // either.
        videoView.stopPlayback();
    }

    @Override
    public void start() {
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public int getDuration() {
        // VideoView reports -1 here until the video has been prepared.
        return videoView.getDuration();
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void stop() {
        videoView.stopPlayback();
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    /**
     * VideoView keeps a pause or seek asked for before it is prepared, so these are always true;
     * the controller checks them once, before preparation, and only ever disables.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }
}
