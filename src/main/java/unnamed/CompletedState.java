/*
 * The countdown state once it reaches zero, marking a break or focus phase.
 */
package unnamed;

/** The countdown reached zero. */
public final class CompletedState extends TimerState {
    public final boolean isBreak;

    public CompletedState(boolean isBreak) {
        this.isBreak = isBreak;
    }
}
