/* Stand-in for the ironSource SDK (an ad service that can't be had here); not the real SDK. */
package com.ironsource.mediationsdk.model;

/**
 * The rewarded placement a reward was paid for.
 */
public class Placement {
    /**
     * The name is dropped, unlike the real Placement, which reports it.
     */
    public Placement(String name) {
    }
}
