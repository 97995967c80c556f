/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

/**
 * Video content of a unit, and who hears how it plays.
 */
public abstract class InneractiveContentController {
    VideoContentListener listener;

    public void setEventsListener(VideoContentListener listener) {
        this.listener = listener;
    }
}
