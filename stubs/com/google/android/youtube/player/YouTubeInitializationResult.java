// Stand-in for the YouTube Android Player API (not served by any registry): why a player did not start.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SERVICE_MISSING("The YouTube app is not installed. Install it to play videos."),
    DEVELOPER_KEY_INVALID("The developer key is invalid.");

    private final String message;

    YouTubeInitializationResult(String message) {
        this.message = message;
    }

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    /**
     * requestCode is ignored and the dialog holds only the message, where the real dialog offers a
     * way to fix the problem.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage(message).create();
    }
}
