package com.zenretec.lib.example;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the example host app: it starts, caches and shows its ads, and prints every event.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleAppTest {
    @Test
    public void exampleShowsAnInterstitialAndARewardedVideo() {
        ExampleActivity app = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(app.events.toString(), app.events.stream().anyMatch(e -> e.startsWith("onAdShow") && e.endsWith("/interstitial home")));
        assertTrue(app.has("onRewarded unityads/video"));
        assertTrue(app.has("onAdClosed unityads/video"));
    }
}
