/*
 * Lets a subclass show a display ad on a report view it creates, log the first impression and
 * later reload a slot. showAd makes the ad active, builds a fresh view and hooks the view's shown
 * callback to onAdImpression. finish tears that view down, and reloadAd passes the reloaded ad's
 * type id to onAdLoaded.
 */
package com.hm.ad.adscene;

import android.util.Log;

import com.hm.ad.ADModule;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.report.ReportView;
import com.hm.adsui.view.AdViewListener;
import com.hm.base.android.mob.AMApplication;

/**
 * A scene that shows its ad on a report view.
 */
public abstract class AdReportScene extends AdScene {
    private static final String TAG = "AdReportScene";
    private ReportView mReportView;

    public AdReportScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    protected abstract String getSceneName();

    protected abstract ReportView createReportView();

    protected abstract void onAdClicked(int eid);

    protected abstract void onAdLoaded(int eid);

    protected boolean showAd(final DisplayAdEntity ad) {
        mActiveAd = ad;
        // The field keeps only the latest view, and finish dismisses only that one.
        mReportView = createReportView();
        mReportView.setListener(new AdViewListener() {
            @Override
            public void onAdShown(AdEntity shown) {
                onAdImpression(ad.getTypeId());
            }

            @Override
            public void onAdClosed(AdEntity closed) {
            }
        });
        return mReportView.show(ad);
    }

    protected void onAdImpression(int eid) {
        Log.i(TAG, getSceneName() + " impression, eid " + eid);
    }

    @Override
    public void finish() {
        super.finish();
        if (mReportView != null) {
            mReportView.dismiss();
            mReportView = null;
        }
    }

    protected void reloadAd(int slotId) {
        // getSlot creates and loads a slot on its first request, so a first call asks the SDK
        // twice; a null ad means nothing was served, and onAdLoaded is then skipped.
        AdEntity ad = mModule.getAdSlotCenter().getSlot(slotId).reload();
        if (ad != null) {
            onAdLoaded(ad.getTypeId());
        }
    }
}
