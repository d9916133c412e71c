// Stand-in for the Facebook Audience Network SDK: no ad is served here.
// The banner is a plain grey box of the size's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        int height = (int) (adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Does nothing here, where the SDK's AdView requests and shows a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}
