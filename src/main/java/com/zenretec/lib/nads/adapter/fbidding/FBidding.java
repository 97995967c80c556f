/*
 * Lets each format's adapter get the four BiddingAdapter methods by exposing one session. Every
 * default forwards to that session, so the bid state lives in FBiddingSession and not in the
 * adapter.
 */
package com.zenretec.lib.nads.adapter.fbidding;

import com.zenretec.lib.nads.adapter.BiddingAdapter;
import com.zenretec.lib.nads.model.BidResponse;

/**
 * What the fbidding adapters of every format share: their bid lives in a session.
 */
interface FBidding extends BiddingAdapter {
    FBiddingSession session();

    @Override
    default BidResponse getBidResponse() {
        return session().response;
    }

    @Override
    default boolean isRequesting() {
        return session().requesting;
    }

    @Override
    default void sendWin(BidResponse response) {
        session().win(response);
    }

    @Override
    default void sendLoss(BidResponse response) {
        session().loss(response);
    }
}
