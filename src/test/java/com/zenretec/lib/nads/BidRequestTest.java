/*
 * Reuses BiddingLossTest's configuration, where the Unity video is ranked above the fbidding
 * video. The host is built without idling, so only the work already due has run. The clock is
 * advanced by one second so that Unity's fill falls due, and a new bid is requested. One
 * main-looper task then lets Unity report its load while the bid is still marked loading and
 * bidding is still allowed. Only the full idle pass delivers the bid, which then loses.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.bidding.Bidder;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.adapter.AdAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;

/**
 * A bid still being requested when the Unity video ranked above it is cached: nothing is compared
 * until the bid comes, and the bid stays loading till then.
 */
@RunWith(RobolectricTestRunner.class)
public class BidRequestTest {
    @Test
    public void aBidStillBeingRequestedIsComparedOnlyOnceItComes() {
        ExampleActivity app = TestHost.build(BiddingLossTest.CONFIG);
        AdAdapter bidding = AdManager.getInstance().getFBiddingAdapter("video");
        // Unity's fill falls due before the answer to the new bid request.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AdManager.getInstance().loadFBidding("video");
        // Exactly one task runs, so the Unity fill lands while the new bid request stays
        // unanswered.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(app.has("onAdLoadSucceeded unityads/video"));
        assertTrue(bidding.loading);
        // canBidStates is a static map keyed by type, and "video" must still allow a bid at this
        // point.
        assertTrue(AdManager.canBidStates.get("video"));

        TestHost.idle();
        // This is the only entry, and it ends in 2, as the second bid request does in
        // BiddingLossTest.
        assertEquals(Arrays.asList("loss:fb_1.0:video:2"), Bidder.results);
    }
}
