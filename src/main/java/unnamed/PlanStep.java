/*
 * Value object for where a running plan stands: the step at index within cycle of plan. Two
 * positions are equal only when plan, index and cycle all match, and hashCode mixes those same
 * three fields.
 */
package unnamed;

/** Where a running plan is: step index in its cycle (cycles count from 0). */
public final class PlanStep {
    public final Plan plan;
    public final int index;
    public final int cycle;

    public PlanStep(Plan plan, int index, int cycle) {
        this.plan = plan;
        this.index = index;
        this.cycle = cycle;
    }

    public TimerStep get() {
        return plan.steps.get(index);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlanStep && ((PlanStep) o).plan.equals(plan) && ((PlanStep) o).index == index && ((PlanStep) o).cycle == cycle;
    }

    @Override
    public int hashCode() {
        return (plan.hashCode() * 31 + index) * 31 + cycle;
    }
}
