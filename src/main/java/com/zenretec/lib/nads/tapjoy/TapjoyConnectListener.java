/*
 * Receives the Tapjoy SDK's connect result and hands it to TapjoySdk's static state. A failure
 * only clears TapjoySdk.connecting, and a success calls TapjoySdk.onConnected; both first log when
 * debug logging is on.
 */
package com.zenretec.lib.nads.tapjoy;

import com.zenretec.lib.util.AdLog;
import com.tapjoy.TJConnectListener;

final class TapjoyConnectListener implements TJConnectListener {
    @Override
    public void onConnectFailure() {
        if (AdLog.isDebug()) {
            AdLog.d("NGAds_TapjoySDK onConnectFailure --");
        }
        TapjoySdk.connecting = false;
    }

    @Override
    public void onConnectSuccess() {
        if (AdLog.isDebug()) {
            AdLog.d("NGAds_TapjoySDK onConnectSuccess --");
        }
        TapjoySdk.onConnected();
    }
}
