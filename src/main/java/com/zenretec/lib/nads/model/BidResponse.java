/*
 * price and payload are fixed at construction; loadedAd stays null until it is set, and is typed
 * Object.
 */
package com.zenretec.lib.nads.model;

/**
 * A bid: its price, the payload an ad is loaded from, and that ad once a win loaded it.
 */
public class BidResponse {
    public final double price;
    public final String payload;
    public Object loadedAd;

    public BidResponse(double price, String payload) {
        this.price = price;
        this.payload = payload;
    }
}
