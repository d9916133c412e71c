/*
 * Plays a list of YouTube videos handed over in the launching Intent, with custom on-screen
 * controls, two next-up thumbnails and ads. onCreate reads the starting id, index, title and
 * serialized list, binds the views and a bottom banner, creates the Handler and then calls
 * initPlayer. The anonymous initialization listener there loads the first video and wires every
 * control. Each navigation path (next, previous, thumbnail tap, video end) rewrites currentIndex,
 * NewVideoID and the title view, then calls updateNextThumbnails. The playback listener starts and
 * stops the once-per-second progress refresh, and some navigation steps bump a counter that calls
 * showFacebookInterstitial on every second count.
 */
package com.mivivik.bollywoodvideosongshd;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * The class is registered as an OnInitializedListener, but its own two callbacks are empty. The
 * player is actually initialized through the anonymous listener passed in initPlayer, so that
 * listener is where any change to startup behaviour belongs.
 */
public class YoutubePlayerActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private static final String TAG = "YoutubePlayerActivity";
    /**
     * Request code passed to getErrorDialog when initialization fails with an error the user can
     * resolve.
     */
    public static final int RECOVERY_REQUEST = 1;
    public YouTubePlayerView youTubePlayerView;
    public YouTubePlayer myYouTubePlayer;
    /**
     * These are static, so they are shared by every instance and outlive the activity. Every
     * navigation path overwrites NewVideoID, and Share matches the list against whatever value it
     * holds at that moment.
     */
    public static String NewVideoID, videoDescription, videoTitle;
    /**
     * Replaced in onCreate by the list deserialized from the Intent. Every index used by
     * navigation, thumbnails and sharing is looked up in this list.
     */
    public static ArrayList<VideoDetails> arrayList;
    public static ArrayList<String> videolist;
    public static String formattedTime;
    ImageView fullScreenBar, nextVideoBtn, previousvideo, back_seek_bar, next_seek_bar, video_thumbnail_image_view1, video_thumbnail_image_view2;
    /**
     * Read only in onAdLoaded. When it is false, a loaded interstitial is not shown and the
     * progress dialog is dismissed instead.
     */
    public boolean canLoadInterstitial = true;
    /**
     * Position of the playing video in arrayList. Next, previous and video end keep it within
     * 0..size-1 by wrapping, and the thumbnail taps copy it from first or second.
     */
    int currentIndex;
    String wrapVideoId;
    public TextView play_time;
    LinearLayout nextthumblayout;
    /**
     * Index of the second next-up entry. updateNextThumbnails sets it together with first, and
     * selectSecondThumbnail reads it.
     */
    public int second;
    TextView toptitle, next_title_label1, next_title_label2;
    /**
     * Refreshes the remaining time and the seek bar once per second by reposting itself. The
     * playback listener starts it on play or seek and removes it on pause or stop; onDestroy
     * removes it too.
     */
    public Runnable updateRunnable = new Runnable() {
        public void run() {
            updateProgressUI();
            handler.postDelayed(this, 1000);
        }
    };
    /**
     * Driven as a percentage: updateProgressUI writes 0–100, and seekBarListener turns a user-set
     * value back into milliseconds.
     */
    public SeekBar video_seekbar;
    public View video_control_view;
    private AdView adView_bottom;
    float progressPercent;
    public Handler handler = null;
    /**
     * Shared by next, previous, entering full screen and leaving it. An interstitial is requested
     * whenever a path that checks it finds an even count of 2 or more.
     */
    public int adClickCount = 0;
    long seekMillis;
    int unusedIndex = 0;
    /**
     * Copies the player's position in milliseconds into the seek bar and reposts itself every 100
     * ms.
     */
    private Runnable seekRunnable = new Runnable() {
        @Override
        public void run() {
            int position = myYouTubePlayer.getCurrentTimeMillis();
            video_seekbar.setProgress(position);
            handler.postDelayed(this, 100);
        }
    };

    /**
     * Index of the first next-up entry, computed by updateNextThumbnails and read by
     * selectFirstThumbnail.
     */
    public int first = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_player_control);
        // Built here, before any ad can be requested, because showFacebookInterstitial shows and
        // dismisses this same dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading...");

        // The banner is created in code and added to the layout container. It is hidden during
        // full screen, shown again on return, and destroyed in onDestroy.
        adView_bottom = new AdView(this, Constants.FB_BANNER_SECOND, AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer = findViewById(R.id.banner_container_bottom);
        adContainer.addView(adView_bottom);

        adView_bottom.loadAd();

        video_thumbnail_image_view1 = findViewById(R.id.video_thumbnail_image_view1);
        video_thumbnail_image_view2 = findViewById(R.id.video_thumbnail_image_view2);
        next_title_label1 = findViewById(R.id.next_title_label1);
        next_title_label2 = findViewById(R.id.next_title_label2);
        nextthumblayout = findViewById(R.id.nextthumblayout);

        arrayList = new ArrayList<>();
        // If the Intent has no "video_position", the start index defaults to 1, not 0.
        NewVideoID = getIntent().getStringExtra("video_id");
        currentIndex = getIntent().getIntExtra("video_position", 1);
        videoDescription = getIntent().getStringExtra("video_description");
        videoTitle = getIntent().getStringExtra("video_title");
        // This replaces the empty list created just above. If the "arr" extra is absent,
        // getSerializableExtra returns null and the size call on the next line throws.
        arrayList = (ArrayList<VideoDetails>) getIntent().getSerializableExtra("arr");

        System.out.println("Get list size :" + arrayList.size()); // Verify the size of the received list

        youTubePlayerView = findViewById(R.id.youtube_player_view);

        fullScreenBar = findViewById(R.id.full_screen_bar);
        nextVideoBtn = findViewById(R.id.nextVideo);
        previousvideo = findViewById(R.id.previousvideo);

        next_seek_bar = findViewById(R.id.next_seek_bar);
        back_seek_bar = findViewById(R.id.back_seek_bar);
        video_control_view = findViewById(R.id.video_control);
        toptitle = findViewById(R.id.toptitle);

        play_time = findViewById(R.id.play_time);
        video_seekbar = findViewById(R.id.video_seekbar);
        // The listener is attached before the player exists. onProgressChanged checks
        // myYouTubePlayer for null, so early touches are ignored.
        video_seekbar.setOnSeekBarChangeListener(seekBarListener);
        // A no-argument Handler binds to the calling thread's Looper, which here is the main
        // thread. It has to exist before initPlayer, because the playback listener posts to it as
        // soon as playing starts.
        handler = new Handler();
        initPlayer();
    }

    private void initPlayer() {
        // Initialization is asynchronous. Either onInitializationSuccess or
        // onInitializationFailure below is called later with the result.
        youTubePlayerView.initialize(Constants.DEVELOPER_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                if (youTubePlayer != null) {
                    myYouTubePlayer = youTubePlayer;
                    // Runs once right away so the time label and seek bar reflect the player
                    // before any playback event arrives.
                    updateProgressUI();
                    myYouTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
                    // Both listeners are attached on every successful initialization, including a
                    // restored one. Without them, progress refresh and auto-advance would not run.
                    myYouTubePlayer.setPlaybackEventListener(playbackEventListener);
                    // The video, style and every control click listener
                    // are set only on a fresh initialization.
                    if (!wasRestored) {
                        myYouTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.MINIMAL);
                        // loadVideo starts playback on its own, which triggers onPlaying and with
                        // it the progress refresh.
                        myYouTubePlayer.loadVideo(NewVideoID);
                        toptitle.setText(videoTitle);
                        // Relies on currentIndex already holding the start position read from the
                        // Intent.
                        updateNextThumbnails();
                        nextVideoBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nextVideo(v);
                            }
                        });
                        // set on click listener for previous video
                        previousvideo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                previousVideo(v);
                            }
                        });
                        // set on click listener for next button
                        next_seek_bar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                nextSeekBar(v);
                            }
                        });
                        back_seek_bar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                backSeekbar(v);
                            }
                        });

                        fullScreenBar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                fullScreen(v);
                            }
                        });

                        video_thumbnail_image_view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectFirstThumbnail(v);
                            }
                        });

                        video_thumbnail_image_view2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                selectSecondThumbnail(v);
                            }
                        });

                        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Share(v);
                            }
                        });
                    }
                }
            }

            private void nextVideo(View v) {
                // Moves forward only while a later entry exists. From the last index it wraps to
                // 0; for example, with 5 entries, index 4 goes to 0. Only the forward branch
                // counts toward an interstitial, and the wrap does not.
                if (currentIndex < arrayList.size() - 1) {
                    currentIndex++;
                    NewVideoID = arrayList.get(currentIndex).getVideoID();
                    myYouTubePlayer.loadVideo(NewVideoID);
                    videoTitle = arrayList.get(currentIndex).getTitle();
                    toptitle.setText(videoTitle);
                    updateNextThumbnails();

                    adClickCount++;
                    // With the counter at 0, the first counted press makes it 1 and shows no ad,
                    // and the second makes it 2 and requests one. Full-screen entry and exit also
                    // bump this counter, which shifts the parity.
                    if (adClickCount > 1 && adClickCount % 2 == 0) {
                        showFacebookInterstitial();
                    }
                } else {
                    currentIndex = 0;
                    // The wrapped id is stored both in NewVideoID, which Share reads, and in
                    // wrapVideoId.
                    NewVideoID = wrapVideoId = arrayList.get(currentIndex).getVideoID();
                    myYouTubePlayer.loadVideo(wrapVideoId);
                    videoTitle = arrayList.get(currentIndex).getTitle();
                    toptitle.setText(videoTitle);
                    updateNextThumbnails();
                }
            }


            private void previousVideo(View v) {
                // Steps back while the index is above 0. From index 0 it wraps to the last entry;
                // for example, with 5 entries, 0 goes to 4. As with next, only the non-wrapping
                // branch counts toward an ad.
                if (currentIndex > 0) {
                    currentIndex--;
                    NewVideoID = arrayList.get(currentIndex).getVideoID();
                    myYouTubePlayer.loadVideo(NewVideoID);
                    videoTitle = arrayList.get(currentIndex).getTitle();
                    toptitle.setText(videoTitle);
                    updateNextThumbnails();

                    adClickCount++;
                    if (adClickCount > 1 && adClickCount % 2 == 0) {
                        showFacebookInterstitial();
                    }
                } else {
                    currentIndex = arrayList.size() - 1;
                    NewVideoID = wrapVideoId = arrayList.get(currentIndex).getVideoID();
                    myYouTubePlayer.loadVideo(wrapVideoId);
                    videoTitle = arrayList.get(currentIndex).getTitle();
                    toptitle.setText(videoTitle);
                    updateNextThumbnails();
                }
            }


            private void nextSeekBar(View v) {
                // Skips 10 seconds forward from the current position.
                myYouTubePlayer.seekRelativeMillis(10000);
            }

            private void backSeekbar(View v) {
                // Seeks to 10 seconds before the current position. At 25000 ms, for example, the
                // target is 15000 ms.
                int playerPosition = myYouTubePlayer.getCurrentTimeMillis();
                if (myYouTubePlayer != null) {
                    myYouTubePlayer.seekToMillis(playerPosition - 10000);
                }
            }

            public void selectFirstThumbnail(View v) {
                // Uses the index cached by the last updateNextThumbnails call, so it always
                // matches the thumbnail the user sees.
                currentIndex = first;
                NewVideoID = arrayList.get(currentIndex).getVideoID();
                myYouTubePlayer.loadVideo(NewVideoID);
                videoTitle = arrayList.get(currentIndex).getTitle();
                toptitle.setText(videoTitle);
                updateNextThumbnails();
                // Unlike next and previous, thumbnail taps count on the static adsCounter of
                // Splash_activity rather than adClickCount. The same even-and-above-1 rule then
                // decides whether to request an interstitial.
                Splash_activity.adsCounter++;
                if (Splash_activity.adsCounter > 1 && Splash_activity.adsCounter % 2 == 0) {
                    showFacebookInterstitial();
                }
            }

            public void selectSecondThumbnail(View v) {
                currentIndex = second;
                NewVideoID = arrayList.get(currentIndex).getVideoID();
                myYouTubePlayer.loadVideo(NewVideoID);
                videoTitle = arrayList.get(currentIndex).getTitle();
                toptitle.setText(videoTitle);
                updateNextThumbnails();
                Splash_activity.adsCounter++;
                if (Splash_activity.adsCounter > 1 && Splash_activity.adsCounter % 2 == 0) {
                    showFacebookInterstitial();
                }
            }

            private void Share(View v) {
                // Builds a plain-text ACTION_SEND Intent. The text is a watch link for the current
                // video plus a store link built from this package name.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // The text extra is set only when some list entry's id equals NewVideoID. If no
                // entry matches, the chooser opens with no text.
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getVideoID().equals(NewVideoID)) {

                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + NewVideoID + "    And checkout this awesome app at : https://play.google.com/store/apps/details?id=" + getPackageName());


                    } else if (arrayList.get(i).getVideoID().equals(NewVideoID)) {
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + NewVideoID + "    And checkout this awesome app at : https://play.google.com/store/apps/details?id=" + getPackageName());
                    }
                }
                // Wraps the Intent in a chooser so the user picks the app that receives the share.
                startActivity(Intent.createChooser(sharingIntent, "Share Video!"));
            }

            private void fullScreen(View v) {
                // Forces landscape, then hides the banner and every custom control so the player
                // fills the screen. onBackPressed makes each view visible again and restores
                // portrait.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                HideBannerAds();
                fullScreenBar.setVisibility(View.GONE);
                back_seek_bar.setVisibility(View.GONE);
                next_seek_bar.setVisibility(View.GONE);
                nextVideoBtn.setVisibility(View.GONE);
                previousvideo.setVisibility(View.GONE);
                toptitle.setVisibility(View.GONE);
                video_seekbar.setVisibility(View.GONE);
                play_time.setVisibility(View.GONE);
                video_thumbnail_image_view1.setVisibility(View.GONE);
                video_thumbnail_image_view2.setVisibility(View.GONE);
                next_title_label2.setVisibility(View.GONE);
                next_title_label1.setVisibility(View.GONE);
                nextthumblayout.setVisibility(View.GONE);
                // Counted without an ad check here; the check happens when full screen is left
                // through the back key.
                adClickCount++;
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider,
                                                YouTubeInitializationResult result) {
                // Recoverable errors show the library's resolution dialog with RECOVERY_REQUEST.
                // Other errors are formatted into the player_error string and shown as a long
                // toast.
                if (result.isUserRecoverableError()) {
                    result.getErrorDialog(YoutubePlayerActivity.this, RECOVERY_REQUEST).show();
                } else {
                    String errorMessage = String.format(getString(R.string.player_error), result.toString());
                    Toast.makeText(YoutubePlayerActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        });
    }


    YouTubePlayer.PlaybackEventListener playbackEventListener = new YouTubePlayer.PlaybackEventListener() {

        @Override
        public void onBuffering(boolean isBuffering) {

        }

        @Override
        public void onPaused() {
            // Stops the once-per-second refresh while paused, so the label freezes at the paused
            // position.
            handler.removeCallbacks(updateRunnable);
        }

        @Override
        public void onPlaying() {

            // Starts the refresh loop after 100 ms, and also updates once immediately so the label
            // does not lag on resume.
            handler.postDelayed(updateRunnable, 100);
            updateProgressUI();
        }

        @Override
        public void onSeekTo(int newPositionMillis) {
            // Restarts the refresh loop after a seek, which picks up the new position.
            handler.postDelayed(updateRunnable, 100);

        }

        @Override
        public void onStopped() {
            // Removes the pending refresh, as onPaused does.
            handler.removeCallbacks(updateRunnable);


        }

    };

    YouTubePlayer.PlayerStateChangeListener playerStateChangeListener = new YouTubePlayer.PlayerStateChangeListener() {

        @Override
        public void onAdStarted() {

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {

        }

        @Override
        public void onLoaded(String videoId) {

        }

        @Override
        public void onLoading() {

        }

        @Override
        public void onVideoEnded() {

            // Auto-advances to the next entry when a video finishes, wrapping to index 0 after the
            // last one. This path shows the entry's description in the title view, not its title,
            // and does not count toward ads.
            if (currentIndex < arrayList.size() - 1) {

                currentIndex++;
                NewVideoID = arrayList.get(currentIndex).getVideoID();
                myYouTubePlayer.loadVideo(NewVideoID);

                videoDescription = arrayList.get(currentIndex).getDesc();
                toptitle.setText(videoDescription);
                updateNextThumbnails();

            } else {
                currentIndex = 0;
                NewVideoID = wrapVideoId = arrayList.get(currentIndex).getVideoID();
                // Loading the wrapped video keeps playback continuous, so the list repeats with no
                // end.
                myYouTubePlayer.loadVideo(wrapVideoId);

                videoDescription = arrayList.get(currentIndex).getDesc();
                toptitle.setText(videoDescription);

                updateNextThumbnails();
            }

        }

        @Override
        public void onVideoStarted() {

            // The custom control overlay becomes visible once a video actually starts.
            video_control_view.setVisibility(View.VISIBLE);
            updateProgressUI();

        }

    };

    public SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (myYouTubePlayer != null && fromUser) {
                // Progress is a percentage of the duration. For example, 25 on a 240000 ms video
                // seeks to 60000 ms. The product is computed in int, so it stays
                // exact only while duration × 100 fits in an int, which holds up to about 21.4
                // million ms.
                seekMillis = myYouTubePlayer.getDurationMillis() * progress / 100;
                myYouTubePlayer.seekToMillis((int) seekMillis);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };


    public void updateProgressUI() {
        if (myYouTubePlayer != null) {
            // Remaining time is the duration minus the position. For example, 240000 − 60000 =
            // 180000 ms, which formatTime shows as "03:00".
            int remainingMillis = myYouTubePlayer.getDurationMillis() - myYouTubePlayer.getCurrentTimeMillis();
            formattedTime = formatTime(remainingMillis);
            play_time.setText(formattedTime);

            // Float division gives the played fraction; for example, 60000 / 240000 × 100 = 25.
            // Before the duration is known, 0/0 gives NaN, and casting NaN to int yields 0, so the
            // bar stays at the start.
            progressPercent = ((float) myYouTubePlayer.getCurrentTimeMillis() / myYouTubePlayer.getDurationMillis()) * 100;
            video_seekbar.setProgress((int) progressPercent);
        }
    }


    private String formatTime(int millis) {
        // Integer division drops any partial second. For example, 3725000 ms gives 3725 s, 62 min
        // and 1 h, formatted as "1:02:05".
        int seconds = millis / 1000;

        int minutes = seconds / 60;

        int hours = minutes / 60;

        // The hour part and its colon appear only when hours is nonzero, so 125000 ms prints as
        // "02:05". Minutes and seconds are each reduced modulo 60 and zero-padded to two digits.
        return (hours == 0 ? "" : hours + ":") + String.format("%02d:%02d", minutes % 60, seconds % 60);
    }

    // For when the back button is pressed in full screen mode
    @Override
    public void onBackPressed() {
        // If in full screen mode (any landscape orientation)
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE ||
                getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            // Restore the player controls
            fullScreenBar.setVisibility(View.VISIBLE);
            back_seek_bar.setVisibility(View.VISIBLE);
            next_seek_bar.setVisibility(View.VISIBLE);
            nextVideoBtn.setVisibility(View.VISIBLE);
            previousvideo.setVisibility(View.VISIBLE);
            toptitle.setVisibility(View.VISIBLE);
            video_seekbar.setVisibility(View.VISIBLE);
            play_time.setVisibility(View.VISIBLE);
            video_thumbnail_image_view1.setVisibility(View.VISIBLE);
            video_thumbnail_image_view2.setVisibility(View.VISIBLE);
            next_title_label2.setVisibility(View.VISIBLE);
            next_title_label1.setVisibility(View.VISIBLE);
            nextthumblayout.setVisibility(View.VISIBLE);
            // Increment the ad click counter
            adClickCount++;
            // Show an interstitial ad on every even count
            if (adClickCount > 1 && adClickCount % 2 == 0) {
                showFacebookInterstitial();
            }
            // The banner hidden by fullScreen is shown again before the orientation is reset to
            // portrait.
            showBannerAds();
            // Set the screen back to portrait
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


        } else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            // In portrait, back performs the default action and leaves the player.
            super.onBackPressed();


        } else {
            // Default back button functionality
            super.onBackPressed();
        }
    }


    public void updateNextThumbnails() {
        // The two next-up slots are the following two entries, wrapping to the start of the list.
        // With 5 entries and current 3, first is 4 and second is 5, which wraps to 0. With current
        // 4, first wraps to 0 and second is reset to 1.
        first = currentIndex + 1;
        second = currentIndex + 2;
        if (first < arrayList.size()) {
            String thumbnailUrl = arrayList.get(first).getThumbnail();
            next_title_label1.setText(arrayList.get(first).getTitle());
            // Picasso fetches the thumbnail asynchronously and sets it on the view when the image
            // arrives.
            Picasso.get().load(thumbnailUrl).into(video_thumbnail_image_view1);
        } else {
            first = 0;
            String thumbnailUrl = arrayList.get(0).getThumbnail();
            next_title_label1.setText(arrayList.get(first).getTitle());
            Picasso.get().load(thumbnailUrl).into(video_thumbnail_image_view1);
            // Keeps the second slot directly after the wrapped first one. With a single entry, 1
            // is not below the size, so both slots fall back to index 0.
            second = 1;
        }

        if (second < arrayList.size()) {
            String thumbnailUrl = arrayList.get(second).getThumbnail();
            next_title_label2.setText(arrayList.get(second).getTitle());
            Picasso.get().load(thumbnailUrl).into(video_thumbnail_image_view2);
        } else {
            // Wraps only the second slot, for the case where first was still in range. With 5
            // entries and current 3, second becomes 0.
            second = 0;
            String thumbnailUrl = arrayList.get(0).getThumbnail();
            next_title_label2.setText(arrayList.get(second).getTitle());
            Picasso.get().load(thumbnailUrl).into(video_thumbnail_image_view2);
        }
    }


    /**
     * Shared by every ad path, and shown at the start of showFacebookInterstitial.
     */
    ProgressDialog progressDialog;

    /**
     * Empty, because initialization is handled by the anonymous listener in initPlayer. These two
     * overrides exist only to satisfy the implemented interface.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult
            youTubeInitializationResult) {
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
    }


    private void HideBannerAds() {
        // Removes the banner from layout while in full screen. showBannerAds restores it.
        adView_bottom.setVisibility(View.GONE);

    }

    private void showBannerAds() {

        adView_bottom.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onDestroy() {
        // Releases the banner. The pending refresh callback is removed too, so the loop stops
        // posting to this activity once it is destroyed.
        if (adView_bottom != null) {
            adView_bottom.destroy();
        }
        handler.removeCallbacks(updateRunnable);
        super.onDestroy();
    }

    /**
     * Shows a progress dialog and loads a Facebook interstitial, falling back to a StartApp ad if
     * Facebook reports an error. Each listener path that ends the attempt dismisses the dialog:
     * Facebook ad dismissed, Facebook ad loaded but not shown, StartApp ad hidden or not displayed,
     * StartApp load failed, and no load for the "NA" placement ID.
     */
    public void showFacebookInterstitial() {
        // The dialog stays up while the ad loads. Each listener path named above dismisses it once
        // the attempt ends.
        progressDialog.show();

        System.out.println("facebook call");
        try {
            // A new interstitial object is created on every call, using the placement id from
            // Constants.
            final InterstitialAd interstitialAd = new InterstitialAd(this, Constants.FB_INTERSTITIAL_ID);
            final InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    progressDialog.dismiss();
                }

                @Override
                public void onError(final Ad ad, AdError adError) {
                    // Ad error callback: fall back to a StartApp ad
                    System.out.println("OnError*****************");
                    // The fallback ad is built with the application context, not the activity.
                    final StartAppAd startAppAd = new StartAppAd(getApplicationContext());
                    startAppAd.loadAd(new AdEventListener() {
                        @Override
                        public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                            System.out.println("onReceiveAd***********");
                            // Shows the fallback ad as soon as it arrives. Its hidden and
                            // not-displayed callbacks both end the attempt.
                            startAppAd.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                                }

                                @Override
                                public void adClicked(com.startapp.sdk.adsbase.Ad ad) {
                                }

                                @Override
                                public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                                    progressDialog.dismiss();
                                }

                            });
                        }

                        @Override
                        public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                            System.out.println("onFailedToReceiveAd***********");
                            progressDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    // Show the ad
                    if (interstitialAd.isAdLoaded() && canLoadInterstitial) {
                        interstitialAd.show();
                    } else {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }

            }).build();
            // No load is requested when the placement ID equals "NA"; the dialog is dismissed.
            if (!interstitialAd.getPlacementId().equals("NA")) {
                interstitialAd.loadAd(loadAdConfig);
            } else {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Errors thrown while building or loading the ad are only printed. No listener runs on
            // this path.
            e.printStackTrace();
        }


    }
}
