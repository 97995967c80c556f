/*
 * Adds nothing to the parent's success and failure handling.
 */
package com.zenretec.lib.nads.applovin;

/**
 * The zone banner's load: handled as the default one.
 */
class BannerZoneLoadListener extends BannerDefaultLoadListener {
    BannerZoneLoadListener(BannerAd adapter) {
        super(adapter);
    }
}
