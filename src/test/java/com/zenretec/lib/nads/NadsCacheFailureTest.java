/*
 * Starts the example host with the gameId entry cut from its ad configuration, so the unityads
 * items cannot initialize, and checks how AdManager carries on. Every test gets a fresh host from
 * startHost. It then reads the host's event log through app.has and TestHost.count, or reads the
 * manager's cachedAds and showingAdapters maps, which are keyed by the format name's hashCode.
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
 * With no Unity game id configured the Unity items cannot load: the failure is reported, the
 * item goes on the failed list, and the rest of the round loads.
 */
@RunWith(RobolectricTestRunner.class)
public class NadsCacheFailureTest {
    /**
     * replace needs this exact text, spacing and trailing comma included; if AD_CONFIG is
     * reformatted it removes nothing and the Unity items load normally.
     */
    private static final String NO_GAME_ID = ExampleActivity.AD_CONFIG.replace("\"gameId\": \"1234567\",", "");
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(NO_GAME_ID);
    }

    @Test
    public void anItemThatCannotLoadIsReportedAndListedAsFailed() {
        assertTrue(app.events.toString(), app.has("onAdError unityads/interstitial init unity error, gameId is null"));
        assertEquals("unityads", manager.cachedAds.get("interstitial".hashCode()).get(0).name);
        assertTrue(app.has("onAdLoadSucceeded fineadboost/interstitial"));
    }

    @Test
    public void preloadAllRetriesWhatIsNoLongerListedAsFailed() {
        String start = "onAdStartLoad unityads/interstitial";
        long starts = TestHost.count(app, start);
        manager.preloadAll();
        TestHost.idle();
        // While the failure is still listed, preloadAll starts no Unity load. Once clearCache
        // empties the interstitial list, one more start follows, so a count of n stays n and then
        // becomes n + 1.
        assertEquals(starts, TestHost.count(app, start));
        manager.clearCache("interstitial");
        manager.preloadAll();
        TestHost.idle();
        assertEquals(starts + 1, TestHost.count(app, start));
    }

    @Test
    public void resetAllRetriesEveryFormat() {
        long starts = app.events.stream().filter(e -> e.startsWith("onAdStartLoad unityads")).count();
        manager.resetAll();
        TestHost.idle();
        assertTrue(app.events.stream().filter(e -> e.startsWith("onAdStartLoad unityads")).count() > starts);
        assertTrue(manager.showingAdapters.size() == 0);
    }
}
