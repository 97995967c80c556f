/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpotManager {
    private static final InneractiveAdSpotManager instance = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return instance;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }
}
