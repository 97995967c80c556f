/*
 * Starts the host with InMobiTest's configuration and shows the InMobi native ad into the host's
 * slot. The card is found two levels below the slot. The title and call-to-action must be filled
 * and the media area must hold two children. A click on the call-to-action must start an activity
 * whose data is the SDK's landing URL and log a native click.
 */
package com.zenretec.lib.nads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.inmobi.ads.InMobiNative;
import com.zenretec.lib.R;
import com.zenretec.lib.example.ExampleActivity;
import com.zenretec.lib.example.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The InMobi native ad fills the library's card in the host's slot; a click opens the landing
 * page through the SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class InMobiNativeTest {
    @Test
    public void nativeCardIsFilledAndAClickOpensTheLandingPage() {
        ExampleActivity app = TestHost.start(InMobiTest.CONFIG);
        AdManager.getInstance().showNativeInto(app.nativeSlot, 0, "slot");
        TestHost.idle();
        // The slot's first child wraps the card, which is its own first child.
        ViewGroup card = (ViewGroup) ((ViewGroup) app.nativeSlot.getChildAt(0)).getChildAt(0);
        assertEquals("InMobi sample app", ((TextView) card.findViewById(R.id.zenretec_nativeAdTitle)).getText().toString());
        assertEquals("Install", ((TextView) card.findViewById(R.id.zenretec_nativeAdCallToAction)).getText().toString());
        // After the fill, the zenretec_view area must contain exactly two child views.
        assertEquals(2, ((ViewGroup) card.findViewById(R.id.zenretec_view)).getChildCount());
        assertTrue(app.has("onAdShow inmobi/native slot"));

        card.findViewById(R.id.zenretec_nativeAdCallToAction).performClick();
        // The landing page opens as an activity started from the host, with its data set to the
        // SDK's landing URL.
        assertEquals(InMobiNative.LANDING_URL, shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(app.has("onAdClicked inmobi/native"));
    }
}
