/*
 * Banner adapter whose load is a bid request through its own session; the view exists only after a
 * won bid's ad has loaded.
 */
package com.zenretec.lib.nads.adapter.fbidding;

import android.view.View;

import com.zenretec.lib.nads.adapter.BannerAdapterBase;

/**
 * The bidding source's banner: the won bid's view.
 */
public class FBiddingBanner extends BannerAdapterBase implements FBidding {
    private final FBiddingSession session = new FBiddingSession(this);

    @Override
    public void loadAd() {
        session.request();
    }

    @Override
    public View getView() {
        // ready stays false until onAdLoaded, so a view is handed out only once the won ad has
        // loaded.
        return ready ? session.adView() : null;
    }

    @Override
    public String getNetworkName() {
        return "fbidding";
    }

    @Override
    public FBiddingSession session() {
        return session;
    }
}
