/*
 * Holds no state of its own; it reads AdDataConfig's per-format lists and AdManager's adapters.
 * priorityComparator is the order those lists are sorted in. classifyAds splits a format's items
 * into the caller's three lists by adapter state. getAdsToCache builds the next load list, using
 * containsAd to skip failed items and AdController.needCache to skip sources not listed.
 */
package com.zenretec.lib.nads.core;

import com.zenretec.lib.ads.model.AdBase;
import com.zenretec.lib.nads.AdManager;
import com.zenretec.lib.nads.adapter.AdAdapter;
import com.zenretec.lib.nads.model.AdItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Picks from a format's waterfall: which items to load, and how the loaded and loading ones
 * rank.
 */
public class AdSelector {
    private static final AdSelector instance = new AdSelector();

    /** Higher priority first, then higher price. */
    public final Comparator<AdBase> priorityComparator = new Comparator<AdBase>() {
        @Override
        public int compare(AdBase a, AdBase b) {
            // The casts assume every compared AdBase is an AdItem; anything else throws
            // ClassCastException.
            AdItem x = (AdItem) a;
            AdItem y = (AdItem) b;
            if (x.current_priority != y.current_priority) {
                // The arguments are swapped to give descending order: priorities 5 and 3 put the 5
                // first. At equal priority, prices 1.2 and 0.8 put 1.2 first.
                return Integer.compare(y.current_priority, x.current_priority);
            }
            return Double.compare(y.score, x.score);
        }
    };

    public static AdSelector getInstance() {
        return instance;
    }

    /**
     * Sorts a format's items by their adapter's state: ready and not showing (cached), ready and
     * showing (shown), or still loading or holding a bid (loading). Items without an adapter yet
     * are left out.
     */
    public void classifyAds(String type, List<AdItem> items, List<AdBase> loading, List<AdBase> cached, List<AdBase> shown) {
        if (items == null) {
            return;
        }
        AdManager manager = AdManager.getInstance();
        // The format's adapter on screen, found by the hash of the format name. When it is null,
        // no item counts as shown.
        AdAdapter showing = manager.showingAdapters.get(type.hashCode());
        for (AdItem item : items) {
            AdAdapter adapter = manager.findAdapter(item);
            if (adapter == null) {
                continue;
            }
            // Ready takes precedence, so a ready adapter with a pending bid is cached, not
            // loading. An adapter that is neither ready, loading nor bidding is left out of all
            // three lists.
            if (adapter.isReady(item.adId)) {
                (adapter == showing ? shown : cached).add(item);
            } else if (adapter.loading || adapter.bidPending) {
                loading.add(item);
            }
        }
    }

    public boolean containsAd(List<AdBase> ads, AdBase ad) {
        if (ads == null || ad == null) {
            return false;
        }
        for (AdBase entry : ads) {
            // Matches by identity, or by equal type, name and adId with two nulls counting as
            // equal, so an item rebuilt from the same configuration still matches.
            if (entry == ad || (entry != null && same(entry.type, ad.type) && same(entry.name, ad.name) && same(entry.adId, ad.adId))) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The waterfall to load for a format, best first: the configured sources to cache, less the
     * failed ones, those already ready and the bidding source (loaded on its own).
     */
    public List<AdItem> getAdsToCache(String type, CopyOnWriteArrayList<AdBase> failed) {
        List<AdItem> items = AdDataConfig.getInstance().adItemsByType.get(type.hashCode());
        List<AdItem> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        // The copy keeps prepareLoad's in-place sort out of the loop, and the result keeps the
        // list's best-first order.
        for (AdItem item : new ArrayList<>(items)) {
            if ("fbidding".equals(item.name) || containsAd(failed, item)
                    || !AdController.getInstance().needCache(item.type, item.name)) {
                continue;
            }
            AdAdapter adapter = AdManager.getInstance().findAdapter(item);
            // Included are items with no adapter yet and items whose adapter is not ready for
            // their ad id.
            if (adapter == null || !adapter.isReady(item.adId)) {
                result.add(item);
            }
        }
        return result;
    }
}
