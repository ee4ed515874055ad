package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;

public class MainEmptyAdListener extends d.d.b.a.a.b_2 {
    public MainEmptyAdListener(MainActivity mainActivity) {
    }

    @Override
    public void a(int errorCode) {
    }
}
