/*
 * Runs on the Timer's own thread and only posts a ListAdTimeoutRunnable to adapter.handler, so the
 * UI work happens on that handler's thread.
 */
package app.media.viewer;

import java.util.TimerTask;

public class ListAdTimerTask extends TimerTask {
    public final MediaListAdapter adapter;

    public ListAdTimerTask(MediaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.handler.post(new ListAdTimeoutRunnable(this));
    }
}
