/*
 * Shows the downloads stored in RecordingsDatabase in a RecyclerView. The constructor reads every
 * row once into recordings, so rows saved later appear only in a newly built adapter. Binding
 * copies a row's name, formatted size, thumbnail and path into a RecordingViewHolder, whose tap
 * starts VideoPlayerActivity with that path. onMessage hands a deleted file's path to the main
 * thread, where dropRow removes it from the list and the table and tells the RecyclerView which
 * row went.
 */
package app.fileviewer;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrilia.allvideodownloader.R;
import com.obrilia.allvideodownloader.VideoPlayerActivity;

import app.browser.actions.RecordingsDatabase;

import java.util.ArrayList;

/**
 * Lists the recorded downloads (name, size, thumbnail). A tap plays the file as a saved file, and
 * onMessage drops the row of a deleted file.
 */
public class RecordingsAdapter extends RecyclerView.Adapter {
    public Context context;
    public RecordingsDatabase database;
    /**
     * Loaded once when the adapter is built, newest last.
     */
    public ArrayList<RecordingsDatabase.Recording> recordings;

    public RecordingsAdapter(Context context, LinearLayoutManager layoutManager, int viewMode) {
        this.context = context;
        // Kept for dropRow, which deletes table rows through the same helper.
        this.database = new RecordingsDatabase(context);
        this.recordings = database.getAllRecordings();
    }

    public static class RecordingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView nameView;
        public TextView sizeView;
        public ImageView thumbnailView;
        /**
         * Rewritten on every bind, so a recycled holder always opens the file of the row it now
         * shows.
         */
        public String path;

        public RecordingViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.recording_name);
            this.sizeView = (TextView) view.findViewById(R.id.recording_size);
            this.thumbnailView = (ImageView) view.findViewById(R.id.recording_thumbnail);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), VideoPlayerActivity.class);
            intent.putExtra("videofilename", path);
            intent.putExtra("play", "play");
            v.getContext().startActivity(intent);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the item's layout params are kept.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recording_item, viewGroup, false);
        return new RecordingViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecordingViewHolder holder = (RecordingViewHolder) viewHolder;
        RecordingsDatabase.Recording recording = recordings.get(i);
        holder.path = recording.path;
        holder.nameView.setText(recording.name);
        holder.sizeView.setText(Formatter.formatFileSize(context, recording.size));
        // A null thumbnail clears the image left by a recycled row.
        holder.thumbnailView.setImageBitmap(recording.thumbnail);
    }

    @Override
    public int getItemCount() {
        return recordings.size();
    }

    /**
     * Called from a FileObserver's thread with the deleted file's full path; the row is dropped on
     * the main thread, which alone may change the list. A path with no row (already dropped, or
     * never recorded) changes nothing.
     */
    public void onMessage(final String path) {
        // path is final so the anonymous Runnable can capture it; the list and notifyItemRemoved
        // are used only on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                dropRow(path);
            }
        });
    }

    private void dropRow(String path) {
        // Only the first match leaves the list, while deleteRecording removes every table row with
        // that path.
        for (int i = 0; i < recordings.size(); i++) {
            if (path.equals(recordings.get(i).path)) {
                recordings.remove(i);
                database.deleteRecording(path);
                // Called with the index the row had before removal, so the RecyclerView animates
                // that one row away and shifts the rest up.
                notifyItemRemoved(i);
                return;
            }
        }
    }
}
