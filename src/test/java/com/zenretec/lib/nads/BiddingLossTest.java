/*
 * Builds the host with a priority-1 fbidding video below a priority-5 Unity video, without idling.
 * At that point a bid response exists but no result has been sent. After one idle pass Unity has
 * loaded and the bid is reported as a loss. A further bid request made with Unity already cached
 * loses as well. CONFIG is package-visible, so BidRequestTest reuses it.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.facebook.bidding.Bidder;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.adapter.BiddingAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * A video bid ranked below the Unity video: while Unity is still loading nothing is sent; once
 * it is cached the bid loses, and so does a new bid against it.
 */
@RunWith(RobolectricTestRunner.class)
public class BiddingLossTest {
    /**
     * The adId "fb_1.0" reappears inside the results recorded by Bidder.
     */
    static final String CONFIG = "{\"gameId\": \"1234567\", \"ads\": ["
            + "{\"name\": \"fbidding\", \"type\": \"video\", \"adId\": \"fb_1.0\", \"priority\": 1},"
            + "{\"name\": \"unityads\", \"type\": \"video\", \"adId\": \"unity_rewardedVideo\", \"priority\": 5}]}";

    @Test
    public void aBidBelowALoadingSourceWaitsAndLosesOnceItIsCached() {
        TestHost.build(CONFIG);
        BiddingAdapter bidding = (BiddingAdapter) AdManager.getInstance().getFBiddingAdapter("video");
        assertNotNull(bidding.getBidResponse());
        // While Unity is still loading, the bid is held and no win or loss is sent.
        assertTrue(Bidder.results.isEmpty());

        TestHost.idle();
        assertEquals(Arrays.asList("loss:fb_1.0:video:1"), Bidder.results);

        AdManager.getInstance().loadFBidding("video");
        TestHost.idle();
        // The results accumulate, and the second request's entry ends in 2 where the first ends in
        // 1.
        assertEquals(Arrays.asList("loss:fb_1.0:video:1", "loss:fb_1.0:video:2"), Bidder.results);
    }
}
