// Stand-in for the Facebook Audience Network SDK: no ad is served here.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90(90);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
