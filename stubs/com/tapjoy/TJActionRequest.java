/* Stand-in for the Tapjoy SDK (an ad service that can't be had here); not the real SDK. */
package com.tapjoy;

/**
 * A purchase or reward action a placement asks the app for.
 */
public interface TJActionRequest {
}
