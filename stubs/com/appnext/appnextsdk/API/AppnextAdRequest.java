/* Stand-in for the Appnext SDK (an ad service that can't be had here); not the real SDK. */
package com.appnext.appnextsdk.API;

public class AppnextAdRequest {
    int count = 1;

    public AppnextAdRequest setCount(int count) {
        this.count = count;
        return this;
    }
}
