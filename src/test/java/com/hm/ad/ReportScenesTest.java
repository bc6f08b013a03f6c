/*
 * Exercises the report-view scenes on Robolectric, each over its own SDK placement. The tests
 * check that the ad's rendered view lands in an overlay window, that finish removes that window,
 * and which loaded message the test app then receives. They also cover the overlay permission, an
 * ad without a rendered view, an empty slot and the daily cap against a forced show.
 */
package com.hm.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.hm.ad.adscene.extra.HandLineScene;
import com.hm.ad.adscene.extra.SmartCoolScene;
import com.hm.ad.adscene.extra.SmartMonitorScene;
import com.hm.ad.adscene.extra.SwipeGuideScene;
import com.hm.ad.adscene.extra.SwipeReplaceScene;
import com.hm.ad.policy.AdPolicy;
import com.hm.ads.sdk.AdSdk;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsbuisiness.entity.render.AdRenderer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class ReportScenesTest {
    /**
     * Every placement a test may fill, cleared after each test because the SDK stub keeps ads in a
     * static singleton.
     */
    private static final int[] SLOTS = {203, 205, 206, 208, 209, 212};
    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();
    private final ADModule module = new ADModule(app);

    private View putAd(int slot, int typeId) {
        View adView = new View(app);
        // Always a "native" ad with the given type id; the returned view is the one the scene
        // should place in an overlay.
        AdSdk.getInstance().putAd(slot, new DisplayAdEntity(typeId, "native", new AdRenderer(adView)));
        return adView;
    }

    private boolean inOverlay(View adView) {
        // True only when the view holding the ad was itself added to the window manager, that is,
        // shown as an overlay window.
        return adView.getParent() != null && app.overlays().contains((View) adView.getParent());
    }

    @After
    public void clearAds() {
        for (int slot : SLOTS) {
            AdSdk.getInstance().putAd(slot, null);
        }
    }

    @Test
    public void swipeGuideNeedsTheOverlayPermission() {
        putAd(206, 1);
        SwipeGuideScene scene = new SwipeGuideScene(app, module);
        // Without the overlay permission showGuide returns false, and after the looper runs no
        // message has arrived.
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(scene.showGuide(206, false));
        ShadowLooper.idleMainLooper();
        assertTrue(app.messages.isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(scene.showGuide(206, false));
        ShadowLooper.idleMainLooper();
        assertNotNull(app.received(R.id.msg_swipe_guide_show));
    }

    @Test
    public void smartCoolCountsItsFirstDrawAndReloadsOnFinish() {
        View adView = putAd(203, 1);
        SmartCoolScene scene = new SmartCoolScene(app, module);
        scene.show(203, false);
        assertTrue(inOverlay(adView));
        ShadowLooper.idleMainLooper();
        AdPolicy policy = module.getPolicyCenter().getSmartCoolPolicy();
        // The scene's first draw counted one show: one more makes 2, below the cap of 3, so
        // canShow stays true; a third makes 3 and canShow turns false.
        policy.recordShow();
        assertTrue(policy.canShow(null));
        policy.recordShow();
        assertFalse(policy.canShow(null));
        // finish must remove the overlay window, and after the looper runs the loaded message must
        // have arrived.
        scene.finish();
        assertTrue(app.overlays().isEmpty());
        ShadowLooper.idleMainLooper();
        assertNotNull(app.received(R.id.msg_ad_smart_cool_da_loaded));
    }

    @Test
    public void smartMonitorLoadedMessageCarriesTheSceneId() {
        View adView = putAd(212, 2);
        SmartMonitorScene scene = new SmartMonitorScene(app, module);
        scene.loadAndShow(212, false);
        assertTrue(inOverlay(adView));
        scene.finish();
        ShadowLooper.idleMainLooper();
        // arg2 of the loaded message is expected to hold the placement, 212 here.
        assertEquals(212, app.received(R.id.msg_ad_smart_monitor_am_banner_loaded).arg2);
    }

    @Test
    public void swipeReplaceShowsOnlyARenderedAd() {
        View adView = putAd(208, 3);
        // A renderer with no view; the report view's show returns false for it, so showReplace on
        // 209 fails.
        AdSdk.getInstance().putAd(209, new DisplayAdEntity(3, "native", new AdRenderer(null)));
        SwipeReplaceScene scene = new SwipeReplaceScene(app, module);
        assertFalse(scene.showReplace(209, false));
        assertTrue(scene.showReplace(208, false));
        assertTrue(inOverlay(adView));
        scene.finish();
        ShadowLooper.idleMainLooper();
        assertNotNull(app.received(R.id.msg_swipe_replace_ad_loaded));
    }

    @Test
    public void handLineReloadsItsSlotOnFinish() {
        View adView = putAd(205, 2);
        HandLineScene scene = new HandLineScene(app, module);
        scene.showOfType(205, false, 1);
        assertTrue(inOverlay(adView));
        scene.finish();
        ShadowLooper.idleMainLooper();
        assertNotNull(app.received(R.id.msg_ad_outer_hand_line_am_loaded));
    }

    @Test
    public void emptySlotShowsNothingAndOnlyForceBeatsTheCap() {
        // Slot 203 holds no ad here, so even a forced show adds no overlay.
        new SmartCoolScene(app, module).show(203, true);
        assertTrue(app.overlays().isEmpty());

        View adView = putAd(205, 1);
        for (int i = 0; i < 3; i++) {
            // A new policy object each time, all writing the one "hand_line" count, which reaches
            // the cap of 3.
            module.getPolicyCenter().getHandLinePolicy().recordShow();
        }
        HandLineScene scene = new HandLineScene(app, module);
        // Unforced, the capped scene must leave the ad view unattached; passing true must show it
        // despite the cap.
        scene.show(205, false);
        assertNull(adView.getParent());
        scene.show(205, true);
        assertTrue(inOverlay(adView));
    }
}
