package com.google.android.play.core.appupdate;

import android.content.Context;

import d.d.b.b.a.b.c_2;

/**
 * Stand-in for Play Core's in-app update manager, with no store: there is never an update, so no
 * install state is ever sent to a registered listener.
 */
public class AppUpdateManager {
    public c_2 listener;

    public AppUpdateManager(Context context) {
    }

    public void registerListener(c_2 listener) {
        this.listener = listener;
    }
}
