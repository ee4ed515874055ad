/*
 * Ad listener that ignores load failures and keeps the library's empty defaults for every other
 * event; it holds no activity.
 */
package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;
import com.google.android.gms.ads.AdListener;

public class MainEmptyAdListener extends AdListener {
    public MainEmptyAdListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
