// Stand-in for the ad SDK's ad: its type id and its display type, "native" or "banner".
package com.hm.adsbuisiness.entity;

public class AdEntity {
    private final int mTypeId;
    private final String mAdType;

    public AdEntity(int typeId, String adType) {
        mTypeId = typeId;
        mAdType = adType;
    }

    public int getTypeId() {
        return mTypeId;
    }

    public String getAdType() {
        return mAdType;
    }
}
