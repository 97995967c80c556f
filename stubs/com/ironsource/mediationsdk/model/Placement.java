/* Stand-in for the ironSource SDK (an ad service that can't be had here); not the real SDK. */
package com.ironsource.mediationsdk.model;

/**
 * The rewarded placement a reward was paid for.
 */
public class Placement {
    private final String name;

    public Placement(String name) {
        this.name = name;
    }

    public String getPlacementName() {
        return name;
    }
}
