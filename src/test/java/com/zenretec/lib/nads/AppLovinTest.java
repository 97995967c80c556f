/*
 * Starts the host with five AppLovin items and checks them through AdManager. On start-up the "bad
 * zone" interstitial gets no fill and reports error code 204. An interstitial and a rewarded video
 * then show, reward and close within one idle pass. A banner and a native ad show, and the native
 * ad fills the library's title view and reports a click on its first child.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zenretec.lib.R;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.adapter.NativeAdapterBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * AppLovin's interstitial, rewarded video (on a zone), banner and native view through
 * AdManager; a zone with no fill reports an error.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {
    /**
     * The two interstitials have priorities 5 and 1. The "bad zone" item is the one expected to
     * fail, and its error is already in the log when start returns.
     */
    private static final String CONFIG = "{\"ads\": ["
            + "{\"name\": \"applovin\", \"type\": \"interstitial\", \"adId\": \"default\", \"priority\": 5},"
            + "{\"name\": \"applovin\", \"type\": \"interstitial\", \"adId\": \"bad zone\", \"priority\": 1},"
            + "{\"name\": \"applovin\", \"type\": \"video\", \"adId\": \"rewardzone\"},"
            + "{\"name\": \"applovin\", \"type\": \"banner\", \"adId\": \"default\"},"
            + "{\"name\": \"applovin\", \"type\": \"native\", \"adId\": \"native1\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void interstitialAndRewardedVideoShowAndAZoneWithoutFillReportsAnError() {
        // This is checked before any show call, so the error comes from the start-up load alone.
        assertTrue(app.events.toString(), app.has("onAdError applovin/interstitial applovin load error,code=204"));
        // Both show calls are queued before a single idle pass, which runs the interstitial and
        // the video through show, reward and close.
        manager.showInterstitial("home");
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow applovin/interstitial home"));
        assertTrue(app.has("onAdClosed applovin/interstitial"));
        assertTrue(app.has("onAdShow applovin/video reward"));
        assertTrue(app.has("onRewarded applovin/video"));
        assertTrue(app.has("onAdClosed applovin/video"));
    }

    @Test
    public void bannerAndNativeViewShow() {
        manager.showBannerDefault(app);
        // The last argument, "main", is the placement that appears in the show event.
        manager.showNative(app, 600, 400, 0, 0, "main");
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow applovin/banner"));
        assertTrue(app.has("onAdShow applovin/native main"));
        // The native adapter currently showing is looked up by the hash code of "native", and its
        // container holds the inflated card.
        ViewGroup container = ((NativeAdapterBase) manager.showingAdapters.get("native".hashCode())).container;
        assertEquals("AppLovin app 1", ((TextView) container.findViewById(R.id.zenretec_nativeAdTitle)).getText().toString());
        // The click goes to the container's first child and must be reported as a native click.
        container.getChildAt(0).performClick();
        assertTrue(app.has("onAdClicked applovin/native"));
    }
}
