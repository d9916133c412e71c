/*
 * Holds the YouTube developer key and Facebook ad placement ids; the key is not final, and the
 * tests reassign it.
 */
package com.mivivik.bollywoodvideosongshd;

/**
 * Keys and ad placements. The values are placeholders for the app's own.
 */
public class Constants {
    public static String DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";
    public static final String FB_BANNER_SECOND = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static final String FB_INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
}
