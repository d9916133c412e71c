// Stand-in for the YouTube Android Player API (not served by any registry): plays each video as a
// clock of DURATION_MILLIS on the main looper, showing its id on the player view.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

final class ClockPlayer implements YouTubePlayer {

    /**
     * Every video lasts this long here whatever its id, where the real player reports the video's
     * own length.
     */
    static final int DURATION_MILLIS = 240000;
    private final TextView screen;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable end = this::end;
    private PlayerStateChangeListener stateListener;
    private PlaybackEventListener playbackListener;
    /** Position at playingSince; playingSince is -1 once the video has stopped. */
    private int position;
    private long playingSince = -1;

    ClockPlayer(TextView screen) {
        this.screen = screen;
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    public void setPlayerStyle(PlayerStyle style) {
        // The clock has no controls to style.
    }

    /**
     * Fires the listeners synchronously in this order and starts playing at once; nothing is
     * fetched, unlike the real player.
     */
    public void loadVideo(String videoId) {
        screen.setText(videoId);
        stateListener.onLoading();
        stateListener.onLoaded(videoId);
        play(0);
        stateListener.onVideoStarted();
        playbackListener.onPlaying();
    }

    public void seekToMillis(int millis) {
        int to = Math.max(0, Math.min(DURATION_MILLIS, millis));
        play(to);
        playbackListener.onSeekTo(to);
    }

    public void seekRelativeMillis(int millis) {
        seekToMillis(getCurrentTimeMillis() + millis);
    }

    public int getCurrentTimeMillis() {
        if (playingSince < 0) {
            return position;
        }
        return (int) Math.min(DURATION_MILLIS, position + SystemClock.uptimeMillis() - playingSince);
    }

    public int getDurationMillis() {
        return DURATION_MILLIS;
    }

    private void play(int from) {
        position = from;
        playingSince = SystemClock.uptimeMillis();
        handler.removeCallbacks(end);
        handler.postDelayed(end, DURATION_MILLIS - from);
    }

    private void end() {
        position = DURATION_MILLIS;
        playingSince = -1;
        playbackListener.onStopped();
        stateListener.onVideoEnded();
    }
}
