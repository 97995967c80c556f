/*
 * A main-thread Handler that uses BidRetryHandler's codes (1 to 4) to name the timed-out format
 * and hand it to scheduleDelayedShow; other codes are ignored.
 */
package com.zenretec.lib.nads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A format's bid request got no answer within 30 s: give it up and retry after the configured
 * random delay.
 */
class CacheTimeoutHandler extends Handler {
    private final AdManager manager;

    CacheTimeoutHandler(AdManager manager) {
        super(Looper.getMainLooper());
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        String type = BidRetryHandler.typeOf(msg.what);
        if (type != null) {
            manager.scheduleDelayedShow(type);
        }
    }
}
