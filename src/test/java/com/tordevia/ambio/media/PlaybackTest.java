package com.tordevia.ambio.media;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;
import android.view.KeyEvent;

import com.tordevia.ambio.feature.tile.PlaybackStateReceiver;
import com.tordevia.ambio.feature.tile.PlaybackTile;
import com.tordevia.ambio.feature.tile.TilePlayActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTileService;
import org.robolectric.shadows.util.DataSource;

import unnamed.AudioFocusHelper;
import unnamed.AudioServiceConnection;
import unnamed.Command;
import unnamed.PendingController;
import unnamed.Play;
import unnamed.RuntimeHelpers;
import unnamed.SessionController;
import unnamed.SoundDefinition;
import unnamed.SoundRepository;

/** AudioService, its engine and focus rules, the tile path and the connection's fade. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** ShadowTileService lacks the PendingIntent overload used from API 34 (notes §5.12). */
    @Implements(TileService.class)
    public static class TileShadow extends ShadowTileService {
        @Implementation
        protected void startActivityAndCollapse(PendingIntent intent) throws Exception {
            intent.send();
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<AudioService> service;

    @Before
    public void registerSounds() {
        for (SoundDefinition s : SoundRepository.CATALOG) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + s.audioRes),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void stop() {
        if (service != null) service.destroy();
    }

    private AudioService start(Intent intent) {
        service = Robolectric.buildService(AudioService.class, intent).create().startCommand(0, 1);
        return service.get();
    }

    private static SessionController controller(Context c) {
        PendingController f = SessionController.buildAsync(c, AudioService.class);
        idle(0);
        return f.getNow(null);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void setMix(SessionController c, String title, float... levels) {
        String[] ids = Arrays.copyOf(new String[] {"rain", "forest"}, levels.length);
        int[] res = new int[levels.length];
        for (int i = 0; i < ids.length; i++) res[i] = SoundRepository.find(ids[i]).audioRes;
        Bundle b = new Bundle();
        b.putStringArray("sound_ids", ids);
        b.putIntArray("audio_res", res);
        b.putFloatArray("levels", levels);
        b.putString("title", title);
        c.sendCommand(new Command(AudioService.SET_MIX, Bundle.EMPTY), b);
    }

    private static float volume(AudioService s, String id) {
        MediaPlayer p = s.engine.players.get(id).holder.player;
        return p.isPlaying() ? shadowOf(p).getLeftVolume() : -1;
    }

    private boolean storedPlaying() {
        idle(0);
        return app.getSharedPreferences(PlaybackStateReceiver.PREFS_NAME, Context.MODE_PRIVATE).getBoolean("is_playing", false);
    }

    @Test
    public void setMixThenPlayPlaysEachSoundAtLevelTimesMaster() {
        AudioService s = start(null);
        SessionController c = controller(app);
        setMix(c, "Rain + Forest", 0.5f, 1f);
        c.setPlayerVolume(0.8f);
        c.play();
        assertTrue(c.isPlaying());
        assertEquals(0.4f, volume(s, "rain"), 1e-5);
        assertEquals(0.8f, volume(s, "forest"), 1e-5);
        assertEquals("Rain + Forest", shadowOf(s).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertTrue(storedPlaying());
        setMix(c, "Rain", 0.25f);
        assertEquals(Arrays.asList("rain"), Arrays.asList(s.engine.players.keySet().toArray()));
        assertEquals(0.2f, volume(s, "rain"), 1e-5);
        c.pause();
        assertFalse(storedPlaying());
        assertTrue(shadowOf(s).isForegroundStopped());
    }

    @Test
    public void focusChangesDoWhatKindFourSays() {
        AudioService s = start(null);
        SessionController c = controller(app);
        setMix(c, "t", 0.5f);
        c.setPlayerVolume(1f);
        c.play();
        AudioFocusHelper f = s.engine.focusHelper;
        assertSame(f.focusRequest, shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().audioFocusRequest);
        f.onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.1f, volume(s, "rain"), 1e-5);
        f.onAudioFocusChange(AUDIOFOCUS_GAIN);
        assertEquals(0.5f, volume(s, "rain"), 1e-5);
        f.onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(-1, volume(s, "rain"), 0);
        assertFalse(storedPlaying());
        f.onAudioFocusChange(AUDIOFOCUS_GAIN);
        assertEquals(0.5f, volume(s, "rain"), 1e-5);
        assertTrue(storedPlaying());
        f.onAudioFocusChange(AUDIOFOCUS_LOSS);
        assertFalse(c.isPlaying());
        assertSame(f.focusRequest, shadowOf((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusRequest());
    }

    @Test
    @Config(shadows = TileShadow.class)
    public void tilePlaysStoredMixThenSecondClickPauses() {
        SessionController first = controller(start(null));
        setMix(first, "Stored", 0.5f, 0.3f);
        first.setPlayerVolume(0.5f);
        service.destroy();
        PlaybackTile tile = Robolectric.buildService(PlaybackTile.class).create().get();
        tile.onClick();
        Intent trampoline = shadowOf(app).getNextStartedActivity();
        assertEquals(TilePlayActivity.class.getName(), trampoline.getComponent().getClassName());
        Robolectric.buildActivity(TilePlayActivity.class, trampoline).create();
        AudioService s = start(shadowOf(app).getNextStartedService());
        assertTrue(s.isPlaying());
        assertEquals(0.15f, volume(s, "forest"), 1e-5);
        assertEquals("Stored", shadowOf(s).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertTrue(storedPlaying());
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        idle(0);
        Intent key = shadowOf(app).getNextStartedService();
        assertEquals(Intent.ACTION_MEDIA_BUTTON, key.getAction());
        Intent up = new Intent(key).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        service.withIntent(up).startCommand(0, 2);
        assertTrue(s.isPlaying());
        service.withIntent(key).startCommand(0, 3);
        assertFalse(s.isPlaying());
        assertFalse(storedPlaying());
        service.withIntent(key).startCommand(0, 4);
        assertTrue(s.isPlaying());
    }

    @Test
    public void fadeEndsAtTargetAndDisconnectCancelsIt() {
        AudioService s = start(null);
        AudioServiceConnection conn = new AudioServiceConnection(app);
        conn.connect();
        idle(0);
        assertTrue(conn.connectedState.getValue());
        setMix(conn.controller(), "t", 1f);
        conn.controller().setPlayerVolume(0f);
        conn.controller().play();
        assertTrue(conn.playingState.getValue());
        conn.setVolume(0.6f);
        conn.fadeJob = RuntimeHelpers.launch(conn.scope, null, new Play(conn.targetVolume, conn, null), 3);
        idle(500);
        assertEquals(0.3f, s.getVolume(), 1e-5);
        idle(1000);
        assertEquals(0.6f, s.getVolume(), 0);
        assertEquals(0.6f, volume(s, "rain"), 0);
        conn.fadeJob = RuntimeHelpers.launch(conn.scope, null, new Play(0.6f, conn, null), 3);
        idle(100);
        SessionController.releaseFuture(conn.controllerFuture);
        conn.controllerFuture = null;
        idle(2000);
        assertTrue(conn.fadeJob.isCancelled());
        assertEquals(0.06f, s.getVolume(), 1e-5);
    }
}
