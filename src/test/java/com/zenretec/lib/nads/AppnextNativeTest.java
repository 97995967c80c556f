/*
 * Checks the annative network used for both an interstitial dialog and a banner, with a 1 s close
 * delay. The interstitial test opens the dialog with only due tasks run and checks the exact title
 * "Appnext app 1". It clicks close too early, sleeps 1.1 s of real time while the looper stays
 * still, and clicks again to close it. The banner test confirms that annative is the showing
 * network, reads the same title, and clicks an enclosing view.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenretec.lib.R;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Banners and interstitial dialogs built from Appnext native ads; the dialog closes on its
 * close button only once the configured delay has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppnextNativeTest {
    /**
     * The closeDelay of 1 second sits just below the test's 1.1 s sleep. The interstitial and
     * banner items use different adIds.
     */
    private static final String CONFIG = "{\"closeDelay\": 1, \"ads\": ["
            + "{\"name\": \"annative\", \"type\": \"interstitial\", \"adId\": \"an-native-inter\"},"
            + "{\"name\": \"annative\", \"type\": \"banner\", \"adId\": \"an-native-banner\"}]}";
    private ExampleActivity app;
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void nativeInterstitialDialogClosesOnItsButtonAfterTheDelay() throws InterruptedException {
        manager.showInterstitial("home");
        // With 0 seconds only the tasks already due run, enough to show the dialog while the close
        // delay has not run on the looper clock.
        TestHost.idleFor(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(app.events.toString(), app.has("onAdShow annative/interstitial home"));
        assertEquals("Appnext app 1", ((TextView) dialog.findViewById(R.id.zenretec_nativeAdTitle)).getText().toString());

        dialog.findViewById(R.id.zenretec_closeBtn).performClick();
        // The first click falls inside the delay, so the dialog must stay open.
        assertTrue(dialog.isShowing());
        Thread.sleep(1100);
        // After 1.1 s of real time the same click now closes the dialog and reports onAdClosed.
        dialog.findViewById(R.id.zenretec_closeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app.has("onAdClosed annative/interstitial"));
    }

    @Test
    public void nativeBannerShowsAnAdAndReportsItsClick() {
        manager.showBannerDefault(app);
        TestHost.idle();
        // No cast is needed here, because the map's values offer getNetworkName directly.
        assertEquals("annative", manager.showingAdapters.get("banner".hashCode()).getNetworkName());
        TextView title = app.findViewById(R.id.zenretec_adTitleTextView);
        // Unlike the AppLovin tests, this title is compared exactly.
        assertEquals("Appnext app 1", title.getText().toString());
        ((View) title.getParent().getParent()).performClick();
        assertTrue(app.events.toString(), app.has("onAdClicked annative/banner"));
    }
}
