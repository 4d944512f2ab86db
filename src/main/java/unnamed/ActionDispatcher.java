/*
 * Packs several unrelated one-argument callbacks into one Kotlin function reference object: kind,
 * set at construction, picks the branch, and each branch casts the bound receiver and the argument
 * to the types it needs. The branches cover a pressable node's enabled flag, sound-mixer UI
 * events, a lock-guarded observer registry, a failure handler, audio focus changes on a sound
 * engine, four boolean settings, and a long passed to a time view model. Mixer state changes go
 * through read, copy and compareAndSet retry loops on a MutableStateFlow. Longer work is handed to
 * coroutine tasks launched in the receiver's scope. Finished branches return Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ActionDispatcher extends FunctionReferenceImpl implements Function1 {
    /**
     * Set once by the constructor and never changed; values 0 to 8 pick a branch in invoke, and
     * every other value, negative ones included, falls to the default branch that expects a
     * Number.
     */
    public final int kind;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the receiver that
     * invoke later casts; the receiver must match the type the chosen kind expects, or invoke
     * fails with ClassCastException.
     */
    public ActionDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0: {
                // Kind 0 handles a pressable node's enabled flag; a null argument fails when it is
                // unboxed.
                boolean enabled = (Boolean) obj;
                PressableNode node = (PressableNode) this.receiver;
                // Read before branching, so the same map is cleared at the end whether or not
                // cancel tasks were started.
                PressMap keyPresses = node.keyPresses;
                if (enabled) {
                    node.activate();
                } else {
                    // Cancel tasks start only when an interaction source is set, but the press
                    // records and the pointer press are cleared either way.
                    if (node.interactionSource != null) {
                        // visit every occupied slot of the map's metadata groups
                        Object[] values = keyPresses.values;
                        long[] metadata = keyPresses.metadata;
                        // The final metadata word is never scanned: with metadata of length 3,
                        // lastIndex is 1 and only words 0 and 1 are read, while an array shorter
                        // than 2 skips the scan entirely.
                        int lastIndex = metadata.length - 2;
                        if (lastIndex >= 0) {
                            int index = 0;
                            while (true) {
                                long word = metadata[index];
                                // Equal only when every byte of the word has its top bit set and
                                // its lowest bit clear; no byte in such a group is below 128, so
                                // none of its slots would be read and the whole group is skipped.
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Gives 8 for every group before the last and 7 for the last:
                                    // with lastIndex 1, index 0 gives ~(-1) = 0, so 8 - 0 = 8,
                                    // while index 1 gives ~0 = -1, whose sign bit yields 1, so 8 -
                                    // 1 = 7.
                                    int slotCount = 8 - (~(index - lastIndex) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        // The low byte of the shifted word is the current slot's
                                        // metadata, and only a value below 128 leads to reading
                                        // that slot's value.
                                        if ((word & 0xffL) < 128L) {
                                            // Slot j of group i maps to value index i * 8 + j, so
                                            // slot 3 of group 1 reads values[11].
                                            PressRecord press = (PressRecord) values[(index << 3) + slot];
                                            // Each cancel task receives the press record itself,
                                            // so clearing the map afterwards does not take the
                                            // record away from the task.
                                            RuntimeHelpers.launch(node.coroutineScope(), null, new PressCancelTask(node, press, null, 0), 3);
                                        }
                                        // Shifting by one byte brings the next slot's metadata
                                        // into the low 8 bits for the next pass.
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so a short group
                                    // ends the scan.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // Reached by skipped groups and fully scanned groups alike; the
                                // loop stops after lastIndex.
                                if (index == lastIndex) {
                                    break;
                                }
                                index++;
                            }
                        }
                        // The pointer press is cancelled on its own, using task variant 1 where
                        // the key presses use variant 0.
                        PressRecord pressInteraction = node.pressInteraction;
                        if (pressInteraction != null) {
                            RuntimeHelpers.launch(node.coroutineScope(), null, new PressCancelTask(node, pressInteraction, null, 1), 3);
                        }
                    }
                    // Clearing happens after the launches, so every task was already handed its
                    // record; deactivate runs last, with both the map and pressInteraction empty.
                    keyPresses.clear();
                    node.pressInteraction = null;
                    node.deactivate();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 dispatches mixer UI events; an event of any type not listed below goes to
                // WhenBranches.noMatch and returns null.
                MixerEvent event = (MixerEvent) obj;
                SoundMixViewModel viewModel = (SoundMixViewModel) this.receiver;
                AudioServiceConnection serviceConnection = viewModel.serviceConnection;
                PlaybackController playbackController = viewModel.playbackController;
                MutableStateFlow uiState = viewModel.uiState;
                if (event instanceof ModeSelected) {
                    AppMode mode = ((ModeSelected) event).mode;
                    // Feedback sounds here and in later branches play only while the current
                    // state's feedbackEnabled flag is set; the sound kind varies by event.
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    // These checks read the state before the new mode is written below, so they
                    // see the session and playing flags as they were when the event arrived.
                    if (mode == AppMode.AMBIENT && ((MixerUiState) uiState.getValue()).activeSession != null) {
                        RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new MixerTask(viewModel, null, 5), 3);
                    }
                    if (mode == AppMode.TIMER) {
                        if (((MixerUiState) uiState.getValue()).playing) {
                            serviceConnection.resetTimer();
                        }
                        // This task starts only when there is no active session and the timer
                        // status is anything other than TimerStopped.
                        if (((MixerUiState) uiState.getValue()).activeSession == null && !(((MixerUiState) uiState.getValue()).timerStatus instanceof TimerStopped)) {
                            RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new MixerTask(viewModel, null, 6), 3);
                        }
                    }
                    Object current;
                    // Read, copy with the new mode, then compareAndSet; if another writer changed
                    // the flow between the read and the set, the loop rereads and rebuilds from
                    // the newer state so that change is kept.
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, mode, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4194302)));
                    // Launched after the mode is stored, so the task starts with the updated state
                    // already in the flow.
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new BoundArgsTask(viewModel, mode, null, 20), 3);
                } else if (event instanceof SoundToggled) {
                    SoundDefinition sound = ((SoundToggled) event).sound;
                    // The phase is captured once and passed to the task, so a later phase change
                    // does not redirect this toggle.
                    Phase phase = ((MixerUiState) uiState.getValue()).selectedPhase;
                    MixerUiState state = (MixerUiState) uiState.getValue();
                    List sounds = state.soundsFor(state.selectedPhase);
                    // Becomes true when a sound with the same id is already in the selected
                    // phase's list; an empty list leaves it false.
                    boolean alreadySelected = false;
                    if (!sounds.isEmpty()) {
                        Iterator it = sounds.iterator();
                        while (it.hasNext()) {
                            if (((SoundLevel) it.next()).sound.id.equals(sound.id)) {
                                alreadySelected = true;
                                break;
                            }
                        }
                    }
                    // ignore the toggle when this sound is the only one in the list
                    if (!alreadySelected || sounds.size() != 1) {
                        if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                            playbackController.toggle();
                        }
                        // The task receives the sound, whether it was found in the list, and the
                        // phase captured above.
                        RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new ToggleSoundTask(viewModel, sound, alreadySelected, phase, null), 3);
                    }
                } else if (event instanceof SoundVolumeChanged) {
                    SoundVolumeChanged change = (SoundVolumeChanged) event;
                    String soundId = change.soundId;
                    // Out-of-range volumes are clamped, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
                    float volume = Ranges.clampFloat(change.volume, 0.0f, 1.0f);
                    // Read once outside the loop, so every retry edits the same phase's list even
                    // if the selected phase changes in the meantime.
                    Phase phase = ((MixerUiState) uiState.getValue()).selectedPhase;
                    Object current;
                    MixerUiState updated;
                    do {
                        current = uiState.getValue();
                        MixerUiState state = (MixerUiState) current;
                        // Each retry rebuilds the copy from the newest state, replacing only
                        // entries whose sound id matches and keeping every other entry in its
                        // place.
                        Iterable<SoundLevel> levels = state.soundsFor(phase);
                        ArrayList levelsCopy = new ArrayList(CollectionSizes.orDefault(levels, 10));
                        for (SoundLevel level : levels) {
                            if (level.sound.id.equals(soundId)) {
                                level = SoundLevel.withVolume(level, volume);
                            }
                            levelsCopy.add(level);
                        }
                        // The rebuilt list goes into the third copy argument for BREAK and into
                        // the second for every other phase.
                        if (phase == Phase.BREAK) {
                            updated = MixerUiState.copy$default(state, null, null, levelsCopy, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4194299);
                        } else {
                            updated = MixerUiState.copy$default(state, null, levelsCopy, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4194301);
                        }
                    } while (!uiState.compareAndSet(current, updated));
                    // The mix is sent only when the edited phase is the playing one, so editing
                    // the other phase changes state without touching playback.
                    if (phase == ((MixerUiState) uiState.getValue()).playingPhase) {
                        viewModel.sendMixToService();
                    }
                } else if (event instanceof SoundPreviewRequested) {
                    String soundId = ((SoundPreviewRequested) event).soundId;
                    Phase phase = ((MixerUiState) uiState.getValue()).selectedPhase;
                    // Linear search for the first level whose sound id matches; found stays null
                    // when none matches.
                    Iterator it = ((MixerUiState) uiState.getValue()).soundsFor(phase).iterator();
                    Object found;
                    while (true) {
                        if (!it.hasNext()) {
                            found = null;
                            break;
                        }
                        found = it.next();
                        if (((SoundLevel) found).sound.id.equals(soundId)) {
                            break;
                        }
                    }
                    SoundLevel level = (SoundLevel) found;
                    // An unknown id starts no preview; otherwise the preview uses the volume
                    // stored on that level.
                    if (level != null) {
                        RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new PreviewTask(viewModel, soundId, level.volume, phase, null), 3);
                    }
                } else if (event instanceof PhaseSelected) {
                    Phase phase = ((PhaseSelected) event).phase;
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    Object current;
                    // Stores the chosen phase only; no task is started for a phase change.
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, phase, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4194287)));
                } else if (event instanceof TimerConfigChanged) {
                    TimerConfig config = ((TimerConfigChanged) event).config;
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, config, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4194047)));
                    // The config is stored even when its length is 0 or less, but the follow-up
                    // task starts only for a positive length.
                    if (config.length > 0) {
                        RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new BoundArgsTask(viewModel, config, null, 19), 3);
                    }
                } else if (event instanceof DurationChanged) {
                    // Clamped to 1..120 minutes, so 0 becomes 1 and 500 becomes 120; no feedback
                    // sound plays for this change.
                    int minutes = Ranges.clampInt(((DurationChanged) event).minutes, 1, 120);
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, minutes, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4193791)));
                } else if (event instanceof ResumeClicked) {
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.confirm();
                    }
                    // Resume, start, stop and skip all launch a MixerTask, told apart by the last
                    // argument: 2, 1, 3 and 4.
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new MixerTask(viewModel, null, 2), 3);
                } else if (event instanceof BreakDurationChanged) {
                    // Break length is clamped to 1..30, so 45 becomes 30.
                    int minutes = Ranges.clampInt(((BreakDurationChanged) event).minutes, 1, 30);
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, minutes, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4193279)));
                } else if (event instanceof StartClicked) {
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.confirm();
                    }
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new MixerTask(viewModel, null, 1), 3);
                } else if (event instanceof RoundsChanged) {
                    int count = ((RoundsChanged) event).count;
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, count, null, null, 0.0f, false, false, false, false, false, false, false, 4192255)));
                    // Launched after the count is stored, with the count taken from the event.
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new RoundsUpdateTask(viewModel, count, null, 0), 3);
                } else if (event instanceof MasterVolumeChanged) {
                    // Clamped like a sound volume, written to state, then pushed to the service,
                    // in that order.
                    float volume = Ranges.clampFloat(((MasterVolumeChanged) event).volume, 0.0f, 1.0f);
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, volume, false, false, false, false, false, false, false, 4177919)));
                    serviceConnection.setVolume(volume);
                } else if (event instanceof StopClicked) {
                    // Stop plays no feedback sound, unlike start and resume.
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new MixerTask(viewModel, null, 3), 3);
                } else if (event instanceof SaveClicked) {
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.toggle();
                    }
                    // The state is read once here, and that snapshot from click time is what the
                    // task receives.
                    MixerUiState state = (MixerUiState) uiState.getValue();
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new BoundArgsTask(state, viewModel, null, 17), 3);
                } else if (event instanceof SkipClicked) {
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new MixerTask(viewModel, null, 4), 3);
                } else if (event instanceof DialogOpened) {
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    Object current;
                    // Passes true in the boolean position that DialogClosed sets back to false
                    // under the same mask.
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, true, false, false, false, false, false, 4128767)));
                } else if (event instanceof DialogClosed) {
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4128767)));
                } else if (event instanceof SelectionRestored) {
                    if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                        playbackController.click();
                    }
                    Object current;
                    MixerUiState state;
                    // Copies the state's lastSelection into the slot that SelectionCleared and
                    // SelectionApplied set to null under the same mask.
                    do {
                        current = uiState.getValue();
                        state = (MixerUiState) current;
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default(state, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, state.lastSelection, 0.0f, false, false, false, false, false, false, false, 4186111)));
                } else if (event instanceof SelectionCleared) {
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4186111)));
                } else if (event instanceof IncreaseClicked) {
                    // Increase and decrease wrap the event in an EventTransform, told apart by 0
                    // and 1; reset passes a PlanReset instead.
                    viewModel.updatePendingTransform(new EventTransform(event, 0));
                } else if (event instanceof DecreaseClicked) {
                    viewModel.updatePendingTransform(new EventTransform(event, 1));
                } else if (event instanceof ResetClicked) {
                    viewModel.updatePendingTransform(new PlanReset(25));
                } else if (event instanceof SelectionApplied) {
                    Plan selection = ((MixerUiState) uiState.getValue()).pendingPlan;
                    // Nothing happens, not even the click, unless a pending plan exists and
                    // reports itself valid.
                    if (selection != null && selection.isValid()) {
                        if (((MixerUiState) uiState.getValue()).feedbackEnabled) {
                            playbackController.click();
                        }
                        // The task gets the plan read above, and the pending slot is set to null
                        // only after the launch.
                        RuntimeHelpers.launch(ViewModelScopes.scopeOf(viewModel), null, new BoundArgsTask(viewModel, selection, null, 18), 3);
                        Object current;
                        do {
                            current = uiState.getValue();
                        } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0.0f, false, false, false, false, false, false, false, 4186111)));
                    }
                } else {
                    WhenBranches.noMatch();
                    return null;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 copies the registry's observers to a list while holding its lock, then
                // iterates the copy after unlocking; an empty registry just returns Unit.
                ObserverRegistry registry = (ObserverRegistry) this.receiver;
                ReentrantLock lock = registry.lock;
                lock.lock();
                Iterable snapshot;
                try {
                    // Copying under the lock keeps observers added or removed during iteration
                    // from affecting this pass.
                    snapshot = kotlin.collections.CollectionsKt.toList((Iterable) registry.observers.values());
                } finally {
                    // Unlocking in finally keeps a failure while copying from leaving the lock
                    // held.
                    lock.unlock();
                }
                Iterator iterator = snapshot.iterator();
                if (iterator.hasNext()) {
                    ((RegisteredObserver) iterator.next()).getClass();
                    throw null;
                }
                return Unit.INSTANCE;
            }
            case 3:
                ((FailureHandler) this.receiver).onFailure((Throwable) obj);
                return Unit.INSTANCE;
            case 4: {
                // Kind 4 maps an audio focus change onto the sound engine; any other value goes to
                // WhenBranches.noMatch and returns null without refreshing the engine.
                AudioFocusChange op = (AudioFocusChange) obj;
                SoundEngine engine = (SoundEngine) this.receiver;
                // LOSS pauses and gives up audio focus. LOSS_TRANSIENT only pauses.
                // LOSS_TRANSIENT_CAN_DUCK lowers the scale to 0.2. GAIN restores full volume.
                // Pausing only happens while engine.playing is set.
                if (op != AudioFocusChange.LOSS) {
                    if (op != AudioFocusChange.LOSS_TRANSIENT) {
                        if (op == AudioFocusChange.LOSS_TRANSIENT_CAN_DUCK) {
                            engine.volumeScale = 0.2f;
                            engine.applyVolume();
                        } else {
                            if (op != AudioFocusChange.GAIN) {
                                WhenBranches.noMatch();
                                return null;
                            }
                            engine.volumeScale = 1.0f;
                            engine.applyVolume();
                            // The flag is cleared before the players start, so a second GAIN
                            // starts nothing unless the flag has been set again.
                            if (engine.resumeOnFocus) {
                                engine.resumeOnFocus = false;
                                engine.playing = true;
                                for (PlayerSlot slot : engine.players.values()) {
                                    slot.holder.player.start();
                                }
                            }
                        }
                    } else if (engine.playing) {
                        engine.pauseAll();
                    }
                } else {
                    if (engine.playing) {
                        engine.pauseAll();
                    }
                    AudioFocusHelper focusHelper = engine.focusHelper;
                    focusHelper.audioManager.abandonAudioFocusRequest(focusHelper.focusRequest);
                }
                // Every handled change ends by refreshing the engine state.
                engine.refreshState();
                return Unit.INSTANCE;
            }
            case 5: {
                // Kinds 5 through 8 each launch a SettingUpdateTask with the boolean, mapping kind
                // 5 to variant 3, 6 to 1, 7 to 0 and 8 to 2.
                boolean enabled = (Boolean) obj;
                SettingsViewModel settings = (SettingsViewModel) this.receiver;
                RuntimeHelpers.launch(ViewModelScopes.scopeOf(settings), null, new SettingUpdateTask(settings, enabled, null, 3), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                boolean enabled = (Boolean) obj;
                SettingsViewModel settings = (SettingsViewModel) this.receiver;
                RuntimeHelpers.launch(ViewModelScopes.scopeOf(settings), null, new SettingUpdateTask(settings, enabled, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 7: {
                boolean enabled = (Boolean) obj;
                SettingsViewModel settings = (SettingsViewModel) this.receiver;
                RuntimeHelpers.launch(ViewModelScopes.scopeOf(settings), null, new SettingUpdateTask(settings, enabled, null, 0), 3);
                return Unit.INSTANCE;
            }
            case 8: {
                boolean enabled = (Boolean) obj;
                SettingsViewModel settings = (SettingsViewModel) this.receiver;
                RuntimeHelpers.launch(ViewModelScopes.scopeOf(settings), null, new SettingUpdateTask(settings, enabled, null, 2), 3);
                return Unit.INSTANCE;
            }
            default: {
                // Every kind not matched above lands here; any Number is read as a long, so an
                // Integer 30 becomes 30L.
                long longValue = ((Number) obj).longValue();
                TimeViewModel timeViewModel = (TimeViewModel) this.receiver;
                RuntimeHelpers.launch(ViewModelScopes.scopeOf(timeViewModel), null, new TimeUpdateTask(timeViewModel, longValue, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
