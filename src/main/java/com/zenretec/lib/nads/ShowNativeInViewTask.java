/*
 * Shares readyNative with ShowNativeTask, so it gets the same page recording, mutex release and
 * cache fallback; only the placement differs, into the host's ViewGroup.
 */
package com.zenretec.lib.nads;

import android.view.ViewGroup;

import com.zenretec.lib.nads.adapter.NativeAdapterBase;
import com.zenretec.lib.nads.display.NativeManager;

/**
 * Shows the ready native ad inside a ViewGroup of the host (or its child of the given id).
 */
class ShowNativeInViewTask implements Runnable {
    private final AdManager manager;
    private final ViewGroup view;
    private final int id;
    private final String position;

    ShowNativeInViewTask(AdManager manager, ViewGroup view, int id, String position) {
        this.manager = manager;
        this.view = view;
        this.id = id;
        this.position = position;
    }

    @Override
    public void run() {
        NativeAdapterBase adapter = ShowNativeTask.readyNative(manager, position);
        // With no adapter ready, readyNative has already asked for a cache round, so nothing more
        // is done here.
        if (adapter != null) {
            NativeManager.getInstance().showInto(view, id, adapter, position);
        }
    }
}
