/*
 * Rewarded-video adapter over its own bid session; the session's onRewarded callback sets the
 * inherited rewarded flag before reporting the reward.
 */
package com.zenretec.lib.nads.adapter.fbidding;

import com.zenretec.lib.nads.adapter.RewardedAdapterBase;

/**
 * The bidding source's rewarded video.
 */
public class FBiddingVideo extends RewardedAdapterBase implements FBidding {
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
