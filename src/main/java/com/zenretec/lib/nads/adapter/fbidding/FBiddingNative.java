/*
 * Native adapter that loads through a bid session like the other fbidding formats, then places the
 * loaded view in its container on show.
 */
package com.zenretec.lib.nads.adapter.fbidding;

import android.view.ViewGroup;

import com.zenretec.lib.nads.adapter.NativeAdapterBase;

/**
 * The bidding source's native ad: the won bid's view, put into the container.
 */
public class FBiddingNative extends NativeAdapterBase implements FBidding {
    private final FBiddingSession session = new FBiddingSession(this);

    @Override
    public void loadAd() {
        session.request();
    }

    @Override
    public void show(String page) {
        // The page is recorded even when nothing can be shown.
        adData.page = page;
        // Without a container, or before the won ad has loaded, show() does nothing more and
        // onAdShow is not reported.
        if (container != null && session.adView() != null) {
            // Earlier children are cleared so that only this ad fills the container.
            container.removeAllViews();
            container.addView(session.adView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow(adData);
        }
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
