/*
 * Routes ironSource demand-only rewarded-video callbacks to the adapter that registered the
 * matching ad. Each callback resolves the ad stored under "video" for its instance id, finds its
 * adapter through AdManager, and forwards the event only when an adapter is found. Unlike the
 * interstitial path, the show is reported when the video opens, availability changes take the
 * place of load results, and a reward sets the adapter's rewarded flag before the listener is
 * told.
 */
package com.zenretec.lib.nads.ironsrc;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.adapter.RewardedAdapterBase;
import com.zenretec.lib.util.AdLog;

final class IronSourceRewardedListener implements ISDemandOnlyRewardedVideoListener {

    @Override
    public void onRewardedVideoAdClicked(String instanceId, Placement placement) {
        AdLog.debug("IronSrc-onRewardedVideoAdClicked");
        // "video" must match the format IronSourceRewardedVideoAd passes to putAdData, or the
        // lookup finds nothing.
        AdBase ad = IronSourceManager.getAdData("video", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            adapter.listener.onAdClicked(ad);
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        AdLog.debug("IronSrc-onRewardedVideoAdClosed");
        AdBase ad = IronSourceManager.getAdData("video", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // Closing leaves both loading and rewarded as they are.
            adapter.listener.onAdClosed(ad);
        }
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        AdLog.debug("IronSrc-onRewardedVideoAdOpened");
        AdBase ad = IronSourceManager.getAdData("video", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // The open callback is where this listener reports the show.
            adapter.listener.onAdShow(ad);
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId, Placement placement) {
        AdLog.debug("IronSrc-onRewardedVideoAdRewarded");
        AdBase ad = IronSourceManager.getAdData("video", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        // The adapter is cast to RewardedAdapterBase, which keeps that the reward was earned.
        if (adapter != null) {
            ((RewardedAdapterBase) adapter).rewarded = true;
            // rewarded is already true when onRewarded runs, so the listener can read it.
            adapter.listener.onRewarded(ad);
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError err) {
        AdLog.debug("IronSrc-onRewardedVideoAdShowFailed");
        AdBase ad = IronSourceManager.getAdData("video", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // A failed show also clears loading. The error text joins code and message with "_",
            // so code 7 with message "x" gives "7_x".
            adapter.loading = false;
            if (err != null) {
                adapter.listener.onAdError(ad, err.getErrorCode() + "_" + err.getErrorMessage(), null);
            } else {
                adapter.listener.onAdError(ad, "show ad error!", null);
            }
        }
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(String instanceId, boolean isAvailable) {
        AdLog.debug("IronSrc-onRewardedVideoAvailabilityChanged");
        AdBase ad = IronSourceManager.getAdData("video", instanceId);
        AdAdapter adapter = AdManager.getInstance().findAdapter(ad);
        if (adapter != null) {
            // Any availability change ends the load: true reports success, while false reports
            // neither success nor an error.
            adapter.loading = false;
            if (isAvailable) {
                adapter.listener.onAdLoadSucceeded(ad);
            }
        }
    }
}
