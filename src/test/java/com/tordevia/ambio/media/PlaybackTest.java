/*
 * Robolectric tests of the audio service: mixes sent through a session controller, audio focus,
 * the quick settings tile and the view model's fade. start() registers fake media for every
 * catalogue sound and creates and starts AudioService. The @After method destroys that service, so
 * each test must call start() first. play() connects a controller, sends SET_MIX with ids,
 * resource ids, levels and a title, sets master volume 0.8 and plays. volume() and flag() read
 * back a player's level and the persisted playing flag.
 */
package com.tordevia.ambio.media;

import static android.media.AudioManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Bundle;
import android.service.quicksettings.*;
import android.view.KeyEvent;
import com.tordevia.ambio.feature.tile.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /** Adds the PendingIntent overload (API 34+) that ShadowTileService lacks. */
    @Implements(TileService.class)
    public static class TileShadow extends ShadowTileService {
        @Implementation
        protected void startActivityAndCollapse(PendingIntent intent) throws Exception {
            // Sending the PendingIntent starts the activity it wraps, which the tile test then
            // picks up as the next started activity.
            intent.send();
        }
    }

    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<AudioService> sc;

    AudioService start(Intent intent) {
        // Every sound gets a duration of 1000 ms and a preparation delay of 0.
        for (SoundDefinition s : SoundRepository.CATALOG)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + s.audioRes), new ShadowMediaPlayer.MediaInfo(1000, 0));
        sc = Robolectric.buildService(AudioService.class, intent).create().startCommand(0, 1);
        return sc.get();
    }

    @After
    public void stop() {
        sc.destroy();
    }

    static void idle(long ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    SessionController play(String title, float... levels) {
        // Idling the main looper once lets the connection complete before join() is called.
        PendingController f = SessionController.buildAsync(app, AudioService.class);
        idle(0);
        SessionController c = f.join();
        // copyOf truncates the id pair to the number of levels: one level gives just rain, two
        // give rain and forest, and more than two would pad with null ids.
        String[] ids = java.util.Arrays.copyOf(new String[] {"rain", "forest"}, levels.length);
        int[] res = new int[ids.length];
        for (int i = 0; i < ids.length; i++) res[i] = SoundRepository.find(ids[i]).audioRes;
        Bundle b = new Bundle();
        b.putStringArray("sound_ids", ids);
        b.putIntArray("audio_res", res);
        b.putFloatArray("levels", levels);
        b.putString("title", title);
        c.sendCommand(new Command(AudioService.SET_MIX, Bundle.EMPTY), b);
        c.setPlayerVolume(0.8f);
        c.play();
        return c;
    }

    float volume(String id) {
        android.media.MediaPlayer p = sc.get().engine.players.get(id).holder.player;
        // A stopped or paused player reports -1, so asserts can tell it apart from a zero level.
        return p.isPlaying() ? shadowOf(p).getLeftVolume() : -1;
    }

    boolean flag() {
        idle(0);
        // Idles first so any pending write of the flag lands before it is read; a missing key
        // reads as false.
        return app.getSharedPreferences("ambio_playback", 0).getBoolean("is_playing", false);
    }

    @Test
    public void setMixThenPlayPlaysAtLevelTimesMaster() {
        start(null);
        play("Both", 0.5f, 1f);
        // Each level is multiplied by master 0.8: 0.5 × 0.8 = 0.4 and 1 × 0.8 = 0.8. The
        // notification title carries the mix title.
        assertEquals(0.4f, volume("rain"), 1e-5);
        assertEquals(0.8f, volume("forest"), 1e-5);
        assertEquals("Both", shadowOf(sc.get()).getLastForegroundNotification().extras.getString("android.title"));
        assertTrue(flag());
        // A second SET_MIX replaces the mix: rain alone plays at 0.25 × 0.8 = 0.2, and forest's
        // player is removed, leaving one.
        play("Rain", 0.25f);
        assertEquals(0.2f, volume("rain"), 1e-5);
        assertEquals(1, sc.get().engine.players.size());
    }

    @Test
    public void focusChanges() {
        start(null);
        SessionController c = play("t", 0.5f);
        AudioFocusHelper f = sc.get().engine.focusHelper;
        // Ducking scales the volume to a fifth, so 0.4 becomes 0.08, and regaining focus restores
        // 0.4.
        f.onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        assertEquals(0.08f, volume("rain"), 1e-5);
        f.onAudioFocusChange(AUDIOFOCUS_GAIN);
        assertEquals(0.4f, volume("rain"), 1e-5);
        // A transient loss pauses playback and clears the flag, and the next gain resumes it. A
        // permanent loss stops the session and abandons the same focus request that was made.
        f.onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(-1, volume("rain"), 0);
        assertFalse(flag());
        f.onAudioFocusChange(AUDIOFOCUS_GAIN);
        assertTrue(flag() && volume("rain") > 0);
        f.onAudioFocusChange(AUDIOFOCUS_LOSS);
        assertFalse(c.isPlaying());
        assertSame(f.focusRequest, shadowOf(f.audioManager).getLastAbandonedAudioFocusRequest());
    }

    @Test
    @Config(shadows = TileShadow.class)
    public void tilePlaysStoredMixAndToggles() {
        start(null);
        // The mix is played and paused, then the service is destroyed, so nothing is running when
        // the tile is clicked.
        play("Stored", 0.5f, 0.25f).pause();
        sc.destroy();
        PlaybackTile tile = Robolectric.buildService(PlaybackTile.class).create().get();
        tile.onClick();
        // The tile's click starts TilePlayActivity. Creating it asks for the service, which is
        // then started here by hand with that intent.
        Robolectric.buildActivity(TilePlayActivity.class, shadowOf(app).getNextStartedActivity()).create();
        start(shadowOf(app).getNextStartedService());
        // Forest's level 0.25 × master 0.8 = 0.2, so both the levels and the master volume were
        // restored.
        assertEquals(0.2f, volume("forest"), 1e-5);
        assertTrue(flag());
        tile.onStartListening();
        assertEquals(Tile.STATE_ACTIVE, tile.getQsTile().getState());
        tile.onClick();
        idle(0);
        Intent key = shadowOf(app).getNextStartedService();
        // The key intent with a key event attached leaves playback on; the same intent without
        // that extra turns it off.
        sc.withIntent(new Intent(key).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(1, 85))).startCommand(0, 2);
        assertTrue(flag());
        sc.withIntent(key).startCommand(0, 3);
        assertFalse(flag());
    }

    @Test
    public void fadeEndsAtTheVolumeSetLastAndClearingTheViewModelCancelsIt() {
        AudioService s = start(null);
        // The application itself holds the graph, so the view model shares the app's
        // collaborators.
        AppComponent graph = (AppComponent) ((GeneratedComponentManager) app).generatedComponent();
        // Built straight from the factory, this view model belongs to no activity, so clear() is
        // called by hand.
        SoundMixViewModel vm = (SoundMixViewModel) new ViewModelFactoryComponent(graph, null).create(SoundMixViewModel.class.getName());
        AudioServiceConnection conn = vm.serviceConnection;
        idle(0);
        vm.playMix();
        idle(100);
        new ActionDispatcher(1, vm, SoundMixViewModel.class, "onEvent", "onEvent(Lunnamed/MixerEvent;)V", 0, 1).invoke(new MasterVolumeChanged(0.6f));
        // A fade is 20 steps of 50 ms, 1000 ms in all, so 1500 ms is past its end. Because it
        // follows the connection's target, it ends at 0.6, the volume set midway.
        idle(1500);
        assertEquals(0.6f, s.getVolume(), 0);
        vm.playMix();
        idle(100);
        // After 100 ms the second fade has taken two 50 ms steps: 0 + 0.6 × 2 / 20 = 0.06.
        // Clearing then cancels it, so the volume stays at 0.06.
        vm.clear();
        idle(2000);
        assertTrue(conn.fadeJob.isCancelled());
        assertEquals(0.06f, s.getVolume(), 1e-5);
    }
}
