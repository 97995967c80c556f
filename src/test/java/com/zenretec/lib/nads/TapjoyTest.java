/*
 * Drives Tapjoy interstitial and video through AdManager with three items that share one SDK key;
 * each adId is the key and a placement name joined by ||. The bad-name item has the highest
 * priority, so it is tried first and refused with code 204 while interstitial_main caches. The
 * tests then show both formats.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertTrue;

import com.tapjoy.TJPlacement;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapjoy interstitial and video through AdManager, once the SDK connected with the items' key; a
 * placement the network refuses is reported, and so is a reload that finds no content.
 */
@RunWith(RobolectricTestRunner.class)
public class TapjoyTest {
    private static final String CONFIG = "{\"ads\": ["
            + "{\"name\": \"tapjoy\", \"type\": \"interstitial\", \"adId\": \"TapjoyKey1||bad-name\", \"priority\": 5},"
            + "{\"name\": \"tapjoy\", \"type\": \"interstitial\", \"adId\": \"TapjoyKey1||interstitial_main\", \"priority\": 3},"
            + "{\"name\": \"tapjoy\", \"type\": \"video\", \"adId\": \"TapjoyKey1||video_main\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
        // Set only after the start, so the first loads fill but every reload after a show finds no
        // content and reports onAdNoFound.
        TJPlacement.fill = false;
    }

    @Test
    public void interstitialIsCachedOnceConnectedAndShown() {
        // Passing the event list as the message prints the whole log when the error is missing.
        assertTrue(app.events.toString(), app.has("onAdError tapjoy/interstitial error code =204,msg=no content for placement bad-name"));
        assertTrue(manager.hasReadyInterstitial("home"));
        manager.showInterstitial("home");
        TestHost.idle();
        assertTrue(app.has("onAdShow tapjoy/interstitial home"));
        assertTrue(app.has("onAdClosed tapjoy/interstitial"));
        assertTrue(app.events.toString(), app.has("onAdNoFound tapjoy/interstitial"));
    }

    @Test
    public void videoPaysItsRewardWhenPlayedToTheEnd() {
        assertTrue(manager.hasReadyVideo("reward"));
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.has("onAdShow tapjoy/video reward"));
        assertTrue(app.has("onRewarded tapjoy/video"));
        assertTrue(app.has("onAdClosed tapjoy/video"));
        assertTrue(app.events.toString(), app.has("onAdNoFound tapjoy/video"));
    }
}
