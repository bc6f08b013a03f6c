// Stand-in for the ad SDK's ad that the module shows in its own views.
package com.hm.adsbuisiness.entity;

import com.hm.adsbuisiness.entity.render.AdRenderer;
import com.hm.adsui.view.AdViewListener;

public class DisplayAdEntity extends AdEntity {
    private final AdRenderer mRenderer;
    private AdViewListener mListener;

    public DisplayAdEntity(int typeId, String adType, AdRenderer renderer) {
        super(typeId, adType);
        mRenderer = renderer;
    }

    public AdRenderer getRenderer() {
        return mRenderer;
    }

    public AdViewListener getListener() {
        return mListener;
    }

    public void setListener(AdViewListener listener) {
        mListener = listener;
    }
}
