package com.hm.ad.policy;

import android.content.SharedPreferences;

import com.hm.adsbuisiness.entity.AdEntity;

import java.time.LocalDate;

/**
 * A daily cap of shows, kept in the preferences under the key, so every instance with one key
 * agrees. The day changes only through refresh.
 */
public class AdPolicy {
    private static final int MAX_SHOWS_PER_DAY = 3;
    private final SharedPreferences mPrefs;
    private final String mDayKey;
    private final String mCountKey;

    public AdPolicy(SharedPreferences prefs, String key) {
        mPrefs = prefs;
        mDayKey = key + "_day";
        mCountKey = key + "_count";
    }

    public void refresh() {
        String today = LocalDate.now().toString();
        if (!today.equals(mPrefs.getString(mDayKey, null))) {
            mPrefs.edit().putString(mDayKey, today).putInt(mCountKey, 0).apply();
        }
    }

    public boolean canShow(AdEntity ad) {
        return mPrefs.getInt(mCountKey, 0) < MAX_SHOWS_PER_DAY;
    }

    public void recordShow() {
        mPrefs.edit().putInt(mCountKey, mPrefs.getInt(mCountKey, 0) + 1).apply();
    }
}
