/*
 * Shows one display ad full screen in an InterstitialBannerView. start parks the ad in a static
 * field and launches the activity, since the intent carries no ad. onCreate takes the ad from
 * there, relays the view's shown and closed events to the listener already set on the ad, and
 * finishes on close; onDestroy releases the view.
 */
package com.hm.ad.adscene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hm.ad.view.InterstitialBannerView;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.view.AdViewListener;

/**
 * Shows a banner ad as an interstitial.
 */
public class InterstitialOfBannerActivity extends Activity {
    private static DisplayAdEntity sAd;
    private InterstitialBannerView mView;

    public static void start(Context context, DisplayAdEntity ad) {
        sAd = ad;
        // NEW_TASK lets a non-activity context, such as the application, start this activity.
        context.startActivity(new Intent(context, InterstitialOfBannerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once into a local, so a later start replaces sAd but not the ad this instance
        // shows.
        final DisplayAdEntity ad = sAd;
        mView = new InterstitialBannerView(this);
        setContentView(mView);
        mView.setListener(new AdViewListener() {
            @Override
            public void onAdShown(AdEntity shown) {
                // The ad must already carry a listener; a null one would throw here.
                ad.getListener().onAdShown(shown);
            }

            @Override
            public void onAdClosed(AdEntity closed) {
                ad.getListener().onAdClosed(closed);
                finish();
            }
        });
        mView.showAd(ad, ad.getRenderer());
    }

    @Override
    protected void onDestroy() {
        mView.release();
        super.onDestroy();
    }
}
