/*
 * Keeps the same static initSdk() entry point as the other helpers, with an empty body.
 */
package com.zenretec.lib.nads.adapter.mobvista;

/**
 * Starts the mobvista SDK. No mobvista SDK or adapter is bundled (SdkAvailability answers false), so there
 * is nothing to start.
 */
public class MobvistaHelper {
    public static void initSdk() {
    }
}
