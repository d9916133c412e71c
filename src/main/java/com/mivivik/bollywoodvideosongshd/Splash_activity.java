/*
 * Keeps a static interstitial counter, which the tests reset to zero before each case.
 */
package com.mivivik.bollywoodvideosongshd;

import android.app.Activity;

/**
 * The app's splash screen. Only its interstitial counter is used here.
 */
public class Splash_activity extends Activity {
    public static int adsCounter = 0;
}
