/*
 * Shows a list of files as square thumbnails, each loaded with Glide and marked with a video badge
 * when its path contains ".mp4". Besides binding, the adapter holds the state of one ad wait.
 * ThumbnailClickListener stores the tapped position, dialog, timer, handler and interstitial here.
 * ListAdTimerTask and ListAdTimeoutRunnable count elapsedSeconds and read adPending, and
 * ListAdListener either sets adPending or ends the wait.
 */
package app.media.viewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.HomeActivity;

import app.browser.actions.AdAvailabilityChecker;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import com.google.android.gms.ads.InterstitialAd;

public class MediaListAdapter extends RecyclerView.Adapter {
    /**
     * Static, so every adapter instance shares it; each bind loads it again.
     */
    public static Animation jumpAnimation;
    public Activity activity;
    /**
     * Stored as passed; the item count and thumbnails follow this list.
     */
    public ArrayList<File> files;
    /**
     * Index into files of the tapped item; the ad callbacks and the timeout read it after the
     * click has returned.
     */
    public int selectedPosition;
    public ProgressDialog progressDialog;
    public Timer timer;
    public AdAvailabilityChecker adPolicy;
    public InterstitialAd interstitialAd;
    public Handler handler;
    /**
     * Timer ticks since the current tap; reset to 0 by each tap that starts an ad wait.
     */
    public int elapsedSeconds = 0;
    /**
     * Set by ListAdListener.onAdLoaded() and cleared whenever the wait ends.
     */
    public boolean adPending;

    public MediaListAdapter(HomeActivity homeActivity, ArrayList<File> list) {
        this.activity = homeActivity;
        this.files = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem, viewGroup, false);
        // Each item is a square whose side is a quarter of the screen width, e.g. 270 by 270 px on
        // a 1080 px wide screen.
        inflate.getLayoutParams().height = this.activity.getResources().getDisplayMetrics().widthPixels / 4;
        inflate.getLayoutParams().width = this.activity.getResources().getDisplayMetrics().widthPixels / 4;
        return new MediaViewHolder(inflate);
    }

    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView videoView;
        public CardView cardView;

        public MediaViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.view2);
            this.photoView = (ImageView) view.findViewById(R.id.whatsapp_Image);
            this.videoView = (ImageView) view.findViewById(R.id.whatsapp_Video);
        }

        public static ImageView getVideoView(MediaViewHolder mediaViewHolder) {
            return mediaViewHolder.videoView;
        }

        public static ImageView getPhotoView(MediaViewHolder mediaViewHolder) {
            return mediaViewHolder.photoView;
        }

        public static CardView getCardView(MediaViewHolder holder) {
            return holder.cardView;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        jumpAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.jump);
        this.adPolicy = new AdAvailabilityChecker(activity);
        // Both cases set the visibility because recycled holders keep the last bound item's state;
        // INVISIBLE hides the badge but keeps its space.
        if (this.files.get(i).getAbsolutePath().contains(".mp4")) {
            MediaViewHolder.getVideoView(mediaViewHolder).setVisibility(View.VISIBLE);
        } else {
            MediaViewHolder.getVideoView(mediaViewHolder).setVisibility(View.INVISIBLE);
        }
        Glide.with(this.activity).load(this.files.get(i)).into(MediaViewHolder.getPhotoView(mediaViewHolder));
        File file = this.files.get(i);
        CardView cardView = MediaViewHolder.getCardView(mediaViewHolder);
        // The listener captures i at bind time, so it holds the position the item had when it was
        // bound.
        ThumbnailClickListener listener = new ThumbnailClickListener(this, mediaViewHolder, i);
        cardView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return this.files.size();
    }
}
