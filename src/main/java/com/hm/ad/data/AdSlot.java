package com.hm.ad.data;

import com.hm.ads.sdk.AdSdk;
import com.hm.adsbuisiness.entity.AdEntity;

import java.util.ArrayList;
import java.util.List;

public class AdSlot {
    private final int mId;
    private final List<AdEntity> mAds = new ArrayList<>();

    public AdSlot(int id) {
        mId = id;
    }

    /**
     * Replaces the ads with the one the SDK serves now. Null, and an empty slot, when none is served.
     */
    public AdEntity reload() {
        mAds.clear();
        AdEntity ad = AdSdk.getInstance().getAd(mId);
        if (ad != null) {
            mAds.add(ad);
        }
        return ad;
    }

    public List<AdEntity> getAds() {
        return mAds;
    }

    public AdEntity getCurrentAd() {
        return mAds.isEmpty() ? null : mAds.get(mAds.size() - 1);
    }
}
