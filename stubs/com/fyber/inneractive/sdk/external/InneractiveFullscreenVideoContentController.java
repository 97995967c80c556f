/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

public class InneractiveFullscreenVideoContentController extends InneractiveContentController {
}
