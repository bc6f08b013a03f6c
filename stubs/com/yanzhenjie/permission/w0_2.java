// Stand-in for the permission library's check.
package com.yanzhenjie.permission;

import android.content.Context;
import android.provider.Settings;

public class w0_2 {
    /**
     * Whether the app may draw over other apps.
     */
    public static boolean b(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
