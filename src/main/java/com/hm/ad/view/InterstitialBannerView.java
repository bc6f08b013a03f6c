/*
 * Wraps an ad renderer's view in an interstitial layout that has a recommend title and a close
 * button, and reports show and close events to an optional listener. showAd inflates the layout,
 * adds the renderer's view, wires the close button to dismiss, and reports onAdShown once at the
 * first pre-draw. dismiss notifies onAdClosed and tears down the container. release tears down the
 * same way without notifying.
 */
package com.hm.ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hm.ad.R;
import com.hm.adsbuisiness.entity.AdEntity;
import com.hm.adsbuisiness.entity.render.AdRenderer;
import com.hm.adsui.view.AdViewListener;
import com.hm.adsui.view.BaseAdView;

import java.util.Random;

public class InterstitialBannerView extends BaseAdView {
    private AdViewListener listener;
    private AdEntity adData;
    private View contentView;
    private FrameLayout adContainer;

    public InterstitialBannerView(Context context) {
        super(context);
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
    }

    public void showAd(AdEntity ad, AdRenderer renderer) {
        if (ad == null) {
            return;
        }
        adData = ad;
        contentView = View.inflate(mContext, R.layout.ad_activity_banner_to_interstitial, null);
        adContainer = contentView.findViewById(R.id.layout_ad_container);
        // nextInt(10) yields 0 to 9, so the score lies in 89 to 98. For example, 3 gives 95, which
        // is prefixed to the recommend string.
        int score = 98 - (new Random().nextInt(10));
        String recommendStr = score + mContext.getResources().getString(R.string.ad_user_recommend);
        TextView recommendTv = contentView.findViewById(R.id.tv_recommend_title);
        recommendTv.setText(recommendStr);

        if (renderer != null) {
            // A failure while adding the view is printed, and the frame is still shown without the
            // ad inside it.
            try {
                adContainer.addView(renderer.getAdView());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        contentView.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // 不再执行回调
                contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener is read at draw time, so one set after showAd but before the first
                // draw still gets the callback.
                if (listener != null) {
                    listener.onAdShown(adData);
                }
                // Returning false cancels this one draw pass; the listener is already removed, so
                // later frames draw normally.
                return false;
            }
        });
        showContent(contentView);
    }

    @Override
    public void dismiss() {
        // The listener is told after the base dismiss, using the ad from the last showAd call.
        super.dismiss();
        if (listener != null) {
            listener.onAdClosed(adData);
        }
        if (adContainer != null) {
            // Removing the children detaches the renderer's view from this container before the
            // references are dropped.
            adContainer.removeAllViews();
            adContainer = null;
        }
        contentView = null;
    }

    public void release() {
        // Calls the base dismiss directly, so teardown matches dismiss but onAdClosed is not
        // reported.
        super.dismiss();
        if (adContainer != null) {
            adContainer.removeAllViews();
            adContainer = null;
        }
        contentView = null;
    }
}
