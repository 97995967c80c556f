package com.zenretec.lib.ads.adapter;

/**
 * An older full-screen adapter.
 */
public abstract class InterstitialAdBase extends BaseAdNetwork {
}
