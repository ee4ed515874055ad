package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView: a plain ImageView (no zooming) with the constructors for inflation.
 */
public class PhotoView extends ImageView {
    /**
     * Unlike the library's PhotoView, there is no pinch or double-tap zoom and no scale methods.
     */
    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
