/*
 * Keeps the shared initSdk() entry point, here with an empty body.
 */
package com.zenretec.lib.nads.adapter.vungle;

/**
 * Starts the vungle SDK. No vungle SDK or adapter is bundled (SdkAvailability answers false), so there
 * is nothing to start.
 */
public class VungleHelper {
    public static void initSdk() {
    }
}
