package com.zenretec.lib.ads.callback;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * One object for all the events of an Appnext full-screen ad.
 */
public interface AdEventListener extends OnAdLoaded, OnAdOpened, OnAdClicked, OnAdClosed, OnAdError, OnVideoEnded {
}
