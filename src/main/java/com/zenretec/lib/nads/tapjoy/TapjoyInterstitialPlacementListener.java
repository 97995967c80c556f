/*
 * Turns a Tapjoy placement's events into the owning TapjoyInterstitial's flags and listener
 * callbacks. A load ends with an error on request failure, with not found when the request
 * succeeds without content, or with loaded when content is ready. Show and dismiss clear ready and
 * report shown and closed.
 */
package com.zenretec.lib.nads.tapjoy;

import com.zenretec.lib.util.AdLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

class TapjoyInterstitialPlacementListener implements TJPlacementListener {
    /**
     * The interstitial whose flags, ad data and listener these callbacks use.
     */
    final TapjoyInterstitial owner;

    TapjoyInterstitialPlacementListener(TapjoyInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        // Ready is cleared here as well as on show, so isReady stays false after the ad closes.
        owner.ready = false;
        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        owner.loading = false;
        // Content that is not yet ready only gets logged: loading is already false, but no success
        // or error is reported.
        if (placement.isContentReady()) {
            owner.ready = true;
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyInterstitial ad download finished!!");
            }
            owner.listener.onAdLoadSucceeded(owner.adData);
        } else {
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyInterstitial ad not download finished!!");
            }
        }
    }
    @Override
    public void onContentShow(TJPlacement placement) {
        // Clearing ready on show makes isReady false until the next load reports content ready.
        owner.ready = false;
        owner.listener.onAdShow(owner.adData);
    }

    /**
     * Purchase and reward requests from the placement are ignored.
     */
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        if (AdLog.isDebug()) {
            AdLog.d("TapjoyInterstitial onRequestFailure!");
        }
        owner.loading = false;
        if (error != null) {
            // For code 2 and message "timeout" the text is "error code =2,msg=timeout".
            owner.listener.onAdError(owner.adData, "error code =" + error.code + ",msg=" + error.message, null);
        } else {
            owner.listener.onAdError(owner.adData, "error", null);
        }
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
        // Success only means the request went through; onLoaded comes later from onContentReady.
        // Without content no more comes, so the load ends here as not found.
        if (placement.isContentAvailable()) {
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyInterstitial has ad but not download finished!");
            }
        } else {
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyInterstitial has no ad!");
            }
            owner.loading = false;
            owner.listener.onAdNoFound(owner.adData);
        }
    }
    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
    }
}
