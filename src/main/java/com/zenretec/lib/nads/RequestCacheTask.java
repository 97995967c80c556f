/*
 * A Runnable that logs its format and tag when AdLog.isDebug() is on, then runs
 * AdManager.loadCachedAds for that format.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.util.AdLog;

/**
 * One cache round for a format, posted by requestCache; tag only says why, for the log.
 */
class RequestCacheTask implements Runnable {
    private final AdManager manager;
    private final String adType;
    private final String tag;

    RequestCacheTask(AdManager manager, String adType, String tag) {
        this.manager = manager;
        this.adType = adType;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (AdLog.isDebug()) {
            AdLog.log("NGAds_AdManager_[cache]_" + adType + "_tag: " + tag);
        }
        // tag is not passed on; only adType affects what gets loaded.
        manager.loadCachedAds(adType);
    }
}
