/*
 * Draws the main screen's two top icons, the timer control row and the fade overlay through the
 * Composer helpers. Control labels and the events they send depend on mode and timer state in
 * MixerUiState.
 */
package unnamed;

import com.tordevia.ambio.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The top icons, the timer controls and the fade overlay. */
public final class CommonUtils {
    public static final ComposableLambda START_ICON = icon(-1, R.string.settings);
    public static final ComposableLambda END_ICON = icon(-2, R.string.plan);

    private static ComposableLambda icon(int key, int description) {
        // Each icon is a ComposableLambda keyed by its fixed negative key, drawing an Icon leaf
        // labelled with the given string resource.
        return new ComposableLambda(key, false, (Function2) (c, changed) -> {
            ComposeSupport.leaf((Composer) c, "Icon", UiElements.stringResource(description, (Composer) c));
            return Unit.INSTANCE;
        });
    }

    /** Start/pause (Play/Pause in Ambient), Resume when paused, Stop, and Skip while a plan runs. */
    public static void timerControls(MixerUiState s, Function1 onAction, boolean compact, float primary, float secondary, float gap, Object modifier, Composer c, int changed) {
        // Paused exists only in timer mode; in ambient mode running follows s.playing.
        boolean ambient = s.mode == AppMode.AMBIENT, paused = !ambient && s.timerStatus instanceof PausedState;
        boolean running = ambient ? s.playing : s.timerStatus instanceof RunningState;
        ComposeSupport.open(c, "Row", null);
        // Example: timer mode with PausedState shows Resume, ambient while stopped shows Play, any
        // running state shows Pause.
        UiElements.button(c, running ? R.string.pause : paused ? R.string.resume : ambient ? R.string.play : R.string.start,
                UiElements.on(onAction, paused ? ResumeClicked.INSTANCE : StartClicked.INSTANCE));
        UiElements.button(c, R.string.stop, UiElements.on(onAction, StopClicked.INSTANCE));
        // Skip appears only while a plan session is active.
        if (s.activeSession != null) {
            UiElements.button(c, R.string.skip, UiElements.on(onAction, SkipClicked.INSTANCE));
        }
        c.end(true);
    }

    public static void fadeOverlay(float alpha, Modifier modifier, Composer c, int changed) {
        ComposeSupport.leaf(c, "FadeOverlay", null, "alpha", alpha);
    }
}
