/*
 * Decides whether to show the swipe guide. The first ad of the slot must pass the swipe guide
 * policy (or be forced) and w0_2.b must also return true. On success the show is recorded and the
 * application is asked to display the guide.
 */
package com.hm.ad.adscene.extra;

import com.hm.ad.ADModule;
import com.hm.ad.R;
import com.hm.ad.adscene.AdScene;
import com.hm.ad.data.AdSlot;
import com.hm.ad.policy.SwipeGuidePolicy;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.base.android.mob.AMApplication;
import com.yanzhenjie.permission.w0_2;

import java.util.List;

/**
 * Shows the swipe guide when its policy and the permission check allow it.
 */

public class SwipeGuideScene extends AdScene {
    private SwipeGuidePolicy guidePolicy;

    public SwipeGuideScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    public boolean showGuide(int eid, boolean force) {
        AdSlot slot = mModule.getAdSlotCenter().getSlot(eid);
        List<AdEntity> ads = slot.getAds();
        if (ads != null && !ads.isEmpty()) {
            AdEntity adEntity = ads.get(0);
            if (adEntity == null) {
                return false;
            }
            return tryShowGuide(adEntity, force);
        }
        return false;
    }

    private boolean tryShowGuide(AdEntity ad, boolean force) {
        guidePolicy = mModule.getPolicyCenter().getSwipeGuidePolicy();
        guidePolicy.refresh();
        // force bypasses only the policy, and w0_2.b(mApplication) must still return true.
        // recordShow runs only when both pass, so a blocked attempt is not counted.
        boolean freq = force || guidePolicy.canShow(ad);
        if (freq && w0_2.b(mApplication)) {
            guidePolicy.recordShow();
            mApplication.sendEmptyMessage(R.id.msg_swipe_guide_show);
            return true;
        }
        return false;
    }

}
