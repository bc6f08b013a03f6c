/*
 * Checks the daily cap through policies from a real module's policy center: three shows pass and
 * the fourth is refused, a new object for the same scene id sees the same count while another id
 * does not, and a changed stored day takes effect only after refresh.
 */
package com.hm.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.hm.ad.policy.AdPolicy;
import com.hm.ad.policy.PolicyCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdPolicyTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PolicyCenter center = new ADModule(context).getPolicyCenter();

    private static void showThree(AdPolicy policy) {
        for (int i = 0; i < 3; i++) {
            // canShow ignores its ad argument, so null is enough here.
            assertTrue(policy.canShow(null));
            policy.recordShow();
        }
    }

    @Test
    public void capStopsTheFourthShowAndEachMonitorSceneCountsApart() {
        AdPolicy policy = center.getSmartMonitorPolicy(211);
        policy.refresh();
        showThree(policy);
        assertFalse(policy.canShow(null));
        assertFalse(center.getSmartMonitorPolicy(211).canShow(null));
        assertTrue(center.getSmartMonitorPolicy(212).canShow(null));
    }

    @Test
    public void onlyRefreshStartsANewDay() {
        // No refresh first; canShow reads only the count, so the count from three shows is all
        // that matters.
        showThree(center.getSmartCoolPolicy());
        // Writes a past day into the preferences to simulate a new day; the count stays 3 until
        // refresh sees the day differ and resets it to 0.
        context.getSharedPreferences("ad_policy", Context.MODE_PRIVATE).edit().putString("smart_cool_day", "2020-01-01").apply();
        AdPolicy policy = center.getSmartCoolPolicy();
        assertFalse(policy.canShow(null));
        policy.refresh();
        assertTrue(policy.canShow(null));
    }
}
