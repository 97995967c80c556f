/*
 * Keeps one FrameLayout as the banner slot, which the first show adds to the content view and
 * later shows reuse by changing its gravity and swapping its child. hide and restore toggle its
 * visibility without removing anything. release detaches the slot, so the next init or show builds
 * a new one for the current Activity.
 */
package com.zenretec.lib.nads.display;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Places the showing banner's view in the host Activity's content at a Gravity, and hides and
 * restores it around ads it must not share the screen with.
 */
public class BannerManager {
    private static final BannerManager instance = new BannerManager();
    /**
     * Null until init or the first show, and null again after release.
     */
    private FrameLayout bannerLayout;

    public static BannerManager getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        // Releasing first detaches any slot left in an earlier Activity before a new one is made.
        release(activity);
        bannerLayout = new FrameLayout(activity);
    }

    public void show(Activity activity, View bannerView, int gravity) {
        if (bannerLayout == null) {
            init(activity);
        }
        // Once attached, the slot stays in the content where it was first added, and later calls
        // only update its gravity, which requestLayout below applies.
        if (bannerLayout.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(bannerLayout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        } else {
            ((FrameLayout.LayoutParams) bannerLayout.getLayoutParams()).gravity = gravity;
        }
        bannerLayout.removeAllViews();
        // A view can have only one parent, so the banner is detached from its old one first;
        // otherwise addView throws.
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        bannerLayout.addView(bannerView);
        bannerLayout.setVisibility(View.VISIBLE);
        bannerLayout.requestLayout();
    }

    public void hide() {
        if (bannerLayout != null) {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    /** Shows again a banner that hide() took off the screen. */
    public void restore() {
        // Nothing is shown again if no banner view was ever placed.
        if (bannerLayout != null && bannerLayout.getChildCount() > 0) {
            bannerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void release(Activity activity) {
        if (bannerLayout != null && bannerLayout.getParent() != null) {
            ((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
        }
        bannerLayout = null;
    }
}
