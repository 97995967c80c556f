/*
 * Starts the host with one Inneractive item per format, and the app id under its own key. The
 * interstitial and rewarded video show, reward and close in one idle pass. The banner and native
 * ad then show together. The native adapter is found by the hash code of "native", and its
 * container's first child is a text view carrying "Inneractive Ad".
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Inneractive's four formats through AdManager, on the spots named by the items' ids.
 */
@RunWith(RobolectricTestRunner.class)
public class InneractiveTest {
    /**
     * Each adId names the spot to load, from ia_101 to ia_104.
     */
    private static final String CONFIG = "{\"inneractiveAppId\": \"ia123\", \"ads\": ["
            + "{\"name\": \"inneractive\", \"type\": \"interstitial\", \"adId\": \"ia_101\"},"
            + "{\"name\": \"inneractive\", \"type\": \"video\", \"adId\": \"ia_102\"},"
            + "{\"name\": \"inneractive\", \"type\": \"banner\", \"adId\": \"ia_103\"},"
            + "{\"name\": \"inneractive\", \"type\": \"native\", \"adId\": \"ia_104\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void interstitialAndVideoShowAndTheVideoPaysItsReward() {
        manager.showInterstitial("home");
        // Both shows are queued before a single idle pass.
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow inneractive/interstitial home"));
        assertTrue(app.has("onAdClosed inneractive/interstitial"));
        assertTrue(app.has("onAdShow inneractive/video reward"));
        assertTrue(app.has("onRewarded inneractive/video"));
        assertTrue(app.has("onAdClosed inneractive/video"));
    }

    @Test
    public void bannerAndNativeShowTheirCreatives() {
        manager.showBannerDefault(app);
        // The placement name "rect" is the one the show event reports.
        manager.showNative(app, 300, 200, 0, 0, "rect");
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow inneractive/banner"));
        assertTrue(app.has("onAdShow inneractive/native rect"));
        assertEquals("inneractive", manager.showingAdapters.get("native".hashCode()).getNetworkName());
        NativeAdapterBase shown = (NativeAdapterBase) manager.showingAdapters.get("native".hashCode());
        // The container's first child must be a TextView, or the cast fails.
        assertEquals("Inneractive Ad", ((TextView) shown.container.getChildAt(0)).getText().toString());
    }
}
