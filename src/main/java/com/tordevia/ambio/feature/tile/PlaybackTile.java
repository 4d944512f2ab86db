/*
 * Quick Settings tile driven by the stored playing flag. onStartListening shows the tile active or
 * inactive from the flag. onClick reads the same flag: while playing it sends a play/pause media
 * key to the media button receiver, and otherwise it launches TilePlayActivity to start the audio
 * service. It then flips the tile state at once, without waiting for the flag to change. The next
 * onStartListening sets the shown state from the flag again.
 */
package com.tordevia.ambio.feature.tile;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.KeyEvent;

import androidx.media3.session.MediaButtonReceiver;

import unnamed.TileAction;

/**
 * Quick Settings tile that starts the stored mix, or toggles playback while it is playing.
 */
public final class PlaybackTile extends TileService {

    @Override
    public final void onStartListening() {
        super.onStartListening();
        Tile t = getQsTile();
        // With no tile available there is nothing to update.
        if (t == null) return;
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences(PlaybackStateReceiver.PREFS_NAME, Context.MODE_PRIVATE);
        boolean playing = prefs.getBoolean(PlaybackStateReceiver.KEY_IS_PLAYING, false);
        t.setState(playing ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
        t.updateTile();
    }

    @Override
    public final void onClick() {
        super.onClick();
        SharedPreferences prefs = getApplicationContext()
                .getSharedPreferences(PlaybackStateReceiver.PREFS_NAME, Context.MODE_PRIVATE);
        boolean playing = prefs.getBoolean(PlaybackStateReceiver.KEY_IS_PLAYING, false);

        // Playing true gives BROADCAST_TOGGLE (send a media key), and false gives LAUNCH_PLAY
        // (open the trampoline activity).
        switch (playing ? TileAction.BROADCAST_TOGGLE : TileAction.LAUNCH_PLAY) {
            case BROADCAST_TOGGLE:
                // Toggles playback through the media button receiver.
                Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON);
                // An explicit class makes the key event go only to this app's MediaButtonReceiver.
                key.setClass(this, MediaButtonReceiver.class);
                key.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
                sendBroadcast(key);
                break;
            case LAUNCH_PLAY:
                Intent intent = new Intent(this, TilePlayActivity.class)
                        .addCategory(TilePlayActivity.CATEGORY_TRAMPOLINE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // From API 34 the PendingIntent overload is used; the Intent overload serves older
                // releases.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startActivityAndCollapse(PendingIntent.getActivity(
                            this, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                } else {
                    startActivityAndCollapse(intent);
                }
                break;
        }

        // Flip the tile state right away.
        Tile t = getQsTile();
        if (t != null) {
            // Inverts whatever the tile shows (ACTIVE becomes INACTIVE, and the reverse) instead
            // of reading the flag, which may not have changed yet.
            t.setState(t.getState() == Tile.STATE_ACTIVE ? Tile.STATE_INACTIVE : Tile.STATE_ACTIVE);
            t.updateTile();
        }
    }
}
