/* Stand-in for the Tapjoy SDK (an ad service that can't be had here); not the real SDK. */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();

    void onConnectFailure();
}
