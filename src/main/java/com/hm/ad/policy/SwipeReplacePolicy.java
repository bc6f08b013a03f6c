/*
 * Daily show cap stored under the "swipe_replace" preference keys.
 */
package com.hm.ad.policy;

import android.content.SharedPreferences;

public class SwipeReplacePolicy extends AdPolicy {
    public SwipeReplacePolicy(SharedPreferences prefs) {
        super(prefs, "swipe_replace");
    }
}
