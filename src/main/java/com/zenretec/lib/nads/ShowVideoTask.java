/*
 * A Runnable that sets the page on the adapter's ad data, clears its rewarded flag and calls show.
 */
package com.zenretec.lib.nads;

import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.util.AdLog;

/**
 * Shows the rewarded video adapter chosen by showVideo, already recorded as showing.
 */
class ShowVideoTask implements Runnable {
    private final AdAdapter adapter;
    private final String location;

    ShowVideoTask(AdManager manager, AdAdapter adapter, boolean preloadImg, String location) {
        this.adapter = adapter;
        this.location = location;
    }

    @Override
    public void run() {
        // rewarded starts each show as false; any exception, including a ClassCastException when
        // adapter is not a RewardedAdapterBase, is logged and not rethrown.
        try {
            adapter.getAdData().page = location;
            ((RewardedAdapterBase) adapter).rewarded = false;
            ((RewardedAdapterBase) adapter).show(location);
        } catch (Exception e) {
            AdLog.error(e);
        }
    }
}
