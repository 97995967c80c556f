/* Stand-in for the Facebook bidding SDK (an ad service that can't be had here); not the real SDK. */
package com.facebook.bidding;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a bid on a placement. The price is the number after the placement id's last "_"
 * ("fb_3.5" bids 3.5); an id without one gets no bid. A won bid's ad loads as a plain panel
 * with a word; showing it reports shown, a reward for a video, then closed. Answers come later
 * on the main Looper.
 */
public class Bidder {
    public interface BidListener {
        void onBid(double price, String payload);

        void onNoBid(String reason);
    }

    public interface AdListener {
        void onAdLoaded(View ad);

        void onAdFailed(String reason);

        void onAdShown();

        void onRewarded();

        void onAdClosed();
    }

    /** What the bidder was told of each bid: "win:" or "loss:" and the bid's payload. */
    public static final List<String> results = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static int bids;
    private final String placementId;
    private String format;
    private AdListener adListener;

    public Bidder(String placementId) {
        this.placementId = placementId;
    }

    public void requestBid(final String format, final BidListener listener) {
        this.format = format;
        double price = 0;
        try {
            price = Double.parseDouble(placementId.substring(placementId.lastIndexOf('_') + 1));
        } catch (RuntimeException e) {
            price = 0;
        }
        final double bid = price;
        final String payload = placementId + ":" + format + ":" + (++bids);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (bid > 0) {
                    listener.onBid(bid, payload);
                } else {
                    listener.onNoBid("no bid for " + placementId);
                }
            }
        });
    }

    public void notifyWin(String payload) {
        results.add("win:" + payload);
    }

    public void notifyLoss(String payload) {
        results.add("loss:" + payload);
    }

    public void loadAd(final Context context, final String payload, final AdListener listener) {
        adListener = listener;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!results.contains("win:" + payload)) {
                    listener.onAdFailed("bid not won: " + payload);
                    return;
                }
                TextView view = new TextView(context);
                view.setText("Bid Ad");
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.rgb(106, 27, 154));
                listener.onAdLoaded(view);
            }
        });
    }

    public void show() {
        main.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdShown();
                if ("video".equals(format)) {
                    adListener.onRewarded();
                }
                adListener.onAdClosed();
            }
        });
    }
}
