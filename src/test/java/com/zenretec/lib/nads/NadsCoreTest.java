/*
 * Runs AdManager's interstitial and video flows against Unity Ads, using the example host's full
 * configuration on a host started fresh before each test. Each test calls the manager, drains the
 * main Looper with TestHost.idle, then checks the host's event log. AdManager is a singleton, so
 * its state is shared by every test in the JVM.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.nads.core.AdDataConfig;
import com.zenretec.lib.plugin.PluginContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AdManager's interstitial and video jobs through Unity Ads, with the example host's
 * configuration. Only one test shows at a gap-controlled page, since the gap holds for the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class NadsCoreTest {
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(ExampleActivity.AD_CONFIG);
    }

    @Test
    public void initializeReadsTheConfigurationAndCachesBothFormats() {
        // The example configuration holds 14 ad items, so this count changes whenever AD_CONFIG
        // gains or loses one.
        assertEquals(14, AdDataConfig.getInstance().getAdItems().size());
        assertEquals("1234567", AdConfig.getInstance().gameId);
        assertTrue(app.has("onAdStartLoad unityads/interstitial"));
        assertTrue(app.has("onAdLoadSucceeded unityads/interstitial"));
        assertTrue(app.has("onAdStartLoad unityads/video"));
        assertTrue(app.has("onAdLoadSucceeded unityads/video"));
        assertTrue(manager.hasReadyInterstitial("level"));
        assertTrue(manager.hasReadyVideo("reward"));
    }

    @Test
    public void interstitialShowsAtAPageAndTheGapRefusesASecondShowTooSoon() {
        manager.showInterstitial("level");
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow unityads/interstitial level"));
        assertTrue(app.has("onAdClosed unityads/interstitial"));
        // The test expects an interstitial to be ready again after the close.
        assertTrue(manager.hasReadyInterstitial("level"));

        manager.showInterstitial("level");
        TestHost.idle();
        // The second ask comes right after the first, inside the gap, so the show count stays at
        // 1.
        assertEquals(1, TestHost.count(app, "onAdShow unityads/interstitial level"));
    }

    @Test
    public void homeIsExemptFromGapControl() {
        for (int i = 0; i < 2; i++) {
            manager.showInterstitial("home");
            TestHost.idle();
        }
        // Two back-to-back shows at home both go through, where the same pair at level gives one.
        assertEquals(2, TestHost.count(app, "onAdShow unityads/interstitial home"));
    }

    @Test
    public void aCompletedVideoPaysTheRewardAndASkippedOneDoesNot() {
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.has("onAdShow unityads/video reward"));
        assertEquals(1, TestHost.count(app, "onRewarded unityads/video"));
        assertTrue(manager.hasReadyVideo("reward"));

        // nextFinishState is static and applies to the next show, and finally restores COMPLETED
        // so later tests are still rewarded. Trace: two closes but one reward, because the skipped
        // play pays nothing.
        UnityAds.nextFinishState = UnityAds.FinishState.SKIPPED;
        try {
            manager.showVideo("reward", false);
            TestHost.idle();
        } finally {
            UnityAds.nextFinishState = UnityAds.FinishState.COMPLETED;
        }
        assertEquals(2, TestHost.count(app, "onAdClosed unityads/video"));
        assertEquals(1, TestHost.count(app, "onRewarded unityads/video"));
    }

    @Test
    public void pausingRereadsTheConfigurationWhenItAsksForIt() {
        // Inserts "layoutMode": 1 ahead of the gameId entry; the pause alone must reread the
        // configuration for layoutMode to read 1.
        PluginContext.config.put("adConfig", ExampleActivity.AD_CONFIG.replace("\"gameId\"", "\"layoutMode\": 1, \"gameId\""));
        TestHost.controller.pause();
        assertEquals(1, AdConfig.layoutMode);
        PluginContext.config.put("adConfig", ExampleActivity.AD_CONFIG);
        // layoutMode is a static field, so the original configuration is put back and a further
        // resume and pause reread it, leaving 0 for the tests that follow.
        TestHost.controller.resume().pause().resume();
        assertEquals(0, AdConfig.layoutMode);
        TestHost.idle();
        assertTrue(manager.hasReadyInterstitial("level"));
    }
}
