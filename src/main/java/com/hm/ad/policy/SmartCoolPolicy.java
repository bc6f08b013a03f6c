/*
 * Daily show cap stored under the "smart_cool" preference keys.
 */
package com.hm.ad.policy;

import android.content.SharedPreferences;

public class SmartCoolPolicy extends AdPolicy {
    public SmartCoolPolicy(SharedPreferences prefs) {
        super(prefs, "smart_cool");
    }
}
