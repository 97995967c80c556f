/*
 * Starts the host with one InMobi item per format, after marking the user as in scope of GDPR. The
 * interstitial and rewarded video show and close through AdManager, with the video paying its
 * reward. The banner shows and is registered under the banner key. The consent object handed to
 * the InMobi SDK must carry gdpr "1" and no consent available. CONFIG is package-visible, so
 * InMobiNativeTest reuses it.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.inmobi.sdk.InMobiSdk;

import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.plugin.GdprSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * InMobi's four formats through AdManager, with the placement ids taken from the items' ids; the
 * SDK starts with the user's GDPR state (in scope, no consent).
 */
@RunWith(RobolectricTestRunner.class)
public class InMobiTest {
    /**
     * The placement ids come from the part of each adId after the network prefix; InMobiIdTest
     * shows that an id without that part fails.
     */
    static final String CONFIG = "{\"appId\": \"inmobiAccount1\", \"ads\": ["
            + "{\"name\": \"inmobi\", \"type\": \"interstitial\", \"adId\": \"inmobi_1001\"},"
            + "{\"name\": \"inmobi\", \"type\": \"video\", \"adId\": \"inmobi_1002\"},"
            + "{\"name\": \"inmobi\", \"type\": \"banner\", \"adId\": \"inmobi_1003\"},"
            + "{\"name\": \"inmobi\", \"type\": \"native\", \"adId\": \"inmobi_1004\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        // This is set before start so that SDK initialisation sees the user as in scope.
        GdprSettings.applies = true;
        app = TestHost.start(CONFIG);
    }

    @Test
    public void interstitialAndVideoShowAndTheVideoPaysItsReward() {
        // Both shows are queued before one idle pass.
        manager.showInterstitial("home");
        manager.showVideo("reward", false);
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow inmobi/interstitial home"));
        assertTrue(app.has("onAdClosed inmobi/interstitial"));
        assertTrue(app.has("onAdShow inmobi/video reward"));
        assertTrue(app.has("onRewarded inmobi/video"));
        assertTrue(app.has("onAdClosed inmobi/video"));
    }

    @Test
    public void bannerShowsInTheActivity() {
        manager.showBannerDefault(app);
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow inmobi/banner"));
        // The banner adapter is found by the hash code of "banner".
        assertEquals("inmobi", manager.showingAdapters.get("banner".hashCode()).getNetworkName());
    }

    @Test
    public void aUserInScopeOfGdprWithoutConsentIsSentAsSuch() throws Exception {
        // GDPR in scope is sent as the string "1".
        assertEquals("1", InMobiSdk.consent.getString("gdpr"));
        // With no consent given, consent must be reported as unavailable.
        assertFalse(InMobiSdk.consent.getBoolean("gdpr_consent_available"));
    }
}
