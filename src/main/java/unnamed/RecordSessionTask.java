/*
 * Coroutine body that writes a focus session to the database when the timer starts running. It
 * reads state as a RunningState and, unless that state is a break, hands the current time, the
 * planned totalMs and the mix's sounds to the view model's SessionRecorder.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Kind 19: records a focus session that starts running, with its mix and planned length. */
public final class RecordSessionTask implements Function2<Object, Continuation, Object> {
    public final SoundMixViewModel viewModel;
    public final List<SoundLevel> sounds;
    public final TimerState state;
    public final int kind;

    public RecordSessionTask(SoundMixViewModel viewModel, List sounds, TimerState state, Continuation completion, int kind) {
        this.viewModel = viewModel;
        this.sounds = sounds;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        // The caller must pass a RunningState, because any other TimerState makes this cast throw
        // ClassCastException.
        RunningState running = (RunningState) state;
        if (!running.isBreak) viewModel.sessionRecorder.record(System.currentTimeMillis(), running.totalMs, sounds);
        return Unit.INSTANCE;
    }
}
