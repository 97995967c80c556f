/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd ad);
}
