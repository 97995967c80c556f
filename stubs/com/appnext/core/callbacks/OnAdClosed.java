/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
