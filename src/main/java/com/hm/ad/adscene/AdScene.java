/*
 * Base of the scenes: keeps the app, the shared module and the ad being handled; finish only
 * forgets that ad, and subclasses extend it.
 */
package com.hm.ad.adscene;

import com.hm.ad.ADModule;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.base.android.mob.AMApplication;

public abstract class AdScene {
    protected AMApplication mApplication;
    protected ADModule mModule;
    protected AdEntity mActiveAd;

    public AdScene(AMApplication application, ADModule module) {
        mApplication = application;
        mModule = module;
    }

    public void finish() {
        mActiveAd = null;
    }
}
