/*
 * Keeps the injection component in a static field that is set once in onCreate, and sends every
 * task given to executeAsync to one shared cached thread pool.
 */
package com.zenveria.android;

import android.app.Application;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Builds the injection component at start and runs work off the main thread. */
public class Zenveria extends Application {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static ZenveriaComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        component = DaggerZenveriaComponent.create();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static ZenveriaComponent getComponent() {
        return component;
    }

    public static void executeAsync(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
