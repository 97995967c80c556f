/*
 * Turns the InMobi interstitial callbacks of the video ad into state on InMobiVideoAd and events
 * on its listener. A load success sets ready; a load failure clears ready and loading and reports
 * no fill plus the status text. A display reports onAdView, a completed reward reports onAdViewEnd
 * then onRewarded, and leaving the app counts as a click. On dismissal it clears loading and calls
 * isReady, so the next ad starts loading before onAdClosed is sent.
 */
package com.zenretec.lib.ads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

class InMobiVideoListener implements InMobiInterstitial.InterstitialAdListener2 {
    final InMobiVideoAd owner;

    InMobiVideoListener(InMobiVideoAd ownerInstance) {
        owner = ownerInstance;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdDismissed");
        }

        // Clearing loading first lets isReady pass its loading check; ready is already false after
        // showAd, so this starts the next load on the same interstitial when the SDK is
        // initialized.
        owner.loading = false;
        owner.isReady();

        owner.listener.onAdClosed(owner.adData);
    }

    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdDisplayFailed");
        }
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdDisplayed");
        }
        owner.listener.onAdView(owner.adData);
    }

    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdInteraction");
        }
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial,
                               InMobiAdRequestStatus status) {
        owner.ready = false;
        owner.loading = false;

        // describeStatus returns an empty string for a null status, and the error text then ends
        // with "error:".
        String error = InMobiManager.describeStatus(status);

        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData, "InMoBi video,error:" + error, null);

        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdLoadFailed,error:" + error);
        }
    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdLoadSucceeded");
        }
        owner.ready = true;
        owner.loading = false;

        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
        // Receiving an ad clears loading but does not set ready; only onAdLoadSucceeded makes the
        // ad showable.
        owner.loading = false;
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdReceived");
        }
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial,
                                          Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdRewardActionCompleted");
        }

        // View end is reported before the reward, so listeners see the video finish before they
        // grant the reward.
        owner.listener.onAdViewEnd(owner.adData);
        owner.listener.onRewarded(owner.adData);
    }

    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onAdWillDisplay");
        }
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.debug("InMoBi video onUserLeftApplication");
        }
        owner.loading = false;

        owner.listener.onAdClicked(owner.adData);
    }
}
