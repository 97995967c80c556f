/*
 * Hides the native ad, then clears the manager's native mutex flag, and restores the banner only
 * when AdController reports the "banner:native" mutex for banner.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.core.AdController;
import com.zenretec.lib.nads.display.BannerManager;
import com.zenretec.lib.nads.display.NativeManager;

/**
 * Takes the released native ad off the screen, and brings back the banner it excluded.
 */
class HideNativeTask implements Runnable {
    private final AdManager manager;

    HideNativeTask(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        NativeManager.getInstance().hide();
        manager.nativeMutexActive = false;
        if (AdController.getInstance().isMutex("banner:native", "banner", null)) {
            BannerManager.getInstance().restore();
        }
    }
}
