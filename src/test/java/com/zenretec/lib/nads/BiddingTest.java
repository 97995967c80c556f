/*
 * Starts the host with the bidding window set between 0 and 3 seconds. An fbidding interstitial at
 * priority 10 faces a Unity interstitial at priority 5 with price 9, and an fbidding banner
 * "fb_none" is also at priority 10. The first test checks that the interstitial bid's first
 * recorded result is a win and that its ad loads and shows. The second test traces the banner: a
 * request answered without a bid triggers exactly one new start, and no further start comes until
 * the looper clock has moved 3 seconds.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.bidding.Bidder;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fbidding source against the waterfall: an interstitial bid ranked above everything wins
 * and its ad shows; a banner placement that gets no bid is asked again after the delay.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {
    private static final String CONFIG = "{\"gameId\": \"1234567\","
            + "\"biddingRequestMinTime\": 0, \"biddingRequestMaxTime\": 3,"
            + "\"ads\": ["
            + "{\"name\": \"fbidding\", \"type\": \"interstitial\", \"adId\": \"fb_3.5\", \"priority\": 10},"
            + "{\"name\": \"unityads\", \"type\": \"interstitial\", \"adId\": \"unity_interstitial\", \"priority\": 5, \"price\": 9},"
            + "{\"name\": \"fbidding\", \"type\": \"banner\", \"adId\": \"fb_none\", \"priority\": 10}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void aBidRankedAboveTheWaterfallWinsAndItsAdShows() {
        // Only the prefix is checked, so the trailing part of the result is not asserted.
        assertTrue(Bidder.results.toString(), Bidder.results.get(0).startsWith("win:fb_3.5:interstitial:"));
        assertTrue(app.has("onAdLoadSucceeded fbidding/interstitial"));
        manager.showInterstitial("home");
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow fbidding/interstitial home"));
        assertTrue(app.has("onAdClosed fbidding/interstitial"));
    }

    @Test
    public void aPlacementWithoutABidIsAskedAgainAfterTheDelay() {
        String start = "onAdStartLoad fbidding/banner";
        // Start-up may already have logged banner loads, so the test counts from this baseline
        // rather than from zero.
        long starts = TestHost.count(app, start);
        manager.loadFBidding("banner");
        // Only due tasks run, yet both the new start and the no-bid answer are already logged.
        TestHost.idleFor(0);
        assertTrue(app.has("onAdNoFound fbidding/banner"));
        assertEquals(starts + 1, TestHost.count(app, start));
        TestHost.idleFor(2);
        // Two seconds later no new request has been made.
        assertEquals(starts + 1, TestHost.count(app, start));
        TestHost.idleFor(1);
        // One more second, 3 s in total, brings exactly one more start.
        assertEquals(starts + 2, TestHost.count(app, start));
    }
}
