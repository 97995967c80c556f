/*
 * Host activity the tests use as the app. onCreate lays out a vertical root with a native slot
 * above a banner slot, puts the default configuration into PluginContext.config unless one is
 * there, registers itself as the listener, and starts the newer AdManager. Every callback appends
 * one line to events, which the tests search, and onAdLoadSucceeded can also show the first ready
 * ad of each format. loadOlderAds, pollOlderAds and showOlderAds drive the older adapters
 * directly, in that order.
 */
package com.zenretec.lib.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenretec.lib.ads.AdListener2;
import com.zenretec.lib.ads.a.i.IronSourceHelper;
import com.zenretec.lib.ads.a.i.IronSourceInterstitialAd;
import com.zenretec.lib.ads.a.i.IronSourceRewardedVideoAd;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveBannerAd;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveBannerAd2;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveFullscreenAd;
import com.zenretec.lib.ads.adapter.inneractive.InneractiveInterstitialAd;
import com.zenretec.lib.ads.inmobi.InMobiBannerAd;
import com.zenretec.lib.ads.inmobi.InMobiInterstitialAd;
import com.zenretec.lib.ads.inmobi.InMobiManager;
import com.zenretec.lib.ads.inmobi.InMobiNativeAd;
import com.zenretec.lib.ads.inmobi.InMobiVideoAd;
import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.ads.tapjoy.TapjoyVideoAd;
import com.zenretec.lib.ads.unity.UnityVideoAd;
import com.zenretec.lib.ads.upltv.UpltvRewardVideoAd;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.plugin.PluginContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The example host app: hands the library its ad configuration and Activity, prints every ad
 * event, forwards its lifecycle, and shows an interstitial, a rewarded video, a banner and a native
 * ad (in a rectangle, or in its own slot) once each is ready.
 */
public class ExampleActivity extends Activity implements AdListener2 {
    /**
     * Top-level keys hold network app ids and AdManager settings; each "ads" entry names a
     * network, a format, an id and a priority from 0 to 5. Ids follow each network's own form:
     * tapjoy ids are "appKey||placement", so "TapjoyKey1" is the key TapjoySdk connects with, and
     * inneractive ids are "prefix_spotId", so "ia_101" requests spot "101".
     */
    public static final String AD_CONFIG = "{"
            + "\"gameId\": \"1234567\","
            + "\"ironSourceAppKey\": \"a1b2c3\","
            + "\"appId\": \"inmobiAccount1\","
            + "\"inneractiveAppId\": \"ia123\","
            + "\"refreshOnPause\": true,"
            + "\"gap\": {\"interstitial\": 30},"
            + "\"frequency\": {\"interstitial\": 10},"
            + "\"mutex\": [\"banner:interstitial\"],"
            + "\"ads\": ["
            + "  {\"name\": \"unityads\", \"type\": \"interstitial\", \"adId\": \"unity_interstitial\", \"priority\": 5},"
            + "  {\"name\": \"unityads\", \"type\": \"video\", \"adId\": \"unity_rewardedVideo\", \"priority\": 5},"
            + "  {\"name\": \"ironsrc\", \"type\": \"interstitial\", \"adId\": \"ironsrc_3\", \"priority\": 3},"
            + "  {\"name\": \"ironsrc\", \"type\": \"video\", \"adId\": \"ironsrc_4\", \"priority\": 3},"
            + "  {\"name\": \"tapjoy\", \"type\": \"interstitial\", \"adId\": \"TapjoyKey1||interstitial_main\", \"priority\": 1},"
            + "  {\"name\": \"tapjoy\", \"type\": \"video\", \"adId\": \"TapjoyKey1||video_main\", \"priority\": 1},"
            + "  {\"name\": \"inmobi\", \"type\": \"banner\", \"adId\": \"inmobi_1003\", \"priority\": 2},"
            + "  {\"name\": \"inmobi\", \"type\": \"native\", \"adId\": \"inmobi_1004\", \"priority\": 2},"
            + "  {\"name\": \"inneractive\", \"type\": \"interstitial\", \"adId\": \"ia_101\", \"priority\": 1},"
            + "  {\"name\": \"inneractive\", \"type\": \"video\", \"adId\": \"ia_102\", \"priority\": 1},"
            + "  {\"name\": \"applovin\", \"type\": \"video\", \"adId\": \"rewardzone\", \"priority\": 0},"
            + "  {\"name\": \"applovin\", \"type\": \"native\", \"adId\": \"native1\", \"priority\": 1},"
            + "  {\"name\": \"appnext\", \"type\": \"interstitial\", \"adId\": \"an-inter-1\", \"priority\": 0},"
            + "  {\"name\": \"annative\", \"type\": \"banner\", \"adId\": \"an-native-banner\", \"priority\": 1}"
            + "]}";

    /** Whether the example shows each format the first time it is ready; tests turn it off. */
    public static boolean autoShow = true;
    /**
     * Holds one line per callback in arrival order; the tests read it directly and through has.
     */
    public final List<String> events = new ArrayList<>();
    /** The host's own places for a native ad and for a banner the older adapters draw. */
    public FrameLayout nativeSlot;
    /**
     * bannerSlot is the container loadOlderAds hands to InneractiveBannerAd2.
     */
    public FrameLayout bannerSlot;
    /**
     * Each flag is set at the first show of its format and never cleared, so automatic showing
     * happens at most once per format for each activity.
     */
    private boolean interstitialShown;
    private boolean videoShown;
    private boolean bannerShown;
    private boolean nativeShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        nativeSlot = new FrameLayout(this);
        // Heights are in pixels: 400 for the native slot and 100 for the banner slot.
        root.addView(nativeSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        bannerSlot = new FrameLayout(this);
        root.addView(bannerSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        setContentView(root);
        // A configuration that is already present is kept; AD_CONFIG only fills an empty key.
        if (!PluginContext.config.containsKey("adConfig")) {
            PluginContext.config.put("adConfig", AD_CONFIG);
        }
        AdManager manager = AdManager.getInstance();
        // The listener is set before initializing, so any event raised during initialization
        // already reaches this activity.
        manager.setAdListener(this);
        manager.initWithActivity(this);
        manager.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().onActivityResume(this);
    }

    @Override
    protected void onPause() {
        AdManager.getInstance().onActivityPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        AdManager.getInstance().onActivityDestroy(this);
        super.onDestroy();
    }

    private void event(String name, AdBase ad, String detail) {
        // Lines read "<callback> <network>/<type>" plus " <detail>" when there is one, such as
        // "onAdShow inmobi/native main"; a null detail adds nothing.
        String line = name + " " + ad.name + "/" + ad.type + (detail == null ? "" : " " + detail);
        events.add(line);
        // Each line is also echoed to standard output with the prefix "[example]", so test logs
        // show the event order.
        System.out.println("[example] " + line);
    }

    /** Shows the ready native ad in the host's own slot instead of a rectangle. */
    public void showNativeInSlot() {
        // Goes through the newer AdManager with the page "slot".
        AdManager.getInstance().showNativeInto(nativeSlot, 0, "slot");
    }

    private static AdBase entry(String name, String type, String adId) {
        // The id is set after construction, since the constructor takes only name and type.
        AdBase ad = new AdBase(name, type);
        ad.adId = adId;
        return ad;
    }

    /** The older InMobi entries: ids "<appId>_<placementId>". */
    public static final AdBase[] OLDER_INMOBI = {
            entry("inmobi", "banner", "inmobiAccount1_2003"),
            entry("inmobi", "interstitial", "inmobiAccount1_2001"),
            entry("inmobi", "native", "inmobiAccount1_2004"),
            entry("inmobi", "video", "inmobiAccount1_2002")};

    /**
     * Drives the older adapters as a host does: their events reach this listener through the
     * hub; InMobi takes its ids from the items, then each unit loads; ironSource starts with its
     * app key.
     */
    public void loadOlderAds() {
        // The older hub's listener is set first, so the events of every load below reach this
        // activity.
        com.zenretec.lib.ads.AdManager.adListener = this;
        for (AdBase item : OLDER_INMOBI) {
            // Every entry's ids are collected before saveAdIds stores them in PluginContext.config
            // and before init starts the SDK.
            InMobiManager.onAdData(item);
        }
        InMobiManager.saveAdIds();
        InMobiManager.init();
        // OLDER_INMOBI is read by index here, so its order (banner, interstitial, native, video)
        // must not change.
        InMobiBannerAd.getInstance().adData = OLDER_INMOBI[0];
        InMobiBannerAd.getInstance().load();
        InMobiInterstitialAd.getInstance().adData = OLDER_INMOBI[1];
        InMobiInterstitialAd.getInstance().load();
        // The native unit's container and its 600 by 400 size are set before setAdData hands it
        // its entry.
        InMobiNativeAd.getInstance().container = nativeSlot;
        InMobiNativeAd.getInstance().adWidth = 600;
        InMobiNativeAd.getInstance().adHeight = 400;
        InMobiNativeAd.getInstance().setAdData(OLDER_INMOBI[2]);
        InMobiVideoAd.getInstance().adData = OLDER_INMOBI[3];
        InMobiVideoAd.getInstance().isReady();
        // The key matches "ironSourceAppKey" in AD_CONFIG and the "onAdInit ironsrc/SDK a1b2c3"
        // line the tests expect.
        IronSourceHelper.init("a1b2c3");
        IronSourceInterstitialAd.getInstance().loadAd(entry("ironsrc", "interstitial", "ironsrc"));
        IronSourceRewardedVideoAd.getInstance().loadAd(entry("ironsrc", "video", "ironsrc"));
        // Each Inneractive unit gets its own spot, 301 to 304; the tests use 305 for fresh loads.
        InneractiveBannerAd.getInstance().loadAd(entry("inneractive", "banner", "ia_301"));
        // The container is set before loadAd, so the native unit has bannerSlot to draw into.
        InneractiveBannerAd2.getInstance().container = bannerSlot;
        InneractiveBannerAd2.getInstance().loadAd(entry("inneractive", "native", "ia_302"));
        InneractiveFullscreenAd.getInstance().loadAd(entry("inneractive", "video", "ia_303"));
        InneractiveInterstitialAd.getInstance().loadAd(entry("inneractive", "interstitial", "ia_304"));
        // Uses the same app key as the configured tapjoy items, with a placement of its own.
        TapjoyVideoAd.getInstance().loadAd(entry("tapjoy", "video", "TapjoyKey1||video_old"));
        UnityVideoAd.getInstance().loadAd(entry("unityads", "video", "1234567"));
        UpltvRewardVideoAd.getInstance().loadAd(entry("upltv", "video", "upltv"));
    }

    /** The older video units that learn of their fill by being asked (Unity), asked once more. */
    public void pollOlderAds() {
        UnityVideoAd.getInstance().isReady();
    }

    /** Shows what the older adapters loaded: the banner above the native slot, the rest full screen. */
    public void showOlderAds() {
        ((ViewGroup) nativeSlot.getParent()).addView(InMobiBannerAd.getInstance().getView());
        // The native unit is shown in the container set during loading, under the page "main".
        InMobiNativeAd.getInstance().setPage("main");
        // Interstitials are shown with the page "level" and videos with "reward"; the tests look
        // for these pages in the show lines.
        InMobiInterstitialAd.getInstance().showAd("level");
        InMobiVideoAd.getInstance().showAd("reward");
        IronSourceInterstitialAd.getInstance().showAd("level");
        IronSourceRewardedVideoAd.getInstance().showAd("reward");
        ((ViewGroup) nativeSlot.getParent()).addView(InneractiveBannerAd.getInstance().getView());
        InneractiveBannerAd2.getInstance().showAd("main");
        InneractiveFullscreenAd.getInstance().showAd("reward");
        InneractiveInterstitialAd.getInstance().showAd("level");
        TapjoyVideoAd.getInstance().showAd("reward");
        UnityVideoAd.getInstance().showAd("reward");
        UpltvRewardVideoAd.getInstance().showAd("reward");
    }

    public boolean has(String event) {
        // List.contains compares whole lines, so any detail such as a page must be part of the
        // argument, as in "onAdShow ironsrc/interstitial level".
        return events.contains(event);
    }

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        // The event is recorded before anything else, so it is kept even when autoShow is off.
        event("onAdLoadSucceeded", ad, null);
        if (!autoShow) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        // The else-if chain acts on the event's own type and shows at most one ad per event.
        // Interstitials and videos are shown only when the manager confirms one is ready for the
        // page "home" or "reward"; banners and natives are shown on their first success without
        // that check.
        if ("interstitial".equals(ad.type) && !interstitialShown && manager.hasReadyInterstitial("home")) {
            // Each flag is set before its show call, so a load event raised while showing cannot
            // show the same format twice.
            interstitialShown = true;
            manager.showInterstitial("home");
        } else if ("video".equals(ad.type) && !videoShown && manager.hasReadyVideo("reward")) {
            videoShown = true;
            manager.showVideo("reward", false);
        } else if ("banner".equals(ad.type) && !bannerShown) {
            bannerShown = true;
            manager.showBannerDefault(this);
        } else if ("native".equals(ad.type) && !nativeShown) {
            nativeShown = true;
            manager.showNative(this, 600, 300, 0, 420, "main");
        }
    }

    @Override
    public void onAdStartLoad(AdBase ad) {
        event("onAdStartLoad", ad, null);
    }

    @Override
    public void onAdNoFound(AdBase ad) {
        event("onAdNoFound", ad, null);
    }

    @Override
    public void onAdError(AdBase ad, String msg, Exception e) {
        // Only the message is recorded; the exception is dropped.
        event("onAdError", ad, msg);
    }

    @Override
    public void onAdShow(AdBase ad) {
        // The page becomes the detail, so shows read like "onAdShow inmobi/native main".
        event("onAdShow", ad, ad.page);
    }

    @Override
    public void onAdClicked(AdBase ad) {
        event("onAdClicked", ad, null);
    }

    @Override
    public void onAdClosed(AdBase ad) {
        event("onAdClosed", ad, null);
    }

    @Override
    public void onRewarded(AdBase ad) {
        event("onRewarded", ad, null);
    }

    @Override
    public void onAdInit(AdBase ad, String msg) {
        // For ironSource the ad's type is "SDK" and the message is the app key, which gives
        // "onAdInit ironsrc/SDK a1b2c3".
        event("onAdInit", ad, msg);
    }

    @Override
    public void onAdView(AdBase ad) {
        event("onAdView", ad, null);
    }

    @Override
    public void onAdViewEnd(AdBase ad) {
        // View lines carry no detail; the Inneractive video test looks for "onAdViewEnd
        // inneractive/video".
        event("onAdViewEnd", ad, null);
    }
}
