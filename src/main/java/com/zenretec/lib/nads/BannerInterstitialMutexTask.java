/*
 * A Runnable that restores the hidden banner through BannerManager, the same call the other banner
 * mutex tasks make.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.display.BannerManager;

/**
 * After an interstitial closes, brings back the banner it hid, beside a restored native ad.
 */
class BannerInterstitialMutexTask implements Runnable {
    BannerInterstitialMutexTask(AdManager manager) {
    }

    @Override
    public void run() {
        BannerManager.getInstance().restore();
    }
}
