/*
 * Drives the sound-mix view model with events under Robolectric and checks the UI state it
 * publishes, the settings and preferences it writes and the audio service it controls. Each test
 * gets fresh fields, since JUnit makes a new instance per test method: the app component from the
 * Robolectric application, a SoundMixViewModel from ViewModelFactoryComponent, and a dispatcher
 * bound to its onEvent. send() passes one event, runs the main looper's due tasks and returns the
 * current uiState, while idle() moves the looper clock forward so timers fire. Tests that play
 * audio register ShadowMediaPlayer info for the rain resource and create AudioService themselves.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.tordevia.ambio.R;
import com.tordevia.ambio.media.AudioService;
import java.time.Duration;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MixerTest {
    final AppComponent app = (AppComponent) ((GeneratedComponentManager) RuntimeEnvironment.getApplication()).generatedComponent();
    final SoundMixViewModel vm = (SoundMixViewModel) new ViewModelFactoryComponent(app, null).create(SoundMixViewModel.class.getName());
    /**
     * Built from the view model, its class, and onEvent's name with its JVM descriptor (one
     * MixerEvent parameter, void return); send() feeds every event through its invoke.
     */
    final ActionDispatcher onAction = new ActionDispatcher(1, vm, SoundMixViewModel.class, "onEvent", "onEvent(Lunnamed/MixerEvent;)V", 0, 1);

    MixerUiState send(MixerEvent event) {
        onAction.invoke(event);
        // Runs the tasks already due on the paused main looper, so updates that the event posted
        // there are applied before uiState is read.
        idle(0);
        return (MixerUiState) vm.uiState.getValue();
    }

    static void idle(long s) {
        // Advances the main looper's clock by s seconds and runs every task due by then; with 0
        // only tasks due now run, so a one-minute timer step needs idle(61) to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    @Test
    public void toggleNeverRemovesTheOnlySound() {
        SoundDefinition rain = SoundRepository.find("rain"), cave = SoundRepository.find("cave");
        // DialogClosed serves here only to get the starting state.
        MixerUiState before = send(DialogClosed.INSTANCE);
        // Rain is the only focus sound, so toggling it off is ignored and the state stays equal.
        assertEquals(before, send(new SoundToggled(rain)));
        // The fifth FOCUS item shows volume 0 at the start.
        assertEquals(0f, before.itemsFor(Phase.FOCUS).get(4).volume, 0f);
        send(new SoundVolumeChanged("rain", 0.35f));
        // A newly added sound joins after the existing ones at 0.7, and rain keeps the 0.35 set
        // just before.
        assertEquals("[rain:0.35, cave:0.7]", send(new SoundToggled(cave)).focusSounds.toString());
        send(new PhaseSelected(Phase.BREAK));
        // The BREAK phase has its own list, starting as ocean alone; cave is added there, not to
        // focus.
        assertEquals("[ocean:0.7, cave:0.7]", send(new SoundToggled(cave)).breakSounds.toString());
        send(new PhaseSelected(Phase.FOCUS));
        // With rain left in focus, a second toggle removes cave.
        assertEquals("[rain:0.35]", send(new SoundToggled(cave)).focusSounds.toString());
        // The break mix is stored under its phase name in the sound_mixes preferences as
        // comma-separated name:volume pairs; the empty default would show that nothing was
        // written.
        assertEquals("ocean:0.7,cave:0.7", app.app.getSharedPreferences("sound_mixes", 0).getString("BREAK", ""));
    }

    @Test
    public void valuesAreClampedAndStored() {
        // A master volume of -1 is clamped to 0, and the same clamped value reaches the service
        // connection's target.
        assertEquals(0f, send(new MasterVolumeChanged(-1f)).volume, 0f);
        assertEquals(0f, vm.serviceConnection.targetVolume, 0f);
        // The FOCUS_50 preset sets a 10-minute break.
        assertEquals(10, send(new TimerConfigChanged(TimerConfig.FOCUS_50)).breakMinutes);
        send(new DurationChanged(0));
        // The earlier duration of 0 was raised to 1 focus minute; rounds are saved to settings as
        // given.
        assertEquals(1, send(new RoundsChanged(3)).focusMinutes);
        assertEquals(3, app.settings.get(Keys.ROUNDS).intValue());
        // Saving builds the selected plan with 6 steps for the 3 rounds, and the clamped 1 minute
        // is what gets stored.
        assertEquals(6, send(SaveClicked.INSTANCE).selectedPlan().steps.size());
        assertEquals(1, app.settings.get(Keys.FOCUS_MINUTES).intValue());
    }

    @Test
    public void planEditorAppliesOnlyAReadyPlan() {
        // With no pending plan, applying does nothing and pending stays null.
        assertNull(send(SelectionApplied.INSTANCE).pendingPlan);
        // Restoring opens the editor on Plan.DEFAULT.
        assertEquals(Plan.DEFAULT, send(SelectionRestored.INSTANCE).pendingPlan);
        // Plans print as F<minutes> for focus and B<minutes> for break steps; the index picks the
        // step that Increase and Decrease change.
        assertEquals("F26,B5", send(new IncreaseClicked(0)).pendingPlan.toString());
        assertEquals("F26,B4", send(new DecreaseClicked(1)).pendingPlan.toString());
        // Reset discards the edits and goes back to the default plan.
        assertEquals(Plan.DEFAULT, send(ResetClicked.INSTANCE).pendingPlan);
        send(new IncreaseClicked(0));
        // Applying a ready plan clears the pending edit, saves the plan string under Keys.PLAN and
        // makes it both the last selection and the selected plan.
        MixerUiState s = send(SelectionApplied.INSTANCE);
        assertNull(s.pendingPlan);
        assertEquals("F26,B5", app.settings.get(Keys.PLAN));
        assertEquals("F26,B5", s.lastSelection.toString());
        assertEquals("F26,B5", s.selectedPlan().toString());
    }

    @Test
    public void startRunsThePlanAndRecordsASession() {
        // One-minute focus and break steps keep the timing short.
        send(new DurationChanged(1));
        send(new BreakDurationChanged(1));
        assertTrue(send(StartClicked.INSTANCE).timerStatus instanceof RunningState);
        // Start toggles: pressed while running, it pauses.
        assertTrue(send(StartClicked.INSTANCE).timerStatus instanceof PausedState);
        assertTrue(send(ResumeClicked.INSTANCE).timerStatus instanceof RunningState);
        // 61 seconds carry the timer past the 60-second focus step into the break.
        idle(61);
        // DialogOpened is sent here only to read the state after the idle.
        MixerUiState s = send(DialogOpened.INSTANCE);
        assertSame(Phase.BREAK, s.playingPhase);
        // The active session is now at step index 1, and the finished focus step has left one row
        // in the session table.
        assertEquals(1, s.activeSession.index);
        assertEquals(1, app.database.sessionDao().count());
        // Skipping the break ends the plan: there is no active session and the timer is stopped.
        s = send(SkipClicked.INSTANCE);
        assertNull(s.activeSession);
        assertSame(TimerStopped.INSTANCE, s.timerStatus);
    }

    @Test
    public void withoutAutoBreakTheFocusStepEndsThePlanAndPauses() {
        // ShadowMediaPlayer needs media info for the rain resource URI before it can prepare it;
        // here the clip is 120 s long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.tordevia.ambio/" + R.raw.rain), new ShadowMediaPlayer.MediaInfo(120000, 0));
        // The service exists before Start, so playback can begin at once.
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // With auto break off, the end of the one-minute focus step ends the plan instead of
        // moving to a break.
        app.settings.put(Keys.AUTO_BREAK, false);
        send(new DurationChanged(1));
        send(StartClicked.INSTANCE);
        assertTrue(service.engine.playing);
        idle(61);
        assertNull(send(DialogClosed.INSTANCE).activeSession);
        // Ending the plan also pauses the engine.
        assertFalse(service.engine.playing);
        service.onDestroy();
    }

    @Test
    public void stopAndAmbientEndThePlan() {
        send(StartClicked.INSTANCE);
        // Stop ends the running plan.
        assertNull(send(StopClicked.INSTANCE).activeSession);
        send(StartClicked.INSTANCE);
        // Switching to AMBIENT mode also ends the running plan and stores the mode name.
        assertNull(send(new ModeSelected(AppMode.AMBIENT)).activeSession);
        assertEquals("AMBIENT", app.settings.get(Keys.MODE));
    }

    @Test
    public void aTimerStartedBeforeTheServiceConnectsPlaysOnConnect() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.tordevia.ambio/" + R.raw.rain), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Start is sent before any AudioService exists.
        send(StartClicked.INSTANCE);
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        // idle(0) runs the work queued when the service is created, which starts the pending
        // playback with rain only, the starting focus sound.
        idle(0);
        assertTrue(service.engine.playing);
        assertEquals(Set.of("rain"), service.engine.players.keySet());
        service.onDestroy();
    }

    @Test
    public void ambientStartPlaysAndPauses() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.tordevia.ambio/" + R.raw.rain), new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioService service = Robolectric.buildService(AudioService.class).create().get();
        send(new ModeSelected(AppMode.AMBIENT));
        // In AMBIENT mode Start reports playing and loads a player for rain.
        assertTrue(send(StartClicked.INSTANCE).playing);
        assertEquals(Set.of("rain"), service.engine.players.keySet());
        idle(2);
        // A second Start stops playback; the state read two seconds later shows playing false.
        send(StartClicked.INSTANCE);
        idle(2);
        assertFalse(send(DialogClosed.INSTANCE).playing);
        service.onDestroy();
    }
}
