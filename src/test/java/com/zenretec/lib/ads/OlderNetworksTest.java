/*
 * Runs the older Inneractive, Tapjoy, Unity and UPLTV adapters inside the example host under
 * Robolectric. Setup hands the host a configuration with an Inneractive app id, a Unity placement
 * and no ads, then loads, polls and shows the older units, idling after each step so its posted
 * work runs before the next. The tests then check the recorded event lines, or drive single
 * adapters again and compare event counts.
 */
package com.zenretec.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenretec.lib.ads.adapter.BaseAdNetwork;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveBannerAd;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveFullscreenAd;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveInterstitialAd;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older Inneractive, Tapjoy, Unity and UPLTV adapters as the example host drives them.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderNetworksTest {
    private ExampleActivity app;

    @Before
    public void startHost() {
        app = TestHost.start("{\"inneractiveAppId\": \"ia123\", \"unityPlacementId\": \"rewardedVideo\", \"ads\": []}");
        // Load, poll and show are skipped when the host has already recorded the ironSource init
        // line.
        if (!app.has("onAdInit ironsrc/SDK a1b2c3")) {
            app.loadOlderAds();
            TestHost.idle();
            app.pollOlderAds();
            TestHost.idle();
            app.showOlderAds();
            TestHost.idle();
        }
    }

    @Test
    public void inneractiveBannerViewBannerInAHostVideoAndInterstitialLoadAndShow() {
        for (String type : new String[]{"banner", "native", "video", "interstitial"}) {
            assertTrue(app.events.toString(), app.has("onAdLoadSucceeded inneractive/" + type));
        }
        assertTrue(app.has("onAdShow inneractive/banner"));
        assertTrue(app.has("onAdShow inneractive/native main"));
        // The native unit draws into bannerSlot, the container loadOlderAds gives
        // InneractiveBannerAd2, and exactly one view must end up there.
        assertEquals(1, app.bannerSlot.getChildCount());
        assertTrue(app.has("onAdShow inneractive/video"));
        assertTrue(app.has("onAdViewEnd inneractive/video"));
        assertTrue(app.has("onAdClosed inneractive/video"));
        assertTrue(app.has("onAdShow inneractive/interstitial"));
        assertTrue(app.has("onAdClosed inneractive/interstitial"));
    }

    @Test
    public void tapjoyUnityAndUpltvVideosPayTheirRewards() {
        for (String name : new String[]{"tapjoy", "unityads", "upltv"}) {
            String shown = "onAdShow " + name + "/video";
            // anyMatch with startsWith accepts the show line whatever page text follows it, while
            // the reward and close lines must match whole.
            assertTrue(app.events.toString(), app.events.stream().anyMatch(e -> e.startsWith(shown)));
            assertTrue(app.has("onRewarded " + name + "/video"));
            assertTrue(app.has("onAdClosed " + name + "/video"));
        }
    }

    @Test
    public void aMalformedInneractiveIdIsRefusedBeforeAnyRequest() {
        // The adapter starts this test with loading cleared.
        InneractiveInterstitialAd.getInstance().loading = false;
        AdBase malformed = new AdBase("inneractive", "interstitial");
        // Split on "_", this id has three parts instead of a prefix and a spot id.
        malformed.adId = "ia_1_2";
        int before = app.events.size();
        InneractiveInterstitialAd.getInstance().loadAd(malformed);
        TestHost.idle();
        // No event of any kind may reach the host, and the adapter must stay not ready.
        assertEquals(before, app.events.size());
        assertFalse(InneractiveInterstitialAd.getInstance().isReady());
    }

    @Test
    public void aDestroyedInneractiveAdapterLoadsAgainOnANewSpot() {
        BaseAdNetwork[] adapters = {InneractiveBannerAd.getInstance(), InneractiveFullscreenAd.getInstance(), InneractiveInterstitialAd.getInstance()};
        String[] types = {"banner", "video", "interstitial"};
        for (int i = 0; i < adapters.length; i++) {
            String loaded = "onAdLoadSucceeded inneractive/" + types[i];
            // Counting before and after makes the check independent of how many loads setup
            // already produced.
            long before = TestHost.count(app, loaded);
            AdBase entry = new AdBase("inneractive", types[i]);
            // "ia_305" is a spot that none of the setup loads used.
            entry.adId = "ia_305";
            // Each adapter is destroyed with the host activity before loading, and the new load
            // must produce exactly one more success; the type is the failure message.
            adapters[i].destroy(app);
            adapters[i].loadAd(entry);
            TestHost.idle();
            assertEquals(types[i], before + 1, TestHost.count(app, loaded));
        }
    }
}
