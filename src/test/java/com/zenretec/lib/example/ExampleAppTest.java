package com.zenretec.lib.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zenretec.lib.nads.adapter.fineadboost.FineAdBoostBanner;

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
        assertTrue(app.has("onAdShow fineadboost/native main"));
        View bannerArea = (View) FineAdBoostBanner.getInstance().getView().getParent();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bannerArea.getLayoutParams()).gravity);

        controller.pause().stop().destroy();
        assertNull(bannerArea.getParent());
    }
}
