/*
 * Starting the host with an InMobi interstitial whose adId "inmobi" has no part after a separator
 * must log a load error saying the placement id is empty.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertTrue;

import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An InMobi item whose id has no placement part cannot load, and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class InMobiIdTest {
    @Test
    public void anIdWithoutAPlacementPartReportsAnError() {
        ExampleActivity app = TestHost.start("{\"appId\": \"inmobiAccount1\", \"ads\": ["
                + "{\"name\": \"inmobi\", \"type\": \"interstitial\", \"adId\": \"inmobi\"}]}");
        // The message text is matched in full.
        assertTrue(app.events.toString(), app.has("onAdError inmobi/interstitial InMoBiAdInterstitial placement id is empty"));
    }
}
