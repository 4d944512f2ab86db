package unnamed;

/** No countdown armed: the idle state, and the state after cancel(). */
public final class TimerStopped extends TimerState {
    public static final TimerStopped INSTANCE = new TimerStopped();

    private TimerStopped() {
    }
}
