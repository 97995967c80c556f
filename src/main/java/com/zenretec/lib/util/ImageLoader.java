/*
 * One shared loader fetches and decodes on a single background thread, so images load one at a
 * time in request order. It hands each bitmap to a main-looper handler because views may only be
 * touched on the main thread.
 */
package com.zenretec.lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image from any URL java.net.URL opens (http, https, file) off the main thread and
 * sets it on the view on the main thread.
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ImageLoader getInstance() {
        return instance;
    }

    public void load(final String url, final ImageView imageView) {
        // With an empty URL or no view, nothing is queued.
        if (TextUtils.isEmpty(url) || imageView == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // try-with-resources closes the stream whether decoding succeeds or throws.
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream gives null for data it cannot decode, and the view is then left
                    // as it was.
                    if (bitmap != null) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (Exception e) {
                    // A bad URL or a read failure is logged, and the view keeps its current image.
                    AdLog.error("image load failed: " + url, e);
                }
            }
        });
    }
}
