/*
 * Drives a BackgroundScene over placement 201 using the SDK stub, Robolectric's queue of started
 * activities and the main looper. Each test puts a display ad of one type on 201, calls showByType
 * and checks which interstitial activity was requested, what that activity shows and which
 * messages the test app received. It also covers a pending close, an unknown type and an empty
 * placement.
 */
package com.hm.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hm.ad.adscene.InterstitialOfBannerActivity;
import com.hm.ad.adscene.InterstitialOfNativeActivity;
import com.hm.ad.adscene.extra.BackgroundScene;
import com.hm.ads.sdk.AdSdk;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsbuisiness.entity.render.AdRenderer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class AppOuterSceneTest {
    private final TestApp app = (TestApp) RuntimeEnvironment.getApplication();
    private final ADModule module = new ADModule(app);
    private View adView;

    private BackgroundScene sceneWithAd(String adType) {
        adView = new View(app);
        // Placement 201 is AppOuterScene's fixed placement; keeping adView lets tests check where
        // the rendered ad ends up.
        AdSdk.getInstance().putAd(201, new DisplayAdEntity(2, adType, new AdRenderer(adView)));
        return new BackgroundScene(app, module);
    }

    private Activity startedActivity(Class<? extends Activity> expected) {
        // Takes the next queued start; the class-name check fails when the scene opened the other
        // interstitial, and a missing start fails too.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs the activity through onCreate to onResume and visible attaches its window;
        // idling the main looper then runs any posted work.
        Activity activity = Robolectric.buildActivity(expected, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @After
    public void clearAd() {
        adView = new View(app);
        // The SDK stub is a static singleton, so an ad left on 201 would carry into the next test.
        AdSdk.getInstance().putAd(201, null);
    }

    @Test
    public void backgroundOpensTheInterstitialOfItsAdType() {
        BackgroundScene scene = sceneWithAd("banner");
        assertTrue(scene.showByType());
        startedActivity(InterstitialOfBannerActivity.class);
        assertTrue(scene.isShown());
        // Advances the main looper 100 ms so a message sent with a short delay reaches
        // handleMessage.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Bundle data = app.received(R.id.msg_ad_background_already_show).getData();
        // The message must carry placement 201 and the ad type string.
        assertEquals(201, data.getInt("pid"));
        assertEquals("banner", data.getString("pt"));

        // A second scene on the same module still passes the daily cap of three kept in that
        // module's preferences.
        BackgroundScene nativeScene = sceneWithAd("native");
        assertTrue(nativeScene.showByType());
        startedActivity(InterstitialOfNativeActivity.class);
        assertTrue(nativeScene.isShown());
    }

    @Test
    public void bannerInterstitialShowsTheRecommendTitleAndCloses() {
        BackgroundScene scene = sceneWithAd("banner");
        scene.showByType();
        Activity activity = startedActivity(InterstitialOfBannerActivity.class);
        String title = ((TextView) activity.findViewById(R.id.tv_recommend_title)).getText().toString();
        String recommend = app.getString(R.string.ad_user_recommend);
        assertTrue(title.endsWith(recommend));
        // The title is a number followed by the recommend string, e.g. "93" then the string gives
        // 93, which must lie between 89 and 98.
        int score = Integer.parseInt(title.substring(0, title.length() - recommend.length()));
        assertTrue(score >= 89 && score <= 98);
        // The ad's own rendered view must sit directly in the activity's container.
        assertSame(activity.findViewById(R.id.layout_ad_container), adView.getParent());
        assertTrue(scene.isShown());
        // Closing must finish the activity and, through the ad's listener, the scene.
        activity.findViewById(R.id.tv_close).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(scene.isShown());
    }

    @Test
    public void pendingCloseAndUnknownTypeShowNothing() {
        BackgroundScene scene = sceneWithAd("banner");
        // With a close pending, showByType must refuse without starting an activity or sending a
        // message; the call after the 100 ms idle succeeds.
        scene.launchObserver();
        assertFalse(scene.showByType());
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(app.messages.isEmpty());
        assertTrue(scene.showByType());
        startedActivity(InterstitialOfBannerActivity.class);

        // "video" is neither native nor banner, so showByType returns false.
        assertFalse(sceneWithAd("video").showByType());
        AdSdk.getInstance().putAd(201, null);
        // With no ad on 201 there is nothing to show; neither failed call may queue an activity
        // start.
        assertFalse(new BackgroundScene(app, module).showByType());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
