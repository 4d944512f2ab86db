/*
 * Runs the sound mix as a media session host in a service that stays in the foreground while the
 * engine plays. SET_MIX custom commands and PLAY_STORED_MIX or media-button intents reach the
 * SoundEngine, and onCreate passes refresh to the engine as its callback. The last mix, title and
 * master volume are saved in the "ambio_mix" preferences, so a later process can restore them.
 * refresh compares engine.playing with the last reported value; only when it changes are session
 * listeners and the tile's receiver told. The session is published in onCreate and withdrawn in
 * onDestroy.
 */
package com.tordevia.ambio.media;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;

import com.tordevia.ambio.R;
import com.tordevia.ambio.feature.tile.PlaybackStateReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Command;
import unnamed.PlayerEventListener;
import unnamed.SessionController;
import unnamed.SessionHost;
import unnamed.SoundDefinition;
import unnamed.SoundEngine;
import unnamed.SoundLevel;
import unnamed.SoundRepository;

/**
 * The app's media service: a session for AudioServiceConnection, SET_MIX, PLAY_STORED_MIX and
 * media keys; in the foreground with a notification while it plays.
 */
public final class AudioService extends Service implements SessionHost {
    /**
     * Compared with Command.customAction in onCustomCommand; any other action is ignored.
     */
    public static final String SET_MIX = "com.tordevia.ambio.SET_MIX";

    /**
     * Created in onCreate, so it is null before then; its callback is refresh, so every engine
     * change re-checks the foreground state and listeners.
     */
    public SoundEngine engine;
    /**
     * Notification title; empty until a SET_MIX supplies one or loadStoredMix reads the stored
     * one.
     */
    String title = "";
    /**
     * Copy-on-write, so a listener that adds or removes listeners while refresh iterates does not
     * break the loop.
     */
    final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * The playing value last sent out. It starts false, so a refresh while nothing plays sends
     * nothing.
     */
    boolean reported;
    /**
     * Holds "volume", "mix" and "title"; opened in onCreate before anything reads it.
     */
    SharedPreferences store;

    @Override
    public void onCreate() {
        super.onCreate();
        store = getSharedPreferences("ambio_mix", MODE_PRIVATE);
        engine = new SoundEngine(this, this::refresh);
        // Restores the master volume saved by setVolume, or 1f on first run.
        engine.setMasterVolume(store.getFloat("volume", 1f));
        // showNotification builds on the "playback" channel, so the channel must exist before any
        // start command is handled.
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel("playback", "Playback", NotificationManager.IMPORTANCE_LOW));
        // Makes this host reachable by SessionController.buildAsync clients until withdraw in
        // onDestroy.
        SessionController.publish(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is handed out here; controllers reach the service through the published
        // session.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent makes both values null, so neither branch runs and only refresh is
        // reached.
        String action = intent == null ? null : intent.getAction();
        KeyEvent key = intent == null ? null : intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        if ("com.tordevia.ambio.PLAY_STORED_MIX".equals(action)) {
            // startForegroundService requires startForeground at once, even if nothing plays.
            showNotification();
            loadStoredMix();
            play();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action) && key != null) {
            // Shown before the key is checked, so even a key-up or unrelated key enters the
            // foreground; refresh below drops it again if nothing plays.
            showNotification();
            // Only the key-down acts; the tile sends no key-up.
            if (key.getAction() == KeyEvent.ACTION_DOWN) {
                int code = key.getKeyCode();
                // && binds tighter than ||: PAUSE always pauses, PLAY_PAUSE pauses only while
                // playing. Example: PLAY_PAUSE while stopped fails here and reaches play below.
                if (code == KeyEvent.KEYCODE_MEDIA_PAUSE || code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && engine.playing) {
                    pause();
                } else if (code == KeyEvent.KEYCODE_MEDIA_PLAY || code == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    play();
                }
            }
        }
        // After the branches this removes the notification again when nothing ended up playing,
        // and reports any change of playing.
        refresh();
        // The system does not recreate the service after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onCustomCommand(Command command, Bundle args) {
        // The three arrays are parallel: entry i of each describes one sound.
        String[] ids = args.getStringArray("sound_ids");
        int[] audioRes = args.getIntArray("audio_res");
        float[] levels = args.getFloatArray("levels");
        // Any other action or a length mismatch leaves the mix untouched; e.g. 3 ids with 2 levels
        // is dropped.
        if (!SET_MIX.equals(command.customAction) || ids == null || audioRes == null || levels == null
                || ids.length != audioRes.length || ids.length != levels.length) {
            return;
        }
        // A command without a title sets an empty notification title.
        title = args.getString("title", "");
        engine.setMix(ids, audioRes, levels);
        // Stored as "id:level,..." for PLAY_STORED_MIX in a later process (resource ids change per build).
        List<SoundLevel> mix = new ArrayList<>();
        // Ids that SoundRepository does not know still play in the engine but are left out of the
        // stored mix.
        for (int i = 0; i < ids.length; i++) {
            SoundDefinition sound = SoundRepository.find(ids[i]);
            if (sound != null) mix.add(new SoundLevel(sound, levels[i]));
        }
        store.edit().putString("mix", SoundRepository.format(mix)).putString("title", title).apply();
        refresh();
    }

    /** The last mix sent, else the default sound. */
    void loadStoredMix() {
        // The parsed list's order gives the order of the parallel arrays passed to the engine.
        List<SoundLevel> mix = SoundRepository.parse(store.getString("mix", "rain:1"));
        String[] ids = new String[mix.size()];
        int[] audioRes = new int[ids.length];
        float[] levels = new float[ids.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = mix.get(i).sound.id;
            audioRes[i] = mix.get(i).sound.audioRes;
            levels[i] = mix.get(i).volume;
        }
        // With no stored title the app name is shown.
        title = store.getString("title", getString(R.string.app_name));
        engine.setMix(ids, audioRes, levels);
    }

    @Override
    public void play() {
        // With no players yet, e.g. after a media key in a fresh process, the stored mix is loaded
        // first.
        if (engine.players.isEmpty()) loadStoredMix();
        engine.play();
    }

    @Override
    public void pause() {
        engine.pause();
    }

    @Override
    public void setVolume(float volume) {
        engine.setMasterVolume(volume);
        // Saves the engine's resulting masterVolume rather than the argument, so what is restored
        // in onCreate matches what the engine used.
        store.edit().putFloat("volume", engine.masterVolume).apply();
    }

    @Override
    public float getVolume() {
        return engine.masterVolume;
    }

    @Override
    public boolean isPlaying() {
        return engine.playing;
    }

    @Override
    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** Foreground while playing; a change of playing goes to the controllers and (explicitly) the tile's receiver. */
    void refresh() {
        // The notification is reposted on each refresh while playing and removed as soon as
        // playing stops.
        if (engine.playing) showNotification(); else stopForeground(STOP_FOREGROUND_REMOVE);
        if (engine.playing != reported) {
            reported = engine.playing;
            for (PlayerEventListener l : listeners) l.onIsPlayingChanged(reported);
            // Explicit package, so the broadcast reaches only this app's PlaybackStateReceiver.
            sendBroadcast(new Intent(PlaybackStateReceiver.ACTION).setPackage(getPackageName())
                    .putExtra(PlaybackStateReceiver.KEY_IS_PLAYING, reported));
        }
    }

    void showNotification() {
        // Notification id 1 is reused, so each call replaces the same ongoing notification.
        Notification n = new Notification.Builder(this, "playback").setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title).setOngoing(true).build();
        // API 29 and later take a foreground service type; media playback is declared here.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(1, n);
        }
    }

    @Override
    public void onDestroy() {
        // Withdrawn first so no controller reaches the engine while it is released.
        SessionController.withdraw(this);
        engine.release();
        // Reports the final playing state to listeners and the tile after release.
        refresh();
        super.onDestroy();
    }
}
