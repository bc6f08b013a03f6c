/*
 * Decides whether the app-outer interstitial may be shown and opens it. showByType takes the ad
 * from the subclass, checks it against the daily cap kept under the scene's name, wires the ad's
 * listener so an impression records a show and a close calls finish, and then lets the subclass
 * show the ad itself or dispatches on its type string. mActiveAd and mInterstitialAd are cleared
 * again in finish.
 */
package com.hm.ad.adscene.extra;

import android.util.Log;

import com.hm.ad.ADModule;
import com.hm.ad.adscene.AdScene;
import com.hm.ad.policy.AdPolicy;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.view.AdViewListener;
import com.hm.base.android.mob.AMApplication;

/**
 * An interstitial shown outside the app, on the app-outer placement.
 */
public abstract class AppOuterScene extends AdScene {
    private static final String TAG = "AppOuterScene";
    private static final int PLACEMENT_ID = 201;
    private static final int ERROR_UNKNOWN_AD_TYPE = 1;
    protected DisplayAdEntity mInterstitialAd;

    public AppOuterScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    protected abstract AdEntity getAd();

    protected abstract String getSceneName();

    protected abstract void showNativeInterstitial();

    protected abstract void showBannerInterstitial(int eid);

    /**
     * True when the scene has shown the ad its own way.
     */
    protected abstract boolean prepareAd(DisplayAdEntity ad);

    protected int getPlacementId() {
        return PLACEMENT_ID;
    }

    protected AdPolicy getAdPolicy() {
        // A new policy object per call; all of them read and write the preference keys for the
        // scene name, so counts carry over between calls.
        return mModule.getPolicyCenter().getPolicy(getSceneName());
    }

    /**
     * The ad stays the active ad even when it is not shown.
     */
    public boolean showByType() {
        mActiveAd = getAd();
        AdPolicy policy = getAdPolicy();
        // Refresh comes before canShow, so on a new day the count is reset to 0 first.
        policy.refresh();
        // A null ad also fails instanceof; with a cap of 3 and a stored count of 3 for today,
        // canShow is false.
        if (!(mActiveAd instanceof DisplayAdEntity) || !policy.canShow(mActiveAd)) {
            return false;
        }
        final DisplayAdEntity ad = (DisplayAdEntity) mActiveAd;
        mInterstitialAd = ad;
        ad.setListener(new AdViewListener() {
            @Override
            public void onAdShown(AdEntity shown) {
                AppOuterScene.this.onAdShown(ad.getTypeId());
            }

            @Override
            public void onAdClosed(AdEntity closed) {
                onAdDismissed(ad.getTypeId());
            }
        });
        // Runs after the listener is set, so an ad the scene shows itself is still counted and
        // finished.
        if (prepareAd(ad)) {
            return true;
        }
        if ("native".equals(ad.getAdType())) {
            showNativeInterstitial();
            return true;
        }
        if ("banner".equals(ad.getAdType())) {
            showBannerInterstitial(ad.getTypeId());
            return true;
        }
        // Any other type, such as "video", logs code 1 and returns false, with mInterstitialAd
        // kept until finish.
        onAdError(ad.getTypeId(), ERROR_UNKNOWN_AD_TYPE);
        return false;
    }

    /**
     * Shows are counted on impression.
     */
    protected void onAdShown(int eid) {
        // Counting at impression means an ad that is never drawn uses none of the daily cap.
        getAdPolicy().recordShow();
    }

    protected void onAdDismissed(int eid) {
        finish();
    }

    protected void onAdError(int eid, int code) {
        Log.w(TAG, getSceneName() + " error, eid " + eid + ", code " + code);
    }

    @Override
    public void finish() {
        super.finish();
        mInterstitialAd = null;
    }
}
