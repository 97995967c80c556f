/* Stand-in for the Tapjoy SDK (an ad service that can't be had here); not the real SDK. */
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
