/*
 * Starts the host with four Appnext items. The "no ads here" interstitial reports the error "No
 * Ads" during start-up, while the priority-5 one loads. An interstitial and a rewarded video then
 * show, reward and close within one idle pass. A native ad shown into the host's slot fills the
 * card's title and call-to-action views and reports a click on the container's first child.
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
 * Appnext's interstitial, rewarded video and native ad through AdManager; a placement without
 * ads reports an error.
 */
@RunWith(RobolectricTestRunner.class)
public class AppnextTest {
    /**
     * The interstitials have priorities 5 and 1, and the second, "no ads here", is expected to
     * fail.
     */
    private static final String CONFIG = "{\"ads\": ["
            + "{\"name\": \"appnext\", \"type\": \"interstitial\", \"adId\": \"an-inter-1\", \"priority\": 5},"
            + "{\"name\": \"appnext\", \"type\": \"interstitial\", \"adId\": \"no ads here\", \"priority\": 1},"
            + "{\"name\": \"appnext\", \"type\": \"video\", \"adId\": \"an-video-1\"},"
            + "{\"name\": \"appnext\", \"type\": \"native\", \"adId\": \"an-native-1\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void interstitialAndRewardedVideoShowAndAnEmptyPlacementReportsAnError() {
        // The error is logged during start, before any show call.
        assertTrue(app.events.toString(), app.has("onAdError appnext/interstitial No Ads"));
        // Both show calls are queued before one idle pass, which runs each ad to its close.
        manager.showInterstitial("home");
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow appnext/interstitial home"));
        assertTrue(app.has("onAdClosed appnext/interstitial"));
        assertTrue(app.has("onAdShow appnext/video reward"));
        assertTrue(app.has("onRewarded appnext/video"));
        assertTrue(app.has("onAdClosed appnext/video"));
    }

    @Test
    public void nativeAdFillsTheCardAndReportsItsClick() {
        // The ad goes into a view the host supplies, under the placement name "slot", which
        // appears in the show event.
        manager.showNativeInto(app.nativeSlot, 0, "slot");
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow appnext/native slot"));
        ViewGroup container = ((NativeAdapterBase) manager.showingAdapters.get("native".hashCode())).container;
        assertEquals("Appnext app 1", ((TextView) container.findViewById(R.id.zenretec_nativeAdTitle)).getText().toString());
        // The call-to-action text comes from the ad, here "Install".
        assertEquals("Install", ((TextView) container.findViewById(R.id.zenretec_nativeAdCallToAction)).getText().toString());
        container.getChildAt(0).performClick();
        assertTrue(app.has("onAdClicked appnext/native"));
    }
}
