/*
 * Exercises banners, native ads, the mutex between formats and the gift interstitial. The
 * configuration's only network item is a Unity video, so every banner, native ad and interstitial
 * the tests see comes from the fineadboost house ads. startHost gives each test a fresh host with
 * a default banner on screen. The banner and native views belong to the FineAdBoostBanner and
 * FineAdBoostNative singletons, and the tests reach them through their parents and containers.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;
import com.zenretec.lib.nads.adapter.fineadboost.FineAdBoostBanner;
import com.zenretec.lib.nads.adapter.fineadboost.FineAdBoostNative;
import com.zenretec.lib.plugin.ActivityHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Banners, native ads, the format mutex and the gift interstitial, with the house ads as the
 * only banner, native and interstitial sources.
 */
@RunWith(RobolectricTestRunner.class)
public class NadsDisplayTest {
    /**
     * The two mutex pairs make the banner step aside while an interstitial or a native ad shows,
     * which is what the hiding tests expect.
     */
    private static final String CONFIG = "{\"gameId\": \"1234567\","
            + "\"mutex\": [\"banner:interstitial\", \"banner:native\"],"
            + "\"ads\": [{\"name\": \"unityads\", \"type\": \"video\", \"adId\": \"unity_rewardedVideo\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
        // Releasing first keeps a native ad left by an earlier test from holding the banner hidden
        // under the banner:native pair.
        manager.releaseNative();
        manager.showBannerDefault(app);
        TestHost.idle();
    }

    /**
     * The banner view sits in a wrapper; that wrapper carries the FrameLayout gravity and hangs in
     * the activity's content view.
     */
    private static View bannerArea() {
        return (View) FineAdBoostBanner.getInstance().getView().getParent();
    }

    private static ViewGroup nativeArea() {
        return FineAdBoostNative.getInstance().container;
    }

    @Test
    public void bannerGoesIntoTheActivityContentAtAGravity() {
        assertSame(app.findViewById(android.R.id.content), bannerArea().getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerArea().getLayoutParams()).gravity);
        manager.showBanner(app, Gravity.TOP);
        TestHost.idle();
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) bannerArea().getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, bannerArea().getVisibility());
        // showingAdapters keys formats by the name's hashCode and holds the adapter currently on
        // screen.
        assertSame(FineAdBoostBanner.getInstance(), manager.showingAdapters.get("banner".hashCode()));
    }

    @Test
    public void nativeShowsInARectangleOrInTheHostsViewGroupAndReleaseTakesItAway() {
        manager.showNative(app, 300, 200, 10, 20, "rect");
        TestHost.idle();
        // Arguments trace as width 300, x 10 into leftMargin and y 20 into topMargin; the height
        // argument 200 is not checked.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) nativeArea().getLayoutParams();
        assertEquals(300, params.width);
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(1, nativeArea().getChildCount());
        assertTrue(app.has("onAdShow fineadboost/native rect"));

        app.showNativeInSlot();
        TestHost.idle();
        // Afterwards the same container is expected under the host's nativeSlot, with its ad still
        // inside.
        assertSame(app.nativeSlot, nativeArea().getParent());
        assertNotNull(nativeArea().getChildAt(0));

        // Held before the release so the checks look at the container that was on screen.
        ViewGroup shown = nativeArea();
        manager.releaseNative();
        TestHost.idle();
        assertEquals(View.GONE, shown.getVisibility());
        assertEquals(0, shown.getChildCount());
        assertFalse(manager.showingAdapters.indexOfKey("native".hashCode()) >= 0);
    }

    @Test
    public void bannerIsHiddenWhileAnInterstitialShowsAndComesBackAfterItCloses() {
        manager.showInterstitial("home");
        // runOneTask runs a single posted task, so the banner is seen hidden while the
        // interstitial is still up; idle then runs the close.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, bannerArea().getVisibility());
        TestHost.idle();
        assertTrue(app.has("onAdClosed fineadboost/interstitial"));
        assertEquals(View.VISIBLE, bannerArea().getVisibility());
    }

    @Test
    public void bannerIsHiddenWhileANativeAdShowsAndComesBackAfterItIsReleased() {
        manager.showNative(app, 300, 200, 0, 0, "rect");
        TestHost.idle();
        assertEquals(View.GONE, bannerArea().getVisibility());
        manager.releaseNative();
        TestHost.idle();
        assertEquals(View.VISIBLE, bannerArea().getVisibility());
    }

    @Test
    public void giftShowsACachedInterstitialOrTheHouseAdDirectlyBeforeTheAppIsReady() {
        manager.showInterstitialGift("gift");
        TestHost.idle();
        assertTrue(app.has("onAdShow fineadboost/interstitial gift"));

        // With no activity held, the house ad is expected to show directly. It closes, bringing
        // the close count to 2, but logs no onAdShow for gift2. finally puts the activity back for
        // the tests after.
        ActivityHolder.activity = null;
        try {
            manager.showInterstitialGift("gift2");
            TestHost.idle();
        } finally {
            ActivityHolder.activity = app;
        }
        assertEquals(2, TestHost.count(app, "onAdClosed fineadboost/interstitial"));
        assertFalse(app.has("onAdShow fineadboost/interstitial gift2"));
    }

    @Test
    public void releaseInterstitialDropsTheShowingInterstitial() {
        manager.showInterstitial("home");
        // No idle here: the showing entry is expected right after the call, and
        // releaseInterstitial drops it at once.
        assertNotNull(manager.showingAdapters.get("interstitial".hashCode()));
        manager.releaseInterstitial();
        assertFalse(manager.showingAdapters.indexOfKey("interstitial".hashCode()) >= 0);
    }
}
