/*
 * Daily show cap stored under the "hand_line" preference keys.
 */
package com.hm.ad.policy;

import android.content.SharedPreferences;

public class HandLinePolicy extends AdPolicy {
    public HandLinePolicy(SharedPreferences prefs) {
        super(prefs, "hand_line");
    }
}
