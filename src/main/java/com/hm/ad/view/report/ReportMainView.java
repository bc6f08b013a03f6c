/*
 * A report view that adds no behavior to ReportView.
 */
package com.hm.ad.view.report;

import android.content.Context;

import com.hm.adsui.report.ReportView;

public class ReportMainView extends ReportView {
    public ReportMainView(Context context) {
        super(context);
    }
}
