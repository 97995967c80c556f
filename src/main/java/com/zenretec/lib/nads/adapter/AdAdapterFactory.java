package com.zenretec.lib.nads.adapter;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.ads.support.SdkAvailability;
import com.zenretec.lib.nads.adapter.appnext.AppnextBannerAdapter;
import com.zenretec.lib.nads.adapter.appnext.AppnextInterstitialAdapter;
import com.zenretec.lib.nads.adapter.appnext.AppnextNativeAdapter;
import com.zenretec.lib.nads.adapter.appnext.AppnextNativeInterstitialAdapter;
import com.zenretec.lib.nads.adapter.appnext.AppnextRewardedVideoAdapter;
import com.zenretec.lib.nads.adapter.fbidding.FBiddingBanner;
import com.zenretec.lib.nads.adapter.fbidding.FBiddingInterstitial;
import com.zenretec.lib.nads.adapter.fbidding.FBiddingNative;
import com.zenretec.lib.nads.adapter.fbidding.FBiddingVideo;
import com.zenretec.lib.nads.applovin.AppLovinIncentivizedAdapter;
import com.zenretec.lib.nads.applovin.AppLovinInterstitial;
import com.zenretec.lib.nads.applovin.AppLovinNativeView;
import com.zenretec.lib.nads.applovin.BannerAd;
import com.zenretec.lib.nads.applovin.NativeBannerAd;
import com.zenretec.lib.nads.applovin.NativeInterstitialAd;
import com.zenretec.lib.nads.inmobi.InMobiBannerAd;
import com.zenretec.lib.nads.inmobi.InMobiInterstitialAd;
import com.zenretec.lib.nads.inmobi.InMobiNativeAd;
import com.zenretec.lib.nads.inmobi.InMobiVideoAd;
import com.zenretec.lib.nads.inneractive.InneractiveBannerAd;
import com.zenretec.lib.nads.inneractive.InneractiveInterstitialAd;
import com.zenretec.lib.nads.inneractive.InneractiveNativeAd;
import com.zenretec.lib.nads.inneractive.InneractiveVideoAd;
import com.zenretec.lib.nads.ironsrc.IronSourceInterstitialAd;
import com.zenretec.lib.nads.ironsrc.IronSourceRewardedVideoAd;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.nads.tapjoy.TapjoyInterstitial;
import com.zenretec.lib.nads.tapjoy.TapjoyVideo;
import com.zenretec.lib.nads.unityads.UnityInterstitial;
import com.zenretec.lib.nads.unityads.UnityVideo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Makes the adapter for a configured source: the network's name and the ad's format pick the
 * class. Sources whose SDK is not on the class path are not supported.
 */
public class AdAdapterFactory {
    private static final Set<String> SUPPORTED = new HashSet<>(Arrays.asList(
            "unityads:interstitial", "unityads:video",
            "ironsrc:interstitial", "ironsrc:video", "tapjoy:interstitial", "tapjoy:video",
            "inmobi:interstitial", "inmobi:video", "inmobi:banner", "inmobi:native",
            "inneractive:interstitial", "inneractive:video", "inneractive:banner", "inneractive:native",
            "applovin:interstitial", "applovin:video", "applovin:banner", "applovin:native",
            "alnative:interstitial", "alnative:banner",
            "appnext:interstitial", "appnext:video", "appnext:native", "annative:interstitial", "annative:banner",
            "fbidding:interstitial", "fbidding:video", "fbidding:banner", "fbidding:native"));

    public static boolean isSupported(AdBase ad) {
        return ad != null && SUPPORTED.contains(ad.name + ":" + ad.type) && SdkAvailability.isAvailable(ad.name);
    }

    public static AdAdapter create(AdItem item) {
        if (!isSupported(item)) {
            return null;
        }
        switch (item.name + ":" + item.type) {
            case "unityads:interstitial":
                return new UnityInterstitial();
            case "unityads:video":
                return new UnityVideo();
            case "ironsrc:interstitial":
                return new IronSourceInterstitialAd();
            case "ironsrc:video":
                return new IronSourceRewardedVideoAd();
            case "tapjoy:interstitial":
                return new TapjoyInterstitial();
            case "tapjoy:video":
                return new TapjoyVideo();
            case "inmobi:interstitial":
                return new InMobiInterstitialAd();
            case "inmobi:video":
                return new InMobiVideoAd();
            case "inmobi:banner":
                return new InMobiBannerAd();
            case "inmobi:native":
                return new InMobiNativeAd();
            case "inneractive:interstitial":
                return new InneractiveInterstitialAd();
            case "inneractive:video":
                return new InneractiveVideoAd();
            case "inneractive:banner":
                return new InneractiveBannerAd();
            case "inneractive:native":
                return new InneractiveNativeAd();
            case "applovin:interstitial":
                return new AppLovinInterstitial();
            case "applovin:video":
                return new AppLovinIncentivizedAdapter();
            case "applovin:banner":
                return new BannerAd();
            case "applovin:native":
                return new AppLovinNativeView();
            case "alnative:interstitial":
                return new NativeInterstitialAd();
            case "alnative:banner":
                return new NativeBannerAd();
            case "appnext:interstitial":
                return new AppnextInterstitialAdapter();
            case "appnext:video":
                return new AppnextRewardedVideoAdapter();
            case "appnext:native":
                return new AppnextNativeAdapter();
            case "annative:interstitial":
                return new AppnextNativeInterstitialAdapter();
            case "annative:banner":
                return new AppnextBannerAdapter();
            case "fbidding:interstitial":
                return new FBiddingInterstitial();
            case "fbidding:video":
                return new FBiddingVideo();
            case "fbidding:banner":
                return new FBiddingBanner();
            case "fbidding:native":
                return new FBiddingNative();
            default:
                return null;
        }
    }
}
