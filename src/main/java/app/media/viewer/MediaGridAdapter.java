/*
 * The constructor picks once the indexes of files that match kind and keeps them in positions.
 * Each cell is a square with a Glide-loaded picture. In a 'v' grid the video mark shows and a tap
 * opens VideoViewerActivity; in any other grid the mark is hidden and GridItemClickListener
 * handles the tap. The index handed on refers to files, not to the cell, and later changes to
 * files are not seen in positions.
 */
package app.media.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.whatsapp.VideoViewerActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of a StoriesActivity page: kind 'i' shows the images of files, 'v' its videos. Each cell
 * hands on the file's index in files.
 */
public class MediaGridAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<File> files;
    public final char kind;
    /**
     * Indexes into files of the shown cells, in order.
     */
    public final ArrayList<Integer> positions = new ArrayList<>();

    public MediaGridAdapter(ArrayList<File> files, Context context, char kind) {
        this.files = files;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.kind = kind;
        for (int i = 0; i < files.size(); i++) {
            // The same ".mp4" test as the viewer choice in MediaListAdapter.
            if (files.get(i).getAbsolutePath().contains(".mp4") == (kind == 'v')) {
                positions.add(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listitem, viewGroup, false);
        // Square cells of half the screen width, for the two-column grid.
        inflate.getLayoutParams().height = this.activity.getResources().getDisplayMetrics().widthPixels / 2;
        inflate.getLayoutParams().width = this.activity.getResources().getDisplayMetrics().widthPixels / 2;
        return new MediaListAdapter.MediaViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaListAdapter.MediaViewHolder holder = (MediaListAdapter.MediaViewHolder) viewHolder;
        int index = positions.get(i);
        // INVISIBLE keeps the mark's space, so image and video cells lay out alike.
        MediaListAdapter.MediaViewHolder.getVideoView(holder).setVisibility(kind == 'v' ? View.VISIBLE : View.INVISIBLE);
        // Glide loads in the background and drops a pending load into the same view when the view
        // is reused.
        Glide.with(this.activity).load(this.files.get(index)).into(MediaListAdapter.MediaViewHolder.getPhotoView(holder));
        if (kind == 'v') {
            // A new listener is set on every bind, so a reused cell opens the file it now shows.
            MediaListAdapter.MediaViewHolder.getCardView(holder).setOnClickListener(new VideoClickListener(this, index));
        } else {
            MediaListAdapter.MediaViewHolder.getCardView(holder).setOnClickListener(new GridItemClickListener(this, index));
        }
    }

    @Override
    public int getItemCount() {
        return positions.size();
    }

    /**
     * Opens the video viewer at the bound index, as GridItemClickListener does for images.
     */
    public static class VideoClickListener implements View.OnClickListener {
        public final MediaGridAdapter adapter;
        public final int position;

        public VideoClickListener(MediaGridAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(this.adapter.activity, VideoViewerActivity.class);
            // position is the index in files, so the viewer can find the file in the full list.
            intent.putExtra("path", this.adapter.files.get(this.position).getPath());
            intent.putExtra("position", this.position);
            this.adapter.activity.startActivity(intent);
        }
    }
}
