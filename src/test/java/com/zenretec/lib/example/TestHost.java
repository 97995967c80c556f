package com.zenretec.lib.example;

import com.zenretec.lib.plugin.PluginContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the example host with a given ad configuration, once per test JVM, without its
 * automatic shows, and lets the library's posted work run.
 */
public class TestHost {
    public static ActivityController<ExampleActivity> controller;

    public static ExampleActivity start(String adConfig) {
        if (controller == null) {
            ExampleActivity.autoShow = false;
            PluginContext.config.put("adConfig", adConfig);
            controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        }
        idle();
        return controller.get();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    public static long count(ExampleActivity app, String event) {
        return app.events.stream().filter(event::equals).count();
    }
}
