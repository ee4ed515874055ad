/*
 * Builds a playback control bar from a layout, drives a MediaPlayerControl with it, and attaches
 * itself to the bottom of an anchor view; it can also queue the video URL for download.
 * setAnchorView inflates and binds the child views, and binding ends with show(), so the bar
 * appears as soon as its views exist. setMediaPlayer must be called before progress, keys or
 * buttons do anything, because most methods return early while mediaPlayer is null. A Handler
 * re-posts message 2 about once per second to refresh the slider and time labels during playback.
 * Downloads go through the system DownloadManager and are numbered from an index kept in
 * WallpaperPrefs.
 */
package app.browser.actions;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

import app.util.StringUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

/**
 * A view containing playback controls: "Play/Pause", "Rewind", "Fast Forward",
 * fullscreen and download buttons and a progress slider. It keeps the controls
 * in sync with the state of the attached MediaPlayerControl and is added to the
 * bottom of the view given to setAnchorView().
 */
public class VideoController extends FrameLayout {

    /**
     * Null until setMediaPlayer is called; while it is null, most methods return early and
     * dispatchKeyEvent swallows every key.
     */
    public MediaPlayerControl mediaPlayer;
    public ViewGroup anchorView;
    public ProgressBar progressBar;
    public TextView durationView;
    public TextView currentTimeView;
    public StringBuilder formatBuilder;
    public Formatter formatter;
    public ImageView pauseButton;
    public ImageView fullscreenButton;
    public ImageView rewindButton;
    public ImageView fastForwardButton;
    public ImageView nextButton;
    public ImageView previousButton;
    public ImageView downloadButton;


    public View controllerView;
    /**
     * The handler holds the controller only weakly, so a delayed message still in the queue does
     * not keep a discarded controller reachable.
     */
    public Handler messageHandler = new ControllerHandler(this);
    public DownloadManager.Request downloadRequest;
    /**
     * Field initializers run after super(context), so getContext() already returns the context at
     * this point; the helper persists the number for the next download file.
     */
    public WallpaperPrefs downloadHelper = new WallpaperPrefs(getContext());
    /**
     * Loaded from downloadHelper on each download and written back only after a request has been
     * queued.
     */
    public int nextFileIndex;
    public String videoUrl;
    //downloading instance variables

    public String videoTitle;
    /**
     * Static, so every controller in the process shares one list; downloadVideo only adds to it,
     * so a URL is refused for as long as it stays listed.
     */
    public static ArrayList<String> downloadedUrls = new ArrayList<>();

    public interface MediaPlayerControl {
        void release();
        void    start();  // start or resume playback
        void    pause();  // pause playback
        int    getDuration();  // get the duration of the file 
        int    getCurrentPosition();  // get the current playback position
        void    seekTo( int    pos);  // seek to the specified offset
        boolean    isPlaying();  // is the playback active (playing not paused)
        void stop(); // stop playback
        int    getBufferPercentage();  // get the buffering percentage of the file
        boolean    canPause(); //can the playback be paused and resumed
  
        boolean    canSeekBackward();
  
        boolean    canSeekForward();
        boolean    isFullScreen();  // is the window in fullscreen  
        
    }
  
    /**
     * Kept for makeControllerView, which gets its layout inflater from this context.
     */
    public Context context;

    /**
     * show2 sets this after adding the view to anchorView, and it skips the add while the flag is
     * true, so repeated calls do not add the view again.
     */
    public boolean attachedToAnchor;
    /**
     * When true, bindViews leaves the fast-forward, rewind, next and previous buttons with the
     * visibility set in the layout.
     */
    public boolean seekButtonsHidden;
    /**
     * When true, bindViews leaves next and previous with the layout's visibility instead of hiding
     * them.
     */
    public boolean nextPrevHidden;

    /**
     * bindViews reads this to show or hide fast-forward and rewind.
     */
    public boolean showSeekButtons = true;
    public OnClickListener nextListener;
    public OnClickListener previousListener;

    /**
     * While true, updateProgress returns 0 without touching any view, and the handler stops
     * re-posting its progress message.
     */
    public boolean dragging;
    /**
     * Some listener fields appear after the constructors, but all field initializers run before
     * any constructor body, so they are already set when bindViews reads them.
     */
    public OnClickListener pauseClickListener = new PlayPauseClickListener(this);

    public static void togglePlaybackFor(VideoController pause_vcontroller) {
        pause_vcontroller.togglePlayPause();
    }

    /**
     * Does nothing when no player has been set.
     */
    public static void releasePlayer(VideoController controller) {
        MediaPlayerControl player = controller.mediaPlayer;
        if (player != null) {
            player.release();
        }
    }

    public OnClickListener fullscreenClickListener = new ControllerToggleClickListener(this);


    /**
     * A non-null saveTitle makes bindViews hide the download button instead of wiring it.
     */
    public VideoController(VideoPlayerActivity context , String videoUrl ,  String saveTitle) {
        super(context);
       this.context =context;
        this.showSeekButtons = true;
        this.videoUrl = videoUrl ;
        this.videoTitle =saveTitle ;

    }

    /**
     * Leaves videoTitle null, so bindViews shows the download button and wires it.
     */
    public VideoController(Context context, String videoUrl) {
        super(context);
        this.context =context;
        this.showSeekButtons = true;
        this.videoUrl = videoUrl ;
    }

    public OnClickListener downloadClickListener = new ControllerRefreshClickListener(this);

    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    public OnClickListener rewindClickListener = new SeekBackClickListener(this);

    public OnClickListener fastForwardClickListener = new SeekForwardClickListener(this);

    /**
     * This method only disables controls: a control the player cannot support is turned off, and
     * nothing here turns one back on; setEnabled re-enables them before it calls this.
     */
    public final void updateButtonStates() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (pauseButton != null && !mediaPlayer.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (rewindButton != null && !mediaPlayer.canSeekBackward()) {
                rewindButton.setEnabled(false);
            }
            if (fastForwardButton != null && !mediaPlayer.canSeekForward()) {
                fastForwardButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    /**
     * timeout is in milliseconds, and 0 queues no timeout message. The first call made after an
     * anchor is set attaches this view; every call refreshes the icons and restarts the progress
     * loop with message 2.
     */
    public void show2(int timeout) {
        if (!attachedToAnchor) {

            if(anchorView!=null) {
                // Time labels and slider are refreshed before the view is added, so they do not
                // first appear with stale values.
                updateProgress();
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
                updateButtonStates();

                // Full width, its own height, bottom gravity; the gravity only takes effect when
                // anchorView is a FrameLayout.
                FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

                anchorView.addView(this, topParams);
                attachedToAnchor = true;
            }
        }
        updatePlayPauseButton();
        updateFullscreenButton();
        messageHandler.sendEmptyMessage(2);

        Message msg = messageHandler.obtainMessage(1);
        if (timeout != 0) {
            // Removing any pending message 1 first leaves only the newest timeout queued; the
            // handler's case 1 only breaks, so it changes nothing on screen.
            messageHandler.removeMessages(1);
            messageHandler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Handles messages on the Looper of the thread that built the controller.
     */
    private static class ControllerHandler extends Handler {
        private final WeakReference<VideoController> akt;

        public ControllerHandler(VideoController controller) {
            akt = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(Message msg) {

            VideoController controller = akt.get();
            // Messages are dropped once the controller has been collected or while no player is
            // set, so a show2 call made before setMediaPlayer does not start the loop.
            if (controller != null && controller.mediaPlayer != null) {

                switch (msg.what) {
                    case 1:
                        break;
                    case 2:
                        int pos = updateProgressOf(controller);

                        if (!isDragging(controller) && isAttached(controller) && getMediaPlayer(controller).isPlaying()) {
                            msg = obtainMessage(2);
                            // Re-posts at the next whole second of playback: at position 12345 ms
                            // it waits 1000 - 345 = 655 ms, so the clock text changes on second
                            // boundaries. The loop ends when playback stops, dragging starts or
                            // the view is detached, and it starts again when show2 posts message
                            // 2.
                            sendMessageDelayed(msg, 1000 - (pos % 1000));
                        }
                        break;
                }

            }
        }
    }

    /**
     * Only URLs containing .mp4 are handled; any other URL returns without a message. The
     * parameter shadows the videoUrl field.
     */
    public  void   downloadVideo(String videoUrl){

        if (videoUrl.contains(".mp4")) {

            File folder = new File(StringUtils.appendTwoStrings(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Facebook Videos"));
            // mkdirs returns false when the folder already exists; its result is not checked.
            folder.mkdirs();
            downloadRequest = new DownloadManager.Request(Uri.parse(videoUrl));
            // Example: a stored index of 7 names the file Video-7.mp4, and once the request is
            // queued the stored value becomes 8.
            nextFileIndex = downloadHelper.getStoredIndex();
                downloadRequest.allowScanningByMediaScanner();
                // Allows the download over both Wi-Fi and mobile data.
                downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                // The system notification stays visible while the file downloads and after it
                // completes.
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                Uri uri = Uri.withAppendedPath(Uri.fromFile(new File(
                        StringUtils.appendTwoStrings(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Facebook Videos"))),
                        StringUtils.newStringBuilder("Video-").append(nextFileIndex).append(".mp4").toString());
                downloadRequest.setDestinationUri(uri);

            Context context = getContext();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);


            // Duplicates are matched by exact string, so the same file under a different query
            // string counts as new. The request above is built in either case but only queued
            // here.
            if (downloadedUrls.contains(videoUrl)) {
                Toast.makeText(getContext().getApplicationContext(), "The Video is Already Downloading", Toast.LENGTH_LONG).show();
            } else {
                downloadedUrls.add(videoUrl);
                downloadManager.enqueue(downloadRequest);

                Toast.makeText(getContext().getApplicationContext(), StringUtils.newStringBuilder("Downloading Video-").append(nextFileIndex).append(".mp4").toString(), Toast.LENGTH_LONG).show();
                // The index advances only after enqueue returns, so a refused duplicate uses up no
                // file number.
                nextFileIndex++;
                downloadHelper.setStoredIndex( nextFileIndex);

            }
        }
    }

    /**
     * Needs formatBuilder and formatter from bindViews. Examples: 65000 ms gives 01:05; 3725000 ms
     * is 3725 s, or 1 h 2 min 5 s, and prints as 1:02:05.
     */
    public final String formatTime(int timeMs) {
        int totalSeconds =  timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;
  
        // The Formatter appends into formatBuilder, so the builder is emptied first; without this,
        // each result would also contain all earlier ones.
        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public static String formatTimeOf(VideoController controller, int timeMs) {
        return controller.formatTime(timeMs);
    }

    public static boolean setDragging(VideoController controller, boolean dragging) {
        controller.dragging = dragging;
        return dragging;
    }
  
    public static int updateProgressOf(VideoController vcontroller) {// calculate video progress 
        return vcontroller.updateProgress();
    }

    /**
     * Returns the playback position in ms, or 0 when there is no player or the user is dragging;
     * ControllerHandler uses the value to time its next tick.
     */
    public final int updateProgress() {
        if (mediaPlayer == null || dragging) {
            return 0;
        }
        int position = mediaPlayer.getCurrentPosition();
        int duration = mediaPlayer.getDuration();
        if (progressBar != null) {
            // A zero duration leaves the slider where it was instead of dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                long progressVal = 1000L * position / duration;
                // The slider's max is 1000, set in bindViews: 30000 ms of 120000 ms gives 250. As
                // an int, 1000 * position would overflow above 2147483 ms, about 35.8 minutes.
                progressBar.setProgress( (int) progressVal);
            }
            int percent = mediaPlayer.getBufferPercentage();
            // The buffer percentage, 0 to 100, is scaled by 10 to the same 0 to 1000 range, so 45
            // percent gives 450.
            progressBar.setSecondaryProgress(percent * 10);
        }
  
        if (durationView != null)
            durationView.setText(formatTime(duration));
        if (currentTimeView != null)
            currentTimeView.setText(formatTime(position));

        return position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch restarts the 3 s timeout and is consumed, so it does not reach the views
        // behind the bar.
        show2(3000);
        return true;
    }
  
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Trackball motion also shows the bar again but is returned unconsumed.
        show2(3000);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // With no player, every key is consumed, volume keys included, and the bar is not shown.
        if (mediaPlayer == null) {
            return true;
        }
        int keyCode = event.getKeyCode();
        // True only for the first down event, so auto-repeat from a held key and key-up events do
        // not toggle playback again.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode ==  KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
                || keyCode == KeyEvent.KEYCODE_SPACE) {

            if (uniqueDown) {
                togglePlayPause( );
                show2(3000);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            // Down, repeat and up events are all consumed here, so none of them is passed to
            // super.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {

            if (uniqueDown && !mediaPlayer.isPlaying()) {
                mediaPlayer.start( );
                updatePlayPauseButton();
                show2(3000);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                || keyCode ==  KeyEvent.KEYCODE_MEDIA_PAUSE) {

            if (uniqueDown && mediaPlayer.isPlaying()) {
                mediaPlayer.pause( );
                updatePlayPauseButton();
                show2(3000);
            }
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                || keyCode ==  KeyEvent.KEYCODE_VOLUME_MUTE) {
            // Volume keys go straight to super without showing the bar again.
            return super.dispatchKeyEvent(event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {

            // Back and menu stop playback if it is running and are consumed either way, so this
            // view does not pass them on.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            return true;
        }
  
        // Every other key shows the bar again and then goes through normal dispatch.
        show2(3000);
        return super.dispatchKeyEvent(event);
    }

    public final void togglePlayPause() {
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause( );
        } else {
            mediaPlayer.start();
        }
        updatePlayPauseButton();
    }

    public static boolean  isDragging(VideoController   dvcontroller) {
        return dvcontroller.dragging;
    }
  
    public static Handler getMessageHandler(VideoController  vController) {

        return vController.messageHandler;
    }

    public static TextView getCurrentTimeView(VideoController downloadCont) {
        return downloadCont.currentTimeView;
    }

    public static boolean isAttached(VideoController    vcontrol) {
        return vcontrol.attachedToAnchor;
    }

    public static MediaPlayerControl getMediaPlayer(VideoController vcontroll) {// get player instance
        return vcontroll.mediaPlayer;
    }


    public void  show() {

        show2(3000);
    }

  
    public void updateFullscreenButton() {
    
        // Skipped until the layout is inflated and a player is set; setMediaPlayer calls this
        // again at that point.
        if (controllerView == null || fullscreenButton == null || mediaPlayer == null)
            return;
        if (mediaPlayer.isFullScreen()) {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_exit_black_24dp);
        } else {
            fullscreenButton.setImageResource(R.drawable.ic_fullscreen_black_24dp);
        }
    }
  
    public void updatePlayPauseButton() {
        if (controllerView == null || pauseButton == null || mediaPlayer == null)
            return;
        if (mediaPlayer.isPlaying()) {
            pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
        } else {
            pauseButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
        }
    }
  
    public void setAnchorView(ViewGroup anchorView) {
        // anchorView must be set before makeControllerView runs, because bindViews ends with
        // show(), which attaches this view only when an anchor exists.
        this.anchorView = anchorView;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Old children are removed first, so calling this again replaces the bar instead of
        // stacking a second copy.
        removeAllViews();
        View v = makeControllerView();
        addView(v, frameParams);
    }
  
    public View makeControllerView() {
        LayoutInflater inflate =
               (LayoutInflater) context .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own layout params are dropped;
        // setAnchorView supplies MATCH_PARENT params when it adds the view.
        controllerView = inflate.inflate( R.layout.media_controller, null);
        bindViews(controllerView);

        return controllerView;
    }
  

  
    @Override
    public void   onFinishInflate() {
        // Rebinds only when makeControllerView has already inflated a layout.
        if (controllerView != null)
            bindViews(controllerView);
        super.onFinishInflate();
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        this.mediaPlayer = player;
        // The icons follow the new player at once; the progress loop waits for the next show2,
        // because earlier ticks were dropped while mediaPlayer was null.
        updatePlayPauseButton();
        updateFullscreenButton();
    }
  
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (fastForwardButton != null) {
            fastForwardButton.setEnabled(enabled);
        }
        if (rewindButton != null) {
            rewindButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            // Next and previous are enabled only when a listener exists for them.
            nextButton.setEnabled(enabled && nextListener != null);
        }
        if (previousButton != null) {
            previousButton.setEnabled(enabled && previousListener != null);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        // Runs after the buttons are enabled, so controls the player cannot support are turned off
        // again.
        updateButtonStates();
        super.setEnabled(enabled);
    }
  
    /**
     * Each findViewById returns null when the layout lacks that id, and the matching button is
     * then skipped. Called from makeControllerView and onFinishInflate.
     */
    public final void bindViews(View v) {

        pauseButton = v.findViewById(R.id.pause);

        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
            pauseButton.setOnClickListener(pauseClickListener);
        }
  
        fullscreenButton = v.findViewById(R.id.fullscreen);

        if (fullscreenButton != null) {
            fullscreenButton.requestFocus();
            fullscreenButton.setOnClickListener(fullscreenClickListener);
        }


        downloadButton = v.findViewById(R.id.download);

        if (downloadButton != null) {

            // A title from the three-argument constructor hides the download button; without a
            // title, the button gets downloadClickListener.
            if (videoTitle != null) {
                downloadButton.setVisibility(GONE);
            } else {
                downloadButton.requestFocus();
                downloadButton.setOnClickListener(downloadClickListener);
            }

        }

  
        fastForwardButton = v.findViewById(R.id.ffwd);

        if (fastForwardButton != null) {
            fastForwardButton.setOnClickListener(fastForwardClickListener);
            if (!seekButtonsHidden)
                fastForwardButton.setVisibility(showSeekButtons ? VISIBLE : GONE);
        }
  

        rewindButton = v.findViewById(R.id.rew);

        if (rewindButton != null) {
            rewindButton.setOnClickListener(rewindClickListener);
            if (!seekButtonsHidden)
                rewindButton.setVisibility(showSeekButtons ? VISIBLE : GONE);
        }
  

        nextButton = v.findViewById(R.id.next);

        // Unless a hide flag is set, next and previous are removed from the layout with GONE.
        if (nextButton != null && !seekButtonsHidden && !nextPrevHidden) {
            nextButton.setVisibility(GONE);
        }
  

        previousButton = v.findViewById(R.id.prev);
        if (previousButton != null && !seekButtonsHidden && !nextPrevHidden) {
            previousButton.setVisibility(GONE);
        }
  
        progressBar = (SeekBar) v.findViewById(R.id.mediacontroller_progress);

        if (progressBar != null) {

            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                // SRC_IN keeps each drawable's shape and replaces its colour, so the track and
                // thumb share one tint.
                seeker.getProgressDrawable().setColorFilter(Color.parseColor("#2c416f"), PorterDuff.Mode.SRC_IN);
                seeker.getThumb().setColorFilter(Color.parseColor("#2c416f"), PorterDuff.Mode.SRC_IN);
                seeker.setOnSeekBarChangeListener(seekListener);
            }
            // The 1000 steps match the scale that updateProgress uses for both playback and buffer
            // values.
            progressBar.setMax(1000);
        }
    
        durationView = v.findViewById(R.id.time);
        currentTimeView = v.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        // The formatter uses the device's default locale, which decides the digits formatTime
        // prints.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
  
        installPrevNextListeners();
        // Showing the bar at the end of binding attaches it to anchorView when one is set.
        show();
    }
  
    private void installPrevNextListeners() {
        if (nextButton != null) {
            nextButton.setOnClickListener(nextListener);
            // A null listener leaves the button disabled.
            nextButton.setEnabled(nextListener != null);
        }
  
        if (previousButton != null) {
            previousButton.setOnClickListener(previousListener);
            previousButton.setEnabled(previousListener != null);
        }
    }

}
