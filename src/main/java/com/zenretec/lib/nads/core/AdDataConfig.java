/*
 * parse() replaces the AdConfig fields and the gap, frequency and mutex tables. It then rebuilds
 * the per-format lists keyed by the hash of the format name and sorts each best first.
 * AdManager.initDataConfig runs only after a successful parse. AdController and AdSelector read
 * these tables, and prepareLoad re-sorts a format's list in place before each cache round.
 */
package com.zenretec.lib.nads.core;

import android.text.TextUtils;
import android.util.SparseArray;

import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.config.AdConfig;
import com.zenretec.lib.nads.model.AdItem;
import com.zenretec.lib.plugin.PluginContext;
import com.zenretec.lib.util.AdLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ad configuration: a JSON text the host puts in PluginContext.config under "adConfig".
 * refresh() reads it into the waterfall items by format, the show rules and AdConfig's network
 * keys, then starts the manager's caching.
 */
public class AdDataConfig {
    /**
     * These defaults hold until a configuration is read, and parse resets them to 2 and 5 whenever
     * the keys are missing.
     */
    public static int biddingRequestMinTime = 2;
    public static int biddingRequestMaxTime = 5;

    private static final AdDataConfig instance = new AdDataConfig();

    /**
     * Keyed by the String hashCode of the format name, which is how AdController and AdSelector
     * look lists up.
     */
    public final SparseArray<ArrayList<AdItem>> adItemsByType = new SparseArray<>(4);
    /**
     * Every item in configuration order, unsorted. getAdItems hands out this live list, not a
     * copy.
     */
    private final List<AdItem> adItems = new ArrayList<>();
    public boolean refreshOnPause = false;
    /** Seconds between two shows of a format. */
    final Map<String, Integer> gaps = new HashMap<>();
    /** Most shows of a format in a session; 0 is no limit. */
    final Map<String, Integer> frequencies = new HashMap<>();
    /** Format pairs ("banner:interstitial") that are never on screen together. */
    final List<String> mutexPairs = new ArrayList<>();

    public static AdDataConfig getInstance() {
        return instance;
    }

    public void refresh() {
        // A missing config map or key, or empty text, logs a warning and leaves the previous
        // configuration in place.
        String text = PluginContext.config == null ? null : PluginContext.config.get("adConfig");
        if (TextUtils.isEmpty(text)) {
            AdLog.warn("NGAds_AdDataConfig no adConfig in PluginContext.config");
            return;
        }
        try {
            // A parse failure is logged and returns before initDataConfig, so caching is not
            // restarted on a bad configuration.
            parse(new JSONObject(text));
        } catch (Exception e) {
            AdLog.error("NGAds_AdDataConfig bad adConfig", e);
            return;
        }
        AdManager.getInstance().initDataConfig();
    }

    /** The items, which a bad configuration fails on, are read before anything is applied. */
    private synchronized void parse(JSONObject json) throws Exception {
        // "ads" and each entry's name and type are required, and a missing one throws and aborts
        // the refresh. adId, priority and price default to empty, 0 and 0.
        JSONArray ads = json.getJSONArray("ads");
        List<AdItem> items = new ArrayList<>();
        for (int i = 0; i < ads.length(); i++) {
            JSONObject ad = ads.getJSONObject(i);
            AdItem item = new AdItem(ad.getString("name"), ad.getString("type"), ad.optString("adId", ""));
            item.current_priority = ad.optInt("priority", 0);
            item.score = ad.optDouble("price", 0);
            items.add(item);
        }
        AdConfig config = AdConfig.getInstance();
        // Keys absent from the JSON fall back to null or to the defaults given here, so a refresh
        // also drops values an earlier configuration set.
        config.appId = json.optString("appId", null);
        config.gameId = json.optString("gameId", null);
        config.ironSourceAppKey = json.optString("ironSourceAppKey", null);
        config.inneractiveAppId = json.optString("inneractiveAppId", null);
        AdConfig.unityPlacementId = json.optString("unityPlacementId", null);
        AdConfig.closeDelay = json.optInt("closeDelay", 0);
        AdConfig.layoutMode = json.optInt("layoutMode", 0);
        AdConfig.boostInterstitialDisabled = json.optBoolean("boostInterstitialDisabled", false);
        refreshOnPause = json.optBoolean("refreshOnPause", false);
        biddingRequestMinTime = json.optInt("biddingRequestMinTime", 2);
        biddingRequestMaxTime = json.optInt("biddingRequestMaxTime", 5);
        // Each table is emptied first, so a missing "gap" or "frequency" object removes every
        // earlier rule.
        readInts(json.optJSONObject("gap"), gaps);
        readInts(json.optJSONObject("frequency"), frequencies);
        mutexPairs.clear();
        JSONArray mutex = json.optJSONArray("mutex");
        // The null check sits in the loop condition, so a missing "mutex" leaves the list empty.
        for (int i = 0; mutex != null && i < mutex.length(); i++) {
            mutexPairs.add(mutex.getString(i));
        }
        // The existing list and map are emptied and refilled in place, so anyone holding them sees
        // the new content.
        adItems.clear();
        adItemsByType.clear();
        for (AdItem item : items) {
            adItems.add(item);
            ArrayList<AdItem> ofType = adItemsByType.get(item.type.hashCode());
            if (ofType == null) {
                ofType = new ArrayList<>();
                adItemsByType.put(item.type.hashCode(), ofType);
            }
            ofType.add(item);
        }
        for (int i = 0; i < adItemsByType.size(); i++) {
            // Sorted here so that AdController, which takes the first ready entry, and AdSelector,
            // which keeps list order, both walk each format best first.
            Collections.sort(adItemsByType.valueAt(i), AdSelector.getInstance().priorityComparator);
        }
    }

    /**
     * Replaces the whole map, and a missing object leaves it empty. optInt turns a non-numeric
     * value into 0, which for a gap means no wait and for a frequency means no cap.
     */
    private static void readInts(JSONObject from, Map<String, Integer> into) {
        into.clear();
        if (from != null) {
            JSONArray names = from.names();
            for (int i = 0; names != null && i < names.length(); i++) {
                String key = names.optString(i);
                into.put(key, from.optInt(key));
            }
        }
    }

    public boolean hasAdData() {
        return !adItems.isEmpty();
    }

    public List<AdItem> getAdItems() {
        return adItems;
    }

    /** Orders a format's waterfall by priority, then price, before a cache round. */
    public synchronized void prepareLoad(String type) {
        // This method is synchronized with parse, so a sort never overlaps the rebuild. A format
        // with no list is skipped.
        ArrayList<AdItem> items = adItemsByType.get(type.hashCode());
        if (items != null) {
            Collections.sort(items, AdSelector.getInstance().priorityComparator);
        }
    }
}
