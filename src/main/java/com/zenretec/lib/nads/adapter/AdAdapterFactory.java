/*
 * Maps each supported network-and-format pair to a constructor and builds a new adapter on every
 * call. Lookup keys are built as name + ":" + type from the item, so the key "inmobi:banner"
 * matches an AdBase whose name is inmobi and whose type is banner. A format missing from a
 * network's entries, such as a unityads banner, is unsupported even when that SDK is present.
 * create() returns null whenever isSupported() fails, so callers must check its result.
 */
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

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Makes the adapter for a configured source: the network's name and the ad's format pick the
 * class. Sources whose SDK is not on the class path are not supported.
 */
public class AdAdapterFactory {
    /**
     * Supplier values keep construction lazy: an adapter class is instantiated only when create()
     * asks for it, and each call gives a fresh object. The map is filled once in the static block
     * and afterwards only read.
     */
    private static final Map<String, Supplier<AdAdapter>> ADAPTERS = new HashMap<>();

    static {
        // Keys are the lower-case network name, a colon, then the format; interstitial, video,
        // banner and native are the formats used. The string compare is case-sensitive, so an item
        // named UnityAds would not match.
        ADAPTERS.put("unityads:interstitial", UnityInterstitial::new);
        ADAPTERS.put("unityads:video", UnityVideo::new);
        ADAPTERS.put("ironsrc:interstitial", IronSourceInterstitialAd::new);
        ADAPTERS.put("ironsrc:video", IronSourceRewardedVideoAd::new);
        ADAPTERS.put("tapjoy:interstitial", TapjoyInterstitial::new);
        ADAPTERS.put("tapjoy:video", TapjoyVideo::new);
        ADAPTERS.put("inmobi:interstitial", InMobiInterstitialAd::new);
        ADAPTERS.put("inmobi:video", InMobiVideoAd::new);
        ADAPTERS.put("inmobi:banner", InMobiBannerAd::new);
        ADAPTERS.put("inmobi:native", InMobiNativeAd::new);
        ADAPTERS.put("inneractive:interstitial", InneractiveInterstitialAd::new);
        ADAPTERS.put("inneractive:video", InneractiveVideoAd::new);
        ADAPTERS.put("inneractive:banner", InneractiveBannerAd::new);
        ADAPTERS.put("inneractive:native", InneractiveNativeAd::new);
        ADAPTERS.put("applovin:interstitial", AppLovinInterstitial::new);
        ADAPTERS.put("applovin:video", AppLovinIncentivizedAdapter::new);
        ADAPTERS.put("applovin:banner", BannerAd::new);
        ADAPTERS.put("applovin:native", AppLovinNativeView::new);
        // alnative and annative are names of their own with their own keys, mapped to the
        // native-based interstitial and banner classes.
        ADAPTERS.put("alnative:interstitial", NativeInterstitialAd::new);
        ADAPTERS.put("alnative:banner", NativeBannerAd::new);
        ADAPTERS.put("appnext:interstitial", AppnextInterstitialAdapter::new);
        ADAPTERS.put("appnext:video", AppnextRewardedVideoAdapter::new);
        ADAPTERS.put("appnext:native", AppnextNativeAdapter::new);
        ADAPTERS.put("annative:interstitial", AppnextNativeInterstitialAdapter::new);
        ADAPTERS.put("annative:banner", AppnextBannerAdapter::new);
        // The fbidding entries cover all four formats, and each adapter created from them owns its
        // own bid session.
        ADAPTERS.put("fbidding:interstitial", FBiddingInterstitial::new);
        ADAPTERS.put("fbidding:video", FBiddingVideo::new);
        ADAPTERS.put("fbidding:banner", FBiddingBanner::new);
        ADAPTERS.put("fbidding:native", FBiddingNative::new);
    }

    public static boolean isSupported(AdBase ad) {
        // Three checks run in order. A null ad short-circuits to false before its fields are read,
        // the pair must have an entry, and SdkAvailability must accept the network name. For name
        // tapjoy and type native, the second check already fails.
        return ad != null && ADAPTERS.containsKey(ad.name + ":" + ad.type) && SdkAvailability.isAvailable(ad.name);
    }

    public static AdAdapter create(AdItem item) {
        // create() takes an AdItem while isSupported() takes the wider AdBase, so any AdItem
        // passes straight through. The map is looked up twice, once in the check and once here.
        return isSupported(item) ? ADAPTERS.get(item.name + ":" + item.type).get() : null;
    }
}
