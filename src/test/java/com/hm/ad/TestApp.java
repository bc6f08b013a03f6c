/*
 * Test application that replaces the base class's message handling: every message delivered on the
 * main looper is copied into a list that tests search by its what value. overlays reads the window
 * manager's shadow to list the views added as windows, which is where overlay ads appear.
 */
package com.hm.ad;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.hm.base.android.mob.AMApplication;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The app as the tests see it: keeps each message the module sends.
 */
public class TestApp extends AMApplication {
    final List<Message> messages = new ArrayList<>();

    @Override
    public boolean handleMessage(Message msg) {
        // Copied because the looper recycles the original message once handleMessage returns.
        Message copy = Message.obtain();
        copy.copyFrom(msg);
        messages.add(copy);
        return true;
    }

    /**
     * The first message with the given what, or null when none has arrived.
     */
    Message received(int what) {
        for (Message msg : messages) {
            if (msg.what == what) {
                return msg;
            }
        }
        return null;
    }

    List<View> overlays() {
        ShadowWindowManagerImpl windows = Shadow.extract(getSystemService(Context.WINDOW_SERVICE));
        return windows.getViews();
    }
}
