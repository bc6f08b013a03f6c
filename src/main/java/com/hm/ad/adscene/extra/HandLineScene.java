/*
 * Shows a report-page ad for two scene variants, chosen by an integer type that also selects the
 * name getSceneName reports. showOfType stores the type and clears the active ad. It then takes
 * the first ad of the slot for the given eid and shows it when forced or when the hand line policy
 * allows. Load events for some eid values are forwarded as one of two application messages, and
 * finishing calls reloadAd(205).
 */
package com.hm.ad.adscene.extra;

import com.hm.ad.ADModule;
import com.hm.ad.R;
import com.hm.ad.adscene.AdReportScene;
import com.hm.ad.data.AdSlot;
import com.hm.ad.policy.HandLinePolicy;
import com.hm.ad.view.report.ReportMainView;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.report.ReportView;
import com.hm.base.android.mob.AMApplication;

import java.util.List;

/**
 * Report-page ad for the hand line and smart charging CPU scenes.
 */
public class HandLineScene extends AdReportScene {
    /**
     * Set by showOfType: 0 maps to "hand_line", 1 to "smart_charging_cpu", and any other value to
     * an empty name.
     */
    private int sceneType;

    public HandLineScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    @Override
    protected ReportView createReportView() {
        return new ReportMainView(mApplication);
    }

    @Override
    protected void onAdClicked(int eid) {
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after the base finish and always uses the fixed id 205, whatever eid was shown.
        reloadAd(205);
    }

    @Override
    protected String getSceneName() {
        switch (sceneType) {
            case 0:
                return "hand_line";
            case 1:
                return "smart_charging_cpu";
        }
        return "";
    }

    @Override
    protected void onAdLoaded(int eid) {
        // eid 1, 3, 4 and 9 share one message and 2 has its own; any other eid sends nothing.
        switch (eid) {
            case 4:
            case 1:
            case 3:
            case 9: {
                mApplication.sendEmptyMessage(R.id.msg_ad_outer_hand_line_da_loaded);
            }
            break;
            case 2: {
                mApplication.sendEmptyMessage(R.id.msg_ad_outer_hand_line_am_loaded);
            }
            break;
        }
    }

    public void show(int eid, boolean force) {
        // Always uses type 0, so the scene name becomes "hand_line".
        showOfType(eid, force, 0);
    }

    public void showOfType(int eid, boolean force, int type) {
        this.sceneType = type;
        // Cleared before the checks, so every early return below still leaves no active ad.
        mActiveAd = null;
        HandLinePolicy handLinePolicy = mModule.getPolicyCenter().getHandLinePolicy();
        AdSlot slot = mModule.getAdSlotCenter().getSlot(eid);
        if (slot == null) {
            return;
        }
        List<AdEntity> ads = slot.getAds();
        if (ads == null || ads.isEmpty()) {
            return;
        }
        final AdEntity adEntity = ads.get(0);
        // Only the first ad is tried. A null or non-display entry ends the call without looking at
        // later ads, and force skips only the policy check.
        if (adEntity != null && adEntity instanceof DisplayAdEntity) {
            if (force || handLinePolicy.canShow(adEntity)) {
                showAd((DisplayAdEntity) adEntity);
            }
        }
    }

}
