/*
 * Process-wide settings read by the adapters, some as static fields and some on the single
 * instance from getInstance(). AdDataConfig.parse writes all of them on each refresh.
 */
package com.zenretec.lib.nads.config;

import com.zenretec.lib.ads.model.AdBase;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The library's settings: network keys and display settings, filled from the host's ad
 * configuration by AdDataConfig.
 */
public class AdConfig {
    /** Seconds before a native interstitial may be closed; 0 or less picks a short random delay, -1 also blocks back. */
    public static int closeDelay = 0;
    /** 0 gives a fixed 320x50 dp banner, any other value a full-width one. */
    public static int layoutMode = 0;
    public static boolean boostInterstitialDisabled = false;
    public static String unityPlacementId;

    /**
     * Created together with the class, so getInstance() never returns null.
     */
    private static final AdConfig instance = new AdConfig();

    /**
     * Each key stays null when the configuration omits it, because parse reads it with a null
     * fallback.
     */
    public String appId;
    public String gameId;
    public String ironSourceAppKey;
    public String inneractiveAppId;
    /** Ads by the hash of the key their network reports them under, so callbacks find their adapter. */
    public final Map<Integer, AdBase> adMap = new ConcurrentHashMap<>();

    public static AdConfig getInstance() {
        return instance;
    }
}
