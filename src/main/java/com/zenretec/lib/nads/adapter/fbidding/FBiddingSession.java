/*
 * Carries one adapter's bid from request to display. request() resets state, starts the format's
 * timeout in AdManager and asks the bidder. onBid cancels that timeout, stores the price as the
 * item's score and hands the format to AdManager.processBidding; win() and loss() are the answer
 * to that comparison. win() loads the bid's ad, whose callbacks set ready and report to the
 * owner's listener, and show() with the display callbacks finishes the cycle.
 */
package com.zenretec.lib.nads.adapter.fbidding;

import android.view.View;

import com.facebook.bidding.Bidder;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.nads.model.BidResponse;
import com.zenretec.lib.plugin.PluginContext;

/**
 * One fbidding adapter's bid: asks for it (with the 30 s timeout running), puts its price on the
 * item and has AdManager compare it with the waterfall; a win loads the bid's ad, a missing bid
 * is asked again after the configured delay.
 */
final class FBiddingSession implements Bidder.BidListener, Bidder.AdListener {
    private final AdAdapter owner;
    private Bidder bidder;
    /**
     * Null between request() and onBid; after onAdLoaded it also carries the loaded view.
     */
    BidResponse response;
    boolean requesting;

    FBiddingSession(AdAdapter owner) {
        this.owner = owner;
    }

    /**
     * The item's format is the key for AdManager's timeout, messages and bidding state, so all
     * calls for one adapter use the same key.
     */
    private String type() {
        return owner.adData.type;
    }

    void request() {
        // Everything from the previous round is cleared before asking, so a stale bid or ready ad
        // is not reported while the new request runs.
        response = null;
        owner.ready = false;
        owner.bidPending = false;
        requesting = true;
        AdManager.getInstance().scheduleTimeout(type());
        // A new Bidder is made for each request, so win, loss and show act on the bidder of the
        // latest request.
        bidder = new Bidder(owner.adData.adId);
        bidder.requestBid(type(), this);
        owner.listener.onAdStartLoad(owner.adData);
    }

    @Override
    public void onBid(double price, String payload) {
        requesting = false;
        AdManager manager = AdManager.getInstance();
        manager.cancelMessage(type());
        response = new BidResponse(price, payload);
        ((AdItem) owner.adData).score = price;
        owner.bidPending = true;
        // Marks this format as having a bid before processBidding runs for it.
        AdManager.canBidStates.put(type(), true);
        manager.processBidding(type());
    }

    @Override
    public void onNoBid(String reason) {
        requesting = false;
        // A missing bid ends loading at once, and the delayed call scheduled below takes over for
        // the format.
        owner.loading = false;
        AdManager.getInstance().cancelMessage(type());
        AdManager.getInstance().scheduleDelayedShow(type());
        owner.listener.onAdNoFound(owner.adData);
    }

    /** The view of the ad the won bid loaded, if any. */
    View adView() {
        return response == null ? null : (View) response.loadedAd;
    }

    void win(BidResponse bid) {
        if (bid != null) {
            // The win is notified before the load starts. A null bid does neither, and bidPending
            // stays true.
            bidder.notifyWin(bid.payload);
            bidder.loadAd(PluginContext.context, bid.payload, this);
        }
    }

    void loss(BidResponse bid) {
        // Clears the pending and loading flags even for a null bid; only the notice to the bidder
        // needs the payload.
        owner.bidPending = false;
        owner.loading = false;
        if (bid != null) {
            bidder.notifyLoss(bid.payload);
        }
    }

    @Override
    public void onAdLoaded(View ad) {
        // Keeps the view on the response so that adView() can return it to banner and native
        // owners.
        response.loadedAd = ad;
        owner.loading = false;
        owner.bidPending = false;
        owner.ready = true;
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onAdFailed(String reason) {
        owner.loading = false;
        owner.bidPending = false;
        owner.listener.onAdError(owner.adData, reason, null);
    }

    void show(String page) {
        owner.adData.page = page;
        // ready drops before showing, so the same loaded ad is not reported ready twice.
        owner.ready = false;
        bidder.show();
    }

    @Override
    public void onAdShown() {
        owner.listener.onAdShow(owner.adData);
    }

    @Override
    public void onRewarded() {
        ((RewardedAdapterBase) owner).rewarded = true;
        owner.listener.onRewarded(owner.adData);
    }

    @Override
    public void onAdClosed() {
        owner.listener.onAdClosed(owner.adData);
    }
}
