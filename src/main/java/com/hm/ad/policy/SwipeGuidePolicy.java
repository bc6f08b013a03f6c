/*
 * Daily show cap stored under the "swipe_guide" preference keys.
 */
package com.hm.ad.policy;

import android.content.SharedPreferences;

public class SwipeGuidePolicy extends AdPolicy {
    public SwipeGuidePolicy(SharedPreferences prefs) {
        super(prefs, "swipe_guide");
    }
}
