/*
 * Daily cap per scene: id 211 uses "smart_monitor_211_day" and "smart_monitor_211_count".
 */
package com.hm.ad.policy;

import android.content.SharedPreferences;

/**
 * Each scene id counts apart.
 */
public class SmartMonitorPolicy extends AdPolicy {
    public SmartMonitorPolicy(SharedPreferences prefs, int sceneId) {
        super(prefs, "smart_monitor_" + sceneId);
    }
}
