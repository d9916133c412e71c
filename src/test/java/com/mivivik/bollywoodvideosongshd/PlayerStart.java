/*
 * Runs the player screen under Robolectric, both as a tool and as shared setup for the tests. read
 * turns the playlist file into VideoDetails. open prepares the environment and launches
 * YoutubePlayerActivity with the extras the list screen sends. settle lets image loads finish by
 * advancing the paused main looper while sleeping briefly in real time. start chains the three,
 * then prints four labels and draws the decor view into a PNG; YoutubePlayerActivityTest reuses
 * open, read and settle.
 */
package com.mivivik.bollywoodvideosongshd;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

/**
 * The start: plays Android's part and the app's list screen. It reads the playlist file named by
 * -Dplaylist (video id, title, description and thumbnail URL, tab-separated, one entry a line; a
 * relative URL is a file beside the playlist), opens YoutubePlayerActivity on the first entry,
 * prints what the screen shows and saves a screenshot to target/player.png.
 * <pre>mvn -B test -Dtest=PlayerStart -Dplaylist=sample/playlist.tsv</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerStart {

    /** Android's part, then the list screen's intent for the entry at position. */
    static YoutubePlayerActivity open(ArrayList<VideoDetails> playlist, int position, boolean youtubeAppInstalled) {
        // Sets up Picasso's provider so Picasso has an application context when the activity loads
        // thumbnails.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The stub YouTubePlayerView looks this package up; with false it is absent, and
        // initialize reports SERVICE_MISSING instead of starting a player.
        if (youtubeAppInstalled) {
            PackageInfo youtubeApp = new PackageInfo();
            youtubeApp.packageName = "com.google.android.youtube";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtubeApp);
        }
        // position must index the playlist, or get throws IndexOutOfBoundsException before any
        // activity starts.
        VideoDetails entry = playlist.get(position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayerActivity.class)
                .putExtra("video_id", entry.getVideoID())
                .putExtra("video_position", position)
                .putExtra("video_title", entry.getTitle())
                .putExtra("video_description", entry.getDesc())
                .putExtra("arr", playlist);
        // setup() drives create, start, resume and visible, so the first video's labels are
        // already set when this returns.
        return Robolectric.buildActivity(YoutubePlayerActivity.class, intent).setup().get();
    }

    static ArrayList<VideoDetails> read(Path file) throws Exception {
        ArrayList<VideoDetails> playlist = new ArrayList<>();
        for (String line : Files.readAllLines(file)) {
            String[] field = line.split("\t");
            String thumbnail = file.toAbsolutePath().toUri().resolve(field[3]).toString();
            playlist.add(new VideoDetails(field[0], field[1], field[2], thumbnail));
        }
        return playlist;
    }

    /** Runs the main looper's clock forward, giving Picasso's threads time to deliver. */
    static void settle(int millis) throws InterruptedException {
        // millis counts in whole 100 ms steps: 3000 gives 30 steps and 600 ms of real sleep, while
        // anything under 100 does nothing.
        for (int i = 0; i < millis / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void start() throws Exception {
        // Without -Dplaylist the property is null and Paths.get throws.
        YoutubePlayerActivity activity = open(read(Paths.get(System.getProperty("playlist"))), 0, true);
        settle(3000);
        for (int id : new int[] {R.id.toptitle, R.id.play_time, R.id.next_title_label1, R.id.next_title_label2}) {
            TextView view = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ": " + view.getText());
        }
        View screen = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out during setup.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/player.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/player.png");
    }
}
