/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onProgress(int totalDurationMillis, int currentPositionMillis);

    void onCompleted();

    void onPlayerError();
}
