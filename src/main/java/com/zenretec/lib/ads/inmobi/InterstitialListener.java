/*
 * Maps InMobi interstitial callbacks onto the owning InMobiInterstitialAd. Load results set its
 * ready and loading flags. Display, reward and leave-app events go to owner.listener, and a
 * dismissal starts the next load. Several callbacks only log when AdLog.isEnabled().
 */
package com.zenretec.lib.ads.inmobi;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.zenretec.lib.util.AdLog;

import java.util.Map;

/*
* 插页广告监听
*/
class InterstitialListener implements InMobiInterstitial.InterstitialAdListener2 {

    /**
     * The adapter whose flags this listener changes, and whose listener and adData every report
     * uses.
     */
    final InMobiInterstitialAd owner ;

    InterstitialListener(InMobiInterstitialAd owner){
        this.owner = owner ;
    }

    @Override
    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdDismissed");
        }
        // loading must be cleared before load(), or the reload would be refused; ready was already
        // cleared by show().
        owner.loading = false ;

        //可以再次拉取
        owner.load();
        // The reload is started before onAdClosed is reported.
        owner.listener.onAdClosed(owner.adData);


    }

    /**
     * A failed display is only logged; ready and loading stay as they are and no event reaches the
     * listener.
     */
    @Override
    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdDisplayFailed");
        }
    }

    @Override
    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdDisplayed");
        }
        owner.listener.onAdShow(owner.adData);

    }

    /**
     * Interactions are logged but not reported; clicks reach the listener only through
     * onUserLeftApplication.
     */
    @Override
    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdInteraction");
        }
    }

    @Override
    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {
        // The status text is built once and used in both the listener message and the error log.
        String error = InMobiManager.describeStatus(inMobiAdRequestStatus);

        // Both flags are cleared, so the next load() is not refused as still loading and show()
        // finds nothing ready.
        owner.ready = false ;
        owner.loading = false ;

        // onAdNoFound comes first, then onAdError with the text from describeStatus.
        owner.listener.onAdNoFound(owner.adData);
        owner.listener.onAdError(owner.adData,
                "InMoBi interstitial,error:" + error, null);
        // Logged whether or not AdLog.isEnabled(), unlike the other callbacks.
        AdLog.error("InMoBi interstitial onAdLoadFailed,error:" + error);

    }

    @Override
    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdLoadSucceeded");
        }
        // ready true is what lets show() display the ad and load() return true.
        owner.ready = true ;
        owner.loading = false ;
        owner.listener.onAdLoadSucceeded(owner.adData);
    }

    @Override
    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdReceived");
        }
        // Receiving the ad clears loading but leaves ready false; only onAdLoadSucceeded makes the
        // ad showable.
        owner.loading = false ;
    }

    @Override
    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdRewardActionCompleted");
        }
        // The reward goes straight to the listener; no flag on the owner changes.
        owner.listener.onRewarded(owner.adData);
    }

    /**
     * Only logged; onAdDisplayed is what reports the show.
     */
    @Override
    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onAdWillDisplay");
        }
    }

    @Override
    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {
        if (AdLog.isEnabled()) {
            AdLog.log("InMoBi interstitial onUserLeftApplication");
        }
        // Leaving the app is reported as a click.
        owner.listener.onAdClicked(owner.adData);
    }
}
