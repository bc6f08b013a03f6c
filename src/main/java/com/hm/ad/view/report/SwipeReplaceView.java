/*
 * A report view for swipe replace, adding no behavior to ReportView.
 */
package com.hm.ad.view.report;

import android.content.Context;

import com.hm.adsui.report.ReportView;

public class SwipeReplaceView extends ReportView {
    public SwipeReplaceView(Context context) {
        super(context);
    }
}
