package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;

/**
 * Keeps the activity reference and adds no behaviour of its own.
 */
public class MainStringCallback implements d.a.b.r.b_2<String> {
    public final MainActivity activity;

    public MainStringCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
