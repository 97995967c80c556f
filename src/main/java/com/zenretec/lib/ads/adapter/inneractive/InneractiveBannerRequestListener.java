/*
 * Turns the outcome of a banner request into adapter state. A failure reports no fill, clears
 * ready and resets the adapter. A success sets ready only when it comes from the spot the adapter
 * currently holds.
 */
package com.zenretec.lib.ads.adapter.inneractive;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.zenretec.lib.util.AdLog;

class InneractiveBannerRequestListener implements InneractiveAdSpot.RequestListener {
    final InneractiveBannerAd owner;

    InneractiveBannerRequestListener(InneractiveBannerAd ownerInstance) {
        this.owner = ownerInstance;
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot,
                                             InneractiveErrorCode inneractiveErrorCode) {
        owner.listener.onAdNoFound(owner.adData);

        if (AdLog.isEnabled()) {
            AdLog.log("InnerActiveBanner", "createRequestListener", owner.adData.name, "banner",
                    owner.adData.page,
                    "inneractive Banner loadAd fail errorcode: " + inneractiveErrorCode);
        }

        owner.ready = false;
        owner.reset();
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // loading is cleared first, so the adapter accepts a new load whichever branch runs below.
        owner.loading = false;

        // Compared by identity: after destroy and a rebuild, a late result from the old spot no
        // longer matches adSpot and is reported as no fill.
        if (inneractiveAdSpot != owner.adSpot) {
            if (AdLog.isEnabled()) {
                AdLog.log("InnerActiveBanner", "createRequestListener", owner.adData.name, "banner",
                        owner.adData.page,
                        "inneractive Wrong Banner Spot: Received - " + inneractiveAdSpot
                                + ", Actual - " + owner.adSpot);
            }

            owner.listener.onAdNoFound(owner.adData);
            owner.ready = false;
        } else {
            owner.ready = true;

            owner.listener.onAdLoadSucceeded(owner.adData);
        }
    }
}
