package unnamed;

/** A focus step; stored as "F" and its minutes. */
public final class FocusStep extends TimerStep {
    public FocusStep(int minutes) {
        super(minutes);
    }
}
