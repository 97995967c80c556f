/*
 * Reuses the full-screen request handling unchanged for InneractiveBannerAd2, setting its ready
 * and loading flags from the spot's result.
 */
package com.zenretec.lib.ads.adapter.inneractive;

/**
 * Request results of InneractiveBannerAd2's spot: a filled spot makes the banner ready to be
 * drawn into its host.
 */
class InneractiveBannerRequestListener2 extends InneractiveFullscreenRequestListener {
    InneractiveBannerRequestListener2(InneractiveBannerAd2 owner) {
        super(owner);
    }
}
