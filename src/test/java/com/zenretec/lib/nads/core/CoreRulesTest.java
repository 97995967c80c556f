/*
 * Checks the rules under the cache and show jobs one at a time through the AdSelector,
 * AdController, ShowPolicy and AdDataConfig singletons, mostly without a running host. configure
 * writes JSON into PluginContext.config and refreshes AdDataConfig, replacing the configuration
 * those singletons read.
 */
package com.zenretec.lib.nads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.plugin.PluginContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules the cache and show jobs rest on: waterfall order, failed-list matching, show caps,
 * mutex pairs and reading the configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {
    /**
     * Every item built here is an interstitial whose adId is its name plus _1, so two items match
     * on id exactly when their names match.
     */
    private static AdItem item(String name, int priority, double score) {
        AdItem item = new AdItem(name, "interstitial", name + "_1");
        item.current_priority = priority;
        item.score = score;
        return item;
    }

    private static void configure(String json) {
        PluginContext.config.put("adConfig", json);
        AdDataConfig.getInstance().refresh();
    }

    @Test
    public void waterfallRanksByPriorityThenPrice() {
        AdItem low = item("a", 1, 9), high = item("b", 5, 0), highRich = item("c", 5, 3);
        List<AdBase> ads = new ArrayList<>(Arrays.asList(low, high, highRich));
        // Trace: priorities 1, 5, 5 with scores 9, 0, 3 sort as c (5, 3), b (5, 0), a (1, 9). The
        // higher priority wins, and the score only breaks ties.
        Collections.sort(ads, AdSelector.getInstance().priorityComparator);
        assertEquals(Arrays.asList(highRich, high, low), ads);
    }

    @Test
    public void failedListMatchesByTypeNameAndIdAndToleratesMissingIds() {
        AdBase bare = new AdBase("alnative", "native");
        List<AdBase> failed = new ArrayList<>(Arrays.asList(bare, item("a", 1, 0)));
        // Same type, name and id still match though the priorities differ, 3 against 1; b differs
        // in name and id; an AdBase without an id matches another without one.
        assertTrue(AdSelector.getInstance().containsAd(failed, item("a", 3, 0)));
        assertFalse(AdSelector.getInstance().containsAd(failed, item("b", 1, 0)));
        assertTrue(AdSelector.getInstance().containsAd(failed, new AdBase("alnative", "native")));
    }

    @Test
    public void showCapsAndGapsHoldAfterRecordedShowsAndMutexHoldsForListedPairs() {
        configure("{\"frequency\": {\"video\": 1}, \"gap\": {\"video\": 60}, \"mutex\": [\"banner:native\"], \"ads\": []}");
        AdController controller = AdController.getInstance();
        assertTrue(controller.checkFrequency("video", "p", true));
        assertTrue(controller.checkGap("video", "p"));
        // With a cap of 1 and a gap of 60, one recorded video show turns both checks from true to
        // false.
        controller.recordShow("video");
        assertFalse(controller.checkFrequency("video", "p", true));
        assertFalse(controller.checkGap("video", "p"));
        assertTrue(controller.isMutex("banner:native", "banner", "p"));
        assertFalse(controller.isMutex("banner:interstitial", "banner", "p"));
        // Under this configuration the policy is expected to refuse a banner asked for with an
        // empty page.
        assertFalse(ShowPolicy.getInstance().canShow("banner", ""));
    }

    @Test
    public void onlyAnInterstitialActuallyShownCountsForTheGapAndTheCap() {
        String json = "{\"gap\": {\"interstitial\": 60}, \"frequency\": {\"interstitial\": 2}, \"ads\": ["
                + "{\"name\": \"unityads\", \"type\": \"interstitial\", \"adId\": \"u_i\"}]}";
        configure(json);
        // Nothing is ready yet, so this ask must not count as a show.
        AdManager.getInstance().showInterstitial("stage"); // none ready: the host has not started
        ExampleActivity app = TestHost.start(json);
        for (int i = 0; i < 2; i++) { // a show, then an ask the gap refuses
            AdManager.getInstance().showInterstitial("stage");
            TestHost.idle();
        }
        assertEquals(1, app.events.stream().filter(e -> e.startsWith("onAdShow")).count());
        // Trace: with the host started, the first ask shows and the second falls inside the 60
        // second gap. Only one show counts against the cap of 2, so the frequency check still
        // passes; counting either refused ask would make it fail.
        assertTrue(AdController.getInstance().checkFrequency("interstitial", "stage", true));
    }

    @Test
    public void aBadConfigurationLeavesTheLoadedOneInPlace() {
        configure("{\"ads\": [{\"name\": \"unityads\", \"type\": \"video\", \"adId\": \"u_v\", \"priority\": 1}]}");
        configure("{\"ads\": [");
        configure("{\"refreshOnPause\": true, \"ads\": [{\"type\": \"video\"}]}");
        // Both the truncated JSON and the item without name or adId are rejected whole. One item
        // stays, refreshOnPause stays false, and only video still needs a unityads cache.
        assertEquals(1, AdDataConfig.getInstance().getAdItems().size());
        assertFalse(AdDataConfig.getInstance().refreshOnPause);
        assertTrue(AdController.getInstance().needCache("video", "unityads"));
        assertFalse(AdController.getInstance().needCache("interstitial", "unityads"));
    }
}
