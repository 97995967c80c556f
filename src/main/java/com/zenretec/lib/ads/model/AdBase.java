/*
 * A plain mutable record of one ad entry; the show tasks set page just before showing, and
 * adapters pass it with every event they report.
 */
package com.zenretec.lib.ads.model;

/**
 * One ad entry: the network's name, the format (interstitial, video, banner, native), the
 * network's id for it and the page it is shown at.
 */
public class AdBase {
    public String name;
    public String type;
    public String adId;
    public String page;

    public AdBase(String name, String type) {
        this.name = name;
        this.type = type;
    }
}
