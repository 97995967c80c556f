/*
 * Native adapters render into a caller-supplied container instead of owning a view, and getView()
 * returns that container, which is null until one is set.
 */
package com.zenretec.lib.nads.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * A native ad: show(page) fills container, which NativeManager placed, at width x height px.
 */
public abstract class NativeAdapterBase extends AdAdapter {
    public int width;
    public int height;
    public ViewGroup container;

    public abstract void show(String page);

    public View getView() {
        return container;
    }
}
