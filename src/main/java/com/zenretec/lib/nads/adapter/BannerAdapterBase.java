/*
 * Banner adapters expose one view that the caller places on screen.
 */
package com.zenretec.lib.nads.adapter;

import android.view.View;

/**
 * A banner: its view is placed by BannerManager.
 */
public abstract class BannerAdapterBase extends AdAdapter {
    public abstract View getView();
}
