/*
 * Checks YoutubePlayerActivity end to end under Robolectric, against the stub YouTube player and
 * ad SDKs, on the four-entry sample playlist, sampleVid01 to sampleVid04. Every case launches
 * through PlayerStart.open and then drives the activity with clicks, direct listener calls and the
 * main looper clock. Robolectric's clock moves only when the looper is idled, so ClockPlayer
 * positions come out exact. Interstitials show up only as dialogs in ShadowDialog, because both ad
 * stubs fail to load. setUp reloads the playlist and resets the two statics that the cases change.
 */
package com.mivivik.bollywoodvideosongshd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerActivityTest {

    private ArrayList<VideoDetails> playlist;

    @Before
    public void setUp() throws Exception {
        playlist = PlayerStart.read(Paths.get("sample/playlist.tsv"));
        // Static state outlives a single case, so it is reset here, and the dialog counts asserted
        // below start from zero moves.
        Splash_activity.adsCounter = 0;
        // A non-empty key lets the stub player view initialize;
        // startFailuresShowTheDialogOrToastTheReason empties it to get DEVELOPER_KEY_INVALID.
        Constants.DEVELOPER_KEY = "test-key";
    }

    /**
     * Casts to TextView, which also works for youtube_player_view because the stub player view is
     * a TextView showing the video id.
     */
    private static String text(YoutubePlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(YoutubePlayerActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * idleFor advances the paused main looper's clock and runs every task that falls due, such as
     * ClockPlayer's end-of-video callback.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The title playing, then the two up-next titles. */
    private static String screen(YoutubePlayerActivity activity) {
        // Reads like "sampleVid02 Monsoon Dance | City Lights, Homecoming": the id from the player
        // view, the top label, then the two up-next labels.
        return text(activity, R.id.youtube_player_view) + " " + text(activity, R.id.toptitle) + " | "
                + text(activity, R.id.next_title_label1) + ", " + text(activity, R.id.next_title_label2);
    }

    @Test
    public void opensTheVideoWithUpNextBannerAndControls() throws Exception {
        // From entry 1 the up-next slots hold entries 2 and 3.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 1, true);
        assertEquals("sampleVid02 Monsoon Dance | City Lights, Homecoming", screen(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_control).getVisibility());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_container_bottom)).getChildCount());
        // Picasso decodes off the main thread, so the thumbnails need settle before they have
        // drawables.
        PlayerStart.settle(1000);
        assertNotNull(((ImageView) activity.findViewById(R.id.video_thumbnail_image_view1)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.video_thumbnail_image_view2)).getDrawable());
    }

    @Test
    public void nextWrapsToTheFirstAndEverySecondMoveRunsAnInterstitial() throws Exception {
        // Starts on 2: click one goes to 3, and click two wraps to 0. The expected counts fit a
        // dialog on every second move that does not wrap. Clicks one and three are moves one and
        // two, so the first dialog comes with click three, and clicks four and five are moves
        // three and four, which brings the second dialog.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 2, true);
        click(activity, R.id.nextVideo);
        assertEquals("sampleVid04 Homecoming | Morning Raga, Monsoon Dance", screen(activity));
        click(activity, R.id.nextVideo);
        assertEquals("sampleVid01 Morning Raga | Monsoon Dance, City Lights", screen(activity));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        click(activity, R.id.nextVideo);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(activity, R.id.nextVideo);
        click(activity, R.id.nextVideo);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void previousWrapsToTheLastAndCountsOnlyRealMoves() throws Exception {
        // From 1, click one goes to 0 and click two wraps to 3 without counting, so only click
        // three, the second counted move, brings a dialog.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 1, true);
        click(activity, R.id.previousvideo);
        assertEquals("sampleVid01 Morning Raga | Monsoon Dance, City Lights", screen(activity));
        click(activity, R.id.previousvideo);
        assertEquals("sampleVid04 Homecoming | Morning Raga, Monsoon Dance", screen(activity));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        click(activity, R.id.previousvideo);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void upNextSlotsWrapAtTheEndAndOnAOneEntryList() throws Exception {
        // On the last entry the up-next indices wrap to 0 and 1. A one-entry list fills both slots
        // with its only entry, and moving either way stays on it.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 3, true);
        assertEquals(0, activity.first);
        assertEquals(1, activity.second);
        ArrayList<VideoDetails> one = new ArrayList<>(playlist.subList(0, 1));
        activity = PlayerStart.open(one, 0, true);
        assertEquals("sampleVid01 Morning Raga | Morning Raga, Morning Raga", screen(activity));
        click(activity, R.id.nextVideo);
        click(activity, R.id.previousvideo);
        assertEquals("sampleVid01 Morning Raga | Morning Raga, Morning Raga", screen(activity));
    }

    @Test
    public void skipsMoveTenSecondsEachWay() throws Exception {
        // Thirty idle seconds put the clock at 30000. No time passes between clicks, so +10000
        // gives 40000 and two back clicks give 20000, well inside 0 to 240000, where ClockPlayer's
        // clamp never applies.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        idle(30000);
        int position = activity.myYouTubePlayer.getCurrentTimeMillis();
        click(activity, R.id.next_seek_bar);
        assertEquals(position + 10000, activity.myYouTubePlayer.getCurrentTimeMillis());
        click(activity, R.id.back_seek_bar);
        click(activity, R.id.back_seek_bar);
        assertEquals(position - 10000, activity.myYouTubePlayer.getCurrentTimeMillis());
    }

    @Test
    public void draggingTheSeekBarSeeksToThatPercentage() throws Exception {
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        // Calling the listener directly with fromUser true seeks to 25 percent of 240000, which is
        // 60000 ms; setProgress(50) reports fromUser false, so the position must not move.
        shadowOf(activity.video_seekbar).getOnSeekBarChangeListener().onProgressChanged(activity.video_seekbar, 25, true);
        assertEquals(60000, activity.myYouTubePlayer.getCurrentTimeMillis());
        activity.video_seekbar.setProgress(50);
        assertEquals(60000, activity.myYouTubePlayer.getCurrentTimeMillis());
    }

    @Test
    public void timeRemainingAndProgressFollowTheClockEachSecond() throws Exception {
        // At 60.5 s of the 240 s clock, the label shows the time remaining and the bar about 25
        // percent (60.5/240 ≈ 25.2); one more second takes a second off the label.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        idle(60500);
        assertEquals("02:59", text(activity, R.id.play_time));
        assertEquals(25, activity.video_seekbar.getProgress());
        idle(1000);
        assertEquals("02:58", text(activity, R.id.play_time));
        // onPaused is called directly and the ClockPlayer keeps counting, so an unchanged label
        // shows that the activity itself stopped its updates.
        activity.playbackEventListener.onPaused();
        idle(5000);
        assertEquals("02:58", text(activity, R.id.play_time));
        // A second activity on the same intent is set up and torn down at once; five seconds later
        // it still shows the full 04:00, so nothing updated it after destroy.
        ActivityController<YoutubePlayerActivity> closed = Robolectric.buildActivity(YoutubePlayerActivity.class, activity.getIntent());
        closed.setup().pause().stop().destroy();
        idle(5000);
        assertEquals("04:00", text(closed.get(), R.id.play_time));
    }

    @Test
    public void timeLabelShowsHoursOnlyPastAnHour() throws Exception {
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        // The proxy answers 3723000 for getDurationMillis and 0 for every other call, so the
        // current time is 0 and 3723000 ms remain: 3723 s is 1 h, 2 min and 3 s, shown as 1:02:03.
        activity.myYouTubePlayer = (YouTubePlayer) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {YouTubePlayer.class},
                (proxy, method, args) -> method.getName().equals("getDurationMillis") ? 3723000 : 0);
        activity.updateProgressUI();
        assertEquals("1:02:03", text(activity, R.id.play_time));
    }

    @Test
    public void upNextThumbnailsPlayTheirEntryAndAlternateAds() throws Exception {
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        // From 0 the second thumbnail is entry 2; from there the first thumbnail is entry 3. Only
        // the second of these moves brings a dialog, as with the arrow buttons.
        click(activity, R.id.video_thumbnail_image_view2);
        assertEquals("sampleVid03 City Lights | Homecoming, Morning Raga", screen(activity));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        click(activity, R.id.video_thumbnail_image_view1);
        assertEquals("sampleVid04 Homecoming | Morning Raga, Monsoon Dance", screen(activity));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void fullScreenHidesAndBackRestoresThenLeaves() throws Exception {
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        // The banner is child 0 of its container; hidden lists the views that full screen must set
        // GONE and back must restore.
        View banner = ((ViewGroup) activity.findViewById(R.id.banner_container_bottom)).getChildAt(0);
        int[] hidden = {R.id.toptitle, R.id.nextVideo, R.id.video_seekbar, R.id.play_time, R.id.nextthumblayout};
        click(activity, R.id.full_screen_bar);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(View.GONE, banner.getVisibility());
        for (int id : hidden) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        // The first back only leaves full screen: it restores portrait and the views and shows one
        // interstitial dialog. Only the second back finishes the activity.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, banner.getVisibility());
        for (int id : hidden) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theEndOfAVideoPlaysTheNextAndShowsItsDescription() throws Exception {
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 2, true);
        // 240000 ms is the whole clock, so ClockPlayer's end runs and the activity moves to entry
        // 3, whose top label now holds the description rather than the title.
        idle(240000);
        assertEquals("sampleVid04 The closing song of the list. | Morning Raga, Monsoon Dance", screen(activity));
        // Seeking to 100 percent asks for 240000 ms, so ClockPlayer posts its end with zero delay;
        // idle(0) runs it, and playback wraps to entry 0. Neither automatic move shows a dialog.
        shadowOf(activity.video_seekbar).getOnSeekBarChangeListener().onProgressChanged(activity.video_seekbar, 100, true);
        idle(0);
        assertEquals("sampleVid01 A calm opening song. | Monsoon Dance, City Lights", screen(activity));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void interstitialDialogEndsAfterBothNetworksFail() throws Exception {
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 0, true);
        // Two moves from 0 bring the dialog. StartAppAd fails inside loadAd, but the Facebook stub
        // posts its onError to the main looper, so the dialog stays up until idle(0) runs that
        // post.
        click(activity, R.id.nextVideo);
        click(activity, R.id.nextVideo);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        idle(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void startFailuresShowTheDialogOrToastTheReason() throws Exception {
        // Without the YouTube package the result is SERVICE_MISSING, which is user-recoverable, so
        // its error dialog shows and no toast does; an empty key gives DEVELOPER_KEY_INVALID,
        // which is not recoverable, so a toast names it instead.
        PlayerStart.open(playlist, 0, false);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(ShadowToast.getLatestToast());
        Constants.DEVELOPER_KEY = "";
        PlayerStart.open(playlist, 0, true);
        assertEquals("The player could not start: DEVELOPER_KEY_INVALID", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePlayingVideoAfterWrapsAndOnTheLastEntry() throws Exception {
        // From 3 the share names sampleVid04; next wraps to 0, and the share follows it; previous
        // wraps back to 3, and the text must then carry the app's store link.
        YoutubePlayerActivity activity = PlayerStart.open(playlist, 3, true);
        click(activity, R.id.share);
        assertTrue(sharedText(activity).startsWith("https://www.youtube.com/watch?v=sampleVid04 "));
        click(activity, R.id.nextVideo);
        click(activity, R.id.share);
        assertTrue(sharedText(activity).startsWith("https://www.youtube.com/watch?v=sampleVid01 "));
        click(activity, R.id.previousvideo);
        click(activity, R.id.share);
        assertTrue(sharedText(activity).contains("store/apps/details?id=com.mivivik.bollywoodvideosongshd"));
    }

    private static String sharedText(YoutubePlayerActivity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the latest
        // share in turn; if nothing was started it gives null, and the next line fails.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }
}
