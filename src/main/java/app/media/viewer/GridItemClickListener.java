/*
 * Opens the image viewer for the grid item at the position captured when the listener was made,
 * passing that file's path and the position; it shows no ad and sets no "adapter" extra, even for
 * videos.
 */
package app.media.viewer;

import android.content.Intent;
import android.view.View;

import com.obrilia.allvideodownloader.whatsapp.ImageViewerActivity;

public class GridItemClickListener implements View.OnClickListener {
    public final MediaGridAdapter adapter;
    public final int position;

    public GridItemClickListener(MediaGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, ImageViewerActivity.class);
        intent.putExtra("path", this.adapter.files.get(this.position).getPath());
        intent.putExtra("position", this.position);
        this.adapter.activity.startActivity(intent);
    }
}
