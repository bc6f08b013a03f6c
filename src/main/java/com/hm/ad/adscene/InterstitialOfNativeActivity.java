/*
 * Shows one display ad on a ReportMainView filling the activity. start passes the ad through a
 * static field; onCreate hands the view the ad's own listener and finishes at once when show
 * returns false; onDestroy dismisses the view and reports the close.
 */
package com.hm.ad.adscene;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.hm.ad.view.report.ReportMainView;
import com.hm.adsbuisiness.entity.DisplayAdEntity;

/**
 * Shows a native ad as an interstitial, on a report view.
 */
public class InterstitialOfNativeActivity extends Activity {
    private static DisplayAdEntity sAd;
    private DisplayAdEntity mAd;
    private ReportMainView mView;

    public static void start(Context context, DisplayAdEntity ad) {
        sAd = ad;
        context.startActivity(new Intent(context, InterstitialOfNativeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAd = sAd;
        mView = new ReportMainView(this);
        setContentView(mView);
        mView.setListener(mAd.getListener());
        if (!mView.show(mAd)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mView.dismiss();
        // Sent on every destroy, including after a failed show, so the listener hears one close
        // either way.
        mAd.getListener().onAdClosed(mAd);
        super.onDestroy();
    }
}
