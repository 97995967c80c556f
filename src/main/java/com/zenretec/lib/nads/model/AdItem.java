/*
 * Adds waterfall fields to AdBase; the constructor hands name and type to AdBase and sets the
 * inherited adId itself.
 */
package com.zenretec.lib.nads.model;

import com.zenretec.lib.ads.model.AdBase;

/**
 * An ad entry of the configuration's waterfall: its priority (higher first), its price and when
 * it last loaded.
 */
public class AdItem extends AdBase {
    public int current_priority;
    public double score;
    public long adLoadedTime;

    public AdItem(String name, String type, String adId) {
        super(name, type);
        this.adId = adId;
    }
}
