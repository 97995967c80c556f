/*
 * Starts a cache round for interstitial, video, banner and native, in that order, each tagged
 * "preload", through requestCache.
 */
package com.zenretec.lib.nads;

/**
 * A cache round for every format.
 */
class PreloadTask implements Runnable {
    private final AdManager manager;

    PreloadTask(AdManager manager) {
        this.manager = manager;

    }

    @Override
    public void run() {
        manager.requestCache("interstitial", "preload");
        manager.requestCache("video", "preload");
        manager.requestCache("banner", "preload");
        manager.requestCache("native", "preload");
    }
}
