/*
 * Inflates the zenretec_native_2 layout under Robolectric and checks each id against the view
 * class adapters cast it to. instanceof is also false for null, so a removed id fails the test
 * just as a changed view type does.
 */
package com.zenretec.lib;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void nativeLayoutInflatesWithTheViewsTheAdaptersCastTo() {
        // Inflating with a null parent returns the layout's own root view, so findViewById
        // searches the whole layout.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.zenretec_native_2, null);
        assertTrue(root.findViewById(R.id.zenretec_rootLayout) instanceof LinearLayout);
        assertTrue(root.findViewById(R.id.zenretec_view) instanceof RelativeLayout);
        assertTrue(root.findViewById(R.id.zenretec_nativeAdIcon) instanceof ImageView);
        assertTrue(root.findViewById(R.id.zenretec_nativeAdMedia) instanceof ImageView);
        assertTrue(root.findViewById(R.id.zenretec_nativeAdTitle) instanceof TextView);
        assertTrue(root.findViewById(R.id.zenretec_nativeAdDesc) instanceof TextView);
        assertTrue(root.findViewById(R.id.zenretec_nativeAdCallToAction) instanceof TextView);
    }
}
