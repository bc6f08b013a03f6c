/*
 * Shows a report-page ad in a swipe replace view for the first ad of a slot. showReplace rejects a
 * missing slot, an empty list or a non-display ad. tryReplace then refreshes the swipe replace
 * policy and records the show before the ad is displayed, so the count grows even if showAd
 * returns false. Every load event sends the same message regardless of eid, and finish calls
 * reloadAd(208).
 */
package com.hm.ad.adscene.extra;

import com.hm.ad.ADModule;
import com.hm.ad.R;
import com.hm.ad.adscene.AdReportScene;
import com.hm.ad.data.AdSlot;
import com.hm.ad.policy.SwipeReplacePolicy;
import com.hm.ad.view.report.SwipeReplaceView;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.report.ReportView;
import com.hm.base.android.mob.AMApplication;

import java.util.List;

public class SwipeReplaceScene extends AdReportScene {
    private SwipeReplacePolicy replacePolicy;

    public SwipeReplaceScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    @Override
    protected String getSceneName() {
        return "swipe_replace";
    }

    @Override
    protected ReportView createReportView() {
        return new SwipeReplaceView(mApplication);
    }

    @Override
    protected void onAdClicked(int eid) {
    }

    @Override
    protected void onAdLoaded(int eid) {
        // The eid is ignored, so every ad type reports the same message.
        mApplication.sendEmptyMessage(R.id.msg_swipe_replace_ad_loaded);
    }

    @Override
    public void finish() {
        super.finish();
        reloadAd(208);
    }

    public boolean showReplace(int eid, boolean force) {
        AdSlot slot = mModule.getAdSlotCenter().getSlot(eid);
        if (slot == null) {
            return false;
        }
        List<AdEntity> ads = slot.getAds();
        if (ads == null || ads.isEmpty()) {
            return false;
        }
        AdEntity adEntity = ads.get(0);
        if (adEntity instanceof DisplayAdEntity) {
            if (tryReplace(adEntity, force)) {
                // The active ad is cleared only once a show is committed; on rejection the
                // previous active ad stays.
                mActiveAd = null;
                return showAd((DisplayAdEntity) adEntity);
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    private boolean tryReplace(AdEntity ad, boolean force) {
        replacePolicy = mModule.getPolicyCenter().getSwipeReplacePolicy();
        replacePolicy.refresh();
        boolean freq = force || replacePolicy.canShow(ad);
        if (freq) {
            // Recorded when the decision is made, not on impression as in the smart cool and smart
            // monitor scenes.
            replacePolicy.recordShow();
            return true;
        }
        return false;
    }

}
