package unnamed;

/** The countdown is held with remainingMs left; resume() runs it on. */
public final class PausedState extends TimerState {
    public final long remainingMs;
    public final long totalMs;
    public final boolean isBreak;

    public PausedState(long remainingMs, long totalMs, boolean isBreak) {
        this.remainingMs = remainingMs;
        this.totalMs = totalMs;
        this.isBreak = isBreak;
    }
}
