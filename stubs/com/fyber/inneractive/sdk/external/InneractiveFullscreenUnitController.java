/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

import android.content.Context;

/**
 * A full-screen ad: show() of a filled spot reports the impression, plays the video content to
 * its end and is dismissed.
 */
public class InneractiveFullscreenUnitController extends InneractiveUnitController {
    private InneractiveFullscreenAdEventsListener eventsListener;

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    /** Takes full-screen video content only: other content is never played here. */
    @Override
    public void addContentController(InneractiveContentController controller) {
        if (controller instanceof InneractiveFullscreenVideoContentController) {
            super.addContentController(controller);
        }
    }

    public void show(Context context) {
        if (spot == null || !spot.isReady()) {
            return;
        }
        // No screen is shown: impression, playback and dismissal fire at once, where the SDK opens
        // a full-screen ad.
        InneractiveAdSpot.main.post(() -> {
            eventsListener.onAdImpression(spot);
            playVideo();
            eventsListener.onAdDismissed(spot);
        });
    }

    public void destroy() {
        eventsListener = null;
    }
}
