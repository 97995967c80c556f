/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

import android.os.Handler;
import android.os.Looper;

/**
 * A spot: requestAd() fills it later on the main Looper when the SDK is initialised and the spot
 * id is numeric; its first unit controller then shows the ad.
 */
public class InneractiveAdSpot {
    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot spot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot spot, InneractiveErrorCode errorCode);
    }

    static final Handler main = new Handler(Looper.getMainLooper());
    private InneractiveUnitController unitController;
    private RequestListener requestListener;
    private String content;
    private boolean destroyed;

    InneractiveAdSpot() {
    }

    public void addUnitController(InneractiveUnitController controller) {
        if (unitController == null) {
            unitController = controller;
        }
        controller.spot = this;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return unitController;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    /** A destroyed spot takes no more requests and answers none. */
    public void requestAd(final InneractiveAdRequest request) {
        content = null;
        if (destroyed) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!InneractiveAdManager.wasInitialized()) {
                    requestListener.onInneractiveFailedAdRequest(InneractiveAdSpot.this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
                } else if (request.spotId == null || !request.spotId.matches("\\d+")) {
                    requestListener.onInneractiveFailedAdRequest(InneractiveAdSpot.this, InneractiveErrorCode.INVALID_INPUT);
                } else {
                    content = "spot " + request.spotId;
                    requestListener.onInneractiveSuccessfulAdRequest(InneractiveAdSpot.this);
                }
            }
        });
    }

    public boolean isReady() {
        return content != null;
    }

    public Object getAdContent() {
        return content;
    }

    public void destroy() {
        content = null;
        destroyed = true;
    }
}
