/*
 * An older banner adapter that hands its View to the host to place.
 */
package com.zenretec.lib.ads.adapter;

import android.view.View;

/**
 * An older banner adapter: the host places its view.
 */
public abstract class BannerAdBase extends BaseAdNetwork {
    public abstract View getView();
}
