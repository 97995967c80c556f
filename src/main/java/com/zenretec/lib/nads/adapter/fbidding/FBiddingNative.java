package com.zenretec.lib.nads.adapter.fbidding;

import android.view.ViewGroup;

import com.zenretec.lib.nads.adapter.NativeAdapterBase;
import com.zenretec.lib.nads.adapter.BiddingAdapter;
import com.zenretec.lib.nads.model.BidResponse;

/**
 * The bidding source's native ad: the won bid's view, put into the container.
 */
public class FBiddingNative extends NativeAdapterBase implements BiddingAdapter {
    private final FBiddingSession session = new FBiddingSession(this);

    @Override
    public void loadAd() {
        session.request();
    }

    @Override
    public void show(String page) {
        adData.page = page;
        if (container != null && session.adView != null) {
            container.removeAllViews();
            container.addView(session.adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow(adData);
        }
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
