/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

import java.util.ArrayList;
import java.util.List;

/**
 * What a spot's units share: the spot they serve and their content controllers.
 */
public abstract class InneractiveUnitController {
    InneractiveAdSpot spot;
    final List<InneractiveContentController> contentControllers = new ArrayList<>();

    public void addContentController(InneractiveContentController controller) {
        contentControllers.add(controller);
    }

    /** Plays the spot's video content, if any, to its end. */
    void playVideo() {
        for (InneractiveContentController controller : contentControllers) {
            if (controller.listener != null) {
                // A fixed 30000 ms with no real playback, where the SDK reports the video's actual
                // progress.
                controller.listener.onProgress(30000, 0);
                controller.listener.onProgress(30000, 30000);
                controller.listener.onCompleted();
            }
        }
    }
}
