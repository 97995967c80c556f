/*
 * Keeps per-format show state in memory, the last show time and show count by format name, and
 * answers show questions against AdDataConfig's rules. getReadyAdapter walks the format's sorted
 * waterfall through AdManager's adapters. checkGap and checkFrequency read the state that
 * recordShow writes, so a show must be recorded after it is made for the gap and cap to take
 * effect. The page arguments are never read.
 */
package com.zenretec.lib.nads.core;

import android.util.SparseArray;

import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.model.AdItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Show rules of the ad configuration: which ready adapter a format shows, the gap and frequency
 * caps, which formats exclude each other, and which sources are preloaded.
 */
public class AdController {
    private static final AdController instance = new AdController();

    /**
     * Keyed by format name and never cleared here, so counts and times last for the life of the
     * process.
     */
    private final Map<String, Long> lastShowTimes = new HashMap<>();
    private final Map<String, Integer> showCounts = new HashMap<>();

    public static AdController getInstance() {
        return instance;
    }

    /** The best-ranked ready adapter of the format, or the format's house ad when it is ready. */
    public AdAdapter getReadyAdapter(String type, String page) {
        // Items are found by the hash of the format name, as AdDataConfig stores them. The walk
        // runs over a copy so it is kept apart from prepareLoad, which sorts the same list in
        // place.
        List<AdItem> items = AdDataConfig.getInstance().adItemsByType.get(type.hashCode());
        if (items != null) {
            for (AdItem item : new ArrayList<>(items)) {
                AdAdapter adapter = AdManager.getInstance().findAdapter(item);
                if (adapter != null && adapter.isReady(item.adId)) {
                    return adapter;
                }
            }
        }
        // When no configured item is ready, the house adapter registered under the hash of
        // "fineadboost" is tried, with an empty ad id.
        SparseArray<AdAdapter> adapters = AdManager.getInstance().adaptersByType.get(type.hashCode());
        AdAdapter house = adapters == null ? null : adapters.get("fineadboost".hashCode());
        return house != null && house.isReady("") ? house : null;
    }

    public boolean isMutex(String pair, String type, String page) {
        // Only membership of pair in the configured list counts; type and page are ignored.
        return AdDataConfig.getInstance().mutexPairs.contains(pair);
    }

    /** Whether the format's configured gap (seconds) has passed since its last counted show. */
    public synchronized boolean checkGap(String type, String page) {
        Integer gap = AdDataConfig.getInstance().gaps.get(type);
        Long last = lastShowTimes.get(type);
        // gap * 1000L widens to long. Example: with gap 30 and a last show at 100000 ms, it passes
        // from 130000 ms on. A format with no gap, or one never shown, always passes.
        return gap == null || last == null || System.currentTimeMillis() - last >= gap * 1000L;
    }

    /**
     * Whether the format is under its show cap for the session. The caller's flag is not read: a
     * show is counted by recordShow once it is made.
     */
    public synchronized boolean checkFrequency(String type, String page, boolean count) {
        Integer cap = AdDataConfig.getInstance().frequencies.get(type);
        int shows = showCounts.containsKey(type) ? showCounts.get(type) : 0;
        // A missing, zero or negative cap means no limit. With cap 3, counts 0 to 2 pass, so the
        // third show is allowed and the fourth is refused.
        return cap == null || cap <= 0 || shows < cap;
    }

    /** Counts a show of the format for its cap and keeps its time for the gap. */
    public synchronized void recordShow(String type) {
        // The count starts at 1 on a format's first show.
        showCounts.put(type, showCounts.containsKey(type) ? showCounts.get(type) + 1 : 1);
        lastShowTimes.put(type, System.currentTimeMillis());
    }

    /** A source is preloaded, and its SDK started early, when the configuration lists it for the format. */
    public boolean needCache(String type, String name) {
        List<AdItem> items = AdDataConfig.getInstance().adItemsByType.get(type.hashCode());
        if (items != null) {
            for (AdItem item : new ArrayList<>(items)) {
                // Matching is by source name alone; the ad id is not compared.
                if (item.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
