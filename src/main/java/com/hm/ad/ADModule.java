/*
 * Builds one slot cache and one policy center from the context and always returns those same two
 * objects, so all callers of one module share loaded slots and policy preferences.
 */
package com.hm.ad;

import android.content.Context;

import com.hm.ad.data.AdSlotCenter;
import com.hm.ad.policy.PolicyCenter;

/**
 * Created once by the app and handed to every scene.
 */
public class ADModule {
    private final AdSlotCenter mAdSlotCenter;
    private final PolicyCenter mPolicyCenter;

    public ADModule(Context context) {
        mAdSlotCenter = new AdSlotCenter();
        mPolicyCenter = new PolicyCenter(context);
    }

    public AdSlotCenter getAdSlotCenter() {
        return mAdSlotCenter;
    }

    public PolicyCenter getPolicyCenter() {
        return mPolicyCenter;
    }
}
