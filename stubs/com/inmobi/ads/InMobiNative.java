/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

/**
 * A native ad: after load() it hands out its texts, a placeholder icon URL and a primary view,
 * reports an impression once that view is on screen, and a click opens its landing page.
 */
public class InMobiNative {
    /** The older listener API. */
    public interface NativeAdListener {
        void onAdLoadSucceeded(InMobiNative ad);

        void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status);

        void onAdImpressed(InMobiNative ad);

        void onAdClicked(InMobiNative ad);

        void onAdFullScreenWillDisplay(InMobiNative ad);

        void onAdFullScreenDisplayed(InMobiNative ad);

        void onAdFullScreenDismissed(InMobiNative ad);

        void onAdStatusChanged(InMobiNative ad);

        void onMediaPlaybackComplete(InMobiNative ad);

        void onUserSkippedMedia(InMobiNative ad);

        void onUserWillLeaveApplication(InMobiNative ad);
    }

    public static final String LANDING_URL = "https://example.com/inmobi-landing";

    private final Context context;
    private final long placementId;
    private final NativeAdEventListener listener;
    private boolean ready;
    private boolean destroyed;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Only load, impression and click callbacks reach the old listener; its full-screen, status,
     * media and leave-application ones never fire here, unlike in the real SDK.
     */
    public InMobiNative(Context context, long placementId, final NativeAdListener old) {
        this(context, placementId, new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative ad) {
                old.onAdLoadSucceeded(ad);
            }

            @Override
            public void onAdLoadFailed(InMobiNative ad, InMobiAdRequestStatus status) {
                old.onAdLoadFailed(ad, status);
            }

            @Override
            public void onAdImpressed(InMobiNative ad) {
                old.onAdImpressed(ad);
            }

            @Override
            public void onAdClicked(InMobiNative ad) {
                old.onAdClicked(ad);
            }
        });
    }

    public void setDownloaderEnabled(boolean enabled) {
    }

    public void load() {
        StandIn.main.post(() -> {
            if (destroyed) {
                return;
            }
            InMobiAdRequestStatus error = StandIn.loadError(placementId);
            if (error != null) {
                listener.onAdLoadFailed(this, error);
                return;
            }
            ready = true;
            listener.onAdLoadSucceeded(this);
        });
    }

    /** Releases the ad: it is no longer ready, and a load still under way answers nothing. */
    public void destroy() {
        destroyed = true;
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Fixed text even before load(), where the real SDK gives the loaded ad's title; the
     * description and call-to-action text below are fixed likewise.
     */
    public String getAdTitle() {
        return "InMobi sample app";
    }

    public String getAdDescription() {
        return "A sample native ad from InMobi";
    }

    public String getAdCtaText() {
        return "Install";
    }

    public String getAdIconUrl() {
        return StandIn.IMAGE_URL;
    }

    /**
     * Width, convertView and parent are ignored here; the real SDK sizes the view to width.
     */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        View view = StandIn.creative(context, "InMobi media");
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdImpressed(InMobiNative.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void reportAdClickAndOpenLandingPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LANDING_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        listener.onAdClicked(this);
    }
}
