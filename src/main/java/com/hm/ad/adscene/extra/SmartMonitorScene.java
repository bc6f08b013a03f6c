/*
 * Shows a report-page ad for two smart monitor scenes keyed by eid 211 and 212. The eid passed to
 * loadAndShow becomes sceneId, which picks both the scene name and the per-scene policy.
 * loadAndShow refreshes that policy, takes the first ad of the slot and shows it when showNow is
 * set or the policy allows. Load events go out as messages carrying sceneId in arg2. Impressions
 * are recorded on the held policy, and finish drops it and reloads the same sceneId.
 */
package com.hm.ad.adscene.extra;

import android.os.Message;

import com.hm.ad.ADModule;
import com.hm.ad.R;
import com.hm.ad.adscene.AdReportScene;
import com.hm.ad.data.AdSlot;
import com.hm.ad.policy.SmartMonitorPolicy;
import com.hm.ad.view.report.ReportMainView;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.report.ReportView;
import com.hm.base.android.mob.AMApplication;

import java.util.List;

/**
 * Report-page ad for the smart monitor scenes (ids 211 and 212).
 */
public class SmartMonitorScene extends AdReportScene {
    /**
     * Any value other than 211 or 212 gives an empty scene name. It is kept after finish so the
     * reload can reuse it.
     */
    private int sceneId;
    private SmartMonitorPolicy monitorPolicy;

    public SmartMonitorScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    @Override
    protected String getSceneName() {
        switch (sceneId) {
            case 211: {
                return "smart_monitor";
            }
            case 212: {
                return "smart_monitor_uninstall";
            }
        }
        return "";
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
        // Filled with sceneId once, then given a what value per eid. Six eid values are mapped;
        // any other eid sends nothing.
        Message msg = Message.obtain();
        msg.arg2 = sceneId;
        switch (eid) {
            case 7: {
                msg.what = R.id.msg_ad_smart_monitor_mp_banner_loaded;
                mApplication.sendMessage(msg);
            }
            break;
            case 9: {
                msg.what = R.id.msg_ad_smart_monitor_mp_native_loaded;
                mApplication.sendMessage(msg);
            }
            break;
            case 3: {
                msg.what = R.id.msg_ad_smart_monitor_fb_loaded;
                mApplication.sendMessage(msg);
            }
            break;
            case 1: {
                msg.what = R.id.msg_ad_smart_monitor_da_loaded;
                mApplication.sendMessage(msg);
            }
            break;
            case 2: {
                msg.what = R.id.msg_ad_smart_monitor_am_banner_loaded;
                mApplication.sendMessage(msg);
            }
            break;
            case 4: {
                msg.what = R.id.msg_ad_smart_monitor_am_native_loaded;
                mApplication.sendMessage(msg);
            }
            break;
        }

    }

    public void loadAndShow(int eid, boolean showNow) {
        this.sceneId = eid;
        mActiveAd = null;
        // Fetched for this scene id and refreshed before canShow is asked.
        monitorPolicy = mModule.getPolicyCenter().getSmartMonitorPolicy(sceneId);
        monitorPolicy.refresh();
        AdSlot slot = mModule.getAdSlotCenter().getSlot(eid);
        // The policy is already set and refreshed before these early returns, so a missing slot or
        // empty list still leaves monitorPolicy non-null.
        if (slot == null) {
            return;
        }
        List<AdEntity> ads = slot.getAds();
        if (ads == null || ads.isEmpty()) {
            return;
        }
        final AdEntity adEntity = ads.get(0);
        if (adEntity != null && adEntity instanceof DisplayAdEntity) {
            // showNow bypasses the policy, but the held policy still records the impression.
            if (showNow || monitorPolicy.canShow(adEntity)) {
                showAd((DisplayAdEntity) adEntity);
            }
        }
    }

    @Override
    protected void onAdImpression(int eid) {
        super.onAdImpression(eid);
        if (monitorPolicy != null) {
            monitorPolicy.recordShow();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Policy cleared first so late impressions are ignored. sceneId survives, so the reload
        // targets the scene just shown; for example, 212 reloads 212.
        monitorPolicy = null;
        reloadAd(sceneId);
    }
}
