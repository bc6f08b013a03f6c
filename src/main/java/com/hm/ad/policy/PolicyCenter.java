/*
 * Opens the private "ad_policy" preferences once and builds a new policy object over them on every
 * call. Because a policy keeps its day and count in those preferences, not in fields, two objects
 * with the same key see the same count, so callers need not keep them.
 */
package com.hm.ad.policy;

import android.content.Context;
import android.content.SharedPreferences;

public class PolicyCenter {
    private final SharedPreferences mPrefs;

    public PolicyCenter(Context context) {
        mPrefs = context.getSharedPreferences("ad_policy", Context.MODE_PRIVATE);
    }

    public SwipeGuidePolicy getSwipeGuidePolicy() {
        return new SwipeGuidePolicy(mPrefs);
    }

    public SmartCoolPolicy getSmartCoolPolicy() {
        return new SmartCoolPolicy(mPrefs);
    }

    public SmartMonitorPolicy getSmartMonitorPolicy(int sceneId) {
        return new SmartMonitorPolicy(mPrefs, sceneId);
    }

    public SwipeReplacePolicy getSwipeReplacePolicy() {
        return new SwipeReplacePolicy(mPrefs);
    }

    public HandLinePolicy getHandLinePolicy() {
        return new HandLinePolicy(mPrefs);
    }

    /**
     * A plain policy, keyed by an app-outer scene's name.
     */
    public AdPolicy getPolicy(String key) {
        return new AdPolicy(mPrefs, key);
    }
}
