/*
 * Immutable snapshot of the mixer screen plus helpers deriving what the screen and Start need.
 * copy$default rebuilds it with chosen fields replaced, soundsFor and itemsFor project the
 * per-phase mixes onto the sound catalogue, and selectedPlan decides which plan a start runs.
 * Equality and hashing cover all 22 fields through values(), so two separately built states with
 * equal fields compare equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The mixer screen's state: 22 fields, copied with copy$default. */
public final class MixerUiState {
    public final AppMode mode;
    public final List<SoundLevel> focusSounds;
    public final List<SoundLevel> breakSounds;
    public final Phase playingPhase;
    public final Phase selectedPhase;
    public final List<SoundDefinition> sounds;
    public final TimerState timerStatus;
    /**
     * Non-null while a plan is running; MixerTask uses it to pick stopping or skipping the plan
     * over cancelling the countdown.
     */
    public final PlanStep activeSession;
    public final TimerConfig preset;
    public final int focusMinutes;
    public final int breakMinutes;
    public final int rounds;
    /**
     * The saved plan; selectedPlan uses it only when it has more than two steps or loops.
     */
    public final Plan lastSelection;
    public final Plan pendingPlan;
    public final float volume;
    public final boolean playing;
    public final boolean dialogOpen;
    public final boolean connected;
    public final boolean chimeEnabled;
    public final boolean autoBreak;
    public final boolean feedbackEnabled;
    public final boolean autoStart;

    /**
     * Arguments are stored as given; the lists are kept by reference, so a later change to a
     * passed list shows through this state.
     */
    public MixerUiState(AppMode mode, List focusSounds, List breakSounds, Phase playingPhase, Phase selectedPhase, List sounds, TimerState timerStatus, PlanStep activeSession, TimerConfig preset, int focusMinutes, int breakMinutes, int rounds, Plan lastSelection, Plan pendingPlan, float volume, boolean playing, boolean dialogOpen, boolean connected, boolean chimeEnabled, boolean autoBreak, boolean feedbackEnabled, boolean autoStart) {
        this.mode = mode;
        this.focusSounds = focusSounds;
        this.breakSounds = breakSounds;
        this.playingPhase = playingPhase;
        this.selectedPhase = selectedPhase;
        this.sounds = sounds;
        this.timerStatus = timerStatus;
        this.activeSession = activeSession;
        this.preset = preset;
        this.focusMinutes = focusMinutes;
        this.breakMinutes = breakMinutes;
        this.rounds = rounds;
        this.lastSelection = lastSelection;
        this.pendingPlan = pendingPlan;
        this.volume = volume;
        this.playing = playing;
        this.dialogOpen = dialogOpen;
        this.connected = connected;
        this.chimeEnabled = chimeEnabled;
        this.autoBreak = autoBreak;
        this.feedbackEnabled = feedbackEnabled;
        this.autoStart = autoStart;
    }

    /** A set bit i of mask keeps field i+1 of s; a clear bit takes the argument. */
    public static MixerUiState copy$default(MixerUiState s, AppMode mode, List focusSounds, List breakSounds, Phase playingPhase, Phase selectedPhase, List sounds, TimerState timerStatus, PlanStep activeSession, TimerConfig preset, int focusMinutes, int breakMinutes, int rounds, Plan lastSelection, Plan pendingPlan, float volume, boolean playing, boolean dialogOpen, boolean connected, boolean chimeEnabled, boolean autoBreak, boolean feedbackEnabled, boolean autoStart, int mask) {
        // To change only timerStatus, pass mask 4194239, all 22 bits (4194303) minus 64; mask 0
        // takes every argument, and 2097151 keeps all fields but autoStart.
        return new MixerUiState((mask & 1) != 0 ? s.mode : mode, (mask & 2) != 0 ? s.focusSounds : focusSounds,
                (mask & 4) != 0 ? s.breakSounds : breakSounds, (mask & 8) != 0 ? s.playingPhase : playingPhase,
                (mask & 16) != 0 ? s.selectedPhase : selectedPhase, (mask & 32) != 0 ? s.sounds : sounds,
                (mask & 64) != 0 ? s.timerStatus : timerStatus, (mask & 128) != 0 ? s.activeSession : activeSession,
                (mask & 256) != 0 ? s.preset : preset, (mask & 512) != 0 ? s.focusMinutes : focusMinutes,
                (mask & 1024) != 0 ? s.breakMinutes : breakMinutes, (mask & 2048) != 0 ? s.rounds : rounds,
                (mask & 4096) != 0 ? s.lastSelection : lastSelection, (mask & 8192) != 0 ? s.pendingPlan : pendingPlan,
                (mask & 16384) != 0 ? s.volume : volume, (mask & 32768) != 0 ? s.playing : playing,
                (mask & 65536) != 0 ? s.dialogOpen : dialogOpen, (mask & 131072) != 0 ? s.connected : connected,
                (mask & 262144) != 0 ? s.chimeEnabled : chimeEnabled, (mask & 524288) != 0 ? s.autoBreak : autoBreak,
                (mask & 1048576) != 0 ? s.feedbackEnabled : feedbackEnabled, (mask & 2097152) != 0 ? s.autoStart : autoStart);
    }

    /** The break mix for BREAK, the focus mix otherwise. */
    public List<SoundLevel> soundsFor(Phase phase) {
        // Any phase other than BREAK, null included, yields the focus mix.
        return phase == Phase.BREAK ? breakSounds : focusSounds;
    }

    /** The whole catalogue, each with its level in phase's mix, 0 when not in it. */
    public List<SoundLevel> itemsFor(Phase phase) {
        // The result follows catalogue order, not mix order, and holds one entry per catalogue
        // sound.
        List<SoundLevel> items = new ArrayList<>();
        for (SoundDefinition sound : sounds) {
            float level = 0f;
            for (SoundLevel l : soundsFor(phase)) {
                // The loop does not stop at a match, so if a sound id appears twice in the mix,
                // the later level wins.
                if (l.sound.id.equals(sound.id)) level = l.volume;
            }
            items.add(new SoundLevel(sound, level));
        }
        return items;
    }

    /**
     * The plan Start runs: the saved plan when it has more than two steps or loops, else focus
     * then break with the minutes set, once per round (1 to 6 rounds); no break while autoBreak is off.
     */
    public Plan selectedPlan() {
        // A null or short non-looping saved plan falls through; e.g. a saved F25,B5 without loop
        // is ignored and a plan is built.
        if (lastSelection != null && (lastSelection.steps.size() > 2 || lastSelection.looping)) return lastSelection;
        List<TimerStep> steps = new ArrayList<>();
        // Example: rounds 3, focus 25, break 5 with autoBreak on gives F25,B5,F25,B5,F25,B5;
        // rounds 0 or below still gives one round, 9 gives six.
        for (int i = Math.min(6, Math.max(1, rounds)); i > 0; i--) {
            steps.add(new FocusStep(focusMinutes));
            if (autoBreak) steps.add(new BreakStep(breakMinutes));
        }
        // The built plan never loops; with autoBreak off it holds only focus steps.
        return new Plan(steps, false);
    }

    /**
     * Order matches the constructor so equality sees every field; numbers are boxed, so volume
     * compares with Float.equals semantics.
     */
    private Object[] values() {
        return new Object[]{mode, focusSounds, breakSounds, playingPhase, selectedPhase, sounds, timerStatus, activeSession, preset, focusMinutes, breakMinutes, rounds, lastSelection, pendingPlan, volume, playing, dialogOpen, connected, chimeEnabled, autoBreak, feedbackEnabled, autoStart};
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MixerUiState && Arrays.equals(values(), ((MixerUiState) o).values());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values());
    }
}
