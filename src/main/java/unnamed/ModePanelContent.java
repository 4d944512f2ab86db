/*
 * Composes one of two settings panels inside a column, reading the given state and turning each
 * control into a MixerEvent sent through onAction. Each ComposeSupport.open is paired with a later
 * c.end(true) in the same branch, so the column, row and tab row close in order.
 */
package unnamed;

import com.tordevia.ambio.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Kind 0: the timer panel (presets, minutes, rounds); kind 1: the ambient panel (volume, mix tabs, save). */
public final class ModePanelContent implements Function3 {
    public final MixerUiState state;
    public final Function1 onAction;
    public final boolean compact;
    public final int kind;

    public ModePanelContent(MixerUiState state, Function1 onAction, boolean compact, int kind) {
        this.state = state;
        this.onAction = onAction;
        this.compact = compact;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        MixerUiState s = state;
        ComposeSupport.open(c, "Column", null);
        if (kind == 0) {
            ComposeSupport.open(c, "Row", null);
            for (TimerConfig t : TimerConfig.values()) {
                // A preset with length 0 shows the custom label; otherwise e.g. length 25 and
                // break 5 shows 25/5. The tab whose preset equals the state's is marked selected.
                UiElements.tab(c, t.length > 0 ? t.length + "/" + t.breakLength : (Object) R.string.preset_custom, s.preset == t,
                        UiElements.on(onAction, new TimerConfigChanged(t)));
            }
            c.end(true);
            // Focus moves by 5 minutes, break and rounds by 1; the events carry the neighbour
            // values unclamped.
            step(c, R.string.focus_minutes, s.focusMinutes, 5, m -> new DurationChanged(m));
            step(c, R.string.break_minutes, s.breakMinutes, 1, m -> new BreakDurationChanged(m));
            step(c, R.string.rounds, s.rounds, 1, m -> new RoundsChanged(m));
        } else {
            // Slider values arrive as a Number and are narrowed to float before sending.
            UiElements.slider(c, UiElements.label(c, R.string.volume), s.volume,
                    v -> onAction.invoke(new MasterVolumeChanged(((Number) v).floatValue())));
            ComposeSupport.open(c, "TabRow", null);
            UiElements.tab(c, R.string.focus_mix, s.selectedPhase == Phase.FOCUS, UiElements.on(onAction, new PhaseSelected(Phase.FOCUS)));
            UiElements.tab(c, R.string.break_mix, s.selectedPhase == Phase.BREAK, UiElements.on(onAction, new PhaseSelected(Phase.BREAK)));
            c.end(true);
            UiElements.button(c, R.string.save, UiElements.on(onAction, SaveClicked.INSTANCE));
        }
        c.end(true);
        return Unit.INSTANCE;
    }

    /**
     * Both events are built up front from the current value, e.g. focus 25 with by 5 yields
     * DurationChanged(20) for minus and DurationChanged(30) for plus.
     */
    private void step(Composer c, int label, int value, int by, java.util.function.IntFunction<MixerEvent> event) {
        UiElements.stepper(c, UiElements.formattedString(label, new Object[]{value}, c),
                UiElements.on(onAction, event.apply(value - by)), UiElements.on(onAction, event.apply(value + by)));
    }
}
