// Stand-in for the ads UI's report page: shows an ad's rendered view and reports its first draw.
package com.hm.adsui.report;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.hm.adsbuisiness.entity.DisplayAdEntity;
import com.hm.adsui.view.AdViewListener;
import com.hm.adsui.view.BaseAdView;

public class ReportView extends BaseAdView {
    private AdViewListener mListener;

    public ReportView(Context context) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        mListener = listener;
    }

    /**
     * False when the ad has no rendered view.
     */
    public boolean show(final DisplayAdEntity ad) {
        final View adView = ad.getRenderer() == null ? null : ad.getRenderer().getAdView();
        if (adView == null) {
            return false;
        }
        adView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                adView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (mListener != null) {
                    mListener.onAdShown(ad);
                }
                return true;
            }
        });
        showContent(adView);
        return true;
    }
}
