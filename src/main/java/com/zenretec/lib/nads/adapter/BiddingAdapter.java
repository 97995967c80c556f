/*
 * Implemented alongside an AdAdapter base, so one object is both the ad slot and the bidder.
 */
package com.zenretec.lib.nads.adapter;

import com.zenretec.lib.nads.model.BidResponse;

/**
 * A bidding source: it asks for a bid, keeps the answer, and is told whether the bid won
 * against the waterfall.
 */
public interface BiddingAdapter {
    BidResponse getBidResponse();

    boolean isRequesting();

    void sendWin(BidResponse response);

    void sendLoss(BidResponse response);
}
