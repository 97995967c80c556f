/* Stand-in for the fineadboost house-ad SDK (an ad service that can't be had here); not the real SDK. */
package com.zenretec.lib.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * House ads of every format. load() fills a format later on the main Looper; show() of the
 * interstitial reports shown then closed; banner and native views are a plain panel with a word.
 */
public class AdBoost {
    public interface Listener {
        void onLoaded(String type);

        void onShown(String type);

        void onClicked(String type);

        void onClosed(String type);
    }

    private static final AdBoost instance = new AdBoost();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> filled = new HashSet<>();
    private final Map<String, Listener> listeners = new HashMap<>();

    public static AdBoost getInstance() {
        return instance;
    }

    public void load(final String type, Listener listener) {
        listeners.put(type, listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                filled.add(type);
                listeners.get(type).onLoaded(type);
            }
        });
    }

    public boolean isReady(String type) {
        return filled.contains(type);
    }

    public void show(final String type) {
        if (!filled.remove(type)) {
            return;
        }
        final Listener listener = listeners.get(type);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onShown(type);
                    listener.onClosed(type);
                }
            }
        });
    }

    /** The view of a filled banner or native house ad; a click on it is reported. */
    public View getView(Context context, final String type) {
        TextView view = new TextView(context);
        view.setText("native".equals(type) ? "House Ad" : "Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor("native".equals(type) ? Color.rgb(46, 125, 50) : Color.rgb(21, 101, 192));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Listener listener = listeners.get(type);
                if (listener != null) {
                    listener.onClicked(type);
                }
            }
        });
        return view;
    }
}
