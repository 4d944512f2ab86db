package unnamed;

/** A break step; stored as "B" and its minutes. */
public final class BreakStep extends TimerStep {
    public BreakStep(int minutes) {
        super(minutes);
    }
}
