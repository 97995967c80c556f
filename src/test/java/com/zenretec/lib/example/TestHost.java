/*
 * Gives the tests one shared way to start the example activity with an ad configuration and
 * without its automatic shows. It also runs the main looper for a set time, so that posted SDK
 * answers and timers fire, and counts exact event lines.
 */
package com.zenretec.lib.example;

import com.zenretec.lib.plugin.PluginContext;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import java.time.Duration;

/**
 * Starts the example host with a given ad configuration, once per test JVM, without its
 * automatic shows, and lets the library's posted work run.
 */
public class TestHost {
    /**
     * This field is shared by every caller in the JVM. Once it is set, later calls to build or
     * start ignore their adConfig and return the same activity.
     */
    public static ActivityController<ExampleActivity> controller;

    public static ExampleActivity start(String adConfig) {
        ExampleActivity app = build(adConfig);
        idle();
        return app;
    }

    /** Starts the host; only the work already due has run when it returns. */
    public static ExampleActivity build(String adConfig) {
        if (controller == null) {
            // Both static settings are written before setup, which drives the activity through
            // create, start and resume, so that this start-up already sees them.
            ExampleActivity.autoShow = false;
            PluginContext.config.put("adConfig", adConfig);
            controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        }
        return controller.get();
    }

    /** Lets a second pass: the stand-in SDKs answer within it. */
    public static void idle() {
        idleFor(1);
    }

    public static void idleFor(long seconds) {
        // The main looper is paused under Robolectric, so nothing posted runs until this call. It
        // advances the clock by the given seconds and runs every task that falls due. With 0 it
        // runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static long count(ExampleActivity app, String event) {
        // Lines must match exactly, and repeated events are each counted, so a second identical
        // load shows up as 2.
        return app.events.stream().filter(event::equals).count();
    }
}
