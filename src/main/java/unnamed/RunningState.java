package unnamed;

/** The countdown is ticking; remainingMs falls to 0 in whole seconds. */
public final class RunningState extends TimerState {
    public final long remainingMs;
    public final long totalMs;
    public final boolean isBreak;

    public RunningState(long remainingMs, long totalMs, boolean isBreak) {
        this.remainingMs = remainingMs;
        this.totalMs = totalMs;
        this.isBreak = isBreak;
    }
}
