// Stand-in for the app's base Application: the module's messages reach the app's handleMessage.
package com.hm.base.android.mob;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class AMApplication extends Application implements Handler.Callback {
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    public void sendEmptyMessage(int what) {
        mHandler.sendEmptyMessage(what);
    }

    public void sendMessage(Message msg) {
        mHandler.sendMessage(msg);
    }

    public void sendMessageDelayed(Message msg, long delayMillis) {
        mHandler.sendMessageDelayed(msg, delayMillis);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
