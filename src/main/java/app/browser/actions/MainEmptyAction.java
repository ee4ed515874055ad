package app.browser.actions;

import com.obrilia.allvideodownloader.MainActivity;

public class MainEmptyAction extends d.d.b.a.a.j.a_2 {
    public MainEmptyAction(MainActivity mainActivity) {
    }

    @Override
    public void a() {
    }
}
