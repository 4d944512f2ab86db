/*
 * Handles values from the service connection's flows for a SoundMixViewModel, kind 0 for connected
 * and kind 1 for playing. Each value is written into uiState by a compare-and-set retry loop. On a
 * new connection the view model either plays the mix, when the timer is running, or sends the
 * current mix and volume to the service.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

/** onEach actions for the service connection: kind 0 connected, kind 1 playing. */
public final class ConnectionCollector implements Function2<Object, Continuation, Object> {
    public final SoundMixViewModel viewModel;
    public final int kind;

    public ConnectionCollector(SoundMixViewModel viewModel, Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Continuation continuation) {
        // Both flows carry Boolean values.
        boolean on = (Boolean) value;
        MutableStateFlow uiState = viewModel.uiState;
        Object current;
        // Retries until no concurrent change slipped in between the read and the write; the mask
        // chosen by kind picks the fields this value updates.
        do {
            current = uiState.getValue();
        } while (!uiState.compareAndSet(current, MixerUiState.copy$default((MixerUiState) current, null, null, null, null, null, null, null, null, null, 0, 0, 0, null, null, 0f, on, false, on, false, false, false, false, kind == 0 ? 4063231 : 4161535)));
        // Only a change to connected triggers this; losing the connection or any playing value
        // stops here.
        if (kind == 0 && on) {
            // A new connection gets the current mix and volume; a running timer's mix plays.
            if (((MixerUiState) uiState.getValue()).timerStatus instanceof RunningState) {
                viewModel.playMix();
            } else {
                viewModel.sendMixToService();
                viewModel.serviceConnection.setVolume(((MixerUiState) uiState.getValue()).volume);
            }
        }
        return Unit.INSTANCE;
    }
}
