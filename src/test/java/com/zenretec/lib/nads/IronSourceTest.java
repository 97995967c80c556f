/*
 * Starts the host with two ironSource interstitials at priorities 5 and 3 and one video. The
 * "ironsrc_x" instance is refused with "509_no fill for instance x" during start-up, yet a home
 * interstitial is ready to show. After that interstitial closes, the adapter ready for home
 * carries the "ironsrc_3" item. The rewarded video is ready right after start-up and pays its
 * reward.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * ironSource interstitial and rewarded video through AdManager; an instance the network refuses
 * is reported and the waterfall moves on to the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
    private static final String CONFIG = "{\"ironSourceAppKey\": \"a1b2c3\", \"ads\": ["
            + "{\"name\": \"ironsrc\", \"type\": \"interstitial\", \"adId\": \"ironsrc_x\", \"priority\": 5},"
            + "{\"name\": \"ironsrc\", \"type\": \"interstitial\", \"adId\": \"ironsrc_3\", \"priority\": 3},"
            + "{\"name\": \"ironsrc\", \"type\": \"video\", \"adId\": \"ironsrc_4\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void aRefusedInstanceIsReportedAndTheNextOneIsCachedAndShown() {
        // This error is already logged when start returns.
        assertTrue(app.events.toString(), app.has("onAdError ironsrc/interstitial 509_no fill for instance x"));
        // The first entry of the interstitial list in cachedAds, keyed by the hash code of
        // "interstitial", is the ironsrc_x item.
        assertEquals("ironsrc_x", manager.cachedAds.get("interstitial".hashCode()).get(0).adId);
        assertTrue(manager.hasReadyInterstitial("home"));
        manager.showInterstitial("home");
        TestHost.idle();
        assertTrue(app.has("onAdShow ironsrc/interstitial home"));
        assertTrue(app.has("onAdClosed ironsrc/interstitial"));
        // After the close, the ready adapter for "home" is the one built from ironsrc_3.
        assertEquals("ironsrc_3", manager.getReadyAdapter("interstitial", "home").getAdData().adId);
    }

    @Test
    public void rewardedVideoPaysItsReward() {
        // Readiness is checked before show, so the single idle pass below only has to run the
        // playback.
        assertTrue(manager.hasReadyVideo("reward"));
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.has("onAdShow ironsrc/video reward"));
        assertTrue(app.has("onRewarded ironsrc/video"));
        assertTrue(app.has("onAdClosed ironsrc/video"));
    }
}
