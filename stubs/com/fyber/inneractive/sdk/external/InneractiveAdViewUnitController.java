/* Stand-in for the Fyber/Inneractive SDK (an ad service that can't be had here); not the real SDK. */
package com.fyber.inneractive.sdk.external;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * An ad view: bindView() puts the spot's creative, a plain panel with a word, into a parent; it
 * reports an impression once on screen and a click when tapped.
 */
public class InneractiveAdViewUnitController extends InneractiveUnitController {
    private InneractiveAdViewEventsListener eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup parent) {
        TextView creative = new TextView(parent.getContext());
        creative.setText("Inneractive Ad");
        creative.setGravity(Gravity.CENTER);
        creative.setTextColor(Color.WHITE);
        creative.setBackgroundColor(Color.rgb(0, 121, 107));
        creative.setOnClickListener(v -> eventsListener.onAdClicked(spot));
        creative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                eventsListener.onAdImpression(spot);
                playVideo();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        parent.removeAllViews();
        parent.addView(creative, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
