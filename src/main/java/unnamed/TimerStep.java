package unnamed;

/** One step of a plan: FocusStep or BreakStep, lasting minutes(). */
public abstract class TimerStep {
    public final int minutes;

    protected TimerStep(int minutes) {
        this.minutes = minutes;
    }

    public int minutes() {
        return minutes;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((TimerStep) o).minutes == minutes;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode() * 31 + minutes;
    }
}
