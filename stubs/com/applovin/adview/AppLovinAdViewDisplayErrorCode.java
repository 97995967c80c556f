/* Stand-in for the AppLovin SDK (an ad service that can't be had here); not the real SDK. */
package com.applovin.adview;

public enum AppLovinAdViewDisplayErrorCode {
    UNSPECIFIED
}
