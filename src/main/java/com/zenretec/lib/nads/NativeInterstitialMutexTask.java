/*
 * A Runnable restoring, through NativeManager, the native ad that a closed interstitial had
 * hidden.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.display.NativeManager;

/**
 * After an interstitial closes, brings back the native ad it hid.
 */
class NativeInterstitialMutexTask implements Runnable {
    NativeInterstitialMutexTask(AdManager manager) {
    }

    @Override
    public void run() {
        NativeManager.getInstance().restore();
    }
}
