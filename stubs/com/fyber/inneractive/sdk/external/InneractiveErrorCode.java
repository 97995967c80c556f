/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    SDK_NOT_INITIALIZED, INVALID_INPUT, NO_FILL, SERVER_INTERNAL_ERROR
}
