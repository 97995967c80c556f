/*
 * The native form of the older adapter, adding the host container, the pixel size it draws into,
 * and a flag for handed-over data.
 */
package com.zenretec.lib.ads.adapter;

import android.view.ViewGroup;

import com.zenretec.lib.ads.model.AdBase;

/**
 * An older native adapter: it draws its ad into the host's container, adWidth x adHeight px.
 */
public abstract class NativeAdBase extends BaseAdNetwork {
    public ViewGroup container;
    public int adWidth;
    public int adHeight;
    /** Whether an entry was handed over with setAdData. */
    public boolean dataLoaded;

    public void setAdData(AdBase data) {
        if (data != null) {
            adData = data;
            // A null argument leaves both adData and dataLoaded as they were; nothing in this
            // class clears dataLoaded.
            dataLoaded = true;
        }
    }
}
