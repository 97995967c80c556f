package com.zenretec.lib.nads.adapter.fbidding;

import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.nads.adapter.BiddingAdapter;
import com.zenretec.lib.nads.model.BidResponse;

/**
 * The bidding source's rewarded video.
 */
public class FBiddingVideo extends RewardedAdapterBase implements BiddingAdapter {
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
    public BidResponse getBidResponse() {
        return session.response;
    }

    @Override
    public boolean isRequesting() {
        return session.requesting;
    }

    @Override
    public void sendWin(BidResponse response) {
        session.win(response);
    }

    @Override
    public void sendLoss(BidResponse response) {
        session.loss(response);
    }
}
