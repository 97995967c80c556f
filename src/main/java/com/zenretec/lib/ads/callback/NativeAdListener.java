package com.zenretec.lib.ads.callback;

import com.appnext.appnextsdk.API.AppnextAPI;

/**
 * The result of an Appnext native ads request.
 */
public interface NativeAdListener extends AppnextAPI.AppnextAdListener {
}
