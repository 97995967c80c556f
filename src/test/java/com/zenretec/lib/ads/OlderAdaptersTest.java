/*
 * Runs the older InMobi and ironSource adapters inside the example host under Robolectric and
 * checks the event lines the host records. Setup starts the host with an empty "ads" list, loads
 * the older units, and idles so their posted work runs. The tests then read PluginContext.config,
 * the InMobi consent object and the host's event list, and some show ads themselves.
 */
package com.zenretec.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.sdk.InMobiSdk;
import com.zenretec.lib.ads.a.i.IronSourceInterstitialAd;
import com.zenretec.lib.ads.a.i.IronSourceRewardedVideoAd;
import com.zenretec.lib.ads.inmobi.InMobiManager;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import com.zenretec.lib.plugin.GdprSettings;
import com.zenretec.lib.plugin.PluginContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The older InMobi and ironSource adapters as the example host drives them: loaded, shown, and
 * their events passed on by the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderAdaptersTest {
    private ExampleActivity app;

    @Before
    public void startHost() {
        // Set before the host starts, so InMobi starts with GDPR applying; consent is not set
        // here.
        GdprSettings.applies = true;
        app = TestHost.start("{\"ads\": []}");
        // The load step is skipped when the host has already recorded the ironSource init line.
        if (!app.has("onAdInit ironsrc/SDK a1b2c3")) {
            app.loadOlderAds();
            TestHost.idle();
        }
    }

    @Test
    public void inMobiIdsAreTakenFromTheItemsAndAnIdWithoutASeparatorIsIgnored() {
        // From "inmobiAccount1_2003", the part before "_" becomes appId and the part after becomes
        // the placement id; "2002" comes from the video entry.
        assertEquals("inmobiAccount1", PluginContext.config.get("appId"));
        assertEquals("2003", PluginContext.config.get("InMoBiBannerId"));
        assertEquals("2002", PluginContext.config.get("InMoBiVideoId"));
        // "9999" has no "_", so saving again must leave the banner id from the earlier entry in
        // place.
        AdBase noSeparator = new AdBase("inmobi", "banner");
        noSeparator.adId = "9999";
        InMobiManager.onAdData(noSeparator);
        InMobiManager.saveAdIds();
        assertEquals("2003", PluginContext.config.get("InMoBiBannerId"));
    }

    @Test
    public void inMobiStartsWithAUserInScopeOfGdprWithoutConsent() throws Exception {
        // With GDPR applying and no consent, InMobi sees "gdpr" as "1" and consent as unavailable.
        assertEquals("1", InMobiSdk.consent.getString("gdpr"));
        assertFalse(InMobiSdk.consent.getBoolean("gdpr_consent_available"));
    }

    @Test
    public void inMobiUnitsLoadAndShowWithTheirEvents() {
        for (String type : new String[]{"banner", "interstitial", "native", "video"}) {
            // The event list is the failure message, so a failed check prints every event
            // recorded.
            assertTrue(app.events.toString(), app.has("onAdLoadSucceeded inmobi/" + type));
        }
        app.showOlderAds();
        TestHost.idle();
        // The native slot's parent is the host's vertical root, to which showOlderAds appends the
        // banner view.
        ViewGroup root = (ViewGroup) app.nativeSlot.getParent();
        boolean bannerPlaced = false;
        for (int i = 0; i < root.getChildCount(); i++) {
            bannerPlaced |= root.getChildAt(i) instanceof InMobiBanner;
        }
        assertTrue(bannerPlaced);
        assertTrue(app.events.toString(), app.has("onAdShow inmobi/native main"));
        // Exactly one child means the native ad was placed into the slot once.
        assertEquals(1, app.nativeSlot.getChildCount());
        assertTrue(app.has("onAdShow inmobi/interstitial"));
        assertTrue(app.has("onAdClosed inmobi/interstitial"));
        assertTrue(app.has("onRewarded inmobi/video"));
        assertTrue(app.has("onAdClosed inmobi/video"));
    }

    @Test
    public void ironSourceStartsAndShowsItsInterstitialAndRewardedVideo() {
        // "SDK" is the event's ad type and "a1b2c3" its message, the key passed to
        // IronSourceHelper.init.
        assertTrue(app.has("onAdInit ironsrc/SDK a1b2c3"));
        assertTrue(app.events.toString(), app.has("onAdLoadSucceeded ironsrc/interstitial"));
        assertTrue(app.has("onAdLoadSucceeded ironsrc/video"));
        // Setup only loaded these units, so they are shown here. has compares whole lines, so the
        // show events must carry these pages.
        IronSourceInterstitialAd.getInstance().showAd("level");
        IronSourceRewardedVideoAd.getInstance().showAd("reward");
        TestHost.idle();
        assertTrue(app.events.toString(), app.has("onAdShow ironsrc/interstitial level"));
        assertTrue(app.has("onAdClosed ironsrc/interstitial"));
        assertTrue(app.has("onAdShow ironsrc/video reward"));
        assertTrue(app.has("onRewarded ironsrc/video"));
        assertTrue(app.has("onAdClosed ironsrc/video"));
    }
}
