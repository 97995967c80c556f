/* Stand-in for the InMobi SDK (an ad service that can't be had here); not the real SDK. */
package com.inmobi.ads;

/**
 * Why a request failed.
 */
public class InMobiAdRequestStatus {
    public enum StatusCode { NO_ERROR, NO_FILL, REQUEST_INVALID, NETWORK_UNREACHABLE, INTERNAL_ERROR }

    private final StatusCode code;
    private final String message;

    public InMobiAdRequestStatus(StatusCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public StatusCode getStatusCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
