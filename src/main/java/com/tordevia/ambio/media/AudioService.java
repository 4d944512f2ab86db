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
import android.util.Log;
import android.view.KeyEvent;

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
import unnamed.SoundRepository;

/**
 * The app's media service: publishes a session for AudioServiceConnection, plays the mix it was
 * sent (SET_MIX) or the stored one (PLAY_STORED_MIX), toggles on media keys, and stays in the
 * foreground with a notification while it plays.
 */
public final class AudioService extends Service implements SessionHost {
    public static final String SET_MIX = "com.tordevia.ambio.SET_MIX";
    public static final String PLAY_STORED_MIX = "com.tordevia.ambio.PLAY_STORED_MIX";
    static final String CHANNEL = "playback";

    public SoundEngine engine;
    public String title = "";
    final List<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();
    boolean reported;
    SharedPreferences store;

    @Override
    public void onCreate() {
        super.onCreate();
        store = getSharedPreferences("ambio_mix", MODE_PRIVATE);
        engine = new SoundEngine(this, this::refresh);
        engine.setMasterVolume(store.getFloat("volume", 1f));
        getSystemService(NotificationManager.class).createNotificationChannel(
                new NotificationChannel(CHANNEL, "Playback", NotificationManager.IMPORTANCE_LOW));
        SessionController.publish(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (PLAY_STORED_MIX.equals(action)) {
            // startForegroundService requires startForeground at once, even if nothing plays.
            showNotification();
            loadStoredMix();
            play();
        } else if (Intent.ACTION_MEDIA_BUTTON.equals(action)) {
            showNotification();
            KeyEvent key = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            // Only the key-down acts; the tile sends no key-up.
            if (key != null && key.getAction() == KeyEvent.ACTION_DOWN) {
                switch (key.getKeyCode()) {
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                        if (engine.playing) pause(); else play();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PLAY:
                        play();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    case KeyEvent.KEYCODE_MEDIA_STOP:
                        pause();
                        break;
                }
            }
        }
        refresh();
        return START_NOT_STICKY;
    }

    @Override
    public void onCustomCommand(Command command, Bundle args) {
        if (!SET_MIX.equals(command.customAction)) return;
        String[] ids = args.getStringArray("sound_ids");
        int[] res = args.getIntArray("audio_res");
        float[] levels = args.getFloatArray("levels");
        if (ids == null || res == null || levels == null || ids.length != res.length || ids.length != levels.length) {
            Log.w("AudioService", "Ignoring malformed " + SET_MIX);
            return;
        }
        title = args.getString("title", "");
        engine.setMix(ids, res, levels);
        // Kept as "id:level,..." for PLAY_STORED_MIX in a later process; resource ids are not
        // stored, since they change between builds.
        StringBuilder mix = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            mix.append(i == 0 ? "" : ",").append(ids[i]).append(':').append(levels[i]);
        }
        store.edit().putString("mix", mix.toString()).putString("title", title).apply();
        refresh();
    }

    /** The last mix sent, else the default sound (rain at full level). */
    void loadStoredMix() {
        List<SoundDefinition> sounds = new ArrayList<>();
        List<Float> levels = new ArrayList<>();
        for (String part : store.getString("mix", "rain:1").split(",")) {
            String[] kv = part.split(":");
            SoundDefinition sound = SoundRepository.find(kv[0]);
            if (sound != null && kv.length == 2) {
                sounds.add(sound);
                levels.add(Float.parseFloat(kv[1]));
            }
        }
        int n = sounds.size();
        String[] ids = new String[n];
        int[] res = new int[n];
        float[] lv = new float[n];
        for (int i = 0; i < n; i++) {
            ids[i] = sounds.get(i).id;
            res[i] = sounds.get(i).audioRes;
            lv[i] = levels.get(i);
        }
        title = store.getString("title", n > 0 ? getString(sounds.get(0).labelRes) : "");
        engine.setMix(ids, res, lv);
    }

    @Override
    public void play() {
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

    /** Foreground while playing; each change of playing goes to the controllers and the tile's receiver. */
    void refresh() {
        if (engine.playing) showNotification(); else stopForeground(STOP_FOREGROUND_REMOVE);
        if (engine.playing != reported) {
            reported = engine.playing;
            for (PlayerEventListener l : listeners) l.onIsPlayingChanged(reported);
            // Explicit (package set): implicit custom broadcasts skip manifest receivers.
            sendBroadcast(new Intent(PlaybackStateReceiver.ACTION).setPackage(getPackageName())
                    .putExtra(PlaybackStateReceiver.KEY_IS_PLAYING, reported));
        }
    }

    void showNotification() {
        Notification n = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentTitle(title)
                .setOngoing(true)
                .build();
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1, n, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(1, n);
        }
    }

    @Override
    public void onDestroy() {
        SessionController.withdraw(this);
        engine.release();
        refresh();
        super.onDestroy();
    }
}
