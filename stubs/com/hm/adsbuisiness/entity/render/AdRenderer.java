// Stand-in for the ad SDK's renderer: holds the view the network rendered the ad into.
package com.hm.adsbuisiness.entity.render;

import android.view.View;

public class AdRenderer {
    private final View mAdView;

    public AdRenderer(View adView) {
        mAdView = adView;
    }

    public View getAdView() {
        return mAdView;
    }
}
