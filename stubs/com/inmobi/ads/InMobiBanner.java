/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A banner view: load() fills it with a plain creative; it reports displayed once on screen and
 * clicked when tapped.
 */
public class InMobiBanner extends FrameLayout {
    /** The older listener API. */
    public interface BannerAdListener {
        void onAdLoadSucceeded(InMobiBanner banner);

        void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

        void onAdDisplayed(InMobiBanner banner);

        void onAdDismissed(InMobiBanner banner);

        void onAdInteraction(InMobiBanner banner, Map<Object, Object> params);

        void onAdRewardActionCompleted(InMobiBanner banner, Map<Object, Object> rewards);

        void onUserLeftApplication(InMobiBanner banner);
    }

    public enum AnimationType { ANIMATION_OFF, ROTATE_HORIZONTAL_AXIS, ANIMATION_ALPHA }

    private final long placementId;
    private BannerAdEventListener listener;

    public InMobiBanner(Activity activity, long placementId) {
        super(activity);
        this.placementId = placementId;
        setOnClickListener(v -> listener.onAdClicked(this, new HashMap<>()));
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void setListener(final BannerAdListener old) {
        setListener(new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner banner) {
                old.onAdLoadSucceeded(banner);
            }

            @Override
            public void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status) {
                old.onAdLoadFailed(banner, status);
            }

            @Override
            public void onAdDisplayed(InMobiBanner banner) {
                old.onAdDisplayed(banner);
            }

            @Override
            public void onAdClicked(InMobiBanner banner, Map<Object, Object> params) {
                old.onAdInteraction(banner, params);
            }
        });
    }

    /**
     * Ignored here, where the SDK turns automatic banner refresh on or off.
     */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    /**
     * Ignored here, where the SDK animates the change between refreshed banners.
     */
    public void setAnimationType(AnimationType type) {
    }

    public void load() {
        StandIn.main.post(() -> {
            InMobiAdRequestStatus error = StandIn.loadError(placementId);
            if (error != null) {
                listener.onAdLoadFailed(this, error);
                return;
            }
            removeAllViews();
            addView(StandIn.creative(getContext(), "InMobi Ad"), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdLoadSucceeded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            listener.onAdDisplayed(this);
        }
    }
}
