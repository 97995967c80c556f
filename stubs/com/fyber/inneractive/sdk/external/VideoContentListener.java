/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

public interface VideoContentListener {
    void onProgress(int totalSeconds, int positionSeconds);

    void onCompleted();

    void onPlayerError();
}
