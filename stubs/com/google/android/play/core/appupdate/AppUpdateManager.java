package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Stand-in for Play Core's in-app update manager, with no store: there is never an update, so no
 * install state is ever sent to a registered listener.
 */
public class AppUpdateManager {
    public InstallStateUpdatedListener listener;

    public AppUpdateManager(Context context) {
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        // Replaces the previous listener; Play Core keeps all registered ones.
        this.listener = listener;
    }
}
