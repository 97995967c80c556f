package com.zenretec.lib.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenretec.lib.ads.AdListener2;
import com.zenretec.lib.ads.model.AdBase;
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
    public final List<String> events = new ArrayList<>();
    /** The host's own place for a native ad. */
    public FrameLayout nativeSlot;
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
        root.addView(nativeSlot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        setContentView(root);
        if (!PluginContext.config.containsKey("adConfig")) {
            PluginContext.config.put("adConfig", AD_CONFIG);
        }
        AdManager manager = AdManager.getInstance();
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
        String line = name + " " + ad.name + "/" + ad.type + (detail == null ? "" : " " + detail);
        events.add(line);
        System.out.println("[example] " + line);
    }

    /** Shows the ready native ad in the host's own slot instead of a rectangle. */
    public void showNativeInSlot() {
        AdManager.getInstance().showNativeInto(nativeSlot, 0, "slot");
    }

    public boolean has(String event) {
        return events.contains(event);
    }

    @Override
    public void onAdLoadSucceeded(AdBase ad) {
        event("onAdLoadSucceeded", ad, null);
        if (!autoShow) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        if ("interstitial".equals(ad.type) && !interstitialShown && manager.hasReadyInterstitial("home")) {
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
        event("onAdError", ad, msg);
    }

    @Override
    public void onAdShow(AdBase ad) {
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
        event("onAdInit", ad, msg);
    }

    @Override
    public void onAdView(AdBase ad) {
        event("onAdView", ad, null);
    }

    @Override
    public void onAdViewEnd(AdBase ad) {
        event("onAdViewEnd", ad, null);
    }
}
