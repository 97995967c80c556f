/*
 * Turns a rewarded Tapjoy placement's events into the owning TapjoyVideo's flags and callbacks. A
 * load ends with an error on request failure, with not found when the request succeeds without
 * content, or with loaded when content is ready. Show clears ready and reports shown; dismiss
 * clears ready, pays any earned reward and reports closed.
 */
package com.zenretec.lib.nads.tapjoy;

import com.zenretec.lib.util.AdLog;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

class TapjoyVideoPlacementListener implements TJPlacementListener {
    /**
     * The rewarded adapter whose ready, loading and rewarded flags these callbacks read and set.
     */
    final TapjoyVideo owner;

    TapjoyVideoPlacementListener(TapjoyVideo owner) {
        this.owner = owner;
    }

    @Override
    public void onContentDismiss(TJPlacement placement) {
        owner.ready = false;
        // The reward is paid only when the owner's rewarded flag is set, and always before
        // closed.
        if (owner.rewarded) {
            owner.listener.onRewarded(owner.adData);
        }
        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onContentReady(TJPlacement placement) {
        owner.loading = false;
        // If content is not ready yet, only a log line is written and no load result goes out,
        // although loading is already false.
        if (placement.isContentReady()) {
            owner.ready = true;
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyVideo ad download finished!!");
            }
            owner.listener.onAdLoadSucceeded(owner.adData);
        } else {
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyVideo ad not download finished!!");
            }
        }
    }

    @Override
    public void onContentShow(TJPlacement placement) {
        // Ready is cleared on show, so isReady stays false until a new load gets content ready.
        owner.ready = false;
        owner.listener.onAdShow(owner.adData);
    }

    /**
     * Purchase and reward requests are ignored; the reward comes from the video events instead.
     */
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
    }

    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        if (AdLog.isDebug()) {
            AdLog.d("TapjoyVideo onRequestFailure!");
        }
        owner.loading = false;
        if (error != null) {
            // Code 2 with message "timeout" gives "error code =2,msg=timeout"; a null error gives
            // just "error".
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
                AdLog.d("TapjoyVideo has ad but not download finished!");
            }
        } else {
            if (AdLog.isDebug()) {
                AdLog.d("TapjoyVideo has no ad!");
            }
            owner.loading = false;
            owner.listener.onAdNoFound(owner.adData);
        }
    }
    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
    }
}
