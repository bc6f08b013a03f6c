/*
 * Shows a report-page ad for the smart cool scene. show takes the slot's current ad and displays
 * it when forced or when the smart cool policy allows. It keeps that policy so onAdImpression can
 * record the show with it. Each load event maps by eid to its own application message, and finish
 * drops the policy and calls reloadAd(203).
 */
package com.hm.ad.adscene.extra;

import com.hm.ad.ADModule;
import com.hm.ad.R;
import com.hm.ad.adscene.AdReportScene;
import com.hm.ad.data.AdSlot;
import com.hm.ad.policy.SmartCoolPolicy;
import com.hm.ad.view.report.ReportMainView;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.report.ReportView;
import com.hm.base.android.mob.AMApplication;

public class SmartCoolScene extends AdReportScene {
    /**
     * Set by show and nulled by finish; onAdImpression checks for null, so impressions outside
     * that window are not recorded.
     */
    private SmartCoolPolicy coolPolicy;

    public SmartCoolScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    @Override
    protected String getSceneName() {
        return "smart_cool";
    }

    @Override
    protected ReportView createReportView() {
        return new ReportMainView(mApplication);
    }

    @Override
    protected void onAdClicked(int eid) {
    }

    @Override
    protected void onAdLoaded(int eid) {
        // Six eid values each have a distinct message; any other eid sends nothing.
        switch (eid) {
            case 4: {
                mApplication.sendEmptyMessage(R.id.msg_ad_smart_cool_am_native_loaded);
            }
            break;
            case 1: {
                mApplication.sendEmptyMessage(R.id.msg_ad_smart_cool_da_loaded);
            }
            break;
            case 9: {
                mApplication.sendEmptyMessage(R.id.msg_ad_smart_cool_mp_native_loaded);
            }
            break;
            case 7: {
                mApplication.sendEmptyMessage(R.id.msg_ad_smart_cool_mp_loaded);
            }
            break;
            case 2: {
                mApplication.sendEmptyMessage(R.id.msg_ad_smart_cool_am_loaded);
            }
            break;
            case 3: {
                mApplication.sendEmptyMessage(R.id.msg_ad_smart_cool_fb_loaded);
            }
            break;
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after the base finish so an impression arriving later is not recorded against
        // the policy.
        coolPolicy = null;
        reloadAd(203);
    }

    public void show(int eid, boolean force) {
        mActiveAd = null;
        coolPolicy = mModule.getPolicyCenter().getSmartCoolPolicy();
        AdSlot slot = mModule.getAdSlotCenter().getSlot(eid);
        // Uses the slot's current ad rather than the first entry of its ad list as the other
        // report scenes do.
        AdEntity ad = slot.getCurrentAd();
        if (ad != null && ad instanceof DisplayAdEntity) {
            // force skips only canShow. coolPolicy is assigned either way, so a forced show is
            // still recorded on impression.
            if (force || coolPolicy.canShow(ad)) {
                showAd((DisplayAdEntity) ad);
            }
        }

    }

    @Override
    protected void onAdImpression(int eid) {
        super.onAdImpression(eid);
        if (coolPolicy != null) {
            coolPolicy.recordShow();
        }
    }
}
