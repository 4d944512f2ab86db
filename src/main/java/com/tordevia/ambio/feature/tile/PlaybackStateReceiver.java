/*
 * Keeps the playing flag up to date from playback broadcasts so PlaybackTile can read it.
 * AmbioApplication resets the flag to false when the process starts, and this receiver overwrites
 * it with each broadcast value.
 */
package com.tordevia.ambio.feature.tile;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Stores the playing/stopped flag reported by playback broadcasts, so the Quick Settings tile
 * can show the current state.
 */
public final class PlaybackStateReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.tordevia.ambio.PLAYBACK_CHANGED";
    public static final String PREFS_NAME = "ambio_playback";
    public static final String KEY_IS_PLAYING = "is_playing";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions are ignored; a broadcast missing the extra counts as stopped (false).
        if (!ACTION.equals(intent.getAction())) return;
        boolean isPlaying = intent.getBooleanExtra(KEY_IS_PLAYING, false);

        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // apply() writes in the background, so a tile reading right after may still see the old
        // value.
        prefs.edit().putBoolean(KEY_IS_PLAYING, isPlaying).apply();
    }
}
