/*
 * Checks the alnative network used for both an interstitial dialog and a banner, with a close
 * delay of 1 second. The interstitial test runs only the tasks already due, so the dialog is open
 * when it is inspected. It clicks close too early, waits 1.1 s of real time, and clicks again. The
 * looper is not advanced during that wait, so the second click succeeds only on wall-clock time.
 * The banner test finds the ad by its title view and clicks an enclosing view.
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
import com.zenretec.lib.nads.adapter.BannerAdapterBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Banners and interstitial dialogs built from AppLovin native ads; the dialog closes on its
 * close button only once the configured delay has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLovinNativeTest {
    /**
     * The closeDelay of 1 second sits just under the test's 1.1 s sleep. Both items share one name
     * and adId and differ only by type.
     */
    private static final String CONFIG = "{\"closeDelay\": 1, \"ads\": ["
            + "{\"name\": \"alnative\", \"type\": \"interstitial\", \"adId\": \"alnative\"},"
            + "{\"name\": \"alnative\", \"type\": \"banner\", \"adId\": \"alnative\"}]}";
    private ExampleActivity app;
    /**
     * AdManager is a singleton, so this is the same instance the host activity was started with.
     */
    private final AdManager manager = AdManager.getInstance();

    @Before
    public void startHost() {
        app = TestHost.start(CONFIG);
    }

    @Test
    public void nativeInterstitialDialogClosesOnItsButtonAfterTheDelay() throws InterruptedException {
        manager.showInterstitial("home");
        // Running only the tasks already due shows the dialog without letting any timed work, such
        // as the close delay, progress on the looper clock.
        TestHost.idleFor(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(app.events.toString(), app.has("onAdShow alnative/interstitial home"));
        // Only the prefix of the title is checked.
        assertTrue(((TextView) dialog.findViewById(R.id.zenretec_nativeAdTitle)).getText().toString().startsWith("AppLovin app"));

        dialog.findViewById(R.id.zenretec_closeBtn).performClick();
        // The first click comes before the 1 s delay has passed, so the dialog must stay open.
        assertTrue(dialog.isShowing());
        Thread.sleep(1100);
        dialog.findViewById(R.id.zenretec_closeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(app.has("onAdClosed alnative/interstitial"));
    }

    @Test
    public void nativeBannerShowsAnAdAndReportsItsClick() {
        manager.showBannerDefault(app);
        TestHost.idle();
        // showingAdapters is keyed by the hash code of the ad type string.
        BannerAdapterBase banner = (BannerAdapterBase) manager.showingAdapters.get("banner".hashCode());
        assertEquals("alnative", banner.getNetworkName());
        TextView title = app.findViewById(R.id.zenretec_adTitleTextView);
        // The click below goes to the title's grandparent view, the clickable ad layout, and must
        // be reported as an alnative banner click.
        assertTrue(title.getText().toString().startsWith("AppLovin app"));
        ((View) title.getParent().getParent()).performClick();
        assertTrue(app.events.toString(), app.has("onAdClicked alnative/banner"));
    }
}
