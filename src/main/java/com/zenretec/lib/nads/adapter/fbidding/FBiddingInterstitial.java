/*
 * Interstitial adapter built on a per-instance bid session. loadAd() asks for a bid, and show()
 * hands off to the session, which clears ready and shows through the bidder.
 */
package com.zenretec.lib.nads.adapter.fbidding;

import com.zenretec.lib.nads.adapter.BaseInterstitialAd;

/**
 * The bidding source's interstitial.
 */
public class FBiddingInterstitial extends BaseInterstitialAd implements FBidding {
    private final FBiddingSession session = new FBiddingSession(this);

    @Override
    public void loadAd() {
        session.request();
    }

    @Override
    public void show(String page) {
        session.show(page);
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
