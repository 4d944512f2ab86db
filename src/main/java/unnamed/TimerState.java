package unnamed;

/** What the countdown is doing: RunningState, PausedState, CompletedState or TimerStopped. */
public abstract class TimerState {
}
