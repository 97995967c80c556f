/*
 * A Runnable whose only work is BannerManager.restore(), for when an interstitial hid just the
 * banner.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.display.BannerManager;

/**
 * After an interstitial closes, brings back the banner it hid, no native ad being restored.
 */
class BannerOnlyMutexTask implements Runnable {
    BannerOnlyMutexTask(AdManager manager) {
    }

    @Override
    public void run() {
        BannerManager.getInstance().restore();
    }
}
