package com.zenretec.lib.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the example host app: it starts, caches and shows its ads, and prints every event.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleAppTest {
    @Test
    public void exampleShowsItsAdsAndReleasesThemOnDestroy() {
        ActivityController<ExampleActivity> controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        ExampleActivity app = controller.get();
        TestHost.idle();
        assertTrue(app.events.toString(), app.events.stream().anyMatch(e -> e.startsWith("onAdShow") && e.endsWith("/interstitial home")));
        assertTrue(app.events.stream().anyMatch(e -> e.startsWith("onRewarded") && e.endsWith("/video")));
        assertTrue(app.events.stream().anyMatch(e -> e.startsWith("onAdShow") && e.endsWith("/native main")));
        ViewGroup content = app.findViewById(android.R.id.content);
        View bannerArea = null;
        // The search starts at index 1, so the first child of the content view is never
        // considered. If several children have bottom gravity, the last one wins. If none has it,
        // bannerArea stays null and the cast below fails.
        for (int i = 1; i < content.getChildCount(); i++) {
            if (((FrameLayout.LayoutParams) content.getChildAt(i).getLayoutParams()).gravity == Gravity.BOTTOM) {
                bannerArea = content.getChildAt(i);
            }
        }
        // A banner has been placed exactly once.
        assertEquals(1, ((ViewGroup) bannerArea).getChildCount());

        // Loading and showing each need an idle pass of their own, because the SDK answers to a
        // load are posted and must arrive before the show can find a ready ad.
        app.loadOlderAds();
        TestHost.idle();
        app.showOlderAds();
        TestHost.idle();
        assertTrue(app.has("onRewarded inmobi/video"));
        assertTrue(app.has("onRewarded ironsrc/video"));

        // Robolectric needs the lifecycle steps in this order. Once destroy has run, the banner
        // area must have been removed from its parent.
        controller.pause().stop().destroy();
        assertNull(bannerArea.getParent());
    }
}
