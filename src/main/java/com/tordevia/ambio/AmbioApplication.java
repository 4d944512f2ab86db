package com.tordevia.ambio;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tordevia.ambio.feature.tile.PlaybackStateReceiver;

import unnamed.AppComponent;
import unnamed.ApplicationComponentManager;
import unnamed.GeneratedComponentManager;
import unnamed.SwitchingProvider;

/**
 * Application entry point. Owns the application-level component that the other components are
 * derived from.
 */
public final class AmbioApplication extends Application implements GeneratedComponentManager {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new SwitchingProvider(26, this));

    // Injects once, then runs the framework's onCreate.
    public final void injectThenCreate() {
        // The injected flag keeps the component from being built twice if this is called again,
        // but super.onCreate runs on every call.
        if (!injected) {
            injected = true;
            ((AppComponent) componentManager.generatedComponent()).getClass();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        injectThenCreate();

        // The stored playback flag starts out false on every process start.
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences(PlaybackStateReceiver.PREFS_NAME, Context.MODE_PRIVATE);
        // The flag lives in SharedPreferences and outlives the process, so a true left by a
        // process that died during playback would otherwise make the tile show playing.
        prefs.edit().putBoolean(PlaybackStateReceiver.KEY_IS_PLAYING, false).apply();
    }
}
