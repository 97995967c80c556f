package com.zenretec.lib.nads;

/**
 * A cache round for every format.
 */
class PreloadTask implements Runnable {
    private final AdManager m;

    PreloadTask(AdManager manager) {
        m = manager;

    }

    @Override
    public void run() {
        m.requestCache("interstitial", "preload");
        m.requestCache("video", "preload");
        m.requestCache("banner", "preload");
        m.requestCache("native", "preload");
    }
}
