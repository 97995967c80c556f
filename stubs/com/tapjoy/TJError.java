/* Stand-in for the Tapjoy SDK (an ad service that can't be had here); not the real SDK. */
package com.tapjoy;

public class TJError {
    public final int code;
    public final String message;

    public TJError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
