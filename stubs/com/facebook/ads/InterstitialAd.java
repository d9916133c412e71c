// Stand-in for the Facebook Audience Network SDK: no ad is served here.
// Every load answers no fill through the listener's onError, on the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        // Always reports NO_FILL, posted to the main looper, where the SDK requests an ad from the
        // network.
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(this, AdError.NO_FILL));
    }

    /**
     * Always false here, where the SDK returns true once an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public String getPlacementId() {
        return placementId;
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;
    }

    public static class LoadConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public LoadConfigBuilder withAdListener(InterstitialAdListener adListener) {
            config.listener = adListener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }
}
