/*
 * Builds the activity's composed content from one SoundMixViewModel state flow. app obtains the
 * view models once through remember, collects uiStateFlow, and routes every UI event through a
 * single ActionDispatcher to onEvent. The main screen is drawn in a constraints box, then up to
 * three dialogs follow: settings driven by a local flag, the sound picker by s.dialogOpen and the
 * plan editor by s.pendingPlan. Settings switches send to SettingsViewModel instead of the mixer.
 */
package unnamed;

import com.tordevia.ambio.R;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The activity's content: the main screen and its dialogs (settings, sound picker, plan editor). */
public final class ComposableSingletons {
    public static final ComposableLambda appContent = new ComposableLambda(-985533309, false, (Function2) ComposableSingletons::app);

    private static Object app(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ComponentActivity a = (ComponentActivity) UiElements.context(c);
        // Remembered, so the view models are fetched once per composition slot rather than on
        // every recomposition; the boolean[1] holds the settings dialog flag.
        Object[] remembered = (Object[]) ComposeSupport.remember(c, () -> {
            ViewModelProvider provider = new ViewModelProvider(a.getViewModelStore(), a.getDefaultViewModelProviderFactory(), a.getDefaultViewModelCreationExtras());
            return new Object[]{provider.get(SoundMixViewModel.class), provider.get(SettingsViewModel.class), new boolean[1]};
        });
        SoundMixViewModel vm = (SoundMixViewModel) remembered[0];
        MixerUiState s = (MixerUiState) FlowStates.collectAsState(vm.uiStateFlow, c).getValue();
        // One dispatcher for all events, remembered so click handlers keep the same target across
        // recompositions.
        Function1 onAction = (Function1) ComposeSupport.remember(c,
                () -> new ActionDispatcher(1, vm, SoundMixViewModel.class, "onEvent", "onEvent(Lunnamed/MixerEvent;)V", 0, 1));
        boolean[] settingsOpen = (boolean[]) remembered[2];
        Function0 toggleSettings = () -> {
            settingsOpen[0] = !settingsOpen[0];
            // The flag lives in a plain array that Compose does not observe, so the composer is
            // invalidated by hand to redraw.
            c.invalidate();
            return Unit.INSTANCE;
        };
        // The main screen's clicks go through onAction; the extra handler sends SelectionRestored.
        Boxes.boxWithConstraints(c, new TimerStepsContent(s, onAction, true, toggleSettings, UiElements.on(onAction, SelectionRestored.INSTANCE)));
        dialog(c, settingsOpen[0], () -> settings(c, s, (SettingsViewModel) remembered[1], toggleSettings));
        dialog(c, s.dialogOpen, () -> soundPicker(c, s, onAction));
        // The plan editor shows whenever a pending plan exists and closes once it is cleared.
        dialog(c, s.pendingPlan != null, () -> planEditor(c, s.pendingPlan, onAction));
        return Unit.INSTANCE;
    }

    /** Each dialog sits in its own group keyed on whether it shows, so a closed one keeps nothing. */
    private static void dialog(Composer c, boolean shown, Runnable content) {
        // Group key 1 when shown and 0 when hidden, so showing and hiding swap groups.
        c.startReplaceGroup(shown ? 1 : 0);
        if (shown) {
            content.run();
        }
        c.end(false);
    }

    /** The four switches: SwitchInvoker rows sending ActionDispatcher kinds 7, 6, 8, 5 (settings 0 to 3). */
    private static void settings(Composer c, MixerUiState s, SettingsViewModel settings, Function0 close) {
        ComposeSupport.open(c, "Dialog", UiElements.label(c, R.string.settings));
        // values, labels and kinds are parallel: index i gives one switch's state, label and
        // dispatcher kind.
        boolean[] values = {s.chimeEnabled, s.autoBreak, s.feedbackEnabled, s.autoStart};
        int[] labels = {R.string.setting_chime, R.string.setting_auto_break, R.string.setting_feedback, R.string.setting_auto_start};
        int[] kinds = {7, 6, 8, 5};
        for (int i = 0; i < 4; i++) {
            ComposeSupport.open(c, "Row", UiElements.label(c, labels[i]));
            // Each switch reports through its own dispatcher kind, all bound to
            // SettingsViewModel.setSwitch.
            new SwitchInvoker(values[i], new ActionDispatcher(1, settings, SettingsViewModel.class, "setSwitch", "setSwitch(Z)V", 0, kinds[i]),
                    EmptyModifier.INSTANCE, true, StyleSpec.DEFAULT, 0).invoke(c, 0);
            c.end(true);
        }
        UiElements.button(c, R.string.close, close);
        c.end(true);
    }

    /** The edited phase's sounds: toggle, level, preview. */
    private static void soundPicker(Composer c, MixerUiState s, Function1 onAction) {
        ComposeSupport.open(c, "Dialog", UiElements.label(c, s.selectedPhase == Phase.BREAK ? R.string.break_mix : R.string.focus_mix));
        for (SoundLevel l : s.itemsFor(s.selectedPhase)) {
            ComposeSupport.open(c, "Row", null);
            // A sound counts as checked whenever its level is above zero; clicking sends
            // SoundToggled.
            ComposeSupport.leaf(c, "Checkbox", UiElements.label(c, l.sound.labelRes), "checked", l.volume > 0,
                    "onClick", UiElements.on(onAction, new SoundToggled(l.sound)));
            // Slider moves send the new level for this sound's id.
            UiElements.slider(c, null, l.volume, v -> onAction.invoke(new SoundVolumeChanged(l.sound.id, ((Number) v).floatValue())));
            UiElements.button(c, R.string.preview, UiElements.on(onAction, new SoundPreviewRequested(l.sound.id)));
            c.end(true);
        }
        UiElements.button(c, R.string.done, UiElements.on(onAction, DialogClosed.INSTANCE));
        c.end(true);
    }

    /** The plan being edited: minutes per step, then reset, apply, cancel. */
    private static void planEditor(Composer c, Plan plan, Function1 onAction) {
        ComposeSupport.open(c, "Dialog", UiElements.label(c, R.string.plan), "looping", plan.looping);
        List<TimerStep> steps = plan.steps;
        // The step index i is sent with Decrease and Increase, so the handler knows which step to
        // change.
        for (int i = 0; i < steps.size(); i++) {
            UiElements.stepper(c, UiElements.formattedString(steps.get(i) instanceof BreakStep ? R.string.break_minutes : R.string.focus_minutes,
                    new Object[]{steps.get(i).minutes()}, c), UiElements.on(onAction, new DecreaseClicked(i)), UiElements.on(onAction, new IncreaseClicked(i)));
        }
        UiElements.button(c, R.string.reset, UiElements.on(onAction, ResetClicked.INSTANCE));
        UiElements.button(c, R.string.apply, UiElements.on(onAction, SelectionApplied.INSTANCE));
        UiElements.button(c, R.string.cancel, UiElements.on(onAction, SelectionCleared.INSTANCE));
        c.end(true);
    }
}
