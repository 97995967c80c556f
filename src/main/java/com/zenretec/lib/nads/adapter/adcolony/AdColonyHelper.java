/*
 * Offers the static initSdk() entry point that the other helpers share, with an empty body.
 */
package com.zenretec.lib.nads.adapter.adcolony;

/**
 * Starts the adcolony SDK. No adcolony SDK or adapter is bundled (SdkAvailability answers false), so there
 * is nothing to start.
 */
public class AdColonyHelper {
    public static void initSdk() {
    }
}
