package com.zenretec.lib.nads.adapter.fbidding;

import android.view.View;

import com.zenretec.lib.nads.adapter.BannerAdapterBase;
import com.zenretec.lib.nads.adapter.BiddingAdapter;
import com.zenretec.lib.nads.model.BidResponse;

/**
 * The bidding source's banner: the won bid's view.
 */
public class FBiddingBanner extends BannerAdapterBase implements BiddingAdapter {
    private final FBiddingSession session = new FBiddingSession(this);

    @Override
    public void loadAd() {
        session.request();
    }

    @Override
    public View getView() {
        return ready ? session.adView : null;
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
