/*
 * A main-thread Handler that turns a message code into a format name and asks AdManager for that
 * format's bid again.
 */
package com.zenretec.lib.nads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Re-requests a format's bid when the random delay set by scheduleDelayedShow runs out. Message
 * codes: 1 interstitial, 2 video, 3 banner, 4 native.
 */
class BidRetryHandler extends Handler {
    /**
     * Index 0 is null, so the codes start at 1.
     */
    private static final String[] TYPES = {null, "interstitial", "video", "banner", "native"};
    private final AdManager manager;

    BidRetryHandler(AdManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    static String typeOf(int what) {
        // Example: what 2 gives "video"; 0, 5 or a negative code gives null, and the message is
        // ignored.
        return what > 0 && what < TYPES.length ? TYPES[what] : null;
    }

    @Override
    public void handleMessage(Message msg) {
        String type = typeOf(msg.what);
        if (type != null) {
            manager.loadFBidding(type);
        }
    }
}
