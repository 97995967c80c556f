/* Stand-in for the Tapjoy SDK (an ad service that can't be had here); not the real SDK. */
package com.tapjoy;

/**
 * A named placement. Content loads on request once Tapjoy is connected and the name is letters,
 * digits and "_"; showing it plays its video to the end and dismisses it.
 */
public class TJPlacement {
    /** Whether the network has content for the placements it knows; a test may take it away. */
    public static boolean fill = true;
    private final String name;
    private final TJPlacementListener listener;
    private TJPlacementVideoListener videoListener;
    private boolean ready;

    TJPlacement(String name, TJPlacementListener listener) {
        this.name = name;
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Both checks give the same flag here, while the real SDK tells loaded content (available)
     * from content cached and ready to show.
     */
    public boolean isContentAvailable() {
        return ready;
    }

    public boolean isContentReady() {
        return ready;
    }

    public void requestContent() {
        Tapjoy.main.post(new Runnable() {
            @Override
            public void run() {
                if (!Tapjoy.isConnected() || name == null || !name.matches("\\w+")) {
                    listener.onRequestFailure(TJPlacement.this, new TJError(204, "no content for placement " + name));
                    return;
                }
                ready = fill;
                listener.onRequestSuccess(TJPlacement.this);
                if (ready) {
                    listener.onContentReady(TJPlacement.this);
                }
            }
        });
    }

    public void showContent() {
        if (!ready) {
            return;
        }
        ready = false;
        Tapjoy.main.post(new Runnable() {
            @Override
            public void run() {
                listener.onContentShow(TJPlacement.this);
                if (videoListener != null) {
                    videoListener.onVideoStart(TJPlacement.this);
                    videoListener.onVideoComplete(TJPlacement.this);
                }
                listener.onContentDismiss(TJPlacement.this);
            }
        });
    }
}
