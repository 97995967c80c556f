/*
 * Only banners are ever refused, and only when "banner:native" is in the configured mutex pairs;
 * the page is passed on but AdController ignores it.
 */
package com.zenretec.lib.nads.core;

/**
 * Whether a format may show now: a banner may not while the banner:native mutex holds.
 */
public class ShowPolicy {
    private static final ShowPolicy instance = new ShowPolicy();

    public static ShowPolicy getInstance() {
        return instance;
    }

    public boolean canShow(String type, String page) {
        return !"banner".equals(type) || !AdController.getInstance().isMutex("banner:native", type, page);
    }
}
