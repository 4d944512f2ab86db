package unnamed;

import java.util.Arrays;
import java.util.List;

/** A sequence of focus and break steps, run once or cycled when looping. */
public final class Plan {
    /** Focus 25 then break 5, once. */
    public static final Plan DEFAULT = new Plan(Arrays.asList(new FocusStep(25), new BreakStep(5)), false);

    public final List<TimerStep> steps;
    public final boolean looping;

    public Plan(List<TimerStep> steps, boolean looping) {
        this.steps = steps;
        this.looping = looping;
    }

    /** 1 to 12 steps, at least one of them focus. */
    public boolean isValid() {
        if (steps.isEmpty() || steps.size() > 12) {
            return false;
        }
        for (TimerStep step : steps) {
            if (step instanceof FocusStep) {
                return true;
            }
        }
        return false;
    }

    /** The stored form, e.g. "F25,B5;loop". */
    @Override
    public String toString() {
        StringBuilder out = new StringBuilder();
        for (TimerStep step : steps) {
            out.append(out.length() == 0 ? "" : ",").append(step instanceof BreakStep ? 'B' : 'F').append(step.minutes());
        }
        return looping ? out + ";loop" : out.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Plan && ((Plan) o).looping == looping && ((Plan) o).steps.equals(steps);
    }

    @Override
    public int hashCode() {
        return steps.hashCode() * 2 + (looping ? 1 : 0);
    }
}
