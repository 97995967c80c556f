/*
 * Sizes a native-built banner from AdSize.density and whether the device is a tablet. Before
 * AdSize.init has run, density is 1, so every size comes out in raw dp.
 */
package com.zenretec.lib.ads.common;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.util.DeviceUtils;

/**
 * The measures of a native-built banner: measure fills the icon's and the banner's layout
 * params and the text sizes, by layoutMode and device.
 */
public class AdViewLayout {
    public ViewGroup.LayoutParams iconLayoutParams;
    public ViewGroup.LayoutParams layoutParams;
    public TextView titleView;
    public TextView descView;

    public static void measure(AdViewLayout layout) {
        boolean tablet = DeviceUtils.isTablet();
        int height = (int) ((tablet ? 90 : 50) * AdSize.density);
        // The width is fixed at 320 dp only in layoutMode 0 on a phone; a tablet, or any other
        // mode, fills the parent's width.
        int width = AdConfig.layoutMode == 0 && !tablet ? (int) (320 * AdSize.density) : ViewGroup.LayoutParams.MATCH_PARENT;
        layout.layoutParams = new ViewGroup.LayoutParams(width, height);
        // The icon is square and 4 dp shorter than the banner: at density 2, a phone gets a 100 px
        // banner and a 92 px icon, a tablet 180 and 172.
        int icon = height - (int) (4 * AdSize.density);
        // The same params object is kept and only resized, so views given it earlier share the new
        // values.
        if (layout.iconLayoutParams == null) {
            layout.iconLayoutParams = new ViewGroup.LayoutParams(icon, icon);
        } else {
            layout.iconLayoutParams.width = icon;
            layout.iconLayoutParams.height = icon;
        }
        if (layout.titleView != null) {
            layout.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tablet ? 20 : 14);
        }
        if (layout.descView != null) {
            layout.descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, tablet ? 16 : 12);
        }
    }
}
