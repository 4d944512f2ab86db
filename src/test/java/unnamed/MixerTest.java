package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

/** The mixer's events through ActionDispatcher kind 1, as the screen sends them. */
@RunWith(RobolectricTestRunner.class)
public class MixerTest {
    final AppComponent app = (AppComponent) ((GeneratedComponentManager) RuntimeEnvironment.getApplication()).generatedComponent();
    final SoundMixViewModel vm = (SoundMixViewModel) new ViewModelFactoryComponent(app, null).create(SoundMixViewModel.class.getName());
    final ActionDispatcher onAction = new ActionDispatcher(1, vm, SoundMixViewModel.class, "onEvent", "onEvent(Lunnamed/MixerEvent;)V", 0, 1);

    @After
    public void clear() {
        vm.clear();
    }

    MixerUiState send(MixerEvent event) {
        onAction.invoke(event);
        idle(0);
        return state();
    }

    MixerUiState state() {
        return (MixerUiState) vm.uiState.getValue();
    }

    static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static List<String> ids(List<SoundLevel> mix) {
        return kotlin.collections.CollectionsKt.map(mix, l -> l.sound.id);
    }

    @Test
    public void startsFromTheStoredMixesAndSettings() {
        idle(0);
        MixerUiState s = state();
        assertEquals(List.of("rain"), ids(s.focusSounds));
        assertEquals(List.of("ocean"), ids(s.breakSounds));
        assertEquals(6, s.itemsFor(Phase.FOCUS).size());
        assertEquals(0.7f, s.itemsFor(Phase.FOCUS).get(0).volume, 0f);
        assertEquals(0f, s.itemsFor(Phase.FOCUS).get(1).volume, 0f);
        assertEquals(Plan.DEFAULT, s.lastSelection);
        assertTrue(s.feedbackEnabled);
    }

    @Test
    public void modeIsStoredWithAClick() {
        int tones = ShadowToneGenerator.getPlayedTones().size();
        assertEquals(AppMode.AMBIENT, send(new ModeSelected(AppMode.AMBIENT)).mode);
        assertEquals("AMBIENT", app.settings.get(Keys.TIMER_LENGTH));
        assertEquals(tones + 1, ShadowToneGenerator.getPlayedTones().size());
    }

    @Test
    public void toggleAddsAndRemovesButNeverTheOnlySound() {
        SoundDefinition rain = SoundRepository.find("rain"), cave = SoundRepository.find("cave");
        MixerUiState before = send(new SoundToggled(rain));
        assertEquals(List.of("rain"), ids(before.focusSounds));
        assertEquals(before, send(new SoundToggled(rain)));
        assertEquals(List.of("rain", "cave"), ids(send(new SoundToggled(cave)).focusSounds));
        send(new PhaseSelected(Phase.BREAK));
        assertEquals(List.of("ocean", "cave"), ids(send(new SoundToggled(cave)).breakSounds));
        send(new PhaseSelected(Phase.FOCUS));
        assertEquals(List.of("rain"), ids(send(new SoundToggled(cave)).focusSounds));
        // stored, so a new repository reads the same mixes
        SoundRepository again = new SoundRepository(RuntimeEnvironment.getApplication());
        assertEquals(List.of("ocean", "cave"), ids(((kotlinx.coroutines.flow.StateFlow<List<SoundLevel>>) again.mixFlow(Phase.BREAK)).getValue()));
    }

    @Test
    public void valuesAreClamped() {
        assertEquals(1f, send(new SoundVolumeChanged("rain", 1.4f)).focusSounds.get(0).volume, 0f);
        assertEquals(0f, send(new SoundVolumeChanged("rain", -0.2f)).focusSounds.get(0).volume, 0f);
        assertEquals(1, send(new DurationChanged(0)).focusMinutes);
        assertEquals(120, send(new DurationChanged(200)).focusMinutes);
        assertEquals(30, send(new BreakDurationChanged(45)).breakMinutes);
        assertEquals(0f, send(new MasterVolumeChanged(-1f)).volume, 0f);
        assertEquals(0f, vm.serviceConnection.targetVolume, 0f);
        assertEquals(1f, send(new MasterVolumeChanged(2f)).volume, 0f);
    }

    @Test
    public void presetRoundsAndSaveAreStored() {
        MixerUiState s = send(new TimerConfigChanged(TimerConfig.FOCUS_50));
        assertEquals(TimerConfig.FOCUS_50, s.preset);
        assertEquals(50, s.focusMinutes);
        assertEquals(10, s.breakMinutes);
        assertEquals(Integer.valueOf(50), app.settings.get(Keys.SELECTED_RUNE_COUNT));
        send(new TimerConfigChanged(TimerConfig.CUSTOM));
        send(new DurationChanged(40));
        assertEquals(3, send(new RoundsChanged(3)).rounds);
        assertEquals(Integer.valueOf(3), app.settings.get(Keys.CHANNEL));
        assertEquals(40, state().focusMinutes);
        send(new MasterVolumeChanged(0.5f));
        send(SaveClicked.INSTANCE);
        assertEquals(Integer.valueOf(40), app.settings.get(Keys.SELECTED_RUNE_COUNT));
        assertEquals(Float.valueOf(0.5f), app.settings.get(Keys.BGM_VOLUME));
        assertEquals(6, state().selectedPlan().steps.size());
    }

    @Test
    public void planEditorAppliesOnlyAReadyPlan() {
        assertNull(send(SelectionApplied.INSTANCE).pendingPlan);
        assertEquals(Plan.DEFAULT, send(SelectionRestored.INSTANCE).pendingPlan);
        assertEquals("F26,B5", send(new IncreaseClicked(0)).pendingPlan.toString());
        assertEquals("F26,B4", send(new DecreaseClicked(1)).pendingPlan.toString());
        assertEquals(Plan.DEFAULT, send(ResetClicked.INSTANCE).pendingPlan);
        send(new IncreaseClicked(0));
        MixerUiState s = send(SelectionApplied.INSTANCE);
        assertNull(s.pendingPlan);
        assertEquals("F26,B5", app.settings.get(Keys.FONT_FAMILY));
        assertEquals("F26,B5", s.lastSelection.toString());
        assertTrue(send(DialogOpened.INSTANCE).dialogOpen);
        assertFalse(send(DialogClosed.INSTANCE).dialogOpen);
    }

    @Test
    public void startRunsThePlanAndRecordsTheFocusSession() {
        send(new DurationChanged(1));
        send(new BreakDurationChanged(1));
        MixerUiState s = send(StartClicked.INSTANCE);
        assertTrue(s.timerStatus instanceof RunningState);
        assertEquals(0, s.activeSession.index);
        assertEquals(1, app.database.sessionDao().count());
        assertTrue(send(StartClicked.INSTANCE).timerStatus instanceof PausedState);
        assertTrue(send(ResumeClicked.INSTANCE).timerStatus instanceof RunningState);
        assertEquals(1, app.database.sessionDao().count());
        idle(61);
        assertSame(Phase.BREAK, state().playingPhase);
        assertEquals(1, state().activeSession.index);
        s = send(StopClicked.INSTANCE);
        assertSame(TimerStopped.INSTANCE, s.timerStatus);
        assertNull(s.activeSession);
    }

    @Test
    public void skipAdvancesAndLeavingForAmbientStopsThePlan() {
        send(StartClicked.INSTANCE);
        assertEquals(1, send(SkipClicked.INSTANCE).activeSession.index);
        MixerUiState s = send(new ModeSelected(AppMode.AMBIENT));
        assertNull(s.activeSession);
        assertSame(TimerStopped.INSTANCE, s.timerStatus);
    }
}
