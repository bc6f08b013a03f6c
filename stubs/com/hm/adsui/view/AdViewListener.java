// Stand-in for the ads UI's listener of an ad view.
package com.hm.adsui.view;

import com.hm.adsbuisiness.entity.AdEntity;

public interface AdViewListener {
    void onAdShown(AdEntity ad);

    void onAdClosed(AdEntity ad);
}
