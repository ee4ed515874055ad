/*
 * Video lifecycle callback whose end-of-video hook does nothing; its constructor ignores the
 * activity passed in.
 */
package app.browser.actions;

import com.google.android.gms.ads.VideoController;
import com.obrilia.allvideodownloader.MainActivity;

public class MainEmptyAction extends VideoController.VideoLifecycleCallbacks {
    public MainEmptyAction(MainActivity mainActivity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
