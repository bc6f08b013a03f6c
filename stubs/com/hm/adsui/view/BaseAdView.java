// Stand-in for the ads UI's base view: shows its content in place, or in an overlay window of its own.
package com.hm.adsui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    protected Context mContext;
    private boolean mInWindow;

    public BaseAdView(Context context) {
        super(context);
        mContext = context;
    }

    protected void showContent(View content) {
        removeAllViews();
        addView(content);
        if (getParent() == null) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.TRANSLUCENT);
            windowManager().addView(this, params);
            mInWindow = true;
        }
    }

    public void dismiss() {
        removeAllViews();
        if (mInWindow) {
            windowManager().removeView(this);
            mInWindow = false;
        }
    }

    private WindowManager windowManager() {
        return (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
    }
}
