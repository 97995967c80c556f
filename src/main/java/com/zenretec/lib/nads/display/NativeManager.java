/*
 * At most one native container exists at a time. Every show releases the previous container, adds
 * a new FrameLayout to the chosen parent, writes its size and the container into the adapter and
 * then calls adapter.show. hide and restore toggle that container's visibility, and release
 * removes it. init only releases, since a container is made per show.
 */
package com.zenretec.lib.nads.display;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenretec.lib.nads.adapter.NativeAdapterBase;

/**
 * Gives the showing native ad a container, at a rectangle of the host Activity's content or
 * inside a ViewGroup of the host, and hides and restores it.
 */
public class NativeManager {
    private static final NativeManager instance = new NativeManager();
    private FrameLayout nativeLayout;

    public static NativeManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        release(activity);
    }

    /** Shows the ad in a width x height px rectangle at (left, top) px of the Activity's content. */
    public void show(Activity activity, NativeAdapterBase adapter, int width, int height, int left, int top, String page) {
        // Example: width 600, height 300, left 40 and top 100 give a 600 by 300 px box 40 px from
        // the left and 100 px from the top of the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.TOP | Gravity.LEFT);
        params.leftMargin = left;
        params.topMargin = top;
        ViewGroup content = activity.findViewById(android.R.id.content);
        showIn(content, params, adapter, width, height, page);
    }

    /** Shows the ad filling host, or the host's child of the given id when it has one. */
    public void showInto(ViewGroup host, int id, NativeAdapterBase adapter, String page) {
        // An id of 0, an id not found or a child that is not a ViewGroup falls back to host.
        View child = id != 0 ? host.findViewById(id) : null;
        ViewGroup target = child instanceof ViewGroup ? (ViewGroup) child : host;
        // The size is read from the target now, so a target not yet laid out gives 0 by 0.
        showIn(target, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                adapter, target.getWidth(), target.getHeight(), page);
    }

    private void showIn(ViewGroup parent, ViewGroup.LayoutParams params, NativeAdapterBase adapter, int width, int height, String page) {
        // The old container is removed first, so only one container from this manager is ever
        // attached.
        release(null);
        nativeLayout = new FrameLayout(parent.getContext());
        parent.addView(nativeLayout, params);
        adapter.width = width;
        adapter.height = height;
        // The adapter's fields are set before adapter.show is called, so that show sees this
        // container and size.
        adapter.container = nativeLayout;
        adapter.show(page);
    }

    public void hide() {
        if (nativeLayout != null) {
            nativeLayout.setVisibility(View.GONE);
        }
    }

    /** Shows again a native ad that hide() took off the screen. */
    public void restore() {
        // Unlike the banner slot, visibility is restored even when the container holds nothing.
        if (nativeLayout != null) {
            nativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The Activity argument is not read; showIn passes null.
     */
    public void release(Activity activity) {
        if (nativeLayout != null && nativeLayout.getParent() != null) {
            ((ViewGroup) nativeLayout.getParent()).removeView(nativeLayout);
        }
        nativeLayout = null;
    }
}
