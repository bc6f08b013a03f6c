// Stand-in for the ad SDK: serves, for each placement, the ad that the network filled it with.
package com.hm.ads.sdk;

import android.util.SparseArray;

import com.hm.adsbuisiness.entity.AdEntity;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    private final SparseArray<AdEntity> mAds = new SparseArray<>();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public AdEntity getAd(int placementId) {
        return mAds.get(placementId);
    }

    public void putAd(int placementId, AdEntity ad) {
        mAds.put(placementId, ad);
    }
}
