/*
 * Runs the background interstitial ad. It opens a native or banner interstitial activity for the
 * current ad and tracks the ad's state with two flags. launchObserver requests a close; the next
 * showByType consumes that request by finishing the scene instead of showing. onAdShown clears the
 * request and sets shown, while dismissal, error and launchObserver clear shown. Every show
 * attempt that is not cancelled is followed by a delayed message to the application.
 */
package com.hm.ad.adscene.extra;

import android.os.Bundle;
import android.os.Message;

import com.hm.ad.ADModule;
import com.hm.ad.R;
import com.hm.ad.adscene.InterstitialOfBannerActivity;
import com.hm.ad.adscene.InterstitialOfNativeActivity;
import com.hm.ad.policy.AdPolicy;
import com.hm.ads.sdk.AdSdk;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.base.android.mob.AMApplication;

public class BackgroundScene extends AppOuterScene {
    /**
     * shown tracks whether the interstitial is on screen. closeRequested is set by launchObserver
     * and cleared by the next showByType or onAdShown.
     */
    private boolean shown = false;
    private boolean closeRequested = false;

    public BackgroundScene(AMApplication application, ADModule module) {
        super(application, module);
    }

    @Override
    protected AdEntity getAd() {
        // Fetches the ad straight from the SDK by this scene's placement id rather than from an ad
        // slot.
        return AdSdk.getInstance().getAd(getPlacementId());
    }

    @Override
    protected AdPolicy getAdPolicy() {
        return super.getAdPolicy();
    }

    public boolean isShown() {
        return shown;
    }

    public void launchObserver() {
        // The close takes effect at the next showByType, and shown is reset at once without
        // waiting for a dismiss callback.
        this.closeRequested = true;
        this.shown = false;
    }

    @Override
    protected void showNativeInterstitial() {
        InterstitialOfNativeActivity.start(mApplication, mInterstitialAd);
    }

    @Override
    protected void showBannerInterstitial(int eid) {
        InterstitialOfBannerActivity.start(mApplication, mInterstitialAd);
    }

    @Override
    protected void onAdShown(int eid) {
        // An ad that reaches the screen overrides any close requested before it.
        this.shown = true;
        this.closeRequested = false;
        super.onAdShown(eid);
    }

    @Override
    protected void onAdDismissed(int eid) {
        super.onAdDismissed(eid);
        // Cleared only after super returns, so isShown still reports true while the base dismiss
        // handling runs.
        this.shown = false;
    }

    @Override
    protected void onAdError(int eid, int code) {
        super.onAdError(eid, code);
        shown = false;
    }

    @Override
    protected boolean prepareAd(DisplayAdEntity ad) {
        // Returns false for every ad passed in.
        return false;
    }

    @Override
    public boolean showByType() {
        // A pending close wins. The flag is consumed once, the scene finishes, and nothing is
        // shown or reported for this call.
        if (closeRequested) {
            closeRequested = false;
            finish();
            return false;
        }
        boolean show = super.showByType();
        // Sent whatever super.showByType returned, 100 ms later. It carries the placement id under
        // "pid" and the active ad type, if any, under "pt".
        Message msg = new Message();
        msg.what = R.id.msg_ad_background_already_show;
        Bundle data = new Bundle();
        data.putInt("pid", getPlacementId());
        data.putString("pt", mActiveAd == null ? null : mActiveAd.getAdType());
        msg.setData(data);
        mApplication.sendMessageDelayed(msg, 100);
        return show;
    }

    @Override
    protected String getSceneName() {
        return "back_ground";
    }
}
