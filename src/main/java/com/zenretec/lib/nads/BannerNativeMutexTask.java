/*
 * A Runnable restoring the banner through BannerManager once the native ad that excluded it is
 * gone.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.display.BannerManager;

/**
 * After a native ad closes, brings back the banner it hid.
 */
class BannerNativeMutexTask implements Runnable {
    BannerNativeMutexTask(AdManager manager) {
    }

    @Override
    public void run() {
        BannerManager.getInstance().restore();
    }
}
