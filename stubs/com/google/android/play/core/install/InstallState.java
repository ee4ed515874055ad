package com.google.android.play.core.install;

/**
 * Stand-in for Play Core's in-app update InstallState: installStatus() is the install status (11 is
 * "downloaded").
 */
public class InstallState {
    private final int installStatus;

    public InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
